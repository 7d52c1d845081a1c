/*
 * Handles the contest cards response. On success it parses the JSON with Gson, stores the cards on
 * the fragment and shows them. On the unauthorized code it starts security hash validation and
 * registers a RetryListener that reloads the contests. Any other failure shows a load error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestCards;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestCardsCallback implements PostApiRequest.ResponseCallback {
    final ContestCardsFragment fragment;

    ContestCardsCallback(ContestCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result, String response) {

        if (result) {
            fragment.appController.hideLoader();
            try {
                PojoContestCards cardsResponse = new Gson().fromJson(response, PojoContestCards.class);

                if (cardsResponse != null) {

                    try {
                        // A false result flag shows neither cards nor an error. An exception from
                        // getData or getCards, such as a null data object, falls to the catch and
                        // shows the load error.
                        if (cardsResponse.isResultFlag()) {
                            fragment.contestCards = cardsResponse.getData().getCards();
                            fragment.showContestCards(fragment.contestCards);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        fragment.showLoadError();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                fragment.showLoadError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            fragment.appController.hideLoader();
            fragment.appController.validateSecurityHash();
            // The listener is registered after validation has started, and its onResult reruns
            // loadContests on this callback's fragment.
            fragment.appController.setListener(new RetryListener(this));
        } else {
            fragment.showLoadError();
        }
    }
}
