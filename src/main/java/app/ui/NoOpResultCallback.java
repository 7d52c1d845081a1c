/*
 * A response callback whose onResult ignores both the success flag and the data, so any reply is
 * dropped.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Response callback that ignores the result.
 */
class NoOpResultCallback implements PostApiRequest.ResponseCallback {
    final AdBannerPagerAdapter2 owner;

    NoOpResultCallback(AdBannerPagerAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {

    }
}
