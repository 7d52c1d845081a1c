/*
 * Shows a grid of prep-and-earn landing pages for the current area level. onCreate applies the
 * saved language and inflates the layout. initViews then wires the header and registers a local
 * receiver for the "prep_and_earn" action. fetchAreaLevels sends an encrypted channel and area
 * request, and PrepAreaLevelCallback hands the reply to parseLandingPages or showError. Parsed
 * pages build up in landingPages, which setupGrid wraps in a new AreaLevelAdapter. Going back, by
 * the back key or by tapping the settings image, lowers the stored prep area level by one.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityPrepAndEarnAreaLevel extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private RelativeLayout headerLayout, mainLayout;
    private FrameLayout container;
    private ImageView settingsImage;
    TextView headerText;
    private NonScrollGridView areaGrid;
    AppPreferences session;
    GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> areaAdapter;
    /**
     * Rows shown in the grid. parseLandingPages only appends to this list, so a second successful
     * reply adds to the earlier rows instead of replacing them.
     */
    List<PojoNewEarningBasedOnChannel.LandingPageDatum> landingPages = new ArrayList<>();

    /**
     * Registered for the "prep_and_earn" action in initViews and unregistered in onDestroy. It is
     * built with this activity so it can act on it.
     */
    private BroadcastReceiver localReceiver = new LevelBackStackReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local copy only picks the locale; the session field is assigned later in initViews.
        // Type 2 maps to Hindi, 1 to English and 3 to Portuguese. Each branch sets the locale
        // before setContentView so the layout inflates with that language's strings.
        AppPreferences session = new AppPreferences(ActivityPrepAndEarnAreaLevel.this);
        if (session.getLanguageType() == 2) {
            String languageCode = "hi";
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);

        } else if (session.getLanguageType() == 1) {
            String languageCode = "en";
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);


        } else if (session.getLanguageType() == 3) {

            String languageCode = "pt";
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);


        }

        // initViews must run before fetchAreaLevels, because the fetch reads context,
        // appController and session, which initViews assigns.
        initViews();
        fetchAreaLevels();
    }

    ImageView backImage;

    TextView titleText;

    View view;

    AppController appController;

    /**
     * Shows a titleless, cancellable dialog that holds only the given text and an OK button; the
     * confirm-linking title and the cancel button are hidden. It reads appController, so initViews
     * must have run first.
     */
    final void showLinkingDialog(String description) {
        final Dialog dialog = new Dialog(ActivityPrepAndEarnAreaLevel.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Colour 0 is fully transparent, so only the dialog layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvDescription;
        View tvConfirmLinking, btnCancel;
        ImageButton btnOk;
        tvDescription = (TextView) dialog.findViewById(R.id.tv_description);
        btnOk = (ImageButton) dialog.findViewById(R.id.ib_ok);
        tvConfirmLinking = dialog.findViewById(R.id.tv_confirm_linking);

        tvConfirmLinking.setVisibility(View.GONE);
        btnOk.setOnClickListener(new DismissDialogClickListener8(ActivityPrepAndEarnAreaLevel.this, dialog));
        btnCancel = dialog.findViewById(R.id.ib_cancel);
        btnCancel.setVisibility(View.GONE);


        tvDescription.setText(description);
        tvDescription.setPadding(30, 20, 30, 20);


        tvDescription.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityPrepAndEarnAreaLevel.this));


        dialog.show();
    }

    /**
     * Gson maps the raw reply onto PojoNewEarningBasedOnChannel. A null reply, a missing list or
     * an empty list leaves landingPages and the grid untouched. Otherwise the rows are appended
     * and the grid adapter is rebuilt.
     */
    final void parseLandingPages(String response) {

        PojoNewEarningBasedOnChannel pojoPrepAndEarnAreaLevel = new Gson().fromJson(response, PojoNewEarningBasedOnChannel.class);
        if (null != pojoPrepAndEarnAreaLevel && null != pojoPrepAndEarnAreaLevel.getLandingPageData() && pojoPrepAndEarnAreaLevel.getLandingPageData().size() > 0) {
            landingPages.addAll(pojoPrepAndEarnAreaLevel.getLandingPageData());
            setupGrid();
        }
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityPrepAndEarnAreaLevel.this);
        context = ActivityPrepAndEarnAreaLevel.this;
        session = new AppPreferences(ActivityPrepAndEarnAreaLevel.this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_settings_header);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        settingsImage = (ImageView) findViewById(R.id.imageview_settings);
        headerText = (TextView) findViewById(R.id.textview_prep_earn_header);
        container = (FrameLayout) findViewById(R.id.frame_container);

        areaGrid = (NonScrollGridView) findViewById(R.id.gridview_area);

        settingsImage.setOnClickListener(this);

        // For example, a stored level of 2 gives "Select Prep Area Level 2". An area_level_title
        // extra, checked below, replaces this text.
        headerText.setText("Select Prep Area Level " + session.getPrepAreaLevel());
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        LocalBroadcastManager.getInstance(ActivityPrepAndEarnAreaLevel.this).registerReceiver(localReceiver, new IntentFilter("prep_and_earn"));

        if (getIntent().hasExtra("area_level_title")) {
            headerText.setText(getIntent().getStringExtra("area_level_title"));
        }
    }

    /**
     * Builds the request JSON: "cards" is always "0", and the channel and area ids come from the
     * saved session. A JsonObject serializes to at least "{}", so the result is never empty.
     */
    private String buildRequestJson() {
        JsonObject json = new JsonObject();
        json.addProperty("cards", "0");
        json.addProperty("ChannelID", session.getChannelId());
        json.addProperty("ChannelIdentifier", session.getChannelIdentifier());
        json.addProperty("AreaID", session.getAreaId());
        return json.toString();
    }

    final void fetchAreaLevels() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.showLoader();
            CryptoHelper encryptionHelper = new CryptoHelper();
            String fetchAreaUrl = "/Registration/newgetearningbasedonchannel";
            String encryptedAreaLevelParams = "";
            // the request parameters are sent encrypted in the query string
            if (!TextUtils.isEmpty(buildRequestJson())) {
                try {
                    encryptedAreaLevelParams = encryptionHelper.encrypt(buildRequestJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // If encrypt throws, the value stays "" and the request is still sent with an empty
            // requestParams. Only a null returned by encrypt skips the request.
            if (null != encryptedAreaLevelParams) {
                try {
                    fetchAreaUrl = fetchAreaUrl + "?requestParams=" + encryptedAreaLevelParams;
                    // The body is null, so all parameters travel in the query string. The four
                    // session credentials go to PostApiRequest, and the reply is delivered to
                    // PrepAreaLevelCallback.
                    PostApiRequest.configure(fetchAreaUrl, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new PrepAreaLevelCallback(ActivityPrepAndEarnAreaLevel.this));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // When offline, no loader is shown and no request is made; the app-wide internet
            // dialog appears instead.
            appController.showInternetDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The level is lowered on every back press, after super.onBackPressed has started
        // finishing the activity. For example, a stored level of 3 becomes 2.
        super.onBackPressed();
        // going back steps one area level up
        session.setPrepAreaLevel(session.getPrepAreaLevel() - 1);

    }

    @Override
    public void onClick(View v) {
        // The settings image works as a back button, so tapping it also lowers the level.
        if (v == settingsImage) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Uses the same manager and receiver as the registration in initViews, and runs before
        // super.onDestroy.
        LocalBroadcastManager.getInstance(ActivityPrepAndEarnAreaLevel.this).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    private void setupGrid() {
        // Each call builds a fresh adapter over the shared landingPages list. The activity is
        // passed both as the context and as the second argument.
        areaAdapter = new AreaLevelAdapter(ActivityPrepAndEarnAreaLevel.this, ActivityPrepAndEarnAreaLevel.this, landingPages, R.layout.grid_item_area_selection);
        areaGrid.setAdapter(areaAdapter);
    }

    /**
     * Hides the loader that fetchAreaLevels showed and displays a generic error snackbar on the
     * main layout.
     */
    final void showError() {
        appController.hideLoader();
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }
}
