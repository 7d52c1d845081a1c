/*
 * Shows the contest filter screen by inflating its layout; there is no other logic here.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gardador.yonomy.R;

public class ActivityContestFilter extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_filter);
    }
}
