/*
 * Handles the winning banners POST response for the home banner controller. A successful body is
 * parsed with Gson: a true result flag with a non-empty banner list shows the banners, and a null
 * or empty list shows the empty view. A false flag or a null parse result shows the list error. On
 * failure, the unauthorized code hides the loader, revalidates the security hash and registers
 * RetryCallbackAdapter2 wrapping this callback; any other code shows the error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWinningBanners;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

 class WinningBannersCallback implements PostApiRequest.ResponseCallback {

    final WinBannerHomeController parent;

    WinningBannersCallback(WinBannerHomeController parent){
        this.parent = parent;
    }

    @Override
    public void onResult(boolean result, String data) {
        if (result) {
            // The loader is hidden before parsing, so it is gone even when parsing fails.
            parent.appController.hideLoader();

            try {
                PojoWinningBanners pojoWinningBanners = new Gson().fromJson(
                        data, PojoWinningBanners.class);
                if (pojoWinningBanners != null) {
                    if(pojoWinningBanners.isResultFlag()){
                        try {
                            // If getData() returns null, the exception is caught below and
                            // printed, and the list is left unchanged.
                            if (pojoWinningBanners.getData().getWinningBanners() != null && pojoWinningBanners.getData().getWinningBanners().size() > 0) {
                                try {
                                    parent.showBanners(pojoWinningBanners.getData().getWinningBanners());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                parent.listView.showResultEmptyView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        parent.listView.showError();
                    }
                } else {
                    parent.listView.showError();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed, so the list shows neither banners nor an error.
                e.printStackTrace();
            }
        } else {
            if(data.equals(ContestConstants.unauthorizedCode)){
                parent.appController.hideLoader();
                parent.appController.validateSecurityHash();
                parent.appController.setListener(new RetryCallbackAdapter2(this));
            }else {
                parent.listView.showError();
            }

        }
    }
}
