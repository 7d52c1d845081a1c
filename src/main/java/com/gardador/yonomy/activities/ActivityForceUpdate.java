/*
 * Shows a blocking update or maintenance message passed in the intent extras, rendering it as HTML
 * in both a text view and a web view. The single button either just closes the screen, when the
 * update type extra is 3, or starts an update. With the "website_force_update" extra, the update
 * downloads an APK or opens a web page, using links stored in preferences. Without it, a Play Core
 * in-app update check runs, and onSuccess either starts the update on a background thread, offers
 * a restart snackbar or reports that the app is current.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.ApkDownloadTask;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import app.session.AppPreferences;

import java.util.Locale;

public class ActivityForceUpdate extends AppCompatActivity implements View.OnClickListener, com.google.android.play.core.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {

    private TextView updateButton;      // update button
    private TextView messageText;       // update message text
    private WebView updateWebView;      // web view to load content
    private AppController appController;
    private  AppPreferences prefs;
    /**
     * Replaced with a new manager on every check.
     */
    com.google.android.play.core.appupdate.AppUpdateManager updateManager;

    private void startUpdateCheck() {
        this.updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
        // Only a success listener is registered, so the next step happens in onSuccess.
        updateManager.getAppUpdateInfo().addOnSuccessListener(this);
    }

    private void initViews() {  // initialize views
        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(this);

        messageText = findViewById(R.id.text_message_update);
        updateButton = findViewById(R.id.textview_update);
        updateButton.setOnClickListener(ActivityForceUpdate.this);
        updateWebView = findViewById(R.id.app_update);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getInt returns 0 when the key is absent, which is not 3, so the button then
            // acts as an update button.
            updateType = b.getInt(getResources().getString(R.string.bundle_update_maintaince));
            String webContent = b.getString(getResources().getString(R.string.bundle_app_update_msg));
            if (!TextUtils.isEmpty(webContent)) {
                // The same HTML goes to both the text view, through a list tag handler, and the
                // web view.
                messageText.setText(Html.fromHtml(webContent, null, new ListTagHandler()));
                updateWebView.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
            } else {
                // With no message in the extras, a default update text is shown instead.
                messageText.setText(getResources().getString(R.string.text_yonomy_update));
                messageText.setVisibility(View.VISIBLE);
            }

            if (updateType == 3)
                updateButton.setText(getResources().getString(R.string.text_ok));
            else
                updateButton.setText(getResources().getString(R.string.text_update));
        }
    }

    private void retryUpdate() {    //  retry update on in app update
        startUpdateCheck();
    }

    /**
     * The snackbar stays until dismissed, and its RESTART action is handled by
     * ForceUpdateClickListener.
     */
    private void showRestartSnackbar(){
        Snackbar snackbar = Snackbar.make(messageText,
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new ForceUpdateClickListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.bronze_color));
        snackbar.show();
    }

    private void applyTypefaces() {     //  apply typefaces to indivisual views
        updateButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        messageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

    }

    /**
     * Defaults to 3 so that, when the screen is opened without extras, the button simply closes
     * it.
     */
    int updateType = 3;

    @Override
    public void onClick(View v) {   //  views click listener
        if (v == updateButton) {
            if (updateType == 3)
                finish();
            else{
                if (getIntent().hasExtra("website_force_update")){
                    try {
                        // A non-empty APK link starts ApkDownloadTask with that link. Otherwise
                        // the website link is opened through ACTION_VIEW, and any exception also
                        // falls back to opening the website link.
                        if(!TextUtils.isEmpty(new AppPreferences(this).getWebsiteUpdationApkLink())){
                            new ApkDownloadTask(this, new AppPreferences(this).getWebsiteUpdationApkLink()).execute(new AppPreferences(ActivityForceUpdate.this).getWebsiteUpdationApkLink());
                        }else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(new AppPreferences(this).getWebsiteUpdationLink()));
                            startActivity(intent);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(new AppPreferences(this).getWebsiteUpdationLink()));
                        startActivity(intent);
                    }
                }
                else
                    retryUpdate();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences languagePrefs = new AppPreferences(this);

        // The locale is set before setContentView so the layout inflates with localized strings: 2
        // maps to "hi", 1 to "en" and 3 to "pt".
        if (languagePrefs.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_force_app_update);
        }else if (languagePrefs.getLanguageType() == 1){
            Locale locale = new Locale("en" );
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_force_app_update);
        }else if (languagePrefs.getLanguageType() == 3){
            Locale locale = new Locale("pt" );
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_force_app_update);
        }

        initViews();
        applyTypefaces();
    }


    /**
     * Only the branches that call startDownload begin an update, and the installStatus() check is reached
     * only when updateAvailability() is not 3. The last branch just reports that the app is current.
     */
    @Override
    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        MessageLogger.log("okhttp==","on success===" + appUpdateInfo.toString());
        if (appUpdateInfo.updateAvailability() == 3){
            startDownload(appUpdateInfo, 1);
        }
        else if (appUpdateInfo.installStatus() == 11) {
            showRestartSnackbar();
        }
        else if(appUpdateInfo.updateAvailability() == 2){
            // When this check fails, nothing happens and no toast is shown.
            if(appUpdateInfo.isUpdateTypeAllowed(1))
                startDownload(appUpdateInfo, 1);
        }
        else
            AppUtils.showToast(this, "Your App Version is Up to date!");
    }

    /**
     * Starts the update from a new thread running UpdateIntentStarter with this activity, the
     * update info and the update type.
     */
    private void startDownload(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo, int appUpdateType){
        Thread downloadIntentStarter = new Thread(new UpdateIntentStarter(this, appUpdateInfo, appUpdateType, this));
        downloadIntentStarter.start();
    }

}
