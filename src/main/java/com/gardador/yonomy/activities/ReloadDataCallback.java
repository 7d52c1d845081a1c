/*
 * After the app controller's result arrives, has the activity behind the given
 * TutorialResponseCallback fetch its tutorials.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadDataCallback implements AppController.ResultListener
{
	final TutorialResponseCallback callback;
	
	ReloadDataCallback (TutorialResponseCallback tutor) {
		this.callback = tutor;
	}
	
	@Override
	public void onResult () {
		this.callback.activity.fetchTutorials ();
	}
}
