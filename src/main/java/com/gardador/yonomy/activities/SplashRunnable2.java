/*
 * Holds the splash screen for three seconds, then leaves it if the app prefs allow. Logged-in
 * users go to ActivityHomePage marked with isFromPreLogin, and everyone else goes to
 * IntroductionActivity. The splash activity is then finished with no transition animation.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.temproryintro.IntroductionActivity;
import com.gardador.yonomy.utils.MessageLogger;

class SplashRunnable2 implements Runnable {

    final ActivitySplashYworld yworld;

    SplashRunnable2(ActivitySplashYworld yworld) {
        this.yworld = yworld;
    }

    @Override
    public void run() {
        try {
            // This blocks whichever thread runs it for 3000 ms. An interruption is logged, and the
            // checks below then run early.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            MessageLogger.log(SplashRunnable2.class.getSimpleName() + " splashThread", e.toString());
        }
        // When shouldLeaveSplash is false, the runnable ends without navigating and the splash
        // screen stays.
        if (yworld.appPrefs.shouldLeaveSplash()) {
            if (yworld.prefs.getBoolean(yworld.getResources().getString(R.string.prefIsLoggedIn), false)) {
                yworld.startActivity(new Intent(yworld.context, ActivityHomePage.class)
                        .putExtra("isFromPreLogin", true));
            } else {
                yworld.startActivity(new Intent(yworld.context, IntroductionActivity.class));
            }
            yworld.overridePendingTransition(0, 0);
            yworld.finish();
        }
    }
}
