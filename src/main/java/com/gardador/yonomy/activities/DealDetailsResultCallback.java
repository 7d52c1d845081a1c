/*
 * Handles the reply to the state-list request made from the deal details page. When a successful
 * reply has its result flag set, the state input dialog opens unless the activity is finishing,
 * and the list is then filled through populateStateList. A null parse shows the load error. An
 * unauthorized failure revalidates the security hash with a ReloadCallback4 listener, and any
 * other failure shows the load error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DealDetailsResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityDealDetails activity;

    DealDetailsResultCallback(ActivityDealDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            this.activity.appController.hideLoader();
            try {
                this.activity.stateList = new Gson().fromJson(results, PojoStateList.class);
                if (this.activity.stateList != null) {
                    if (this.activity.stateList.isResultFlag()) {
                        // The finishing check and the catch guard only the dialog;
                        // populateStateList runs in either case.
                        if (!this.activity.isFinishing())
                            try {
                                this.activity.showStateInputDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        this.activity.populateStateList(this.activity.stateList);
                    }

                } else {
                    this.activity.showLoadError();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new ReloadCallback4(this));
            } else {
                this.activity.showLoadError();
            }

        }
    }
}
