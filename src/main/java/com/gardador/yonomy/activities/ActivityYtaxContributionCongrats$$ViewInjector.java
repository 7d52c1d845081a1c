package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityYtaxContributionCongrats$$ViewInjector {
    /**
     * Both views are required, so a missing id in the layout makes injection fail. Clicks on
     * btn_proceed go through YtaxCongratsProceedListener.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityYtaxContributionCongrats target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'proceed'");
        target.btn_proceed = (Button) view;
        view.setOnClickListener(new YtaxCongratsProceedListener(target));
        target.mImageGif = (ImageView) finder.findRequiredView(source, R.id.imageview_coins, "field 'mImageGif'");
    }

    /**
     * Clears both view references so the target no longer holds them.
     */
    public static void reset(ActivityYtaxContributionCongrats target) {
        target.btn_proceed = null;
        target.mImageGif = null;
    }
}
