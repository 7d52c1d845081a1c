/*
 * Shows a congratulation screen after a YTax contribution. Its proceed button reopens the
 * contribution activity, and its back key asks for confirmation instead of leaving. onCreate
 * inflates the locale-specific layout and then Butter Knife injects the coin image and the button,
 * wiring the button's click to proceed. proceed copies the game type, challenge user, mode and
 * optional user_from extras into an ActivityYtaxContribution intent. When user_from is "game_mode"
 * it also adds the contest ids and a timeout flag, then starts that activity and finishes this
 * one. Without a network it shows a dialog with try-again and end-game buttons instead.
 */
package com.gardador.yonomy.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import app.session.AppPreferences;

import java.util.Locale;

public class ActivityYtaxContributionCongrats extends AppCompatActivity{

    /**
     * Set only in proceed, when user_from is "game_mode" and a contest_timed_out extra is present;
     * nothing resets it.
     */
    private boolean timedOut = false;
    private String contestId;
    private String contestPoolId;

    /**
     * These fields are left non-private so that the generated injector can assign them.
     */
    @InjectView(R.id.imageview_coins)
    ImageView mImageGif;

    @InjectView(R.id.btn_proceed)
    Button btn_proceed;

    /**
     * Builds the back-key confirmation from dialog_confirm_linking. Because it cannot be cancelled
     * by touching outside or by pressing back, only its two buttons close it.
     */
    private void showConfirmDialog() {

        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textView = (TextView) dialog.findViewById(R.id.tv_confirm_linking);

        TextView description = (TextView) dialog.findViewById(R.id.tv_description);

        // The heading from the shared layout is hidden, so only the description is shown.
        textView.setVisibility(View.GONE);

        // Only the presence of user_from matters here, not its value, when choosing between the
        // two description strings.
        if (getIntent().hasExtra("user_from"))
        description.setText(getString(R.string.text_ytax_end_confirm_user_from));
        else
        description.setText(getString(R.string.text_ytax_end_confirm));

        View cancel = dialog.findViewById(R.id.ib_cancel);
        View ok = dialog.findViewById(R.id.ib_ok);
        cancel.setOnClickListener(new DismissDialogClickListener6(this,dialog));
        ok.setOnClickListener(new CongratsDismissClickListener(this, dialog));

        dialog.show();
    }

    final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.text_no_internet_connection)
                .setPositiveButton(R.string.try_again, new CongratsContinueListener(this))
                .setNegativeButton(R.string.end_game, new CongratsDismissListener(this));

        builder.create().show();
    }


    @Override
    public void onBackPressed() {
        // The back key always opens the confirmation dialog, and super is not called, so back
        // never closes the screen directly.
        showConfirmDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        if(prefs.getLanguageType()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution_congratulation);

        }else if(prefs.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution_congratulation);

        }
        else if(prefs.getLanguageType()==3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution_congratulation);

        }

        // Injection has to follow setContentView, because the injector finds the button and image
        // in the inflated layout.
        ButterKnife.inject(this);
    }

    @OnClick (R.id.btn_proceed)
    public void proceed() {
        AppController appController = (AppController) getApplicationContext();
        if (appController.isNetworkAvailable()) {
            Intent intent = new Intent(this, ActivityYtaxContribution.class);
            // Extras are copied under keys held in string resources, so the sender and
            // ActivityYtaxContribution must use the same resource names. An extra that is absent
            // is forwarded as null.
            intent.putExtra(getString(R.string.bundle_typeofgame), getIntent().getStringExtra(getString(R.string.bundle_typeofgame)));
            intent.putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
            intent.putExtra(getString(R.string.bundle_typeofmodeline), getIntent().getStringExtra(getString(R.string.bundle_typeofmodeline)));
            // Whatever arrived, the quit_challenge key is always set to the continue-challenge
            // string.
            intent.putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge));
            if (getIntent().hasExtra("user_from")) {
                intent.putExtra("user_from", getIntent().getStringExtra("user_from"));


                if (getIntent().getStringExtra("user_from").equals("game_mode")) {

                    try {
                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            // Bundle.getString returns null for a missing key, so an absent
                            // contest id is forwarded as null.
                            contestPoolId = extras.getString("contest_pool_id");
                            contestId  = extras.getString("contest_id");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the presence of contest_timed_out is checked; the flag is forwarded
                    // with the value "1" whatever it held.
                    if (getIntent ().hasExtra ("contest_timed_out"))
                        timedOut = true;

                    intent.putExtra("contest_pool_id", contestPoolId);
                    intent.putExtra("contest_id",contestId);
                    if (timedOut)
                        intent.putExtra("contest_timed_out","1");
                }
            }

            startActivity(intent);
            // Finishing removes this screen, so back from the contribution activity does not
            // return to it.
            finish();
        } else
            showNoInternetDialog();

    }
}
