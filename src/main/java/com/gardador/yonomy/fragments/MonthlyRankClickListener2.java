package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener2 implements View.OnClickListener {

    MonthlyRankClickListener2(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.f=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        // Online, the search runs only for a user other than the current one. Offline, the
        // internet dialog is shown instead.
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
