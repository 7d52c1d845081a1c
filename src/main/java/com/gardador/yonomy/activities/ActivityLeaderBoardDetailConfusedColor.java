/*
 * Shows a contest's leaderboard using the activity_leaderboard_detail_confused_color layout.
 * onCreate sets the saved language, inflates the layout, binds the views and reads the pool id and
 * name extras. fetchLeaderboard posts an encrypted request for that pool, with a
 * LeaderboardDetailResponseHandler on this activity as its listener. The package-private
 * showRankings, showMyRanking and showError methods update the screen from result data. Here the
 * adapter gets false as its third argument, the XP coin is hidden and the results button logs a
 * promo click. The banner ad follows the activity lifecycle.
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

public class ActivityLeaderBoardDetailConfusedColor extends AppCompatActivity implements View.OnClickListener {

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
     * Both values are read from the intent extras and stay null without them. The pool id goes
     * into every request, and both are forwarded when opening ActivityMyEarning.
     */
    private String contestPoolId = null;
    private String contestName = null;
    private AppPreferences preferences;

    AppController appController;


    /**
     * Has to run after setContentView so findViewById finds the inflated views. initAds must come
     * before the visibility check because that is where adView is assigned.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);
        appController.createLoader(this);
        initAds();
        // The ad is requested even when ads are disabled. The flag only switches the view between
        // VISIBLE and GONE.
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

        // If reading the extras throws, showError runs. headerLayout is bound a few lines earlier,
        // so the snackbar still has an anchor.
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
        // contestName is not put into the header here. The header keeps its layout text, and the
        // name is only passed on to ActivityMyEarning.
        leaderboardRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Called from onCreate and on every refresh click. It shows the shared loader and sends a new
     * request, and the response is handled later by the listener, not in this method.
     */
    final void fetchLeaderboard() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            //api call
            JsonObject requestParamsJsonObj = new JsonObject();
            // A missing pool id becomes a JSON null under the key, so the text is
            // {"CONTEST_POOL_ID":null}.
            requestParamsJsonObj.addProperty("CONTEST_POOL_ID",contestPoolId);
            String requestParams = "";

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestParamsJsonObj.toString())) {
                try {
                    // The encrypted JSON becomes the requestParams query value. An exception
                    // leaves it as an empty string, and the request is sent anyway.
                    requestParams = cryptoHelper.encrypt(requestParamsJsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParams = "";
                }
            }
            if(requestParams!=null){
                try {
                    // Credentials are read fresh from AppPreferences on every send. A failure
                    // while configuring or sending is only printed to the log.
                    PostApiRequest.configure("/cash/contestleaderboard?requestParams="+requestParams
                            , null,
                            new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(),
                            new AppPreferences(this).getUuidNew())
                            .send().setListener(new LeaderboardDetailResponseHandler(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            ((AppController)getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Needs the buttons already bound by initViews. All three share onClick as their handler.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        viewResultsButton.setOnClickListener(this);
    }
    private void initAds() {

        // Initialises the ad SDK before the banner is looked up and its request is built.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Live state: shows refresh, the live label and a red marker, and leaves the results button
     * untouched.
     */
    private void showLiveStatus() {
        refreshButton.setVisibility(View.VISIBLE);
        statusText.setText(R.string.leaderboard_status_live);
        statusText.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.circle_red);
    }

    /**
     * Final state: hides refresh, shows the results button and a green marker. statusText
     * visibility stays as the layout or a prior live call left it.
     */
    private void showResultsStatus() {
        viewResultsButton.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        statusText.setText(R.string.text_final_ranks);
        statusIcon.setImageResource(R.drawable.circle_green);
    }

    @Override
    public void onClick(View v) {
        // Branches compare view identity with the stored buttons, and any other view falls through
        // with no effect.
        if (v == backButton) {
            onBackPressed();
        } else if (v == refreshButton) {
            refreshLeaderboard(v);
        } else if (v == viewResultsButton) {
            // Logs a promo click event with fixed labels before opening the earnings screen.
            // contest_set_id is sent empty.
            AppUtils.logPromoClickEvent(this,"Play My earnings","Leaderboard");
            startActivity(new Intent(this, ActivityMyEarning.class).putExtra
                    ("contest_pool_id", contestPoolId).putExtra("contest_name", contestName).putExtra("contest_set_id", ""));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppPreferences appPreferences = new AppPreferences(this);
        // Resources get the chosen locale before the layout inflates: 2 is "hi", 1 "en", 3 "pt".
        // Locale.setDefault changes the default for the whole process.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail_confused_color);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail_confused_color);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_detail_confused_color);
        }

        // Binding must precede listener setup, and the fetch uses the appController and
        // contestPoolId set in initViews.
        initViews();
        setListeners();
        fetchLeaderboard();
    }
    @Override
    protected void onDestroy() {
        // adView is only set once initAds runs, hence the null checks in each lifecycle hook.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Paused ahead of the activity's own pause, and resumed in onResume only after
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
     * Ignores its argument and simply runs a full new fetch.
     */
    public void refreshLeaderboard(View view) {
        fetchLeaderboard();
    }

    /**
     * otherList must not be null. A first rank of "-" shows the live state, and anything else, for
     * example "3", shows final ranks. An empty list or a blank first rank skips the status update.
     * A new adapter is set every time.
     */
    void showRankings(List<PojoLeaderboardResult.OTHER> otherList) {

        if (otherList.size()>0 && !TextUtils.isEmpty(otherList.get(0).getRANK())){
            if (otherList.get(0).getRANK().equalsIgnoreCase("-")){
                showLiveStatus();
            } else {
                showResultsStatus();
            }
        }
        LeaderboardAdapter2 leaderboardAdapter2 = new LeaderboardAdapter2(this, otherList,false);
        leaderboardRecycler.setAdapter(leaderboardAdapter2);
    }

    void showMyRanking(PojoLeaderboardResult.SELF self) {

        myNameText.setText(self.getUSERNAME());
        myXpIcon.setImageResource(R.drawable.ic_yxp_coin);
        // INVISIBLE rather than GONE keeps the icon's space, so the XP text stays where the layout
        // places it.
        myXpIcon.setVisibility(View.INVISIBLE);
        // The leading space pads the XP value. The rank goes through String.valueOf so it shows as
        // text.
        myXpText.setText(" "+self.getTOTALYXP());
        myRankText.setText(String.valueOf(self.getRANK()));

        // No animation, source image cached on disk, and no_image as both the placeholder and the
        // error image.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(self.getPROFILEPIC());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(myProfileImage);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Square size of a ninth of the screen width, for example 720 px wide gives 80 x 80 px. It
        // takes effect on the next layout pass.
        int width = displaymetrics.widthPixels/9;
        myProfileImage.getLayoutParams().height=width;
        myProfileImage.getLayoutParams().width=width;
    }

    /**
     * Shows the generic error snackbar on the header and hides the loader that fetchLeaderboard
     * opened.
     */
    final void showError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
