/*
 * Handles the upcoming-deals list response. A success parses the body into PojoMyActiveTemplates
 * on the activity. An unauthorized code hides the loader, revalidates the security hash and
 * registers a ListRefreshListener. Other failures show the error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.PostApiRequest;

class UpcomingListCallback implements PostApiRequest.ResponseCallback{
    final ActivityMyDealUpcomingList list;

    UpcomingListCallback(ActivityMyDealUpcomingList activityMyDealUpcomingList){
        list = activityMyDealUpcomingList;
    }
    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            list.appController.hideLoader();
            try {
                list.activeTemplates = new Gson().fromJson(response, PojoMyActiveTemplates.class);
                // A true result flag shows nothing here; the parsed templates are only stored for
                // the activity to use. A false flag with an error message shows it in a quit
                // dialog. A null model, or a false flag with an empty message, shows the generic
                // error.
                if (list.activeTemplates == null || !list.activeTemplates.isResultFlag()) {
                    if (list.activeTemplates != null && !list.activeTemplates.isResultFlag() && !TextUtils.isEmpty(list.activeTemplates.getErrorMessage())) {
                        list.showQuitDialog(list.activeTemplates.getErrorMessage());
                    } else {
                        list.showError();
                    }
                }
            } catch (JsonSyntaxException jse) {
                // Malformed JSON prints the trace, clears the templates and shows the generic error.
                jse.printStackTrace();
                list.activeTemplates = null;
                list.showError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                list.appController.hideLoader();
                list.appController.validateSecurityHash();
                list.appController.setListener(new ListRefreshListener(this));
            } else {
                list.showError();
            }
        }
    }
}
