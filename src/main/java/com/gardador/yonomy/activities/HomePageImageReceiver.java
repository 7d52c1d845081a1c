/*
 * Broadcast receiver that reloads the home page's profile picture from the session's profile
 * string whenever a broadcast arrives, and does nothing if the image view is null.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class HomePageImageReceiver extends BroadcastReceiver
{
    final ActivityHomePage homePage;

    HomePageImageReceiver(ActivityHomePage homePage)
    {
        this.homePage = homePage;
    }

    @Override
    public void onReceive (Context context, Intent intent)
    {
        if (homePage.profileImage != null)
        {
            // Glide loads into the view center-cropped, with the source cached on disk, and shows
            // the no-image drawable while loading and on failure, without animation.
            DrawableTypeRequest load = Glide.with(homePage).load(homePage.session.getProfileString());
            load.centerCrop();
            load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            load.placeholder(R.drawable.no_image);
            load.error(R.drawable.no_image);
            load.dontAnimate();
            load.into(homePage.profileImage);
        }
    }
}
