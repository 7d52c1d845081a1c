/*
 * Shows the thank-you layout and finishes when the OK button is tapped.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gardador.yonomy.R;

/**
 * Shown once an invite request has been registered; OK closes it.
 */
public class ActivityThanksForRegister extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_for_register);
        findViewById(R.id.btn_thanks_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // OK is the only view given this listener, so any click here closes the screen.
        finish();
    }
}
