/*
 * Shows the leaderboard for one bidding contest. onCreate applies the stored language, inflates
 * the layout and calls initViews. initViews binds the views, registers a local broadcast receiver
 * for refresh requests, and requests the leaderboard for the contest_pool_id in the launching
 * intent. showRankings fills the list, showMyRanking fills the current user's row and broadcasts
 * their rank, and showError reports a failure; these are package-visible and are not called within
 * this class. The receiver registered in initViews is unregistered in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboardResultForDeal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.ui.LeaderboardAdapter3;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Locale;

public class ActivityLeaderBoardBidAndEarn extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout contestSummaryLayout;
    private LinearLayout leaderboardStatusLayout;
    private LinearLayout insuranceLayout;
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private ImageView leaderboardStatusIcon;
    private ImageView myRankingXpIcon;
    private TextView headerText;
    private TextView leaderboardStatusText;
    TextView selectCardText;
    private TextView myRankingText;
    private TextView myNameText;
    private TextView myBidText;
    private TextView myRankingXpText;
    private TextView lowestBidText;
    private TextView bottomMsgText;
    private RoundedImageView profileImage;
    private RecyclerView rankingList;

    AppController appController;
    private AppPreferences userPrefs;

    /**
     * Created together with the activity and given a reference to it. The same instance must be
     * passed to both register and unregister, so it is kept in a field for the activity's
     * lifetime.
     */
    private BroadcastReceiver refreshReceiver = new ContestPoolReceiver(ActivityLeaderBoardBidAndEarn.this);

    private void initViews() {
        appController = (AppController) getApplicationContext();
        userPrefs = new AppPreferences(ActivityLeaderBoardBidAndEarn.this);
        appController.createLoader(ActivityLeaderBoardBidAndEarn.this);

        contestSummaryLayout = (LinearLayout) findViewById(R.id.linear_contest_summry_main);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        leaderboardStatusLayout = (LinearLayout) findViewById(R.id.linear_learboard_status);
        leaderboardStatusIcon = (ImageView) findViewById(R.id.icon_leaderboard_status);
        leaderboardStatusText = (TextView) findViewById(R.id.tv_leaderboard_status);
        selectCardText = (TextView) findViewById(R.id.textview_select_the_card);
        myRankingText = (TextView) findViewById(R.id.tv_my_ranking);
        profileImage = (RoundedImageView) findViewById(R.id.riv_my_profile_picture);
        myNameText = (TextView) findViewById(R.id.tv_my_name);
        myBidText = (TextView) findViewById(R.id.tv_my_bid_value);
        myRankingXpIcon = (ImageView) findViewById(R.id.iv_my_ranking_xp);
        myRankingXpText = (TextView) findViewById(R.id.tv_my_ranking_xp);
        rankingList = (RecyclerView) findViewById(R.id.rv_leaderboard_ranking);
        insuranceLayout = (LinearLayout) findViewById(R.id.ll_insurance);
        lowestBidText = (TextView) findViewById(R.id.tv_your_lowest_bid_text);
        bottomMsgText = findViewById(R.id.tv_bottom_msg);

        // Only the presence of user_from_bid_center matters, not its value; it decides whether the
        // bottom message shows.
        if (getIntent().hasExtra("user_from_bid_center")) {
            bottomMsgText.setVisibility(View.VISIBLE);
        } else {
            bottomMsgText.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(this);
        // The list gets its layout manager here, before showRankings later sets an adapter, so the
        // rows can be laid out.
        rankingList.setLayoutManager(new LinearLayoutManager(ActivityLeaderBoardBidAndEarn.this));
        // Registration uses appController, so it must come after appController is assigned above.
        registerRefreshReceiver();
        fetchContestData(getIntent());
    }

    /**
     * Listens on the broadcast manager held by AppController for the
     * "refreshLeaderboardBidAndEarn" action; onDestroy unregisters from that same manager.
     */
    private void registerRefreshReceiver() {
        LocalBroadcastManager broadcastManager = appController.getBroadcastManager();
        IntentFilter intentFilter = new IntentFilter("refreshLeaderboardBidAndEarn");
        broadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(ActivityLeaderBoardBidAndEarn.this);

        // Type 2 selects "hi", 1 selects "en" and 3 selects "pt". The resources are updated before
        // setContentView so the layout inflates in that language; any other type inflates with the
        // existing configuration.
        if (appPreferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 1) {

            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());


        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_leader_board_bid_and_earn);

        initViews();

    }

    @Override
    protected void onDestroy() {
        // Unregistering the same receiver instance from the same manager stops broadcasts from
        // reaching a destroyed activity.
        appController.getBroadcastManager().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Does nothing when the intent lacks contest_pool_id. Otherwise, with a network, it shows the
     * loader and posts to the deal leaderboard path, carrying the encrypted request in the query
     * string instead of a body. Without a network it shows the internet dialog. Because it takes
     * the intent as a parameter, it can be run again for a different intent.
     */
    void fetchContestData(Intent intent) {
        if (intent.hasExtra("contest_pool_id")) {
            if (NetworkUtils.isNetworkAvailable(ActivityLeaderBoardBidAndEarn.this)) {
                appController.showLoader();

                JsonObject rootObject = new JsonObject();
                // For a contest_pool_id of "42" the plaintext is {"CONTEST_POOL_ID":"42"}, which
                // CryptoHelper then encrypts.
                rootObject.addProperty("CONTEST_POOL_ID", intent.getStringExtra("contest_pool_id"));

                CryptoHelper cryptoHelper = new CryptoHelper();
                String encodedData = "";
                // A failed encryption is printed and leaves encodedData empty, so the request
                // still goes out with an empty requestParams value.
                if (!TextUtils.isEmpty(rootObject.toString())) {
                    try {
                        encodedData = cryptoHelper.encrypt(rootObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (encodedData != null) {
                    try {

                        // Four separate AppPreferences instances supply the key, user id, security
                        // hash and uuid. The response is handled by a LeaderboardResponseCallback2
                        // built with this activity.
                        PostApiRequest.configure("/deal/dealleaderboard?requestParams=" + encodedData, null, new AppPreferences(ActivityLeaderBoardBidAndEarn.this).getAuthorizationKeyNew(), new AppPreferences(ActivityLeaderBoardBidAndEarn.this).getUserIdNew(), new AppPreferences(ActivityLeaderBoardBidAndEarn.this).getSecurityHashNew(), new AppPreferences(ActivityLeaderBoardBidAndEarn.this).getUuidNew()).send().setListener(new LeaderboardResponseCallback2(ActivityLeaderBoardBidAndEarn.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                ((AppController) getApplicationContext()).showInternetDialog(ActivityLeaderBoardBidAndEarn.this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    final void showError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    final void placeholder() {

    }

    /**
     * The parameter shadows the field of the same name, so the field is reached as
     * this.rankingList. Each call replaces the adapter with a new one built over the given list.
     */
    void showRankings(List<PojoLeaderboardResultForDeal.Data.Others> rankingList) {
        int count = rankingList.size();

        LeaderboardAdapter3 myAdapter = new LeaderboardAdapter3(ActivityLeaderBoardBidAndEarn.this, rankingList);
        this.rankingList.setAdapter(myAdapter);
    }

    /**
     * Fills the current user's row with name, bid amount and rank, always with the bronze icon. It
     * then broadcasts the rank under "refresh_bid_earn_rank" through
     * LocalBroadcastManager.getInstance(this).
     */
    void showMyRanking(PojoLeaderboardResultForDeal.Data.Others myRanking) {
        myNameText.setText(myRanking.getFullName());

        myRankingXpIcon.setImageResource(R.drawable.ic_bronze_icon);
        myRankingXpText.setText(" " + myRanking.getBidAmount());

        myRankingText.setText(String.valueOf(myRanking.getRank()));

        Intent intent = new Intent("refresh_bid_earn_rank");
        intent.putExtra("rank", myRanking.getRank());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The insurance row shows only when isInsuranceBid equals "1", ignoring case; an empty,
        // null or other value hides it.
        if (!TextUtils.isEmpty(myRanking.getIsInsuranceBid())) {
            if (myRanking.getIsInsuranceBid().equalsIgnoreCase("1"))
                insuranceLayout.setVisibility(View.VISIBLE);
            else
                insuranceLayout.setVisibility(View.GONE);
        } else {
            insuranceLayout.setVisibility(View.GONE);
        }


        // DiskCacheStrategy.SOURCE caches the downloaded original image. no_image fills the view
        // while loading and after a failure, and dontAnimate skips the fade so the image appears
        // directly.
        DrawableTypeRequest imageRequest = Glide.with(ActivityLeaderBoardBidAndEarn.this).load(myRanking.getProfilePic());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(profileImage);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The picture is sized to one ninth of the screen width in both dimensions; a
        // 1080-pixel-wide screen gives 120 by 120 pixels.
        int imageSize = displayMetrics.widthPixels / 9;
        profileImage.getLayoutParams().height = imageSize;
        profileImage.getLayoutParams().width = imageSize;
    }
}
