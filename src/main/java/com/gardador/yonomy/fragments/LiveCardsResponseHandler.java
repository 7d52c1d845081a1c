/*
 * Handles the POST response for a LiveContestFragment's live contest cards. On success it parses
 * the JSON with Gson and passes the card data to the fragment's showCards. On an unauthorized
 * reply it refreshes the security hash through the fragment's controller and registers a follow-up
 * listener.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class LiveCardsResponseHandler implements ResponseCallback {

    final String key;
    final LiveContestFragment owner;

    LiveCardsResponseHandler(LiveContestFragment owner, String key){
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onResult(boolean isSuccess, String output) {
        // Only success and the unauthorized code call hideLoader; other failures leave the
        // loading state as it is.
        if (isSuccess) {
            owner.controller.hideLoader();
            try {
                PojoMyContestLiveCards liveCards = new Gson().fromJson(output, PojoMyContestLiveCards.class);
                if (liveCards == null) {
                    return;
                }
                // A parsed response whose result flag is false shows no cards.
                if (!liveCards.isResultFlag()) {
                    return;
                }
                try {
                    owner.showCards(liveCards.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (output.equals(ContestConstants.unauthorizedCode)) {
            owner.controller.hideLoader();
            owner.controller.validateSecurityHash();
            // Passes this handler, with its owner and key, to the new listener.
            owner.controller.setListener(new AdBannerAdapter(this));
        }
    }
}
