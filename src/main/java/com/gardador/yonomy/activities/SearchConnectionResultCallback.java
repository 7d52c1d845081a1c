package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Handles the people-search reply: the body goes to handleSearchResponse with the text for the
 * result screen; unauthorized re-validates the hash and searches again; anything else shows the
 * error.
 */
class SearchConnectionResultCallback implements PostApiRequest.ResponseCallback {
    final ActivitySearchConnection activity;
    final String searchKeyword;
    final String keyword;

    SearchConnectionResultCallback(ActivitySearchConnection activity, String searchKeyword, String keyword) {
        this.activity = activity;
        this.searchKeyword = searchKeyword;
        this.keyword = keyword;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.handleSearchResponse(response, searchKeyword);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ApplyRetryCallback(this));
        } else {
            activity.showError();
        }
    }
}
