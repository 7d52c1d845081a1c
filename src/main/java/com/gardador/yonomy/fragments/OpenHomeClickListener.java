/*
 * Click listener that finishes the hosting activity and then starts ActivityEarnRupeeHomePage from
 * the fragment, so the rupee home page replaces the current screen.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;

class OpenHomeClickListener implements View.OnClickListener {
    final LiveContestFragment fragment;
    OpenHomeClickListener(LiveContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();


        fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnRupeeHomePage.class));
    }
}
