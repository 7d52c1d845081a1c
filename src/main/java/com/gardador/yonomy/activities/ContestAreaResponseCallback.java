/*
 * Handles the contest-area request for ActivityEarnRupeeHomePage and keeps the channel id it was
 * made for. A successful reply is parsed into PojoContestArea. Only when its result flag is set is
 * it drawn through handleContestAreas, after which the empty-state text is hidden. An unauthorized
 * failure revalidates the security hash and retries via EarnRupeeRetryListener; other failures
 * call showErrorAndRefresh.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoContestArea;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestAreaResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityEarnRupeeHomePage page;
    final String channelId;

    ContestAreaResponseCallback(ActivityEarnRupeeHomePage page, String channelId) {
        this.page = page;
        this.channelId = channelId;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            // The loader is hidden before parsing, so it goes away even when the reply is
            // malformed or flagged as unsuccessful.
            page.appController.hideLoader();
            try {
                PojoContestArea pojoContestArea = new Gson().fromJson(response, PojoContestArea.class);
                if (pojoContestArea == null) {
                    // A null result, such as from an empty body, returns silently, and so does a
                    // false result flag. In both cases the empty text keeps its state.
                    return;
                }
                if (!pojoContestArea.isResultFlag()) {
                    return;
                }
                try {
                    page.handleContestAreas(pojoContestArea);
                    // This is reached only if handleContestAreas returns normally. If it throws,
                    // the exception is printed and the empty text is not hidden.
                    page.emptyText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new EarnRupeeRetryListener(this));
            } else {
                page.showErrorAndRefresh();
            }
        }
    }
}
