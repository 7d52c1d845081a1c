/*
 * Shows the daily check-in bonus screen by inflating its layout, with no other logic.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gardador.yonomy.R;

public class ActivityDailyCheckInBonus extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_check_in_bonus);
    }
}
