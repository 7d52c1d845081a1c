/*
 * Shows what the user earns from referral network members at one level, as a list that loads more
 * pages while the user scrolls. onCreate applies the saved language, then initViews reads the
 * level, totals and top-level user from the intent, setupList attaches the adapter and a Paginate
 * scroller, and fetchEarnings asks for page 1. Paginate polls isLoading and hasLoadedAllItems and
 * calls onLoadMore, which posts loadMoreRunnable after pageDelay to move to the next page and call
 * fetchNetwork. EarningNetworkCallback receives each reply for its page, and handleLevelResponse
 * appends the rows and works out pageCount. Each row is drawn through shared view fields:
 * bindViewHolder must set them before bindEarning writes to them.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoEarningNetworkBasedOnLevel;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityYourEarningNetwork extends AppCompatActivity implements com.paginate.Paginate.Callbacks, View.OnClickListener {

    /**
     * Taken from the "level" extra, from 1 to 5, and sent as LEVEL in every page request.
     */
    int currentLevel = 1;
    /**
     * Defaults to the current user's id in initViews, then is replaced by the top_level_user_id
     * extra when the intent has extras.
     */
    String topLevelUserId;
    private TextView earningDecimalText, earningFromText, levelUserText, levelsText, networkText,
            inviteNowText, nameText, earningAmountText;
    TextView earningText, earningDecimalHeader;
    private RoundedImageView avatarImage;
    private ListView listView;
    /**
     * Time in milliseconds between Paginate asking for more rows and the next page request going
     * out.
     */
    protected long pageDelay = 2000;
    /**
     * Stays 0 until a non-empty page arrives, so hasLoadedAllItems() reports the last page as reached before any
     * data comes in.
     */
    protected int pageCount = 0;
    /**
     * A 1-based page number. fetchEarnings resets it to 1, and loadMoreRunnable increases it just
     * before each further request.
     */
    int currentPage = 1;
    boolean isLoading = false;
    private com.paginate.Paginate endlessScroller;
    private Handler handler = new Handler();
    PojoEarningNetworkBasedOnLevel levelData;
    private GenericListAdapter<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> earningsAdapter;
    private List<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> earnings = new ArrayList<>();
    private AppPreferences userSession;
    private ImageView settingsImage, arrowImage;
    private LinearLayout headerContainer;

    private RelativeLayout headerLayout;
    AppController appController;
    private TextView headerText;


    /**
     * The Facebook package goes through ShareDialog with the referral quote and a link. Any other
     * mode sends plain text with ACTION_SEND, limited to that package when the mode is non-empty.
     * onClick passes an empty mode, so the intent is not limited to any app.
     */
    private void shareApp(String shareMode) {
        if (shareMode.equals("com.facebook.katana")) {
            String shareMessage = AppUtils.getReferralMessageAlt(this);
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(shareMessage)
                    .setContentUrl(Uri.parse("https://downloads.example/app/release.apk")).build();

            new ShareDialog(this).show(content, ShareDialog.Mode.AUTOMATIC);
        } else {
            String invite_message = AppUtils.getReferralMessage(this);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            if (!TextUtils.isEmpty(shareMode)) {
                shareIntent.setPackage(shareMode);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, invite_message);
            try {
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
                // The snackbar is skipped while the activity is finishing, since its layout is
                // about to be torn down.
                if (!isFinishing()) {
                    AppUtils.showSnackbar(headerContainer, getResources().getString(R.string.msg_something_wrong));

                }
            }
        }
    }


    private void setListeners() {
        inviteNowText.setOnClickListener(this);
    }

    private void initViews() {

        appController = (AppController) getApplicationContext();
        userSession = new AppPreferences(this);
        appController.createLoader(this);
        topLevelUserId = userSession.getUserIdNew();
        headerContainer = (LinearLayout) findViewById(R.id.linear_main_invite_and_earn);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        settingsImage = (ImageView) findViewById(R.id.imageview_settings);
        headerText = (TextView) findViewById(R.id.textview_header);
        earningFromText = (TextView) findViewById(R.id.textview_earning_from);
        earningText = (TextView) findViewById(R.id.tv_earning_from_yen);
        earningDecimalHeader = (TextView) findViewById(R.id.tv_earning_from_yen_decimal);
        levelUserText = (TextView) findViewById(R.id.textview_user_from_level);
        levelsText = (TextView) findViewById(R.id.textview_levels);
        networkText = (TextView) findViewById(R.id.textview_earning_network_text);
        listView = (ListView) findViewById(R.id.list_view_earning_from_network);
        inviteNowText = (TextView) findViewById(R.id.textview_invite_now);

        // An amount such as "12.50" is split at the literal dot into the rupee_symbol text, a
        // space and "12" in the main view, and ".50" in the decimal view. An amount without a dot
        // is placed right after the symbol with no space.
        if (getIntent().hasExtra("total_earning")) {
            if (getIntent().getStringExtra("total_earning").contains(".")) {
                earningDecimalHeader.setVisibility(View.VISIBLE);
                String[] earning = getIntent().getStringExtra("total_earning").split(Pattern.quote("."));
                earningText.setText(getResources().getString(R.string.rupee_symbol) + " " + earning[0]);
                earningDecimalHeader.setText("." + earning[1]);
            } else {
                earningDecimalHeader.setVisibility(View.GONE);
                earningText.setText(getResources().getString(R.string.rupee_symbol) + getIntent().getStringExtra("total_earning"));
            }
        }
        if (getIntent().getExtras() != null) {
            earningFromText.setText(getIntent().getStringExtra("total_earning_from"));
            // A level label containing "1" is treated as level 1 and the "(level)" line is hidden.
            // Other labels, such as "Level 3", are parsed by updateLevelFromIntent, and the label
            // is shown in brackets.
            if (getIntent().getStringExtra("level").contains("1")) {
                currentLevel = 1;
                levelUserText.setVisibility(View.GONE);
            } else {
                updateLevelFromIntent();
                levelUserText.setVisibility(View.VISIBLE);
                levelUserText.setText("(" + getIntent().getStringExtra("level") + ")");
            }
            levelsText.setText(getIntent().getStringExtra("level"));
            // The header text and the breakdown sentence both repeat the raw level label from the
            // intent.
            networkText.setText("Earning breakup from " + getIntent().getStringExtra("level") + " members and their network till 5 levels");
            topLevelUserId = getIntent().getStringExtra("top_level_user_id");

        } else {
            finish();
        }

        settingsImage.setOnClickListener(new BackPressClickListener(this));
    }


    /**
     * The page number is reset and the list emptied before page 1 is requested, so rows from an
     * earlier load are not mixed in.
     */
    private void fetchEarnings() {
        currentPage = 1;
        earnings.clear();
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchNetwork(String.valueOf(currentLevel), topLevelUserId, currentPage + "");

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * The digits 2 to 5 are checked in order and the first one found wins. A label with none of
     * them leaves currentLevel unchanged.
     */
    private void updateLevelFromIntent() {
        if (getIntent().getStringExtra("level").contains("2")) {
            currentLevel = 2;
        } else if (getIntent().getStringExtra("level").contains("3")) {
            currentLevel = 3;
        } else if (getIntent().getStringExtra("level").contains("4")) {
            currentLevel = 4;
        } else if (getIntent().getStringExtra("level").contains("5")) {
            currentLevel = 5;
        }
    }

    /**
     * The old scroller is unbound and any pending page request is removed first, so a delayed load
     * from an earlier setup cannot run against the new adapter. The adapter shares the earnings
     * list, so appending to that list and notifying the adapter is enough to show new rows.
     */
    private void setupList() {
        if (endlessScroller != null) {
            endlessScroller.unbind();
        }
        handler.removeCallbacks(loadMoreRunnable);
        earningsAdapter = new GenericListAdapter<PojoEarningNetworkBasedOnLevel.UserReferralEarnings>(this, earnings, R.layout.row_item_earning_from_network) {
            @Override
            public void bindView(ViewHolder holder, PojoEarningNetworkBasedOnLevel.UserReferralEarnings earning) {
                // bindViewHolder must run first because bindEarning writes to the avatar, name,
                // amount and arrow fields that it assigns for this row.
                bindViewHolder(holder);
                bindEarning(earning);
            }
        };
        listView.setAdapter(earningsAdapter);

        // isLoading is set true only in onLoadMore(), and is set back to false here and when a page
        // arrives.
        isLoading = false;

        com.paginate.abslistview.AbsListViewPaginate.Builder scrollBuilder = com.paginate.Paginate.with(listView, this);
        // A threshold of 1 makes Paginate ask for more rows when the list is within one item of
        // its end, and addLoadingListItem adds a loading row at the bottom while a page is being
        // fetched.
        scrollBuilder.setLoadingTriggerThreshold(1);
        scrollBuilder.addLoadingListItem(true);
        scrollBuilder.setLoadingListItemCreator(null);
        endlessScroller = scrollBuilder.build();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with CalligraphyContextWrapper so the Calligraphy library can
        // apply its fonts to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Queues the next page after pageDelay and marks loading until the page arrives or setupList clears it.
     */
    @Override
    public synchronized void onLoadMore() {
        isLoading = true;
        handler.postDelayed(loadMoreRunnable, pageDelay);
    }

    @Override
    public boolean hasLoadedAllItems() {

        // With 25 rows in total and 10 per page, pageCount is 3, so more rows are requested until
        // currentPage reaches 3.
        return currentPage >= pageCount;
    }

    // loads the next page of the earning network
    private Runnable loadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // The page number is increased before the request, so the first load-more asks for
            // page 2 after page 1.
            currentPage++;
            fetchNetwork(String.valueOf(currentLevel), topLevelUserId, String.valueOf(currentPage));
        }
    };

    @Override
    public void onClick(View v) {
        if (v == inviteNowText) {
            AppUtils.logEvent(this,"Invite now clicked");
            shareApp("");
        }
    }


    // set text language based on user selected language
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPref = new AppPreferences(this);
        // set Hindi language
        if (appPref.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_your_earning_network);
        }
        // set English language
        else if (appPref.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_your_earning_network);
        }
        // set portuguese Language
        else if (appPref.getLanguageType() == 3) {

            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_your_earning_network);
        }
        initViews();
        setListeners();
        setupList();
        fetchEarnings();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    final void fetchNetwork(final String levelId, final String topLevelId, final String pageId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The full-screen loader appears only for page 1. Later pages rely on the list's own
            // loading row.
            if (pageId.equals("1")) {
                appController.showLoader();
            }
            // If encryption throws, the request still goes out with an empty requestParams value.
            String requestParams ="";
            JsonObject fields = new JsonObject();
            fields.addProperty("LEVEL", levelId);
            fields.addProperty("TOP_LEVEL_USER_ID", topLevelId);
            fields.addProperty("PAGE", pageId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(fields.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(fields.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The payload is sent in the query string. EarningNetworkCallback gets the page id, so
            // the reply is handled knowing which page it belongs to.
            PostApiRequest
                    .configure("/referralNetwork/userearningdetails?requestParams=" + requestParams, null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew())
                    .send()
                    .setListener(new EarningNetworkCallback(this, pageId));
        } else {
            appController.showInternetDialog(this);
        }
    }



    /**
     * pageCount is the total row count divided by the page size, rounded up: 25 rows at 10 per
     * page gives 2 with remainder 5, so 3 pages. It is updated only when the page has rows. A
     * parse or divide error is caught and leaves the previous value.
     */
    void handleLevelResponse(PojoEarningNetworkBasedOnLevel levelData){
        if (levelData.getData().getUserReferralEarnings().size() > 0) {
            try {
                pageCount = Integer.parseInt(levelData.getData().getTotalcount()) / Integer.parseInt(levelData.getData().getPageinterval());

                if (Integer.parseInt(levelData.getData().getTotalcount()) % Integer.parseInt(levelData.getData().getPageinterval()) > 0) {
                    pageCount = pageCount + 1;
                }
            } catch (Exception e) {
            }
        }
        // The rows are appended after the existing ones rather than replacing them, so each page
        // adds to the list that is already shown.
        earnings.addAll(levelData.getData().getUserReferralEarnings());
        listView.setVisibility(View.VISIBLE);
        earningsAdapter.notifyDataSetChanged();
        // Clearing the flag lets Paginate ask for another page once the user scrolls near the end
        // again.
        isLoading = false;

    }

    final void onLoadFailed(){
        AppUtils.showSnackbar(headerContainer, getString(R.string.msg_something_wrong));
        appController.hideLoader();

    }

    /**
     * The avatar loads from the row's picture URL. The no_image drawable is shown while it loads
     * and if it fails, and the source image is kept in the disk cache.
     */
    void bindEarning(PojoEarningNetworkBasedOnLevel.UserReferralEarnings earning){
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(earning.getUserPic());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(avatarImage);
        // An empty name or amount clears the row's text.
        if (!TextUtils.isEmpty(earning.getEarnFromName())) {
            nameText.setText(earning.getEarnFromName());
        } else {
            nameText.setText("");
        }
        if (!TextUtils.isEmpty(earning.getTotalEarning())) {

            // The amount is formatted the same way as the header: "7.25" shows the rupee_symbol
            // text, a space and "7", with ".25" in the decimal view.
            if (earning.getTotalEarning().contains(".")) {
                earningDecimalText.setVisibility(View.VISIBLE);
                String[] data = earning.getTotalEarning().split(Pattern.quote("."));
                MessageLogger.log("==okhttp====", "rupee===" + data[0]);
                MessageLogger.log("==okhttp====", "decimal===" + data[1]);
                earningAmountText.setText(getResources().getString(R.string.rupee_symbol) + " " + data[0]);
                earningDecimalText.setText("." + data[1]);
            } else {
                earningDecimalText.setVisibility(View.GONE);
                earningAmountText.setText(getResources().getString(R.string.rupee_symbol) + earning.getTotalEarning());
            }
        } else {
            earningDecimalText.setVisibility(View.GONE);
            earningAmountText.setText("");
        }
        // The arrow is shown only when hasChildUsers is exactly "1". Otherwise it is set to
        // INVISIBLE rather than GONE, so it still takes up its space in the row.
        if (earning.getHasChildUsers().equals("1")) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stores this row's views in activity fields for bindEarning to use. The fields always point
     * at the row most recently bound.
     */
    void bindViewHolder(ViewHolder holder){
        avatarImage = (RoundedImageView) holder.findViewById(R.id.riv_item_join);
        nameText = (TextView) holder.findViewById(R.id.textview_name);
        earningAmountText = (TextView) holder.findViewById(R.id.textview_earning);
        earningDecimalText = (TextView) holder.findViewById(R.id.textview_earning_decimal_rank);
        arrowImage = (ImageView) holder.findViewById(R.id.imageview_details_arrow);
    }
}
