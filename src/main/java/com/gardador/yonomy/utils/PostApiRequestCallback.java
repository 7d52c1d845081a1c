package com.gardador.yonomy.utils;

/** A PostApiRequest listener with one method for the body and one for the failed status. */
public interface PostApiRequestCallback {
    void onResultSuccess(String data);

    void onResultFailed(String errorMessage);
}
