/*
 * Sends the user from the lucky charge screen back to the home page. Together, NEW_TASK and
 * CLEAR_TASK start the home page in a fresh task with the earlier activities removed. The extra
 * carries ContestConstants.statusSix under the key from the bundle_notification_redirection
 * string.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityHomePage;

class HomeRedirectClickListener implements View.OnClickListener {
    final MyLuckyChargeFragment fragment;
    HomeRedirectClickListener(MyLuckyChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                                         ActivityHomePage.class)
                                         .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                         .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                         .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                         .putExtra(fragment.getResources().getString(R.string.bundle_notification_redirection),
                                                 ContestConstants.statusSix));
        // The hosting activity is also finished right after the start call.
        fragment.getActivity().finish();
    }
}
