/*
 * Completion listener for ActivityGameColorPalette media playback. It holds the activity but takes
 * no action when a track ends.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class ColorPaletteCompletionListener implements MediaPlayer.OnCompletionListener
{

    final ActivityGameColorPalette activity;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // Nothing happens when playback ends.
    }

    ColorPaletteCompletionListener(ActivityGameColorPalette palette)
    {
        super();
        activity = palette;
    }
}
