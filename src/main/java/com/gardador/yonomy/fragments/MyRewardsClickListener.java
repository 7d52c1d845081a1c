/*
 * Opens the My Rewards screen when clicked, passing the integer 1 under the redirection extra key.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMyRewards;

class MyRewardsClickListener implements View.OnClickListener {
    final YCartFragment outer;

    MyRewardsClickListener(YCartFragment ycartFragment) {
        this.outer = ycartFragment;
    }

    public void onClick(View view) {
        this.outer.startActivity(new Intent(this.outer.getActivity(), ActivityMyRewards.class).putExtra(this.outer.getResources().getString(R.string.bundle_redirection), 1));
    }
}
