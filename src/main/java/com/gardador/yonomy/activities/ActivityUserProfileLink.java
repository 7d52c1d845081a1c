/*
 * Shows another user's profile: name, birth date, gender, location, connections, photo, up to
 * three cards with levels, unlocked achievements and a two-slice pie chart comparing two
 * percentages. onCreate applies the saved language, inflates the layout, binds views through
 * ButterKnife, reads the user details from the launching Intent's extras and reads the card and
 * achievement lists from the AppController application object. It then fills the text and image
 * views, sizes views from the screen width, configures the chart and finally loads the chart data,
 * which reads the percentage texts set earlier. The back image closes the screen, and the learn
 * row restarts the home page as a fresh task.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import app.ui.AchievementsAdapter;
import com.gardador.yonomy.item.UserProfileCards;
import com.gardador.yonomy.util.ChartColors;
import com.gardador.yonomy.util.NoInternetToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The seek bar and chart selection callbacks are implemented with empty bodies; only the chart
 * listener is registered, in onCreate.
 */
public class ActivityUserProfileLink extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * Each annotated field is filled by ButterKnife.inject in onCreate and stays null until then.
     */
    @InjectView(R.id.riv_profile_photo)
    RoundedImageView riv_profile_photo;

    @InjectView(R.id.riv_card_one)
    RoundedImageView riv_card_one;

    @InjectView(R.id.riv_card_two)
    RoundedImageView riv_card_two;

    @InjectView(R.id.riv_card_three)
    RoundedImageView riv_card_three;

    @InjectView(R.id.riv_card_other)
    RoundedImageView riv_card_other;

    @InjectView(R.id.riv_user_one)
    RoundedImageView riv_user_one;

    @InjectView(R.id.riv_user_two)
    RoundedImageView riv_user_two;

    @InjectView(R.id.pc_user_chart)
    PieChart pc_user_chart;

    @InjectView(R.id.sp_connect)
    Spinner sp_connect;

    @InjectView(R.id.tv_user_name)
    TextView tv_user_name;

    @InjectView(R.id.tv_location)
    TextView tv_location;

    @InjectView(R.id.tv_user_connection)
    TextView tv_user_connection;

    @InjectView(R.id.tv_gender)
    TextView tv_gender;

    @InjectView(R.id.tv_dob)
    TextView tv_dob;

    @InjectView(R.id.iv_back)
    ImageView iv_back;

    @InjectView(R.id.linear_other_crads)
    LinearLayout linear_other_crads;

    @InjectView(R.id.linear_card_one)
    LinearLayout linear_card_one;

    @InjectView(R.id.linear_card_two)
    LinearLayout linear_card_two;

    @InjectView(R.id.linear_card_three)
    LinearLayout linear_card_three;


    @InjectView(R.id.tv_card_two)
    TextView tv_card_two;

    @InjectView(R.id.tv_card_three)
    TextView tv_card_three;

    @InjectView(R.id.tv_card_one)
    TextView tv_card_one;


    @InjectView(R.id.tv_other_crads)
    TextView tv_other_crads;

    @InjectView(R.id.textview_learn_summury)
    TextView textview_learn_summury;

    @InjectView(R.id.textview_user_one)
    TextView textview_user_one;

    @InjectView(R.id.textview_user_two)
    TextView textview_user_two;

    @InjectView(R.id.textview_statsistics)
    TextView textview_statsistics;

    @InjectView(R.id.relative_statsistics)
    RelativeLayout relative_statsistics;

    @InjectView(R.id.ll_learn)
    LinearLayout ll_learn;

    @InjectView(R.id.textview_card_level_one)
    TextView textview_card_level_one;

    @InjectView(R.id.textview_card_level_two)
    TextView textview_card_level_two;

    @InjectView(R.id.textview_card_level_three)
    TextView textview_card_level_three;

    @InjectView(R.id.recycler_achievements)
    RecyclerView mRecyclerViewAchievements;

    @InjectView(R.id.scrollview_user_profile)
    ScrollView mScrollView;

    /**
     * Same list object as AppController's userProfileCards field, read once in onCreate; its size
     * decides which card slots are shown.
     */
    private List<UserProfileCards> userCards;
    /**
     * Same list object as AppController's unlockedAchievements, handed to the achievements
     * adapter.
     */
    private List<String> achievements;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter achievementsAdapter;
    final ArrayList<String> cardTitles = new ArrayList<>();

    final ArrayList<String> achievementIds = new ArrayList<>();
    private AppController appController;

    int pendingCount = 0;

    // UserDetails variables
    String userName = "";
    String userDob = "";
    String userGender = "";
    String userImage = "";
    String userLocation = "";
    String userConnections = "";
    String searchedUserId = "";
    String relationship = "";

    /**
     * Set only when userDob parses; stays null otherwise.
     */
    String formattedDob;

    /**
     * Whole-number strings from the extras "self" and "opponent"; shown with a trailing "%" and
     * parsed into the two chart slices.
     */
    String selfPercent = "";
    String opponentPercent = "";

    /**
     * Builds the pie from selfPercent and opponentPercent, using the percentage texts set in
     * onCreate to decide whether the statistics section shows at all. Example: self "60", opponent
     * "40" gives texts "60%" and "40%", entries 60 and 40, and with percent values enabled the
     * chart draws a 60/40 split.
     */
    private void loadPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < 2; i++) {

            // Only the case where both texts read exactly "0%" hides the section and leaves
            // entries empty, so the chart gets an empty data set; any other pair shows the section
            // and adds both slices.
            if (textview_user_one.getText().toString().equals("0%") && textview_user_two.getText().toString().equals("0%")) {
                textview_statsistics.setVisibility(View.GONE);
                relative_statsistics.setVisibility(View.GONE);
            } else {
                textview_statsistics.setVisibility(View.VISIBLE);
                relative_statsistics.setVisibility(View.VISIBLE);
                if (i == 0) {
                    // Integer.parseInt throws NumberFormatException for a null, empty or
                    // non-integer extra such as "40.5".
                    entries.add(new PieEntry(Integer.parseInt(selfPercent), i));
                } else if (i == 1) {
                    entries.add(new PieEntry(Integer.parseInt(opponentPercent), i));
                }
            }
        }

        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            labels.add(ChartLabels.LABELS[i % ChartLabels.LABELS.length]);

        // Empty label because the legend is disabled in onCreate.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice colors are taken in order from ChartColors.COLORS, with the holo blue appended
        // after them, so the first slice gets the first listed color and the second slice the
        // next.
        for (int c : ChartColors.COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Zero size and transparent color keep the slice values from being drawn; the two
        // percentages are shown in textview_user_one and textview_user_two instead.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.TRANSPARENT);
        pc_user_chart.setData(data);
        // undo all highlights
        pc_user_chart.highlightValues(null);
        // Forces a redraw so the new data set appears.
        pc_user_chart.invalidate();
    }

    /**
     * Sizes the profile photo, pie chart, card images and small user photos as fractions of the
     * screen width in pixels. Example at 1080 px wide: photo 270x270, chart 360x360, each card 216
     * wide by 120 high, each user photo 120x120.
     */
    private void resizeViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int photoWidth = displayMetrics.widthPixels / 4;
        int width = displayMetrics.widthPixels / 5;
        int height = displayMetrics.widthPixels / 9;
        int userPic_height = displayMetrics.widthPixels / 9;
        int pie_chart_height = displayMetrics.widthPixels / 3;

        // The photo gets new LinearLayout params (centered) instead of edited ones, so its parent
        // must lay out LinearLayout params.
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams(photoWidth, photoWidth);
        layoutParamsImage.gravity = Gravity.CENTER;

        riv_profile_photo.setLayoutParams(layoutParamsImage);

        // The remaining views have their existing params edited in place; this runs in onCreate
        // before the first layout pass, so the new sizes apply when the views are first measured.
        pc_user_chart.getLayoutParams().width = pie_chart_height;
        pc_user_chart.getLayoutParams().height = pie_chart_height;

        riv_card_one.getLayoutParams().height = height;
        riv_card_two.getLayoutParams().height = height;
        riv_card_three.getLayoutParams().height = height;
        riv_card_other.getLayoutParams().height = height;

        riv_user_one.getLayoutParams().height = userPic_height;
        riv_user_two.getLayoutParams().height = userPic_height;

        riv_card_one.getLayoutParams().width = width;
        riv_card_two.getLayoutParams().width = width;
        riv_card_three.getLayoutParams().width = width;
        riv_card_other.getLayoutParams().width = width;

        riv_user_one.getLayoutParams().width = userPic_height;
        riv_user_two.getLayoutParams().width = userPic_height;
    }

    /**
     * Sets how the chart looks and behaves; it draws nothing until loadPieData sets data.
     */
    private void configurePieChart() {
        // Slices are drawn as shares of the total, so the two entries need not add up to 100.
        pc_user_chart.setUsePercentValues(true);
        pc_user_chart.setDescription("");
        pc_user_chart.setExtraOffsets(0, 0, 0, 0);

        // Zero friction stops any fling at once; rotation is also disabled below.
        pc_user_chart.setDragDecelerationFrictionCoef(0f);

        pc_user_chart.setDrawHoleEnabled(true);
        pc_user_chart.setHoleColor(Color.WHITE);

        pc_user_chart.setTransparentCircleColor(Color.WHITE);
        pc_user_chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius, giving a small white hole (3%) ringed by
        // a semi-transparent circle (10%, alpha 110 of 255).
        pc_user_chart.setHoleRadius(3f);
        pc_user_chart.setTransparentCircleRadius(10f);

        pc_user_chart.setDrawCenterText(false);
        // The first slice starts at 90 degrees and the angle stays fixed because touch rotation is
        // off.
        pc_user_chart.setRotationAngle(90);
        pc_user_chart.setRotationEnabled(false);
        pc_user_chart.setHighlightPerTapEnabled(true);

        // Slices grow in over 1400 ms with ease-in-out easing; the animation plays once data is
        // set.
        pc_user_chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Closes this screen and returns to whatever activity is below it in the task.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Opens the home page and closes this screen.
     */
    @OnClick(R.id.ll_learn)
    public void lEarn() {
        Intent homeIntent = new Intent(ActivityUserProfileLink.this, ActivityHomePage.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before the home page starts,
        // so it becomes the only activity and back no longer returns here.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Order matters: the locale must be set before inflation, inflation before ButterKnife
     * binding, the text views filled before loadPieData reads them, and the chart configured
     * before its data is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);

        // Apply the saved app language before inflating the layout
        if (appPreferences.getLanguageType() == 2) {
            // Language type 2 selects Hindi, 1 English and 3 Portuguese; each branch updates the
            // default Locale and the base context's resource configuration the same way.
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            // setContentView is called inside each branch, so inflation only happens when the
            // saved language type is one of the three handled values.
            setContentView(R.layout.activity_user_profile_link);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_user_profile_link);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_user_profile_link);
        }



        // Runs the generated view injector, which fails if any required view is missing from the
        // inflated layout.
        ButterKnife.inject(this);
        appController = (AppController) getApplicationContext();
        Bundle extras = getIntent().getExtras();

        // Reads shared lists from the application object; nothing here fills them, so they must be
        // populated before this screen starts.
        userCards = ((AppController) getApplicationContext()).userProfileCards;

        achievements = ((AppController)  getApplicationContext()).unlockedAchievements;

        layoutManager = new LinearLayoutManager(this);
        mRecyclerViewAchievements.setLayoutManager(layoutManager);
        mRecyclerViewAchievements.canScrollHorizontally(0);
        mRecyclerViewAchievements.canScrollVertically(0);

        // The adapter gets the achievements list and the application context; a vertical
        // LinearLayoutManager stacks its rows.
        achievementsAdapter = new AchievementsAdapter(achievements, getApplicationContext());
        mRecyclerViewAchievements.setAdapter(achievementsAdapter);

        // getExtras returns null when the Intent carries no extras, and the next call then throws
        // NullPointerException; each missing key yields null.
        userName = extras.getString("user_name");
        userDob = extras.getString("user_dob");
        userGender = extras.getString("user_gender");
        userImage = extras.getString("user_image");
        userLocation = extras.getString("user_location");
        userConnections = extras.getString("user_connections");
        searchedUserId = extras.getString("searched_u_id");
        relationship = extras.getString("relationship");
        selfPercent = extras.getString("self");
        opponentPercent = extras.getString("opponent");

        // Only the exact strings "Male" and "Female" get an icon; any other value hides the gender
        // view. A null userGender throws NullPointerException in the switch.
        switch (userGender) {
            case "Male":
                tv_gender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male_green,0,0,0);
                break;
            case "Female":
                tv_gender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female_green,0,0,0);
                break;
            default:
                tv_gender.setVisibility(View.GONE);
        }

        // Both formats are pinned to Locale.ENGLISH so the digit parsing and output do not follow
        // the Hindi or Portuguese default set above.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        SimpleDateFormat appDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        try {
            // Example: "1990-05-17" becomes "17/05/1990". A ParseException is only printed,
            // leaving formattedDob null.
            formattedDob = appDateFormat.format(serverFormat.parse(userDob));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println("ActivityUserProfileAdd : " + userImage);

        // Fills the header texts straight from the extras; tv_dob receives the reformatted date.
        tv_user_name.setText(userName);
        tv_dob.setText(formattedDob);
        tv_gender.setText(userGender);
        tv_location.setText(userLocation);
        tv_user_connection.setText(userConnections);


        // Each image load here skips the fade animation, caches the source image on disk, shows
        // no_image while loading and on error, and crops to fill the view.
        com.bumptech.glide.DrawableTypeRequest profilePhotoRequest = com.bumptech.glide.Glide.with(this).load(userImage);
        profilePhotoRequest.dontAnimate();
        profilePhotoRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        profilePhotoRequest.error(R.drawable.no_image);
        profilePhotoRequest.placeholder(R.drawable.no_image);
        profilePhotoRequest.centerCrop();
        profilePhotoRequest.into(riv_profile_photo);

        // The first comparison photo comes from the URL or path stored in AppPreferences' profile
        // string.
        com.bumptech.glide.DrawableTypeRequest userOnePhotoRequest = com.bumptech.glide.Glide.with(this).load(new AppPreferences(this).getProfileString());
        userOnePhotoRequest.dontAnimate();
        userOnePhotoRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        userOnePhotoRequest.error(R.drawable.no_image);
        userOnePhotoRequest.placeholder(R.drawable.no_image);
        userOnePhotoRequest.centerCrop();
        userOnePhotoRequest.into(riv_user_one);

        // The second comparison photo uses the same userImage as the main profile photo.
        com.bumptech.glide.DrawableTypeRequest userTwoPhotoRequest = com.bumptech.glide.Glide.with(this).load(userImage);
        userTwoPhotoRequest.dontAnimate();
        userTwoPhotoRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        userTwoPhotoRequest.error(R.drawable.no_image);
        userTwoPhotoRequest.placeholder(R.drawable.no_image);
        userTwoPhotoRequest.centerCrop();
        userTwoPhotoRequest.into(riv_user_two);

        // Must run before loadPieData, which compares these texts with "0%" to decide whether the
        // statistics section shows.
        textview_user_one.setText(selfPercent + "%");
        textview_user_two.setText(opponentPercent + "%");

        // Sizing and chart setup run before the chart receives data in loadPieData.
        resizeViews();
        configurePieChart();

        // Only shows a toast; the screen still fills from the extras and the shared lists.
        if (!appController.isNetworkAvailable()) {
            NoInternetToast.show(this);
        }

        // Up to three card slots are filled in list order; a null or empty list hides all card
        // rows and the learn summary instead.
        if (userCards != null && userCards.size() > 0) {
            if (userCards.size() <= 3) {

                linear_other_crads.setVisibility(View.GONE);
                // With three or fewer cards the "other cards" row stays hidden, and each slot
                // beyond the list size is hidden.
                if (userCards.size() == 1) {
                    linear_card_one.setVisibility(View.VISIBLE);
                    linear_card_two.setVisibility(View.GONE);
                    linear_card_three.setVisibility(View.GONE);

                    com.bumptech.glide.DrawableTypeRequest req_card_one = com.bumptech.glide.Glide.with(this).load(userCards.get(0).getCardImage());
                    req_card_one.dontAnimate();
                    req_card_one.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_one.error(R.drawable.no_image);
                    req_card_one.placeholder(R.drawable.no_image);
                    req_card_one.centerCrop();
                    req_card_one.into(riv_card_one);

                    tv_card_one.setText(userCards.get(0).getCardName());

                    // Level text is "Lev " plus the card level, e.g. level 4 shows "Lev 4".
                    textview_card_level_one.setText("Lev " + userCards.get(0).getCardLevel());
                } else if (userCards.size() == 2) {
                    // Two cards: slots one and two are filled from indexes 0 and 1.
                    linear_card_one.setVisibility(View.VISIBLE);
                    linear_card_two.setVisibility(View.VISIBLE);
                    linear_card_three.setVisibility(View.GONE);

                    com.bumptech.glide.DrawableTypeRequest req_card_two = com.bumptech.glide.Glide.with(this).load(userCards.get(0).getCardImage());
                    req_card_two.dontAnimate();
                    req_card_two.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_two.error(R.drawable.no_image);
                    req_card_two.placeholder(R.drawable.no_image);
                    req_card_two.centerCrop();
                    req_card_two.into(riv_card_one);

                    com.bumptech.glide.DrawableTypeRequest req_card_three = com.bumptech.glide.Glide.with(this).load(userCards.get(1).getCardImage());
                    req_card_three.dontAnimate();
                    req_card_three.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_three.error(R.drawable.no_image);
                    req_card_three.placeholder(R.drawable.no_image);
                    req_card_three.centerCrop();
                    req_card_three.into(riv_card_two);

                    tv_card_one.setText(userCards.get(0).getCardName());
                    tv_card_two.setText(userCards.get(1).getCardName());

                    textview_card_level_one.setText("Lev " + userCards.get(0).getCardLevel());
                    textview_card_level_two.setText("Lev " + userCards.get(1).getCardLevel());
                } else if (userCards.size() == 3) {
                    // Three cards: all three slots are filled from indexes 0 to 2.
                    linear_card_one.setVisibility(View.VISIBLE);
                    linear_card_two.setVisibility(View.VISIBLE);
                    linear_card_three.setVisibility(View.VISIBLE);

                    com.bumptech.glide.DrawableTypeRequest req_card_four = com.bumptech.glide.Glide.with(this).load(userCards.get(0).getCardImage());
                    req_card_four.dontAnimate();
                    req_card_four.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_four.error(R.drawable.no_image);
                    req_card_four.placeholder(R.drawable.no_image);
                    req_card_four.centerCrop();
                    req_card_four.into(riv_card_one);

                    com.bumptech.glide.DrawableTypeRequest req_card_five = com.bumptech.glide.Glide.with(this).load(userCards.get(1).getCardImage());
                    req_card_five.dontAnimate();
                    req_card_five.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_five.error(R.drawable.no_image);
                    req_card_five.placeholder(R.drawable.no_image);
                    req_card_five.centerCrop();
                    req_card_five.into(riv_card_two);

                    com.bumptech.glide.DrawableTypeRequest req_card_six = com.bumptech.glide.Glide.with(this).load(userCards.get(2).getCardImage());
                    req_card_six.dontAnimate();
                    req_card_six.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    req_card_six.error(R.drawable.no_image);
                    req_card_six.placeholder(R.drawable.no_image);
                    req_card_six.centerCrop();
                    req_card_six.into(riv_card_three);

                    tv_card_one.setText(userCards.get(0).getCardName());
                    tv_card_two.setText(userCards.get(1).getCardName());
                    tv_card_three.setText(userCards.get(2).getCardName());

                    textview_card_level_one.setText("Lev " + userCards.get(0).getCardLevel());
                    textview_card_level_two.setText("Lev " + userCards.get(1).getCardLevel());
                    textview_card_level_three.setText("Lev " + userCards.get(2).getCardLevel());
                }
            } else {
                // More than three cards: the first three fill the slots and the rest are counted
                // in the "other cards" row.
                linear_card_one.setVisibility(View.VISIBLE);
                linear_card_two.setVisibility(View.VISIBLE);
                linear_card_three.setVisibility(View.VISIBLE);

                com.bumptech.glide.DrawableTypeRequest req_card_four = com.bumptech.glide.Glide.with(this).load(userCards.get(0).getCardImage());
                req_card_four.dontAnimate();
                req_card_four.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                req_card_four.error(R.drawable.no_image);
                req_card_four.placeholder(R.drawable.no_image);
                req_card_four.centerCrop();
                req_card_four.into(riv_card_one);

                com.bumptech.glide.DrawableTypeRequest req_card_five = com.bumptech.glide.Glide.with(this).load(userCards.get(1).getCardImage());
                req_card_five.dontAnimate();
                req_card_five.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                req_card_five.error(R.drawable.no_image);
                req_card_five.placeholder(R.drawable.no_image);
                req_card_five.centerCrop();
                req_card_five.into(riv_card_two);

                com.bumptech.glide.DrawableTypeRequest req_card_six = com.bumptech.glide.Glide.with(this).load(userCards.get(2).getCardImage());
                req_card_six.dontAnimate();
                req_card_six.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                req_card_six.error(R.drawable.no_image);
                req_card_six.placeholder(R.drawable.no_image);
                req_card_six.centerCrop();
                req_card_six.into(riv_card_three);

                tv_card_one.setText(userCards.get(0).getCardName());
                tv_card_two.setText(userCards.get(1).getCardName());
                tv_card_three.setText(userCards.get(2).getCardName());

                textview_card_level_one.setText("Lev " + userCards.get(0).getCardLevel());
                textview_card_level_two.setText("Lev " + userCards.get(1).getCardLevel());
                textview_card_level_three.setText("Lev " + userCards.get(2).getCardLevel());

                linear_other_crads.setVisibility(View.VISIBLE);
                // Shows how many cards are not displayed, e.g. 5 cards gives "+2".
                tv_other_crads.setText("+" + (userCards.size() - 3));
            }
        } else {
            // No cards: every card row and the learn summary text are hidden.
            linear_other_crads.setVisibility(View.GONE);
            linear_card_one.setVisibility(View.GONE);
            linear_card_two.setVisibility(View.GONE);
            linear_card_three.setVisibility(View.GONE);
            textview_learn_summury.setVisibility(View.GONE);
        }

        // The registered callbacks have empty bodies, so taps can highlight a slice without any
        // other effect.
        pc_user_chart.setOnChartValueSelectedListener(this);
        loadPieData();

        // Disabled after data is set; the change shows from the chart's next draw.
        Legend legend = pc_user_chart.getLegend();
        legend.setEnabled(false);

        // Scrolls the profile back to the top after the content has been filled in.
        mScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Required by OnChartValueSelectedListener; clearing a selection does nothing here.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; this and the next two callbacks have empty
     * bodies and are not registered on any seek bar here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Required by OnChartValueSelectedListener; a selected slice triggers no action beyond the
     * chart's own highlight.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {}
}
