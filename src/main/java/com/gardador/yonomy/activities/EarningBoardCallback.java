/*
 * Handles the wallet details reply for the earning board. On success it hides the loader, parses
 * the body and hands details with a set result flag to the board. Unauthorized failures revalidate
 * the security hash and register a refresh listener built on this callback. Other failures show a
 * load error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarningBoardCallback implements PostApiRequest.ResponseCallback {

    final ActivityEarningBoard board;

    EarningBoardCallback(ActivityEarningBoard board) {
        this.board = board;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            board.appController.hideLoader();
            try {
                PojoWalletDetails details = new Gson().fromJson(response, PojoWalletDetails.class);
                // A null parse, such as from an empty body, or an unset flag returns with the
                // loader hidden and nothing shown.
                if (details == null) return;
                if (!details.isResultFlag()) return;
                try {
                    board.onWalletDetailsLoaded(details);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                board.appController.hideLoader();
                board.appController.validateSecurityHash();
                board.appController.setListener(new EarningBoardRefreshListener(this));
            } else {
                board.showLoadError();
            }
        }
    }
}
