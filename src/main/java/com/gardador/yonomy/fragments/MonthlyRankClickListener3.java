/*
 * Another monthly ranking row handler: with a network it calls searchUser for the row's user, and
 * offline it opens the internet dialog on the fragment.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener3 implements View.OnClickListener {

    MonthlyRankClickListener3(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.fragment=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        if(fragment.appController.isNetworkAvailable()){

            // The row of the signed-in user itself is ignored, so no search starts for one's own
            // id.
            if(!fragment.session.getUserId().equals(rank.getUserID()))
                fragment.appController.searchUser(fragment,rank.getUserID(),false);

        }else{
            fragment.appController.showInternetDialog(fragment);
        }

    }

    final Fragment_Dashboard fragment;
    final PojoDashboard.MonthlyRankung rank;
}
