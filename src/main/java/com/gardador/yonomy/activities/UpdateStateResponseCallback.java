/*
 * Handles the reply to a state-update request posted from ActivityHomePage and keeps the json it
 * was built with. A successful reply is parsed into PojoUpdateState without changing the page, and
 * a malformed body is printed and ignored.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoUpdateState;
import com.gardador.yonomy.utils.PostApiRequest;

class UpdateStateResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityHomePage page;
    final String json;

    UpdateStateResponseCallback(ActivityHomePage page, String json) {
        this.page = page;
        this.json = json;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            try {
                // Gson returns null for an empty body, and the null check below covers that case.
                // On the failure path, response must be non-null.
                PojoUpdateState pojoUpdateState = new Gson().fromJson(response, PojoUpdateState.class);
                if (pojoUpdateState != null) {
                    pojoUpdateState.isResultFlag();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Unauthorized revalidates the security hash and retries through
            // OpRetryListener; other failures show an error message.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new OpRetryListener(this));
            } else {
                page.showErrorMessage();
            }
        }
    }
}
