/*
 * Shows an earnings board with a collapsible wallet card, a rupee/yupee tab strip and an earner
 * list. The wallet card shows silver, bronze and rupee balances cached in AppPreferences. onCreate
 * applies the stored language, inflates the layout, then looks up views and attaches click
 * handlers, all routed through onClick. Tapping the wallet arrow or icon while collapsed requests
 * /registration/rupeesandyupees; tapping the rupee tab posts an encrypted request to
 * /cash/userearning. onWalletDetailsLoaded and showLoadError are package-visible completion
 * points: one stores the new balances and expands the card, the other shows an error and hides the
 * loader.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyOffers;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

public class ActivityEarningBoard extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout earningModeLayout, headerLayout;
    private ImageView backButton, homeWalletArrow, greenIcon, rupeeIconImage, silverIconImage, goldIconImage, homeWalletIcon;
    private CardView detailsCard, greenIconCard, goldIconCard, rupeeIconCard, silverIconCard;
    private TextView headerText, detailsClickText, rupeeIconText, silverIconText, goldIconText, greenIconText;
    private LinearLayout themeColorIconLayout, learnerYupeesLayout, rupeeIconLayout, silverIconLayout, goldIconLayout;
    /**
     * Holds the localized label (silver, rupee or bronze string resource) of the last balance card
     * tapped; it starts empty and is what gets passed to AppController.fetchLearnerTransaction.
     */
    private String selectedCategory = "";
    /**
     * Tracks whether detailsCard is shown; onClick reads it to choose between fetching balances
     * first (collapsed) and collapsing at once (expanded), and only toggleDetailsCard changes it.
     */
    private boolean detailsExpanded = false;
    private RelativeLayout myEarningLayout, rupeeTab, yupeeTab;
    private LinearLayout rankingLayout, winningPriceLayout, tabView, headerContainer;
    private TextView rankText, nameText, symbolText, earningValueText, earningDecimalText, rupeeText, yupeeText, tapToViewText,
            bottomStripText, leftButtonText, rightButtonText;
    private RoundedImageView profilePicture;
    private ImageView rupeeIcon, yupeeIcon;
    private View rupeeBottomView, yupeeBottomView, topView, bottomView;
    private ListView earnerListView;
    private LinearLayout bottomButtonsLayout;
    List<PojoMyOffers.RewardRedeemed> rewardsRedeemed = new ArrayList<>();
    /**
     * Assigned in initViews from the application context, so every click path and both fetch
     * methods depend on initViews having run.
     */
    AppController appController;
    private AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language type 2 maps to Hindi, 1 to English and 3 to Portuguese; each branch changes the
        // default locale and base resources before setContentView so the layout inflates with
        // strings from that locale.
        AppPreferences preferences = new AppPreferences(this);
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Must run before setContentView, otherwise strings resolved during inflation would
            // still come from the previous locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earning_board);
        } else if (preferences.getLanguageType() == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earning_board);
        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earning_board);
        }
        // initViews must come first because bindClickListeners uses rupeeTab, yupeeTab and
        // backButton, which are only looked up in initViews.
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        appPreferences = new AppPreferences(this);
        // Prepares the loader that showLoader displays at the start of each fetch and that
        // showLoadError hides.
        appController.createLoader(this);
        earningModeLayout = findViewById(R.id.relative_earning_mode_main);
        headerLayout = findViewById(R.id.relative_header);
        backButton = findViewById(R.id.imageview_back);
        headerText = findViewById(R.id.textview_header);
        homeWalletIcon = findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = findViewById(R.id.imageview_home_wallet_arrow);
        detailsCard = findViewById(R.id.cv_icon);
        greenIconCard = findViewById(R.id.cv_green_icon);
        themeColorIconLayout = findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = findViewById(R.id.iv_green_icon);
        greenIconText = findViewById(R.id.tv_green_icon);
        learnerYupeesLayout = findViewById(R.id.ll_learner_yupees);
        rupeeIconCard = findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = findViewById(R.id.ll_rupee_icon);
        rupeeIconImage = findViewById(R.id.iv_rupee_icon);
        rupeeIconText = findViewById(R.id.tv_rupee_icon);
        silverIconCard = findViewById(R.id.cv_silver_icon);
        silverIconLayout = findViewById(R.id.ll_silver_icon);
        silverIconImage = findViewById(R.id.iv_silver_icon);
        silverIconText = findViewById(R.id.tv_silver_icon);
        goldIconCard = findViewById(R.id.cv_gold_icon);
        goldIconLayout = findViewById(R.id.ll_gold_icon);
        goldIconImage = findViewById(R.id.iv_gold_icon);
        goldIconText = findViewById(R.id.tv_gold_icon);
        detailsClickText = findViewById(R.id.textview_click_to_view_details);
        // These views share this activity as their listener; onClick tells them apart by comparing
        // view identity with the fields.
        homeWalletArrow.setOnClickListener(this);
        homeWalletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        // Shows the last cached balances straight away, before any request; the gold views display
        // the bronze balance, matching goldIconCard mapping to the bronze label in onClick.
        silverIconText.setText(appPreferences.getSilverYupees());
        goldIconText.setText(appPreferences.getBronzeYupees());
        rupeeIconText.setText(appPreferences.getRupeesInWallet());
        myEarningLayout = findViewById(R.id.relative_my_earning);
        rupeeTab = findViewById(R.id.relative_rupee_tab);
        yupeeTab = findViewById(R.id.relative_yupee_tab);
        rankingLayout = findViewById(R.id.layout_my_ranking);
        rankText = findViewById(R.id.tv_my_ranking);
        profilePicture = findViewById(R.id.riv_my_profile_picture);
        nameText = findViewById(R.id.tv_my_name);
        winningPriceLayout = findViewById(R.id.linear_winning_price);
        symbolText = findViewById(R.id.tv_symbol_rupee_yupee);
        earningValueText = findViewById(R.id.tv_my_eanrig_value);
        earningDecimalText = findViewById(R.id.tv_my_earning_decimal);
        tabView = findViewById(R.id.linear_tab_view);
        rupeeIcon = findViewById(R.id.iv_rupee);
        rupeeText = findViewById(R.id.tv_rupee);
        rupeeBottomView = findViewById(R.id.view_rupee_bottom);
        yupeeIcon = findViewById(R.id.iv_yupee);
        yupeeText = findViewById(R.id.tv_yupee);
        // Html.fromHtml turns markup in the text_yupees_with_dots resource into styled text for
        // the yupee tab label.
        yupeeText.setText(Html.fromHtml(getResources().getString(R.string.text_yupees_with_dots)));
        yupeeBottomView = findViewById(R.id.view_yupee_bottom);
        tapToViewText = findViewById(R.id.tv_tap_to_view_user_details);
        topView = findViewById(R.id.view_top);
        headerContainer = findViewById(R.id.ll_hearder);
        bottomView = findViewById(R.id.view_bottom);
        earnerListView = findViewById(R.id.listview_rupee_earner);
        bottomStripText = findViewById(R.id.bottom_stip);
        bottomButtonsLayout = findViewById(R.id.ll_bottom_buttons);
        leftButtonText = findViewById(R.id.textview_left_button);
        rightButtonText = findViewById(R.id.textview_right_button);
        // Starts hidden to agree with detailsExpanded being false, and the rupee tab is
        // highlighted by default.
        detailsCard.setVisibility(View.GONE);
        selectTab(1);
    }

    /**
     * Number 1 highlights the rupee tab in green with its underline shown; any other number
     * selects the yupee tab. Underlines use INVISIBLE rather than GONE so each tab keeps its space
     * and the strip does not shift.
     */
    private void selectTab(int number) {
        if (number == 1) {
            rupeeText.setTextColor(getResources().getColor(R.color.green));
            yupeeText.setTextColor(getResources().getColor(R.color.colorGray));
            rupeeBottomView.setVisibility(View.VISIBLE);
            yupeeBottomView.setVisibility(View.INVISIBLE);
        } else {
            rupeeText.setTextColor(getResources().getColor(R.color.colorGray));
            yupeeText.setTextColor(getResources().getColor(R.color.green));
            rupeeBottomView.setVisibility(View.INVISIBLE);
            yupeeBottomView.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        rupeeTab.setOnClickListener(this);
        yupeeTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Sends {"CONTEST_POOL_ID": ""} encrypted by CryptoHelper as the requestParams query value of
     * /cash/userearning, and hands the response to EarningBoardResponseListener. Without a
     * network, only the internet dialog is shown and no loader appears.
     */
    final void fetchUserEarnings() {

        if (NetworkUtils.isNetworkAvailable(ActivityEarningBoard.this)) {

            // The loader appears before the request is built; showLoadError hides it when loading
            // fails.
            appController.showLoader();
            //Create JSON
            JsonObject requestJson = new JsonObject();
            requestJson.addProperty("CONTEST_POOL_ID", "");

            CryptoHelper c = new CryptoHelper();
            String encryptedParams = "";
            // Encryption failures are caught and printed here rather than propagated to the
            // caller.
            if (!TextUtils.isEmpty(requestJson.toString())) {
                try {
                    encryptedParams = c.encrypt(requestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    // The four trailing arguments are, in order, the authorization key, user id,
                    // security hash and UUID read from AppPreferences; the second argument is
                    // null.
                    PostApiRequest postApiRequest = PostApiRequest.configure("/cash/userearning?requestParams="
                                    + encryptedParams
                            , null, new AppPreferences(this).getAuthorizationKeyNew()
                            , new AppPreferences(this).getUserIdNew()
                            , new AppPreferences(this).getSecurityHashNew()
                            , new AppPreferences(this).getUuidNew());

                    // The listener is attached to the object returned by send(); exceptions from
                    // configuring or sending are caught and printed.
                    postApiRequest.send().setListener(new EarningBoardResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Uses the same network gating and loader as fetchUserEarnings, but sends no encrypted
     * parameters; results go to EarningBoardCallback.
     */
    final void fetchRupeesAndYupees() {

        if (NetworkUtils.isNetworkAvailable(ActivityEarningBoard.this)) {

            appController.showLoader();
            HttpUrl.Builder urlBuilder = HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder();
            urlBuilder.build().toString();
            PostApiRequest postApiRequest = PostApiRequest.configure("/registration/rupeesandyupees"
                    , null
                    , new AppPreferences(this).getAuthorizationKeyNew()
                    , new AppPreferences(this).getUserIdNew()
                    , new AppPreferences(this).getSecurityHashNew()
                    , new AppPreferences(this).getUuidNew());

            // Fetched balances are applied and the card expanded through onWalletDetailsLoaded,
            // since the card stays collapsed until then.
            postApiRequest
                    .send()
                    .setListener(new EarningBoardCallback(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Flips detailsExpanded and keeps the card and arrow in step: expanded shows the card with
     * ic_expand_less, collapsed hides it with ic_expand_more.
     */
    private void toggleDetailsCard() {
        if (!detailsExpanded) {
            detailsExpanded = true;
            detailsCard.setVisibility(View.VISIBLE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_less);

        } else {
            detailsExpanded = false;
            detailsCard.setVisibility(View.GONE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    @Override
    public void onBackPressed() {
        // Also reached from the header back button through onClick, so both exits behave the same.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {

        // The arrow and the wallet icon behave identically: collapsed, a tap starts a fetch and
        // expansion waits for the loaded data; expanded, a tap collapses at once with no request.
        // Each handled view returns early so later checks are skipped.
        if (view == homeWalletArrow) {
            if (!detailsExpanded) {
                fetchRupeesAndYupees();
            } else {
                toggleDetailsCard();
            }
            return;
        }

        if (view == homeWalletIcon) {
            if (!detailsExpanded) {
                fetchRupeesAndYupees();
            } else {
                toggleDetailsCard();
            }
            return;
        }

        // Each balance card stores its category label and asks AppController for matching
        // transactions; the network check here goes through appController rather than
        // NetworkUtils, and offline taps only show the dialog.
        if (view == silverIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedCategory = getString(R.string.text_silver);
                appController.fetchLearnerTransaction(this, selectedCategory);
            } else {
                appController.showInternetDialog(this);
            }
            return;
        }

        if (view == rupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedCategory = getString(R.string.text_rupee);
                appController.fetchLearnerTransaction(this, selectedCategory);
            } else {
                appController.showInternetDialog(this);
            }
            return;
        }

        if (view == goldIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedCategory = getString(R.string.text_bronze);
                appController.fetchLearnerTransaction(this, selectedCategory);
            } else {
                appController.showInternetDialog(this);
            }
            return;
        }
        // Only the rupee tab triggers a network fetch; the yupee tab just changes highlighting.
        if (view == rupeeTab) {
            selectTab(1);
            fetchUserEarnings();
        } else if (view == yupeeTab) {
            selectTab(2);
        } else if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * Writes rupee winnings, silver and bronze balances from the response into preferences, then
     * reads them back into the three TextViews so screen and cache show the same values; the
     * bronze value comes from getBonzeBalance.
     */
    private void updateWalletDetails(PojoWalletDetails mWalletDetails) {
        appPreferences.setRupeesInWallet(mWalletDetails.getData().getRupeeWinning());
        appPreferences.setSilverYupees(mWalletDetails.getData().getSilverBalance());
        appPreferences.setBronzeYupees(mWalletDetails.getData().getBonzeBalance());
        silverIconText.setText(appPreferences.getSilverYupees());
        goldIconText.setText(appPreferences.getBronzeYupees());
        rupeeIconText.setText(appPreferences.getRupeesInWallet());
    }

    /**
     * Balances are stored before toggling so the card opens showing fresh values; because the
     * fetch is only started while collapsed, this toggle normally expands the card.
     */
    final void onWalletDetailsLoaded(PojoWalletDetails mWalletDetails) {
        updateWalletDetails(mWalletDetails);
        toggleDetailsCard();
    }

    /**
     * Shows the generic error message in a snackbar anchored on headerLayout and hides the loader
     * started by either fetch method.
     */
    final void showLoadError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
