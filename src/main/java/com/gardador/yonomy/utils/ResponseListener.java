package com.gardador.yonomy.utils;

/** A PostApiRequest listener that gets the body, or null and the error. */
public interface ResponseListener {
    void onResponse(String response, Exception error);
}
