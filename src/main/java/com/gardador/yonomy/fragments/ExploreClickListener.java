/*
 * Finishes the current activity and opens ActivityEarnRupeeHomePage in its place.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;

class ExploreClickListener implements View.OnClickListener{

    private final PastContestsFragment fragment;

    ExploreClickListener(PastContestsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // finish only schedules the close, so the activity can still start the next screen.
        this.fragment.getActivity().finish();
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ActivityEarnRupeeHomePage.class));
    }
}
