/*
 * Shows another user's profile from intent extras and lets the signed-in user send a connection
 * request to them or remove an existing connection. onCreate applies the stored language, binds
 * views, reads the extras, and fills the name, gender, birth date, photos and a two-slice pie
 * chart comparing both users' percentages. The text on the connect button doubles as the
 * connection state: onClick reads it to choose between sending a request, removing the connection,
 * or showing a snackbar. Both network methods encrypt a small JSON body, show the shared loader
 * from AppController, and hand the response to a callback object; showError is the hook that hides
 * that loader again.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.UserProfileCards;
import com.gardador.yonomy.util.ChartColors;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeleteApiRequest;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.AchievementsAdapter;
import app.ui.UserCardsAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Of the three listener interfaces, only View.OnClickListener does any work here; the SeekBar and
 * chart selection callbacks are empty bodies that the interfaces require.
 */
public class ActivityUserProfileAdd extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener, View.OnClickListener {

    /**
     * Every profile string is filled from the launching intent's extras in onCreate and reused
     * later, for example searchedUserId as the target of both connection requests.
     */
    String userName = "";
    /**
     * pendingState is expected to be "1" (request already sent), "0" (not connected) or
     * "connected"; selfPercent and opponentPercent must be integer strings such as "60", because
     * loadPieChart parses them with Integer.parseInt.
     */
    String dob = "", gender = "", imageUrl = "", location = "", connection = "", searchedUserId = "",
            selfPercent = "", opponentPercent = "", pendingState = "", formattedDob = "";
    AppController appController;
    TextView connectButton;
    private Context context;
    private PieChart chart;
    private TextView userNameText, locationText, connectionCountText, genderText, dobText, learnSummaryText, percentOneText, percentTwoText,
            statisticsText, profileHeaderText, learnItText, connectionText, achievementsText, basicDetailsText;
    TextView challengeText;
    private RecyclerView achievementsRecycler, cardsRecycler;
    private RecyclerView.Adapter achievementsAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RoundedImageView profilePhoto, userOnePhoto, userTwoPhoto;
    private LinearLayout learnLayout;
    private ImageView backIcon;
    private RelativeLayout statisticsLayout;
    private ScrollView profileScroll;
    /**
     * Both lists are replaced in bindViews by the lists held on AppController, so they share those
     * instances rather than staying the empty lists created here.
     */
    private List<UserProfileCards> profileCards = new ArrayList<>();
    private List<String> achievementNames = new ArrayList<>();
    private UserCardsAdapter cardsAdapter;
    /**
     * isFromConnection comes from the intent; together with connectionChanged it decides in
     * onBackPressed whether the connection-changed broadcast is sent.
     */
    boolean isFromConnection = false;
    boolean connectionChanged = false;

    /**
     * The hole radius (3) and translucent ring radius (10) are percentages of the chart radius, so
     * the pie looks almost solid. Rotation by touch is turned off and the start angle is fixed at
     * 90 degrees. The Y animation runs for 1400 ms, so slices grow in after the data is set.
     */
    private void setupChart() {
        chart.setUsePercentValues(true);
        chart.setDescription("");
        chart.setExtraOffsets(0, 0, 0, 0);
        chart.setDragDecelerationFrictionCoef(0);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(3f);
        chart.setTransparentCircleRadius(10f);
        chart.setDrawCenterText(false);
        chart.setRotationAngle(90);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout. createLoader(this) prepares the loader that the request methods later show and
     * showError hides. context is assigned here because applyTypefaces reads it, so applyTypefaces
     * has to run after this method.
     */
    private void bindViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        context = this;
        cardsRecycler = findViewById(R.id.recycler_cards);
        chart = findViewById(R.id.pc_user_chart);
        learnLayout = findViewById(R.id.ll_learn);
        profilePhoto = findViewById(R.id.riv_profile_photo);
        userOnePhoto = findViewById(R.id.riv_user_one);
        userTwoPhoto = findViewById(R.id.riv_user_two);
        connectButton = findViewById(R.id.tv_connect);
        userNameText = findViewById(R.id.tv_user_name);
        locationText = findViewById(R.id.tv_location);
        connectionCountText = findViewById(R.id.tv_user_connection);
        genderText = findViewById(R.id.tv_gender);
        dobText = findViewById(R.id.tv_dob);
        backIcon = findViewById(R.id.iv_back);
        learnSummaryText = findViewById(R.id.textview_learn_summury);
        percentOneText = findViewById(R.id.textview_user_one);
        percentTwoText = findViewById(R.id.textview_user_two);
        statisticsText = findViewById(R.id.textview_statsistics);
        statisticsLayout = findViewById(R.id.relative_statsistics);
        achievementsRecycler = findViewById(R.id.recycler_achievements);
        profileScroll = findViewById(R.id.scrollview_user_profile);
        profileHeaderText = findViewById(R.id.textview_user_profile_header);
        learnItText = findViewById(R.id.textview_learn_it);
        connectionText = findViewById(R.id.textview_connection);
        basicDetailsText = findViewById(R.id.textview_basic_details);
        achievementsText = findViewById(R.id.textview_achievements);
        challengeText = findViewById(R.id.textview_challenge);
        profileCards = appController.userProfileCards;
        achievementNames = appController.unlockedAchievements;
        // cardsAdapter is built over the shared card list, but it is never attached to a
        // RecyclerView, and cardsRecycler is hidden just below.
        cardsAdapter = new UserCardsAdapter(this, profileCards);
        learnSummaryText.setVisibility(View.GONE);
        cardsRecycler.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the language stored in preferences before inflating the layout
        AppPreferences preferences = new AppPreferences(this);
        // Values 1, 2 and 3 map to the ISO language codes "en", "hi" and "pt". The default locale
        // and the resource configuration are updated before setContentView so the layout inflates
        // with strings in that language.
        if (preferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_user_profile_add);
        } else if (preferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_user_profile_add);
        } else if (preferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_user_profile_add);
        }
        // bindViews comes first because the listener and typeface setup both use the fields it
        // assigns.
        bindViews();
        bindClickListeners();
        applyTypefaces();
        Bundle bundle = getIntent().getExtras();
        layoutManager = new LinearLayoutManager(this);
        achievementsRecycler.setLayoutManager(layoutManager);
        achievementsRecycler.canScrollHorizontally(0);
        achievementsRecycler.canScrollVertically(0);
        achievementsAdapter = new AchievementsAdapter(achievementNames, getApplicationContext());
        // The adapter is attached only when the shared achievements list is non-null and
        // non-empty; the header text is hidden in both branches.
        if (achievementNames != null && achievementNames.size() > 0) {
            achievementsRecycler.setAdapter(achievementsAdapter);
            achievementsText.setVisibility(View.GONE);
        } else {
            achievementsText.setVisibility(View.GONE);
        }
        // Each extra is looked up under a key that comes from a string resource, so the launching
        // screen must use the same resource strings as its keys.
        userName = bundle.getString(getString(R.string.bundleUserName));
        dob = bundle.getString(getString(R.string.bundleUserDob));
        gender = bundle.getString(getString(R.string.bundleUserGender));
        imageUrl = bundle.getString(getString(R.string.bundleUserImage));
        location = bundle.getString(getString(R.string.bundleUserLocation));
        connection = bundle.getString(getString(R.string.bundleUserConnection));
        searchedUserId = bundle.getString(getString(R.string.bundleSearchedUserId));
        selfPercent = bundle.getString(getString(R.string.bundleSelf));
        opponentPercent = bundle.getString(getString(R.string.bundleOpponent));
        pendingState = bundle.getString(getString(R.string.bundleIsPendingConnection));
        isFromConnection = bundle.getBoolean("isFromConnection");
        // The connection state decides the label of the connect button
        switch (pendingState) {
            case "1":
                challengeText.setVisibility(View.GONE);
                connectButton.setText(getString(R.string.text_sent));
                break;
            case "0":
                challengeText.setVisibility(View.GONE);
                connectButton.setText(getString(R.string.text_add));
                break;
            case "connected":
                challengeText.setVisibility(View.GONE);
                connectButton.setText(getString(R.string.text_remove));
                break;

        }
        // Only the exact strings "Male" and "Female" get an icon; any other value hides the gender
        // view, which also affects basicDetailsText below.
        switch (gender) {
            case "Male":
                genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male_green, 0, 0, 0);
                break;
            case "Female":
                genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female_green, 0, 0, 0);
                break;

            default:
                genderText.setVisibility(View.GONE);
                break;
        }
        // The birth date arrives as yyyy-MM-dd and is rewritten as dd/MM/yyyy; for example
        // "1995-04-23" becomes "23/04/1995". Locale.ENGLISH keeps the parsing and formatting
        // digits independent of the language chosen above.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat appFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date date = serverFormat.parse(dob);
            formattedDob = appFormat.format(date);
        } catch (ParseException e) {
            formattedDob = "";
            e.printStackTrace();
        }
        String finalDate = AppUtils.formatDayMonth(formattedDob);
        if (finalDate.equals("")) {
            dobText.setVisibility(View.GONE);
        } else
            dobText.setText(finalDate);
        userNameText.setText(userName);
        genderText.setText(gender);
        locationText.setText(location);
        connectionCountText.setText(connection);
        // The profile photo and the second comparison avatar both load the viewed user's imageUrl,
        // while the first avatar loads the signed-in user's photo from preferences. All three
        // requests share the same no_image placeholder and error image, center crop and
        // source-level disk caching.
        DrawableTypeRequest connectionImageRequest = Glide.with(this).load(imageUrl);
        connectionImageRequest.dontAnimate();
        connectionImageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        connectionImageRequest.error(R.drawable.no_image);
        connectionImageRequest.placeholder(R.drawable.no_image);
        connectionImageRequest.centerCrop();
        connectionImageRequest.into(profilePhoto);
        DrawableTypeRequest userOneImgRequest = Glide.with(this)
                .load(new AppPreferences(this).getProfileString());
        userOneImgRequest.dontAnimate();
        userOneImgRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        userOneImgRequest.error(R.drawable.no_image);
        userOneImgRequest.placeholder(R.drawable.no_image);
        userOneImgRequest.centerCrop();
        userOneImgRequest.into(userOnePhoto);
        DrawableTypeRequest userTwoImgRequest = Glide.with(this).load(imageUrl);
        userTwoImgRequest.dontAnimate();
        userTwoImgRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        userTwoImgRequest.error(R.drawable.no_image);
        userTwoImgRequest.placeholder(R.drawable.no_image);
        userTwoImgRequest.centerCrop();
        userTwoImgRequest.into(userTwoPhoto);
        // These labels must be set before loadPieChart runs, because that method decides whether
        // to show the statistics block by reading this text back.
        percentOneText.setText(selfPercent + "%");
        percentTwoText.setText(opponentPercent + "%");
        // adjustLayoutSizes runs before the first layout pass, so the sizes it writes into the
        // existing layout params take effect when the views are first measured.
        adjustLayoutSizes();
        setupChart();
        chart.setOnChartValueSelectedListener(this);
        loadPieChart();
        chart.getLegend().setEnabled(false);
        // The scroll is reset to the top, and basicDetailsText is shown only if at least one of
        // birth date or gender is still visible after the checks above.
        profileScroll.smoothScrollTo(0, 0);
        if (dobText.getVisibility() == View.GONE && genderText.getVisibility() == View.GONE) {
            basicDetailsText.setVisibility(View.GONE);
        } else {
            basicDetailsText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends {"user_id": own id, "connection_id": searchedUserId} to the remove-connection endpoint
     * as a DELETE request. The JSON is encrypted with CryptoHelper and sent as the requestParams
     * form field, along with the authorization key, user id, security hash and UUID from
     * preferences. With no network, the internet dialog is shown instead and the loader is never
     * started.
     */
    private void removeConnection() {
        String encryptedData = "";
        JsonObject object = new JsonObject();
        object.addProperty("user_id", new AppPreferences(this)
                .getUserIdNew());
        object.addProperty("connection_id", searchedUserId);
        CryptoHelper helper = new CryptoHelper();
        if (!TextUtils.isEmpty(object.toString())) {
            try {
                encryptedData = helper.encrypt(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (appController.isNetworkAvailable()) {
            // The loader is shown before the request is sent; hiding it is left to the response
            // path, for example showError.
            appController.showLoader();
            if (encryptedData != null) try {
                DeleteApiRequest.configure("/Registration/removeconnection", new FormBody.Builder()
                        .add("requestParams", encryptedData).build(),
                        new AppPreferences(this)
                                .getAuthorizationKeyNew(),
                        new AppPreferences(this)
                                .getUserIdNew(),
                        new AppPreferences(this)
                                .getSecurityHashNew(),
                        new AppPreferences(this)
                                .getUuidNew())
                        .send().setListener(new ChallengeNotificationCallback(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Same flow as removeConnection, but it POSTs {"user_id", "connect_id"} to the send-request
     * endpoint and gives the result to a NotificationCallback.
     */
    private void sendConnectionRequest() {
        String encryptedData = "";
        JsonObject object = new JsonObject();
        object.addProperty("user_id", new AppPreferences(this)
                .getUserIdNew());
        object.addProperty("connect_id", searchedUserId);
        CryptoHelper helper = new CryptoHelper();

        if (!TextUtils.isEmpty(object.toString())) {
            try {
                encryptedData = helper.encrypt(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            if (encryptedData != null) try {
                PostApiRequest.configure("/Registration/sendrequest", new FormBody.Builder()
                        .add("requestParams", encryptedData).build(),
                        new AppPreferences(this)
                                .getAuthorizationKeyNew(),
                        new AppPreferences(this)
                                .getUserIdNew(),
                        new AppPreferences(this)
                                .getSecurityHashNew(),
                        new AppPreferences(this)
                                .getUuidNew())
                        .send().setListener(new NotificationCallback(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * If both percentage labels read exactly "0%", the statistics header and layout are hidden and
     * no entries are added, so the chart gets an empty data set. Otherwise the self entry is added
     * first and the opponent entry second, each tagged with its loop index. With usePercentValues
     * set, values 60 and 40 are drawn as 60% and 40% of the circle. The statistics visibility is
     * set again on each of the two loop passes, with the same result both times.
     */
    private void loadPieChart() {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (percentOneText.getText().toString().equals("0%") &&
                    percentTwoText.getText().toString().equals("0%")) {
                statisticsText.setVisibility(View.GONE);
                statisticsLayout.setVisibility(View.GONE);
            } else {
                statisticsText.setVisibility(View.VISIBLE);
                statisticsLayout.setVisibility(View.VISIBLE);
                if (i == 0) {
                    pieEntries.add(new PieEntry(Integer.parseInt(selfPercent), i));
                } else if (i == 1) {
                    pieEntries.add(new PieEntry(Integer.parseInt(opponentPercent), i));
                }
            }
        }
        // Slice spacing and selection shift are both zero, so slices touch and do not move outward
        // when tapped.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        // Slices take colors from this list in order: the gradient pair colors first, with holo
        // blue appended after them.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ChartColors.gradientPairColors) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A text size of 0 and a transparent color hide the slice labels; the percentages are
        // shown in percentOneText and percentTwoText instead.
        data.setValueTextSize(0);
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        // Passing null clears any highlighted slice, and invalidate redraws the chart with the new
        // data.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Headers, the user name, the buttons and the percentages use the bold face; location, gender
     * and birth date use the regular face.
     */
    private void applyTypefaces() {
        profileHeaderText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        learnItText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        userNameText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        locationText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        connectionCountText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        connectionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        connectButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        challengeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        basicDetailsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        genderText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        dobText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        achievementsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        learnSummaryText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        statisticsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        percentOneText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        percentTwoText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    private void bindClickListeners() {
        backIcon.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        challengeText.setOnClickListener(this);
        learnLayout.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sizes are fractions of the screen width in pixels; on a 1080 px wide screen the profile
     * photo is 270 px square, the pie chart 360 px square, and each small avatar 120 px square.
     */
    private void adjustLayoutSizes() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int photoWidth = screenWidth / 4, pieWidth = screenWidth / 3,
                secondaryWidth = screenWidth / 9;
        // The profile photo gets new LinearLayout params, so its parent is assumed to be a
        // LinearLayout; the chart and avatars keep their existing params and only have their
        // dimensions changed.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoWidth, photoWidth);
        layoutParams.gravity = Gravity.CENTER;
        profilePhoto.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams pieParams = chart.getLayoutParams();
        pieParams.width = pieWidth;
        pieParams.height = pieWidth;
        userOnePhoto.getLayoutParams().height = secondaryWidth;
        userTwoPhoto.getLayoutParams().height = secondaryWidth;
        userOnePhoto.getLayoutParams().width = secondaryWidth;
        userTwoPhoto.getLayoutParams().width = secondaryWidth;
    }

    /**
     * super.onBackPressed runs first and finishes the screen; a local broadcast is then sent only
     * when the screen was opened from the connection list and connectionChanged is true.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromConnection) {
            if (connectionChanged) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getResources().getString(R.string.broadcast_from_connection)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_learn:
                // The three flags clear the current task and start the home page as the root of a
                // new task, and finish() closes this profile right away.
                Intent homeIntent = new Intent(this, ActivityHomePage.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.textview_challenge:
                // The challenge screen receives the viewed user's name, id and image under the
                // same resource-string keys used to read them in onCreate.
                startActivity(new Intent(this, ActivityChallengeThroughProfile.class)
                        .putExtra(getString(R.string.bundleUserName), userName)
                        .putExtra(getString(R.string.bundleSearchedUserId), searchedUserId)
                        .putExtra(getString(R.string.bundleUserImage), imageUrl)
                );
                break;
            case R.id.tv_connect:
                // The decision depends only on the button label. A label equal to text_sent shows
                // a snackbar with the user's name, text_remove removes the connection, and any
                // other label, such as text_add, sends a new request.
                if (!connectButton.getText().toString().equals(getString(R.string.text_sent))) {
                    if (!connectButton.getText().toString().equals(getString(R.string.text_remove))) {
                        sendConnectionRequest();
                    } else {
                        removeConnection();
                    }
                } else {
                    AppUtils.showSnackbar(connectButton, getString(R.string.text_already_sent_request) + " " +
                            userNameText.getText().toString());
                }
                break;

        }
    }
    /**
     * Shows a generic error snackbar and hides the loader that the request methods showed. It is
     * package-visible rather than private, so code outside this class can call it.
     */
    final void showError(){
        AppUtils.showSnackbar(connectButton, getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
