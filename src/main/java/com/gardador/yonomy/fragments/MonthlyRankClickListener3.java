package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoDashboard;

class MonthlyRankClickListener3 implements View.OnClickListener {

    MonthlyRankClickListener3(Fragment_Dashboard fragment, PojoDashboard.MonthlyRankung rank){

        this.f=fragment;
        this.rank=rank;
    }

    @Override
    public void onClick(View v) {

        // Tapping your own rank does nothing. Another user is searched only when online; offline,
        // the internet dialog is shown.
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
