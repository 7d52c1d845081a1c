/*
 * A screen that only inflates its portrait video layout on creation; it adds nothing to
 * AppCompatActivity beyond that.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gardador.yonomy.R;

public class VideoPotraitActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_potrait);
  }
}
