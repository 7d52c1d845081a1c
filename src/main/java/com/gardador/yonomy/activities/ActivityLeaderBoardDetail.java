/*
 * Shows a contest's leaderboard. onCreate applies the saved language, inflates the layout, binds
 * the views and reads the contest_pool_id and contest_name extras. fetchLeaderboard then posts an
 * encrypted request for that pool and hands a LeaderBoardResponseCallback built on this activity
 * to the request. The package-private showRankings, showMyRanking and showError methods fill or
 * reset the screen from result data. The first row's rank decides between a live view with a
 * refresh button and a final view that opens ActivityMyEarning for the same contest. A banner ad
 * is loaded at start and is paused, resumed and destroyed along with the activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboardResult;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.LeaderboardAdapter2;

import java.util.List;
import java.util.Locale;

public class ActivityLeaderBoardDetail extends AppCompatActivity implements View.OnClickListener {

    //launch using intent - put contest_pool_id extra

    private RelativeLayout headerLayout;
    private ImageView backButton;
    TextView headerText;
    TextView selectCardText;

    private RecyclerView leaderboardRecycler;

    private TextView myRankText;
    private RoundedImageView myProfileImage;
    private TextView myNameText;
    private ImageView myXpIcon;
    private TextView myXpText;
    private ImageView statusIcon;
    private TextView statusText;
    private ImageView refreshButton;
    private TextView viewResultsButton;
    private AdView adView;
    /**
     * Both values come from the launching intent's extras and stay null when it has none.
     * contestPoolId goes into every leaderboard request, and both values are forwarded to
     * ActivityMyEarning.
     */
    private String contestPoolId = null;
    private String contestName = null;
    private AppPreferences preferences;

    AppController appController;


    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     * initAds runs first because it assigns adView, which the visibility check just below
     * dereferences.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);
        appController.createLoader(this);
        initAds();
        // The ad is initialised and requested either way. The preference only decides whether the
        // view shows or is removed from layout with GONE.
        if (preferences.isAdsEnabled()){
            adView.setVisibility(View.VISIBLE);
        }else {
            adView.setVisibility(View.GONE);
        }
        headerLayout =(RelativeLayout) findViewById(R.id.relative_header);
        backButton=(ImageView)findViewById(R.id.imageview_back);
        headerText=(TextView)findViewById(R.id.textview_header);
        selectCardText=(TextView)findViewById(R.id.textview_select_the_card);

        leaderboardRecycler = (RecyclerView) findViewById(R.id.rv_leaderboard_ranking);
        myRankText = (TextView) findViewById(R.id.tv_my_ranking);
        myProfileImage = (RoundedImageView) findViewById(R.id.riv_my_profile_picture);
        myNameText = (TextView) findViewById(R.id.tv_my_name);
        myXpIcon = (ImageView) findViewById(R.id.iv_my_ranking_xp);
        myXpText = (TextView) findViewById(R.id.tv_my_ranking_xp);
        statusIcon = (ImageView) findViewById(R.id.icon_leaderboard_status);
        statusText = (TextView) findViewById(R.id.tv_leaderboard_status);
        refreshButton = (ImageView) findViewById(R.id.btn_leaderboard_refresh);
        viewResultsButton = (TextView) findViewById(R.id.btn_leaderboard_view_results);

        // A failure while reading the extras shows the generic error snackbar. headerLayout is
        // already bound above, so the snackbar has its anchor view.
        try{
            Bundle bundle = getIntent().getExtras();
            if (bundle!= null){
                contestPoolId = bundle.getString("contest_pool_id");
                contestName = bundle.getString("contest_name");


            }
        }catch (Exception e) {
            e.printStackTrace();
            showError();
        }

        // A missing or empty name leaves the header text the layout defines.
        if (!TextUtils.isEmpty(contestName)) headerText.setText(contestName);
        leaderboardRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each call, first from onCreate and later from the refresh button, shows the shared loader
     * and posts a fresh request. Results arrive asynchronously through the listener, so nothing is
     * drawn here.
     */
    final void fetchLeaderboard() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            //api call
            JsonObject requestParamsJsonObj = new JsonObject();
            // Without a contest_pool_id extra the value is null, and Gson stores a JSON null for
            // the key, giving {"CONTEST_POOL_ID":null}.
            requestParamsJsonObj.addProperty("CONTEST_POOL_ID",contestPoolId);
            String requestParams = "";

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestParamsJsonObj.toString())) {
                try {
                    // The whole JSON text is encrypted and sent as the requestParams query value.
                    // If encryption throws, the value falls back to an empty string and the
                    // request is still sent.
                    requestParams = cryptoHelper.encrypt(requestParamsJsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParams = "";
                }
            }
            if(requestParams!=null){
                try {
                    // Auth key, user id, security hash and UUID are read from AppPreferences on
                    // every call, so a refresh uses whatever credentials are saved at that moment.
                    // Exceptions from configuring or sending are only printed.
                    PostApiRequest.configure("/cash/contestleaderboard?requestParams="+requestParams
                            , null,
                            new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(),
                            new AppPreferences(this).getUuidNew())
                            .send().setListener(new LeaderBoardResponseCallback(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            ((AppController)getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Runs after initViews so the three buttons are bound. Every click goes to onClick, which
     * tells them apart.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        viewResultsButton.setOnClickListener(this);
    }
    private void initAds() {

        // The Mobile Ads SDK is initialised before the banner builds and loads its request.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Live mode shows the refresh button, the live label and a red marker. The results button
     * keeps whatever visibility it already has.
     */
    private void showLiveStatus() {
        refreshButton.setVisibility(View.VISIBLE);
        statusText.setText(R.string.leaderboard_status_live);
        statusText.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.circle_red);
    }

    /**
     * Final mode swaps the refresh button for the results button and turns the marker green.
     * statusText visibility is not set here, so it follows the layout or an earlier showLiveStatus
     * call.
     */
    private void showResultsStatus() {
        viewResultsButton.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        statusText.setText(R.string.text_final_ranks);
        statusIcon.setImageResource(R.drawable.circle_green);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the bound fields, so a view not listed here does
        // nothing.
        if (v == backButton) {
            onBackPressed();
        } else if (v == refreshButton) {
            refreshLeaderboard(v);
        } else if (v == viewResultsButton) {
            AppUtils.logEvent(this, "my Earning Dashboard viewed");
            // contest_set_id is sent as an empty string. The pool id and name are the ones this
            // activity received in its own intent.
            startActivity(new Intent(this, ActivityMyEarning.class).putExtra
                    ("contest_pool_id", contestPoolId).putExtra("contest_name", contestName).putExtra("contest_set_id", ""));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppPreferences appPreferences = new AppPreferences(this);
        // The locale goes onto the base context's resources before setContentView, so the layout
        // inflates with that language's strings: 2 is Hindi, 1 English, 3 Portuguese.
        // Locale.setDefault also changes the process-wide default.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail);
        }
        // The order matters. Views must be bound before listeners attach, and fetchLeaderboard
        // needs the appController and contestPoolId that initViews sets.
        initViews();
        setListeners();
        fetchLeaderboard();
    }
    @Override
    protected void onDestroy() {
        // adView stays null until initAds assigns it, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The ad pauses before the activity does, and in onResume it resumes only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * The view argument is ignored. Each refresh is a full new request through fetchLeaderboard.
     */
    public void refreshLeaderboard(View view) {
        fetchLeaderboard();
    }

    /**
     * otherList must be non-null. The first row's rank picks the mode: "-" gives the live view and
     * any other value, such as "1", gives final results. An empty list or a blank first rank
     * leaves the status views as they were. A new adapter replaces the old one on every call.
     */
    void showRankings(List<PojoLeaderboardResult.OTHER> otherList) {

        if (otherList.size()>0 && !TextUtils.isEmpty(otherList.get(0).getRANK())){
            if (otherList.get(0).getRANK().equalsIgnoreCase("-")){
                showLiveStatus();
            } else {
                showResultsStatus();
            }
        }
        LeaderboardAdapter2 leaderboardAdapter2 = new LeaderboardAdapter2(this, otherList,true);
        leaderboardRecycler.setAdapter(leaderboardAdapter2);
    }

    /**
     * Fills the current user's own row. The rank goes through String.valueOf so it shows as text,
     * and a leading space separates the XP figure from the coin icon.
     */
    void showMyRanking(PojoLeaderboardResult.SELF self) {

        myNameText.setText(self.getUSERNAME());
        myXpIcon.setImageResource(R.drawable.ic_yxp_coin);
        myXpText.setText(" "+self.getTOTALYXP());
        myRankText.setText(String.valueOf(self.getRANK()));

        // Glide loads the picture with no fade-in and caches the source image on disk. It shows
        // no_image both while loading and on failure.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(self.getPROFILEPIC());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(myProfileImage);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The picture is made square at a ninth of the screen width, so a 1080 px wide screen
        // gives 120 x 120 px. The changed layout params apply on the next layout pass.
        int width = displaymetrics.widthPixels/9;
        myProfileImage.getLayoutParams().height=width;
        myProfileImage.getLayoutParams().width=width;
    }

    /**
     * Shows the generic error snackbar on the header and hides the shared loader that
     * fetchLeaderboard shows.
     */
    final void showError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
