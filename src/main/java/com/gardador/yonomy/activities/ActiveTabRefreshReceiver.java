/*
 * Listens for the "refresh_active_tab" broadcast and asks the live contest fragment in the home
 * page's view pager to refresh. It finds the fragment by the tag a FragmentPagerAdapter gives its
 * pages: "android:switcher:", then the container id, then the position (here 1).
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.fragments.LiveContestFragment;

class ActiveTabRefreshReceiver extends BroadcastReceiver {
    /**
     * A reference to the caller.
     */
    final ActivityEarnRupeeHomePage page;

    /**
     * Bind to handler.
     *
     * @param activityEarnRupeeHomePage Reference to the caller.
     */
    ActiveTabRefreshReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage) {
        this.page = activityEarnRupeeHomePage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action != null) {

            // Intents with no action, or with any other action, are ignored.
            if (action.equals("refresh_active_tab")) {

                // Manually refresh views.
                LiveContestFragment activeFragment = (LiveContestFragment)page.getSupportFragmentManager().
                        findFragmentByTag("android:switcher:" + R.id.container_home_rupee + ":" + 1);

                // If no fragment at position 1 is attached, the lookup returns null and refresh
                // throws; the exception is logged and the broadcast has no effect.
                try {
                    activeFragment.refresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
