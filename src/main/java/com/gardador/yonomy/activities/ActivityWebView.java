/*
 * Shows the page named by the "link" extra in a WebView with JavaScript, DOM storage, database and
 * cache enabled and zoom controls shown. The header shows the address, or a fixed title for the
 * tips and contact pages. Back navigation closes the screen, first sending a local broadcast when
 * the screen was opened for affiliate information.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.Locale;

/**
 * This Activity is used to load the web url.
 * In Oncreate(), initialize all views and make setting to webview like
 * allow to run java script,zoom,display controls etc
 */
public class ActivityWebView extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;
    private ImageView backButton;
    private TextView headerText;
    /**
     * True when the intent carries "is_affiliate"; it decides whether leaving the screen sends the
     * broadcast.
     */
    private boolean isAffiliate = false;
    LinearLayout contentLayout;
    String url;

    /**
     * Both the system back key and the header back icon end here, so the affiliate broadcast is
     * sent either way before finishing.
     */
    @Override
    public void onBackPressed() {
        if (isAffiliate) {
            LocalBroadcastManager.getInstance(ActivityWebView.this).sendBroadcast(new Intent(getResources().getString(R.string.broadcast_set_affiliate_information)));
        }
        finish();
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences languagePrefs = new AppPreferences(this);
        // Type 1 is English, 2 Hindi and 3 Portuguese. The layout is set inside each branch, so
        // the views below exist only for these values.
        if(languagePrefs.getLanguageType()==2)
        {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config =new Configuration();
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_web_view);
        }
        else if(languagePrefs.getLanguageType()==1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_web_view);
        }
        else if(languagePrefs.getLanguageType()==3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_web_view);
        }

        webView = (WebView) findViewById(R.id.webView1);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        contentLayout = (LinearLayout) findViewById(R.id.ll_main);
        backButton.setOnClickListener(this);

        //Getting URL LINK from before activity with bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras no address is read, and a snackbar reports it instead.
        if (bundle != null) {
            url = bundle.getString("link");
            if (getIntent().hasExtra("is_affiliate")) {
                MessageLogger.log("has Extra", "hase extra");
                isAffiliate = true;
            } else {
                MessageLogger.log("no extra", "no extra");
            }
            headerText.setText(url + "...");
        } else {
            AppUtils.showSnackbar(contentLayout, "Url not Found");
        }
        // These titles replace the address in the header. contact_us is checked last, so it wins
        // when both extras are present.
        if (getIntent().hasExtra("card_name")) {
            headerText.setText("Tips");
        }
        if (getIntent().hasExtra("contact_us")) {
            headerText.setText("Contact Us");
        }

        //Allow to run java script in web view.
        webView.getSettings().setJavaScriptEnabled(true);

        // Form data, history and cache are cleared before loading, so nothing from an earlier page
        // is reused.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        //webview enable Caching data
        webView.getSettings().setAppCacheEnabled(true);

        //Enable database
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        // Both clients receive this activity, so browser events and page navigation go through
        // them instead of the default handling.
        webView.setWebChromeClient(new WebViewChromeClient(ActivityWebView.this,ActivityWebView.this));


        webView.setWebViewClient(new ActivityWebViewClient(this));


        // Hardware layers are used from KitKat (API 19) on, and software layers on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        webView.loadUrl(url);
        // Zoom and viewport settings are applied after loadUrl. With wide viewport and overview
        // mode, the page is scaled out to fit the screen width.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

    }

    /* This method is used to implement click listener interface */
    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        if (v == backButton) {
            onBackPressed();
        }
    }
}
