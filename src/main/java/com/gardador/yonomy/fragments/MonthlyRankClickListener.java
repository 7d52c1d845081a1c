package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener implements View.OnClickListener {

    MonthlyRankClickListener(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.f=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        // Offline, only the internet dialog appears. Online, the search runs only for another
        // user, so tapping your own rank does nothing.
        if(f.appController.isNetworkAvailable()){

            if(!f.session.getUserId().equals(rank.getUserID()))
                f.appController.searchUser(f,rank.getUserID(),false);

        }else{
            f.appController.showInternetDialog(f);
        }

    }

    final Fragment_Dashboard f;
    final PojoDashboard.MonthlyRankung rank;
}
