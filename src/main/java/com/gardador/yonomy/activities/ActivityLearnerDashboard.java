/*
 * Shows a chosen learner's dashboard, reading that learner's id and display name from the
 * launching intent. onCreate applies the stored language, sizes the badge and ranking images from
 * the screen size, then posts an encrypted request holding the learner id and the session
 * credentials. The reply goes to a LearnerDashboardResponseListener; handleDashboardResponse
 * parses it and fills the YTax contribution text, the lost/tie/win counts, three monthly ranking
 * slots and three hall-of-fame badges. The counts are written into TextViews first and then parsed
 * back by updatePieChart to build the result pie chart. The loader started before the request is
 * hidden in handleDashboardResponse, in showError, or in the catch blocks.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDashboard;
import com.gardador.yonomy.util.ChartColors;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity serves as the click listener for the back arrow and as the chart's selection
 * listener, whose callbacks do nothing, so tapping a slice triggers no action.
 */
public class ActivityLearnerDashboard extends AppCompatActivity implements OnChartValueSelectedListener, View.OnClickListener{

    /**
     * Application object that owns the shared loading indicator and the no-internet dialog.
     */
    AppController appController;
    /**
     * Supplies the credentials sent with the dashboard request; it is assigned in bindViews, so
     * loadDashboard must run after bindViews.
     */
    AppPreferences session;

    /* Individual Views */
    private ImageView backButton;
    /**
     * Besides displaying text, lostCount, tieCount and winsCount are the only source of numbers
     * for updatePieChart, which parses their text back into integers.
     */
    private TextView  headerText, hallOfFameMoreText, monthlyRankingMoreText, ytaxMoreText,learnerName,
            ytaxContributionText, challengeRecordsMoreText, lostCount, tieCount, winsCount,
    kingName,masterName,winnerName,connectionsName,localName,globalName ;
    private PieChart resultChart;
    private RoundedImageView kingImage,masterImage,winnerImage,connectionsImage,localImage,globalImage;
    private LinearLayout resultLayout;
    private RelativeLayout dashboardLayout;
    /**
     * Id of the learner being viewed, replaced in bindViews by the "learner_user_id" intent extra
     * and sent as user_id in the request.
     */
    private String learnerUserId = "";

    @Override
    public void onClick(View view) {

        // Only the back arrow is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (view.getId()){
            case R.id.imageview_back_learner_dashboard_header:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppPreferences pref=new AppPreferences(this);
        // Language types 2, 1 and 3 select Hindi, English and Portuguese. In each branch the
        // default locale and resource configuration are replaced before the layout is inflated, so
        // the layout's strings resolve in that language. The layout is inflated only inside these
        // three branches.
        if(pref.getLanguageType() == 2){
            String languageToLoad  = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learner_dashboard);

        }else if(pref.getLanguageType() == 1){
            String languageToLoad  = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learner_dashboard);

        }else if(pref.getLanguageType() == 3){
            String languageToLoad  = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learner_dashboard);

        }

        // createLoader has to come before loadDashboard, because loadDashboard calls showLoader.
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityLearnerDashboard.this);

        // bindViews must run first: configurePieChart, setupListeners and the sizing code below
        // all use the fields it assigns.
        bindViews();

        setupListeners();


        MessageLogger.log("Dashboard Acttivity is loade","====");
        /* Initialize the pie chart for Result statistics */
        configurePieChart();

        // enable interaction
        resultChart.setOnChartValueSelectedListener(this);

        // disable legends handled by graph
        resultChart.getLegend().setEnabled(false);

        // Set Views Dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Each image is made square, with a side of a quarter of the screen width. For example, a
        // 1080 x 1920 px screen gives 270 x 270 px images and a 240 px tall result row (1920 / 8).
        // The layout params are changed before the first layout pass, so they take effect when the
        // views are first laid out.
        int hallOfFameCardWidth = width/4;
        int hallOfFameCardHeight = height/8;

        kingImage.getLayoutParams().height = hallOfFameCardWidth;
        kingImage.getLayoutParams().width = hallOfFameCardWidth;

        masterImage.getLayoutParams().height = hallOfFameCardWidth;
        masterImage.getLayoutParams().width = hallOfFameCardWidth;

        winnerImage.getLayoutParams().height = hallOfFameCardWidth;
        winnerImage.getLayoutParams().width = hallOfFameCardWidth;

        connectionsImage.getLayoutParams().height = hallOfFameCardWidth;
        connectionsImage.getLayoutParams().width = hallOfFameCardWidth;

        localImage.getLayoutParams().height = hallOfFameCardWidth;
        localImage.getLayoutParams().width = hallOfFameCardWidth;


        globalImage.getLayoutParams().height = hallOfFameCardWidth;
        globalImage.getLayoutParams().width = hallOfFameCardWidth;

        resultLayout.getLayoutParams().height = hallOfFameCardHeight;

        /* Load the user dashboard */
        try{

            // If building or sending the request throws, the loader that loadDashboard may already
            // have shown is hidden here.
            loadDashboard();

        } catch (Exception e){
            appController.hideLoader();
            e.printStackTrace();
        }

    }


    /**
     * Sets only the chart's look and behaviour; data is attached later by updatePieChart once the
     * counts arrive.
     */
    private void configurePieChart(){

        // With percent values on, slices are drawn as shares of the total, so the raw counts need
        // no normalising.
        resultChart.setUsePercentValues(true);
        resultChart.setDescription("");
        resultChart.setExtraOffsets(0,0,0,0);

        // A friction coefficient of zero stops any rotation momentum at once.
        resultChart.setDragDecelerationFrictionCoef(0);

        resultChart.setDrawHoleEnabled(true);
        resultChart.setHoleColor(Color.WHITE);

        resultChart.setTransparentCircleColor(Color.WHITE);
        resultChart.setTransparentCircleAlpha(110);
        // The hole is 3% and the translucent ring 10% of the radius, leaving an almost solid pie.
        resultChart.setHoleRadius(3f);
        resultChart.setTransparentCircleRadius(10f);

        resultChart.setDrawCenterText(false);

        resultChart.setRotationAngle(90);
        // disable rotation of the chart by touch
        resultChart.setRotationEnabled(false);
        resultChart.setHighlightPerTapEnabled(true);

        // Runs a 1400 ms vertical entry animation during setup, before any data is set.
        resultChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }


    private void bindViews(){

        // The session is created here rather than in onCreate, so every credential read depends on
        // bindViews having run.
        session = new AppPreferences(ActivityLearnerDashboard.this);

        backButton = (ImageView) findViewById(R.id.imageview_back_learner_dashboard_header);

        headerText = (TextView) findViewById(R.id.textview_learner_dashboard_header);
        hallOfFameMoreText = (TextView) findViewById(R.id.tv_view_more_hall_of_fame);
        monthlyRankingMoreText = (TextView) findViewById(R.id.tv_view_more_monthly_rankings);

        kingImage= (RoundedImageView) findViewById(R.id.riv_king);
        masterImage= (RoundedImageView) findViewById(R.id.riv_master);
        winnerImage= (RoundedImageView) findViewById(R.id.riv_winner);

        connectionsImage= (RoundedImageView) findViewById(R.id.riv_monthly_ranking_connection);
        localImage= (RoundedImageView) findViewById(R.id.riv_monthly_ranking_local);
        globalImage= (RoundedImageView) findViewById(R.id.riv_monthly_ranking_global);

        //Learner Name
        learnerName = (TextView) findViewById(R.id.textview_learner_name);
        kingName= (TextView) findViewById(R.id.textview_king);
        masterName= (TextView) findViewById(R.id.textview_master);
        winnerName= (TextView) findViewById(R.id.textview_winner);
        connectionsName= (TextView) findViewById(R.id.tv_monthly_ranking_card_name_connections);
        localName= (TextView) findViewById(R.id.tv_monthly_ranking_card_name_local);
        globalName= (TextView) findViewById(R.id.tv_monthly_ranking_card_name_global);
        ytaxMoreText = (TextView) findViewById(R.id.tv_view_more_ytax_contribution);
        ytaxContributionText = (TextView) findViewById(R.id.tv_ytax_contribution);
        challengeRecordsMoreText = (TextView) findViewById(R.id.tv_view_more_challenge_records);

        resultChart = (PieChart) findViewById(R.id.pc_result_chart);
        lostCount = (TextView) findViewById(R.id.tv_lost_count);
        tieCount = (TextView) findViewById(R.id.tv_tie_count);
        winsCount = (TextView) findViewById(R.id.tv_wins_count);
        resultLayout = (LinearLayout) findViewById(R.id.ll_result);

        dashboardLayout = (RelativeLayout) findViewById(R.id.relative_learner_dashboard);

        learnerUserId = getIntent().getStringExtra("learner_user_id");
        // Shows the name passed in the "learner_user_name" extra with "'s Dashboard" appended.
        learnerName.setText(getIntent().getStringExtra("learner_user_name")+"'s Dashboard");

    }

    private void setupListeners(){
        backButton.setOnClickListener(this);
    }

    /**
     * Sends the dashboard request for learnerUserId. The reply is delivered to a
     * LearnerDashboardResponseListener that holds this activity. The method is package-private and
     * final, so other classes in this package can call it.
     */
    final void loadDashboard(){

        // Without a network, only the internet dialog is shown, and the loader is never started.
        if(NetworkUtils.isNetworkAvailable(ActivityLearnerDashboard.this)){

            appController.showLoader();


            // The request body is {"user_id": learnerUserId}. It is encrypted and appended to the
            // URL as the requestParams query value.
            JsonObject postParam = new JsonObject();
            postParam.addProperty("user_id", learnerUserId);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedString = "";

            if(!TextUtils.isEmpty(postParam.toString())){

                try {
                    // If encryption throws, the stack trace is printed and encryptedString keeps
                    // its initial value.
                    encryptedString = cryptoHelper.encrypt(postParam.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if(encryptedString!=null){

                try{
                    // The headers carry the signed-in user's own credentials from the session, not
                    // the viewed learner's. The listener is attached to the object returned by
                    // send().
                    PostApiRequest.configure("/Registration/dashboard?requestParams=" + encryptedString, null,session.getAuthorizationKeyNew(),session.getUserIdNew(),
                            session.getSecurityHashNew(),session.getUuidNew()).send().setListener(new LearnerDashboardResponseListener(this));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

        } else {
            appController.showInternetDialog(ActivityLearnerDashboard.this);
        }

    }

    /**
     * Takes the raw response JSON. The loader is hidden before branching, so it closes on both the
     * success and the error path. The dashboard is shown only when the parse result is non-null,
     * the result flag is true and the data list is non-null. Otherwise the snackbar shows the
     * server's error message if there is one, or a generic message.
     */
    final void handleDashboardResponse(String response){

        PojoDashboard pojoDashboard  = new Gson().fromJson(response, PojoDashboard.class);
        appController.hideLoader();

        if(pojoDashboard != null && pojoDashboard.getResultFlag() && pojoDashboard.getDashboarddata() != null){

            try{

                showDashboard(pojoDashboard);

            } catch (Exception e){

                appController.hideLoader();
                e.printStackTrace();

            }

        } else {

            if(pojoDashboard != null && !(TextUtils.isEmpty(pojoDashboard.getErrorMessage()))){
                AppUtils.showSnackbar(dashboardLayout, pojoDashboard.getErrorMessage());
            } else {
                AppUtils.showSnackbar(dashboardLayout, getString(R.string.msg_something_wrong));
            }

        }


    }

    /**
     * Generic failure path: shows the generic snackbar message and hides the loader.
     */
    final void showError(){

        AppUtils.showSnackbar(dashboardLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();

    }

    /**
     * Builds three slices in index order (lost, tie, wins) from the counts shown in the TextViews,
     * so showDashboard must set those texts before calling this method. If any text is not a
     * number, parseInt throws, and the caller catches it. For example, lost 2, tie 1 and wins 1
     * become slices of 50%, 25% and 25%.
     */
    private void updatePieChart(){

        ArrayList<PieEntry> entries = new ArrayList<>();

        for(int i=0; i<3; i++) {

            boolean noResult = false;
            // When all three counts are 0, the pie would have no area. In that case a single 100
            // value goes in the middle (tie) slot, so the circle is filled with that slot's colour
            // instead.
            if(Integer.parseInt(lostCount.getText().toString()) == 0 && Integer.parseInt(tieCount.getText().toString()) == 0 && Integer.parseInt(winsCount.getText().toString()) == 0){
                noResult = true;
            }

            if(noResult){

                if(i == 0)
                    entries.add(new PieEntry(0f, (Integer) i));
                else if(i == 1)
                    entries.add(new PieEntry(100f, (Integer) i));
                else if(i == 2)
                    entries.add(new PieEntry(0f, (Integer) i));

            } else {

                if(i == 0)
                    entries.add(new PieEntry((float)Integer.parseInt(lostCount.getText().toString()), (Integer) i));
                else if(i == 1)
                    entries.add(new PieEntry((float)Integer.parseInt(tieCount.getText().toString()), (Integer) i));
                else if(i == 2)
                    entries.add(new PieEntry((float)Integer.parseInt(winsCount.getText().toString()), (Integer) i));

            }

        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(0);

        // The colour list is ChartColors.gradientTripleColors followed by holo blue, and the
        // slices take these colours by index.
        ArrayList<Integer> midGreenColors = new ArrayList<Integer>();

        for (int c : ChartColors.gradientTripleColors)
            midGreenColors.add(c);

        midGreenColors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(midGreenColors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A zero text size and colour 0 hide the percent labels; the counts are shown only in the
        // TextViews.
        data.setValueTextSize(0f);
        data.setValueTextColor(0);

        // New data replaces the old data; clearing the highlights and invalidating makes the chart
        // redraw from scratch.
        resultChart.setData(data);

        // undo all highlights
        resultChart.highlightValues(null);
        resultChart.invalidate();

    }

    /**
     * Walks every dashboard entry in the list. Each entry writes to the same views, so the values
     * from the last entry are the ones left on screen.
     */
    private void showDashboard(PojoDashboard pojoDashboard){

        if(pojoDashboard.getDashboarddata() != null && pojoDashboard.getDashboarddata().size() > 0){

            for(int i=0; i<pojoDashboard.getDashboarddata().size(); i++){

                PojoDashboard.Dashboarddatum dashboarddatum = pojoDashboard.getDashboarddata().get(i);
                // Concatenating with "" turns the value into text whatever its type.
                ytaxContributionText.setText(""+dashboarddatum.getYTaxContribution());

                if(dashboarddatum.getChallengeRecords() != null && dashboarddatum.getChallengeRecords().size() >0){

                    for (int j=0; j<dashboarddatum.getChallengeRecords().size(); j++){

                        PojoDashboard.ChallengeRecord challengeRecord = dashboarddatum.getChallengeRecords().get(j);

                        int lost = challengeRecord.getLost().intValue();
                        int tie = challengeRecord.getTie().intValue();
                        int wins = challengeRecord.getWins().intValue();

                        // Each challenge record overwrites the three counts and rebuilds the
                        // chart, so the last record is the one displayed. A failure in
                        // updatePieChart is caught per record and hides the loader.
                        lostCount.setText(""+lost);
                        tieCount.setText(""+tie);
                        winsCount.setText(""+wins);
                        try{

                            updatePieChart();

                        }catch (Exception e){
                            appController.hideLoader();
                            e.printStackTrace();
                        }
                    }

                }

                // Rankings are matched to slots by position: index 0 fills connections, 1 fills
                // local and 2 fills global, and any further entries are ignored. Each slot gets
                // its own click listener class, constructed with that ranking entry.
                if(dashboarddatum.getMonthlyRankung() != null && dashboarddatum.getMonthlyRankung().size() > 0){

                    for(int k=0; k<dashboarddatum.getMonthlyRankung().size(); k++){

                        PojoDashboard.MonthlyRankung monthlyRankung = dashboarddatum.getMonthlyRankung().get(k);
                        //if monthly rankin is for connections
                        if(k == 0){

                            connectionsName.setText(""+monthlyRankung.getUserName());
                            // The profile picture loads with no fade. Glide's SOURCE strategy
                            // caches the original downloaded data on disk, no_image is shown while
                            // loading and on error, and the picture is center-cropped into the
                            // square view.
                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(monthlyRankung.getProfilePic());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(connectionsImage);

                            //Click Listener for Connection Monthly Rank

                            connectionsImage.setOnClickListener(new RankingClickListener(this,monthlyRankung));

                        } else if(k == 1) {

                            //Monthly ranking for local

                            localName.setText(""+monthlyRankung.getUserName());

                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(monthlyRankung.getProfilePic());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(localImage);

                            //Click Listener For Local Monthly Rank
                            localImage.setOnClickListener(new MonthlyRankClickListener(this,monthlyRankung));

                        } else if(k == 2) {

                            //Monthly ranking for Global

                            globalName.setText(""+monthlyRankung.getUserName());

                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(monthlyRankung.getProfilePic());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(globalImage);

                            //Monthly Rank Click Listener
                            globalImage.setOnClickListener(new LearnerRankClickListener(this,monthlyRankung));

                        }

                    }

                }

                // Hall-of-fame badges are also matched by position: 0 is king, 1 is master and 2
                // is winner, and entries past 2 are ignored. Each badge fills its slot with the
                // badge name and colour image, and no click listener is attached.
                if(dashboarddatum.getHallOfFame() != null && dashboarddatum.getHallOfFame().size() >0){

                    for(int p=0; p<dashboarddatum.getHallOfFame().size(); p++){

                        PojoDashboard.HallOfFame hallOfFame = dashboarddatum.getHallOfFame().get(p);

                        if(p == 0){

                            kingName.setText(""+hallOfFame.getBadgeName());

                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(hallOfFame.getColorImage());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(kingImage);

                        } else if(p == 1) {

                            masterName.setText(""+hallOfFame.getBadgeName());

                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(hallOfFame.getColorImage());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(masterImage);

                        } else if(p == 2){

                            winnerName.setText(""+hallOfFame.getBadgeName());

                            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(hallOfFame.getColorImage());
                            imageRequest.dontAnimate();
                            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                            imageRequest.error(R.drawable.no_image);
                            imageRequest.placeholder(R.drawable.no_image);
                            imageRequest.centerCrop();
                            imageRequest.into(winnerImage);

                        }

                    }

                }

            }

        }

    }

    /**
     * Selection callbacks required by OnChartValueSelectedListener; neither one does anything.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {}

    @Override
    public void onNothingSelected() {}
}
