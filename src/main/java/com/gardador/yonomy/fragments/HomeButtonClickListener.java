/*
 * Click handler for the explore text on the upcoming-contests screen. It finishes the hosting
 * activity and then starts the home page activity.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;

class HomeButtonClickListener implements View.OnClickListener {

    final MyContestUpcomingFragment fragment;

    HomeButtonClickListener(MyContestUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Go to the Home page.
        fragment.getActivity().finish();
        fragment.startActivity(new Intent(fragment.getActivity(),
                ActivityEarnRupeeHomePage.class));
    }
}
