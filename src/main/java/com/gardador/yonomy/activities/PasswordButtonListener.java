/*
 * Click listener that finishes the password screen only while the network is available, and
 * otherwise shows the internet dialog.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class PasswordButtonListener implements View.OnClickListener {
    final ActivityPassword activity;

    PasswordButtonListener(ActivityPassword activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.appController.isNetworkAvailable()) {
            activity.finish();
        }
        else{
            activity.appController.showInternetDialog(activity);
        }
    }
}
