/*
 * Resumes the background music of ActivityGameModeCashTrivia each time the MediaPlayer it is
 * attached to finishes playing.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class CashTriviaCompletionListener implements android.media.MediaPlayer.OnCompletionListener
{
	final ActivityGameModeCashTrivia activity;
	
	CashTriviaCompletionListener (ActivityGameModeCashTrivia activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		this.activity.resumeBackgroundMusic ();
	}
}
