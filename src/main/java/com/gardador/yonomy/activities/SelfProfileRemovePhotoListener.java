/*
 * Click handler that closes the photo chooser, sets photoAction to "removePhoto" and then calls
 * uploadProfilePicture.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SelfProfileRemovePhotoListener implements View.OnClickListener {
	final ActivitySelfProfile profile;
	SelfProfileRemovePhotoListener(ActivitySelfProfile profile) {
		this.profile = profile;
	}
	@Override
	public void onClick(View view) {
		profile.photoChooserDialog.dismiss();
		profile.photoAction = "removePhoto";
		profile.uploadProfilePicture();
	}
}
