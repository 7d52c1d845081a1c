/*
 * On click, leaves ActivityGameMode for the solo result screen. It cancels the solo timer if one
 * exists, starts ActivityGameModeSoloResult with the online flag under the resource bundle key,
 * and finishes this screen so back does not return to it.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class SoloResultNavigationClickListener implements android.view.View.OnClickListener
{

	final ActivityGameMode activity;
	
	SoloResultNavigationClickListener(ActivityGameMode mode) {
		this.activity = mode;
	}
	
	@Override
	public void onClick(View view)
    {
        if (this.activity.soloTimer != null)
            this.activity.soloTimer.cancel();
        this.activity.startActivity((new Intent(this.activity.getApplicationContext(), ActivityGameModeSoloResult.class)).putExtra(this.activity.getString(R.string.bundle_typeofmodeline), this.activity.isOnline));
        this.activity.finish();
    }
}
