/*
 * On AppController's result, reloads the logged-in user data through the activity held by the
 * wrapped earn-Yupee home callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RewardCallback implements AppController.ResultListener {
    final EarnYupeeHomeCallback owner;

    RewardCallback(EarnYupeeHomeCallback earnYupeeHomeCallback) {
        this.owner = earnYupeeHomeCallback;
    }

    @Override
    public void onResult() {
        this.owner.activity.fetchLoggedInUserData();
    }
}
