/*
 * Starts the update APK download on a click unless the fragment's loaded flag is set. In that case
 * the click only clears the flag, so the next click downloads.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.session.AppPreferences;

import com.gardador.yonomy.util.ApkDownloadTask;

class DownloadClickListener  implements View.OnClickListener{
    private final HomeFragment fragment;

    DownloadClickListener(HomeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.loaded) {
            this.fragment.loaded = false;
        } else {
            // The link from preferences goes both to the task constructor and as the single
            // execute argument.
            new ApkDownloadTask(this.fragment.getActivity(), new AppPreferences(this.fragment.getActivity()).getWebsiteUpdationApkLink()).execute(new String[]{new AppPreferences(this.fragment.getActivity()).getWebsiteUpdationApkLink()});
        }
    }
}
