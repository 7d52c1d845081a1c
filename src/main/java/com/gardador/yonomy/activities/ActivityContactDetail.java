/*
 * Shows the stored mobile number and email address and lets the user start changing either one
 * through a dialog. onCreate applies the saved language and inflates the layout. initViews reads
 * both values from preferences and hides any row whose value is empty, setupToolbar adds a back
 * arrow, and bindClickListeners routes the two edit icons to onClick. Both dialogs share the
 * dialog field.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.gardador.yonomy.R;

import java.util.Locale;

public class ActivityContactDetail extends AppCompatActivity implements View.OnClickListener {
    private ImageView mobileEditIcon, emailEditIcon;
    private TextView mobileText;
    private TextView emailText;
    Activity activity;
    /**
     * Replaced by each show method; the button listeners dismiss through this field.
     */
    Dialog dialog;
    private RelativeLayout mobileRow, emailRow;
    private AppPreferences sessionManager;

    /**
     * Must run after setContentView. Rows are made INVISIBLE rather than GONE, so an empty value
     * leaves a blank gap the size of the row instead of collapsing the layout.
     */
    private void initViews(){
        activity = this;
        sessionManager = new AppPreferences(activity);
        mobileText = (TextView) findViewById(R.id.tv_mobile_no);
        emailText = (TextView) findViewById(R.id.tv_email_id);
        emailEditIcon = (ImageView) findViewById(R.id.iv_email_id);
        mobileEditIcon = (ImageView) findViewById(R.id.iv_mobile_no);
        mobileRow = (RelativeLayout) findViewById(R.id.rl_mobile_no);
        emailRow = (RelativeLayout) findViewById(R.id.rl_email_id);

        if (!TextUtils.isEmpty(sessionManager.getMobileNumber())) {
            mobileRow.setVisibility(View.VISIBLE);
        } else {
            mobileRow.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.isEmpty(sessionManager.getEmailId())) {
            emailRow.setVisibility(View.VISIBLE);
        } else {
            emailRow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Both buttons only dismiss the dialog; nothing here changes the email.
     */
    private void showChangeEmailDialog(){
        dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_email);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View ok = dialog.findViewById(R.id.ib_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        View cancel = dialog.findViewById(R.id.ib_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Unlike the email dialog, OK is handled by ChangeMobileClickListener, which is given this
     * activity; Cancel only dismisses.
     */
    private void showChangeNumberDialog(){
        dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_number);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View ok = dialog.findViewById(R.id.ib_ok);
        ok.setOnClickListener(new ChangeMobileClickListener(this));

        View cancel = dialog.findViewById(R.id.ib_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The title is a fixed English string, not a resource, so the language setting does not change
     * it. The navigation arrow calls onBackPressed, which finishes the activity.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_contact_details);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Details");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void bindClickListeners(){
        mobileEditIcon.setOnClickListener(this);
        emailEditIcon.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onClick(View view) {

        // Only the two edit icons are bound to this listener; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_mobile_no:
                showChangeNumberDialog();
                break;
            case R.id.iv_email_id:
                showChangeEmailDialog();
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppPreferences preferences = new AppPreferences(this);
        // Language types 2, 1 and 3 map to Hindi, English and Portuguese. Each is applied before
        // setContentView so the layout uses that language's strings.
        if (preferences.getLanguageType() == 2) {
            Locale language = new Locale("hi");
            Locale.setDefault(language);
            Configuration config = new Configuration();
            config.locale = language;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contact_detail);
        }
        else if (preferences.getLanguageType() == 1) {
            Locale language = new Locale("en");
            Locale.setDefault(language);
            Configuration config = new Configuration();
            config.locale = language;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contact_detail);
        }

        else if (preferences.getLanguageType() == 3) {
            Locale language = new Locale("pt");
            Locale.setDefault(language);
            Configuration config = new Configuration();
            config.locale = language;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contact_detail);
        }


        // initViews must come first, because it creates sessionManager and finds the views that
        // the lines below use.
        initViews();
        setupToolbar();
        bindClickListeners();

        // Padding is given in pixels, so its physical size varies with screen density.
        mobileText.setPadding(20,15,20,15);
        emailText.setPadding(20,15,20,15);
        mobileText.setText(sessionManager.getMobileNumber());
        emailText.setText(sessionManager.getEmailId());
    }


}
