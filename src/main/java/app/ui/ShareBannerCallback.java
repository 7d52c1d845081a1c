/*
 * Receives the result of the banner share-reward request and takes no action on either success or
 * failure.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class ShareBannerCallback implements PostApiRequest.ResponseCallback {

    private final AdBannerPagerAdapter owner;

    ShareBannerCallback(AdBannerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {

    }
}
