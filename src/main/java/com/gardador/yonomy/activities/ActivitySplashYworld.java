/*
 * Shows the launch screen, localizes resources from the stored language code, animates the logo
 * and, on the first resume, decides whether to register for push messages before starting the
 * splash background thread. onCreate sets up views, listeners, fonts and the animation. onResume
 * either starts SplashRunnable2 directly or goes through checkPlayServices, which starts
 * RegistrationIntentService and the thread together. A failed Play services check is carried to
 * the next resume by pendingRegistrationRetry. The language buttons share selectedLanguage with
 * the continue button, which stores it and routes to the home page or the introduction.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.RegistrationIntentService;
import com.gardador.yonomy.temproryintro.IntroductionActivity;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import app.session.AppPreferences;

import java.util.Locale;

/*
 * This activity shows the splash screen
 *
 */
public class ActivitySplashYworld extends AppCompatActivity implements View.OnClickListener {

    Context context;
    private AppController app;
    private TextView enterText, fybyText, betaVersionText;
    SharedPreferences prefs;
    /**
     * True until the first onResume, so the registration decision runs once per activity instance;
     * later resumes only act on a pending retry.
     */
    private boolean isFirstResume = true;
    /**
     * Set when the Play services check fails, then cleared and acted on in the next onResume,
     * which follows the error dialog closing.
     */
    private boolean pendingRegistrationRetry = false;

    /**
     * Language code stored when continue is tapped: 1 English, 2 Hindi, matching the locale
     * mapping in onCreate, where 3 is Portuguese. It stays 1 if no language button was tapped.
     */
    private int selectedLanguage = 1;

    private LinearLayout languageSelector;
    private Button hindiButton, englishButton,continueButton;

    AppPreferences appPrefs;
    /*
    * starts the splash background thread
    * */
    private void startBackgroundTask() {

        // Runs SplashRunnable2 on a new thread off the main thread and hands it this activity;
        // reached from both the direct path in onResume and the success path of checkPlayServices.
        new Thread(new SplashRunnable2(this)).start();
    }
    /*
    * Binds all the views and initialise them
    * */
    private void initViews() {

        appPrefs.setShowAppRater(true);





        enterText = (TextView) findViewById(R.id.textview_splash_yworld_enter);
        fybyText = (TextView) findViewById(R.id.textview_splash_yworld_fyby);
        betaVersionText=(TextView)findViewById(R.id.textview_beta_version);

        languageSelector = (LinearLayout)findViewById(R.id.liearn_lan_selector_main);
        hindiButton = (Button)findViewById(R.id.btn_hindi);
        englishButton = (Button)findViewById(R.id.btn_english);
        continueButton = (Button)findViewById(R.id.btn_continue);

        appPrefs.setLanguageSetOnce(true);

        if (appPrefs.isLanguageSetOnce()){

            languageSelector.setVisibility(View.GONE);

        }else {

            languageSelector.setVisibility(View.VISIBLE);

        }

        // Resets these preference flags each time the splash screen is created.
        appPrefs.setIsMixpanelShown(true);
        appPrefs.setShowHomeScreenContext(false);
        appPrefs.setFromSelectPayment(false);
        appPrefs.setShowTopEarnerYupee(false);
    }
    /*
    * Checks for google play services
    * */

    private void checkPlayServices() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // The retry flag is set before any dialog is shown, so the check runs again once the user
        // comes back to this activity.
        if (result != ConnectionResult.SUCCESS) {
            pendingRegistrationRetry = true;
            // Errors the user can resolve get the Play services dialog, with request code 9000 and
            // SplashCancelListener for cancellation; other errors get a plain alert.
            if (googleAPI.isUserResolvableError(result))
                googleAPI.getErrorDialog(this, result,
                        9000,
                        new SplashCancelListener(this))
                        .show();
            else {
                AppUtils.showAlertDialog(context, getString(R.string.playservice_cancelled));
            }
        } else {
            // The extra marks the registration request as coming from the splash screen; the
            // background thread starts in the same step, so the splash does not wait for
            // registration.
            startService(new Intent(context, RegistrationIntentService.class).putExtra("fromClass","splashScreen"));
            startBackgroundTask();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Override
    public void onClick(View view) {

        // Compares against the stored button references, so only these three views are handled
        // here.
        if (view==continueButton){

            // Stores the language as chosen along with its code before leaving, so the next
            // onCreate on any screen applies the matching locale.
            appPrefs.setLanguageSetOnce(true);
            appPrefs.setLanguageType(selectedLanguage);
            // Login state comes from the preferences file named by pref_shared. Logged-in users go
            // to the home page with isFromPreLogin set; others go to the introduction.
            if (prefs.getBoolean(getResources().getString(R.string.prefIsLoggedIn), false))
            startActivity(new Intent(context,ActivityHomePage.class).putExtra("isFromPreLogin",true));
            else

                startActivity(new Intent(context, IntroductionActivity.class));

            // Turns off the transition animation; finish removes the splash so Back does not
            // return to it.
            overridePendingTransition(0, 0);
            finish();

        }else if (view==hindiButton){

            // Highlights the chosen button and dims the other. The choice is saved only when
            // continue is tapped.
            hindiButton.setBackgroundResource(R.drawable.btn_login_enabled);
            englishButton.setBackgroundResource(R.drawable.btn_login_disabled);
            hindiButton.setTextColor(getResources().getColor(android.R.color.black));
            englishButton.setTextColor(getResources().getColor(R.color.colorWhite));

            selectedLanguage = 2;

        }else if (view==englishButton){

            hindiButton.setBackgroundResource(R.drawable.btn_login_disabled);
            englishButton.setBackgroundResource(R.drawable.btn_login_enabled);
            englishButton.setTextColor(getResources().getColor(android.R.color.black));
            hindiButton.setTextColor(getResources().getColor(R.color.colorWhite));

            selectedLanguage = 1;

        }

    }

    /*
    * Apply the custom fonts
    * */

    private void applyTypefaces() {

        enterText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        fybyText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        betaVersionText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }
    /*
    * Initiate the Bounce animation
    * */

    private void animateLogo() {

        // Plays the bounce on the logo view with a 700 ms duration and a repeat count of 1.
        YoYo.with(Techniques.Bounce)
                .duration(700)
                .repeat(1)
                .playOn(findViewById(R.id.earn_non_stop));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appPrefs = new AppPreferences(this);

        // The locale is applied to the base context resources before setContentView, so the
        // inflated layout uses strings for the stored code. Locale.setDefault also changes the
        // default for the whole process.
        if (appPrefs.getLanguageType()==2){

            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.layout_splash_yworld);

        }else if (appPrefs.getLanguageType()==1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_splash_yworld);


        }else if (appPrefs.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_splash_yworld);

        }

        // context, app and prefs are set before initViews, applyTypefaces and onResume use them.
        context=this;

        app = (AppController) getApplicationContext();
        prefs = getSharedPreferences(getString(R.string.pref_shared),MODE_PRIVATE);



        // Views are bound first because listeners and typefaces are attached to the fields it
        // fills.
        initViews();
        bindClickListeners();
        applyTypefaces();
        animateLogo();
    }

    private void bindClickListeners() {

        hindiButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

    }

    /*
     * Logs whether the activity entered or left multi-window mode
     * */
    @Override
    public void onMultiWindowModeChanged(boolean newMultiWindowMode) {
        super.onMultiWindowModeChanged(newMultiWindowMode);

        boolean isInMultiWindowMode = newMultiWindowMode;

        if (isInMultiWindowMode) {
            MessageLogger.log("0khttp===", "It is In Multi Window Mode splash");
        } else {
            MessageLogger.log("0khttp===", "It is NOT In Multi Window Mode splash ");
        }

    }
    /*
    * Called when activity is resumed
    *
    * */
    @Override
    protected void onResume() {
        super.onResume();

        // For example, with a device token already stored, registration is skipped. With no token
        // and no network, the thread still starts so the splash can move on. Only no token with a
        // network goes through the Play services check.
        if (isFirstResume) {
            isFirstResume = false;
            if (!TextUtils.isEmpty(prefs.getString(getString(R.string.pref_devicetoken),""))) {
                startBackgroundTask();
            } else {
                if (app.isNetworkAvailable()) {
                    checkPlayServices();
                } else startBackgroundTask();
            }
        } else {
            if (pendingRegistrationRetry) {
                pendingRegistrationRetry = false;
                checkPlayServices();
            }
        }
    }
}
