/*
 * On any broadcast, this enables the first child of the host's tabLayout and makes each of that
 * child's own children clickable again. That first child is cast to LinearLayout, so it must be
 * one or the cast throws.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

class TabEnableReceiver extends BroadcastReceiver
{
    final YCartFragment host;

    TabEnableReceiver(YCartFragment host)
    {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LinearLayout layout;
        int count;

        layout = (LinearLayout)host.tabLayout.getChildAt(0);
        layout.setEnabled(true);
        count = layout.getChildCount();

        for(int i = 0; i < count; i++)
        {
            layout.getChildAt(i).setClickable(true);
        }
    }
}
