/*
 * Media completion listener for the confused colour game; its callback does nothing when playback
 * ends.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameColorCompletionListener2 implements MediaPlayer.OnCompletionListener {
  final ActivityGameConfusedColor color;

  GameColorCompletionListener2(ActivityGameConfusedColor color) {
    this.color = color;
  }

  @Override public void onCompletion(MediaPlayer mp) {
  }
}
