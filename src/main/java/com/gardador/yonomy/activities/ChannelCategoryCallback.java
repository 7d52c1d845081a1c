/*
 * Handles the reply to a channel category request made by EarnHomePresenter for one channel id. On
 * success it hides the loader and parses the body, showing the categories when the result flag is
 * set and the list is non-empty, and the empty state otherwise. The unauthorized code triggers a
 * security hash check with a PendingActionCallbackZB wrapping this callback, and any other failure
 * shows an error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannelCategoryData;
import com.gardador.yonomy.utils.PostApiRequest;

class ChannelCategoryCallback implements PostApiRequest.ResponseCallback {
    ChannelCategoryCallback(EarnHomePresenter earnHomePresenter, String channelId) {
        channelLoader = earnHomePresenter;
        this.channelId = channelId;
    }
    final EarnHomePresenter channelLoader;
    final String channelId;
    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            channelLoader.appController.hideLoader();
            // A failure inside this block is caught and shown as an error message, so the view
            // never stays without categories, the empty state or an error.
            try {
                PojoYupeeCardsChannelCategoryData pojoYupeeCardsChannelCategoryData;
                pojoYupeeCardsChannelCategoryData = new Gson().fromJson(response, PojoYupeeCardsChannelCategoryData.class);
                // A null reply, null data, a false flag or an empty list each lead to
                // showQuizEmpty; for example, a reply with the flag true but zero items shows the
                // empty state.
                if (pojoYupeeCardsChannelCategoryData != null && pojoYupeeCardsChannelCategoryData.isResultFlag() && pojoYupeeCardsChannelCategoryData.getData() != null && pojoYupeeCardsChannelCategoryData.getData().size() > 0)
                    channelLoader.showCategories(pojoYupeeCardsChannelCategoryData.getData());
                else channelLoader.view.showQuizEmpty();
            } catch (Exception e) {
                channelLoader.showErrorMessage();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)){
                channelLoader.appController.hideLoader();
                channelLoader.appController.validateSecurityHash();
                channelLoader.appController.setListener(new PendingActionCallbackZB(this));
            }else channelLoader.showErrorMessage();
        }
    }
}
