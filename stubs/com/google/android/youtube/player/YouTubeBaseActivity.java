// A stand-in for the YouTube Android Player API's YouTubeBaseActivity, which isn't served here: a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
