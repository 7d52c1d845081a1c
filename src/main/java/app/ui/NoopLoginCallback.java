/*
 * Response callback for BannerPagerAdapter4 that ignores both the status and the message of any
 * result it receives.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class NoopLoginCallback implements PostApiRequest.ResponseCallback {

    final BannerPagerAdapter4 adapter;

    NoopLoginCallback(final BannerPagerAdapter4 adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onResult(boolean status, String message) {
        // Do nothing
    }
}
