/*
 * Handles the past-contests reply: on success it hides the loader, parses the JSON into the
 * activity's templates field and calls setupTemplates. A null or failed result and other
 * non-unauthorized failures show the error message; an unauthorized code revalidates the security
 * hash and registers RefreshCallback3.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyContestPastResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityMyContestPast past;

    MyContestPastResponseListener(ActivityMyContestPast past) {
        this.past = past;
    }

    @Override
    public void onResult(boolean flag, String response) {
        if (flag) {
            past.appController.hideLoader();
            try {
                // The parsed object is stored on the activity before it is checked, so a failed
                // reply still replaces earlier templates.
                past.templates = new Gson().fromJson(response, PojoMyActiveTemplates.class);
                if (past.templates == null || !past.templates.isResultFlag()) {
                    past.showErrorMessage();
                    return;
                }

                try {
                    past.setupTemplates();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            } catch (JsonSyntaxException ex) {
                // Malformed JSON is logged and shows the load error.
                ex.printStackTrace();
                past.showErrorMessage();
                return;
            }
        }

        if (response.equals(ContestConstants.unauthorizedCode)) {
            past.appController.hideLoader();
            past.appController.validateSecurityHash();
            past.appController.setListener(new RefreshCallback3(this));
            return;
        }

        past.showErrorMessage();
    }
}
