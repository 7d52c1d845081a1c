/*
 * Handles a tap on a monthly ranking row. With a network it looks up that row's user through
 * searchUser; offline it shows the internet dialog instead.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener implements View.OnClickListener {

    MonthlyRankClickListener(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.fragment=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        if(fragment.appController.isNetworkAvailable()){

            // The lookup is skipped when the row belongs to the signed-in user, so tapping your
            // own entry does nothing.
            if(!fragment.session.getUserId().equals(rank.getUserID()))
                fragment.appController.searchUser(fragment,rank.getUserID(),false);

        }else{
            fragment.appController.showInternetDialog(fragment);
        }

    }

    final Fragment_Dashboard fragment;
    final PojoDashboard.MonthlyRankung rank;
}
