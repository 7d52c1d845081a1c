/*
 * Ranking row click handler with the same logic as MonthlyRankClickListener. When the network is
 * available it searches for the row's user; when it is not, it shows the internet dialog.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener2 implements View.OnClickListener {

    MonthlyRankClickListener2(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.fragment=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        if(fragment.appController.isNetworkAvailable()){

            // The user id from the session is compared with the row's id, and only another user's
            // row triggers searchUser.
            if(!fragment.session.getUserId().equals(rank.getUserID()))
                fragment.appController.searchUser(fragment,rank.getUserID(),false);

        }else{
            fragment.appController.showInternetDialog(fragment);
        }

    }

    final Fragment_Dashboard fragment;
    final PojoDashboard.MonthlyRankung rank;
}
