/*
 * Shows one learning card's statistics, linked sponsor brands, rules and two reward lists on one
 * screen. onCreate applies the stored language, then initViews finds the views and reads intent
 * extras, setTypefaces and setClickListeners style and wire them, and fetchCardDetails sends an
 * encrypted request for the card. onCardDetailsResponse parses the reply, fills the counters,
 * sponsors and rules, and then showRewards and showAtrRewards fill the shared lists and attach
 * their adapters. The bind*Views methods point fields at one row's views, and the matching bind
 * methods fill whichever row was bound last. Sponsor taps log an analytics event and open a
 * confirmation dialog before any redirect, and addToWishlist posts a like for a voucher reward.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoViewCardDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import app.session.AppPreferences;
import app.ui.BrandsAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/**
 * The activity is its own click listener for the back image and the learn text, and its own
 * BrandsAdapter listener, so sponsor taps arrive in onSponsorClick.
 */
public class ActivityViewCardDetails extends AppCompatActivity implements View.OnClickListener, BrandsAdapter.BrandClickListener {
    Context context;
    /**
     * Backing list for the rewards list adapter. showRewards appends server items here before the
     * adapter is built, so the adapter sees a filled list from its first draw.
     */
    List<PojoViewCardDetails.CardDetails.Reward> rewardList = new ArrayList<>();
    /**
     * Backing list for the vouchers grid adapter, filled by showAtrRewards in the same way as
     * rewardList.
     */
    List<PojoViewCardDetails.CardDetails.ATRRewards> atrRewardList = new ArrayList<>();
    GenericListAdapter<PojoViewCardDetails.CardDetails.Reward> rewardsAdapter;
    GenericListAdapter<PojoViewCardDetails.CardDetails.ATRRewards> atrRewardsAdapter;
    AppController appController;
    AppPreferences session;
    RelativeLayout rootLayout;
    TextView brandsLinkedLabel, rewardsLabel;
    private TextView rewardsAnytimeText, rulesText;
    /*** Header - content views ***/
    private ImageView backButton;
    private TextView headerText, learnText, topicExploredText, yxpEarnedText, yupeesEarnedText, yupeesContributedText, overallPerformanceText;
    private RecyclerView brandsRecycler;
    private BrandsAdapter sponsorAdapter;
    private NonScrollListView rewardsListView;
    private NonScrollGridView vouchersGrid;
    private WebView rulesWebView;
    private AdView adView;
    private LinearLayout finishOnBack;
    /**
     * Read from the "shouldFinish" extra. The value "1" makes back simply finish this screen; any
     * other value makes back relaunch ActivityCardDetails in a fresh task.
     */
    private String shouldFinish = "1";

    /***
     * Learnit reward - Variables
     ***/
    private TextView learnitCategoryText;
    /**
     * These product-row fields are reassigned by bindLearnitViews for each row, so they always
     * refer to the most recently bound row and not to a fixed view.
     */
    private CardView productCard;
    private ImageView productImage, productYupeeImage;
    private TextView productEarnText;
    private TextView productTitleText;
    private TextView productDetailsText;
    private TextView productCongratsText;

    /***
     * Vouchers reward - Variables
     ***/
    private FrameLayout vouchersContainer;
    /**
     * Voucher-row fields, reassigned by bindVoucherViews for each grid cell. bindVoucherReward and
     * setAtrTypefaces write into whichever cell was bound last.
     */
    private ImageView voucherImage;
    private TextView voucherNameText;
    private ImageView vouchersCoinImage;
    private TextView vouchersYupeeCountText;
    private TextView voucherLeftText;
    private TextView voucherSoldText;
    ImageView vouchersLikeImage;

    /**
     * Prepares the WebView that shows the HTML rules text. Scrollbars overlay the content and
     * padding is zero, and ViewCardWebViewClient receives this activity so it can handle page
     * events.
     */
    private void setupWebView() {
        rulesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        rulesWebView.setPadding(0, 0, 0, 0);
        rulesWebView.setWebViewClient(new ViewCardWebViewClient(this));
    }

    /**
     * Builds the voucher grid adapter over atrRewardList using the grid cell layout. It must run
     * after the list is filled, because showAtrRewards calls it only once items exist.
     */
    private void setupAtrRewardsGrid() {
        atrRewardsAdapter = new ATRRewardsAdapter(this, this, atrRewardList, R.layout.grid_item_atr_vouchers);
        vouchersGrid.setAdapter(atrRewardsAdapter);
    }

    /**
     * Initialises the mobile ads SDK and always requests a banner. The stored preference only
     * decides whether the banner view is visible or GONE, so an ad is loaded even when it stays
     * hidden.
     */
    private void setupAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        if (new AppPreferences(this).isShowGoogleBannerAdCardDetails())
            adView.setVisibility(View.VISIBLE);
        else
            adView.setVisibility(View.GONE);
    }

    /**
     * Handles the card-info reply. It parses the JSON into PojoViewCardDetails and hides the
     * loader before anything else, so the spinner stops on success and on failure alike. A null
     * parse result or a false result flag leads to showError. The method is not private, so other
     * classes in the package can deliver the response.
     */
    final void onCardDetailsResponse(String response) {
        MessageLogger.log("okhttp response card details", "=====" + response);
        PojoViewCardDetails viewCardDetails = new Gson().fromJson(response, PojoViewCardDetails.class);
        appController.hideLoader();
        if (viewCardDetails != null) {
            if (viewCardDetails.getResultFlag()) {
                // Each counter shows its value and a label on two lines, with "0" when the value
                // is empty. For example, a topic count of "12" becomes "12", a newline, then the
                // topic-explored label.
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getTopicCount())) {
                    topicExploredText.setText(viewCardDetails.getCardDetails().getTopicCount() + "\n" + getString(R.string.text_topic_explored));
                } else {
                    topicExploredText.setText("0" + "\n" + getString(R.string.text_topic_explored));
                }
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getTotalYTax())) {
                    yupeesContributedText.setText(viewCardDetails.getCardDetails().getTotalYTax() + "\n" + getString(R.string.text_yupees_contributed));
                } else {
                    yupeesContributedText.setText("0" + "\n" + getString(R.string.text_yupees_contributed));
                }
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getTotalYupees())) {
                    yupeesEarnedText.setText(viewCardDetails.getCardDetails().getTotalYupees() + "\n" + getString(R.string.text_yupees_earned));
                } else {
                    yupeesEarnedText.setText("0" + "\n" + getString(R.string.text_yupees_earned));
                }
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getTotalYXP())) {
                    yxpEarnedText.setText(viewCardDetails.getCardDetails().getTotalYXP() + "\n" + getString(R.string.text_yxp_earn));
                } else {
                    yxpEarnedText.setText("0" + "\n" + getString(R.string.text_yxp_earn));
                }
                // The brands label and strip appear only when at least one sponsor exists. The
                // adapter gets the whole sponsor list and this activity as its click listener, and
                // the strip scrolls horizontally.
                if (viewCardDetails.getCardDetails().getSponsors() != null && viewCardDetails.getCardDetails().getSponsors().size() > 0) {
                    brandsLinkedLabel.setVisibility(View.VISIBLE);
                    for (int i = 0; i < viewCardDetails.getCardDetails().getSponsors().size(); i++) {
                        brandsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        sponsorAdapter = new BrandsAdapter(this, viewCardDetails.getCardDetails().getSponsors());
                        brandsRecycler.setAdapter(sponsorAdapter);
                        sponsorAdapter.setListener(this);
                    }
                } else {
                    brandsLinkedLabel.setVisibility(View.GONE);
                }
                // The rules title and the rules body are handled separately. The title is shown
                // only when it is non-empty, and the body decides whether the WebView stays
                // visible.
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getRulesTitle())) {
                    rulesText.setText(viewCardDetails.getCardDetails().getRulesTitle());
                    rulesText.setVisibility(View.VISIBLE);
                } else {
                    rulesText.setVisibility(View.GONE);
                }
                // The description is loaded as raw HTML with no base URL. If loading throws, the
                // title is hidden, but the WebView keeps its visibility.
                if (!TextUtils.isEmpty(viewCardDetails.getCardDetails().getRulesDescription())) {
                    try {
                        rulesWebView.loadDataWithBaseURL(null, viewCardDetails.getCardDetails().getRulesDescription(), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rulesText.setVisibility(View.GONE);
                    }
                } else {
                    rulesText.setVisibility(View.GONE);
                    rulesWebView.setVisibility(View.GONE);
                }
                // Both reward sections run only on a successful response. Each one hides its own
                // label and container when it has no items.
                showRewards(viewCardDetails);
                showAtrRewards(viewCardDetails);
            } else {
                showError(); // show error message
            }
        } else {
            showError(); // show error message
        }
    }

    /**
     * Caches the application controller and preferences, creates the loader for this activity, and
     * looks up every view used later. This must run right after the layout is set, because
     * setTypefaces, setClickListeners and fetchCardDetails all use these fields.
     */
    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        appController.createLoader(this);

        rootLayout = findViewById(R.id.relative_view_card_details);

        backButton = (ImageView) findViewById(R.id.imageview_view_card_details);
        headerText = (TextView) findViewById(R.id.textview_view_card_details_header);
        learnText = (TextView) findViewById(R.id.textview_view_card_details_learn);

        brandsLinkedLabel = findViewById(R.id.textview_brands_linked);

        yupeesContributedText = (TextView) findViewById(R.id.textview_yupees_contributed);
        yupeesEarnedText = (TextView) findViewById(R.id.textview_yupees_earned);
        yxpEarnedText = (TextView) findViewById(R.id.textview_yxp_earned);
        topicExploredText = (TextView) findViewById(R.id.textview_topic_explored);
        overallPerformanceText = (TextView) findViewById(R.id.textview_overall_performance);
        brandsRecycler = findViewById(R.id.recycler_brands_linked);
        rewardsLabel = findViewById(R.id.textview_rewards);
        rulesText = findViewById(R.id.textview_rules);
        rewardsAnytimeText = findViewById(R.id.textview_rewards_anytime);
        vouchersGrid = findViewById(R.id.gridview_vouchers);
        // Ads and the WebView are configured only after the view lookups above, since both need
        // their views found first.
        rulesWebView = findViewById(R.id.webiew_rules_description);

        setupAds();
        setupWebView();
        rewardsListView = (NonScrollListView) findViewById(R.id.listview_leaderboar_rewards_earnit_cards);
        // The card name arrives as an intent extra whose key is a string resource, and it becomes
        // the header title.
        headerText.setText(getIntent().getStringExtra(getString(R.string.bundleCardName)));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // With extras present, this replaces the default "1" with the extra's value. It
                // becomes null when the extra is absent.
                shouldFinish = extras.getString("shouldFinish");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finishOnBack = (LinearLayout) findViewById(R.id.linear_home_new);
        // The home area uses a separate listener object that receives this activity, rather than
        // the onClick switch below.
        finishOnBack.setOnClickListener(new ViewCardHomeClickListener(this));
    }

    /**
     * Builds the request as JSON with the user id from preferences and the card id from the
     * intent, then encrypts it with CryptoHelper. Encryption failure leaves an empty parameter
     * string. The encrypted text is appended to the URL as the requestParams query value, the body
     * is null, and the session's authorization key, user id, security hash and uuid go along with
     * the request.
     */
    private void fetchCardDetails() {
        JsonObject cardDetails = new JsonObject();
        cardDetails.addProperty("user_id", session.getUserIdNew());
        cardDetails.addProperty("card_id", getIntent().getStringExtra(getString(R.string.bundleCardId)));
        CryptoHelper helper = new CryptoHelper();
        String inputParams = "";

        if (!TextUtils.isEmpty(cardDetails.toString())) {
            try {
                inputParams = helper.encrypt(cardDetails.toString());
            } catch (Exception e) {
                inputParams = "";
                e.printStackTrace();
            }
        }

        // Without a network the loader is never shown and a dialog asks for connectivity. With a
        // network the loader stays up until onCardDetailsResponse or showError hides it.
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            if (inputParams != null) {
                try {
                    PostApiRequest.configure("/Registration/GetLearningCardInfo?requestParams=" + inputParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new CardDetailsResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityViewCardDetails.this);
        }
    }

    /**
     * Gives all header, label and counter text views the bold Lato face, which is obtained from
     * the app configuration for each view.
     */
    private void setTypefaces() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        learnText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        brandsLinkedLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rulesText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rewardsLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rewardsAnytimeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        yupeesContributedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        yupeesEarnedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        yxpEarnedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        topicExploredText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        overallPerformanceText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    /**
     * Builds the rewards list adapter over rewardList with the rewards row layout. The adapter
     * receives this activity twice, as context and as the object whose bind methods fill the rows.
     */
    private void setupRewardsList() {
        rewardsAdapter = new CardRewardAdapter(this, this, rewardList, R.layout.row_item_leaderboard__learnit_rewards);
        rewardsListView.setAdapter(rewardsAdapter);
    }

    /**
     * Styles the product row currently bound by bindLearnitViews: bold face for the
     * congratulations, category and title texts, regular face for the earn and details texts. It
     * needs those fields set first.
     */
    final void setProductTypefaces() {
        productCongratsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        productEarnText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        learnitCategoryText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        productTitleText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        productDetailsText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    /**
     * Styles the voucher cell currently bound by bindVoucherViews: bold face for the name and
     * sold-out texts, regular face for the count and remaining-quantity texts.
     */
    final void setAtrTypefaces() {
        voucherNameText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        vouchersYupeeCountText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        voucherSoldText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        voucherLeftText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    private void setClickListeners() {
        learnText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Runs the default back handling first. When shouldFinish is "1" it then just finishes.
     * Otherwise it starts ActivityCardDetails with the same card id under "card_id" and clears the
     * existing task, so that screen becomes the new root.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (shouldFinish.equals("1"))
            finish();
        else {
            Intent intent = new Intent(this, ActivityCardDetails.class);
            intent.putExtra("card_id", getIntent().getStringExtra(getString(R.string.bundleCardId)));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The back image reuses onBackPressed, so it follows the same shouldFinish rule. The learn
     * text opens the home page in a cleared task and finishes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_view_card_details:
                onBackPressed();
                break;
            case R.id.textview_view_card_details_learn:
                startActivity(new Intent(context, ActivityHomePage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }

    /**
     * The locale must be applied before setContentView, so that the inflated layout resolves
     * strings for the chosen language. Language type 1 maps to "en", 2 to "hi" and 3 to "pt". Each
     * branch sets the default locale, updates the base resources and inflates the same layout. The
     * init, styling, listener and fetch calls that follow depend on that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        if (prefs.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_view_card_details);
        } else if (prefs.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_view_card_details);
        } else if (prefs.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_view_card_details);
        }
        initViews();
        setTypefaces();
        setClickListeners();
        fetchCardDetails();
    }

    /**
     * Forwards the lifecycle to the banner. It destroys the banner before the superclass teardown,
     * pauses it before the superclass pause, and resumes it after the superclass resume.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Shows the rewards section only for a non-empty rewards list. It appends the items to
     * rewardList and then builds the adapter. If building the adapter throws, the label and list
     * are hidden again, so a broken section is never left half-shown.
     */
    private void showRewards(PojoViewCardDetails viewCardDetails) {
        if (viewCardDetails.getCardDetails().getRewards() != null && viewCardDetails.getCardDetails().getRewards().size() > 0) {
            MessageLogger.log("rewards", "====" + viewCardDetails.getCardDetails().getRewards().size());
            rewardsLabel.setVisibility(View.VISIBLE);
            rewardsListView.setVisibility(View.VISIBLE);
            rewardList.addAll(viewCardDetails.getCardDetails().getRewards());
            try {
                setupRewardsList();
            } catch (Exception e) {
                e.printStackTrace();
                rewardsLabel.setVisibility(View.GONE);
                rewardsListView.setVisibility(View.GONE);
            }
        } else {
            rewardsLabel.setVisibility(View.GONE);
            rewardsListView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the anytime vouchers: a non-empty list is appended to atrRewardList and the
     * grid adapter is built. Adapter failure or an empty or null list hides the label and the
     * grid.
     */
    private void showAtrRewards(PojoViewCardDetails viewCardDetails) {
        if (viewCardDetails.getCardDetails().getRewardsATR() != null && viewCardDetails.getCardDetails().getRewardsATR().size() > 0) {
            MessageLogger.log("rewards", "====" + viewCardDetails.getCardDetails().getRewardsATR().size());
            rewardsAnytimeText.setVisibility(View.VISIBLE);
            vouchersGrid.setVisibility(View.VISIBLE);
            atrRewardList.addAll(viewCardDetails.getCardDetails().getRewardsATR());
            try {
                setupAtrRewardsGrid();
            } catch (Exception e) {
                e.printStackTrace();
                rewardsAnytimeText.setVisibility(View.GONE);
                vouchersGrid.setVisibility(View.GONE);
            }
        } else {
            rewardsAnytimeText.setVisibility(View.GONE);
            vouchersGrid.setVisibility(View.GONE);
        }
    }

    private void showSponsorDialog(PojoViewCardDetails.Sponsor sponsor) {
        final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialogMessageText = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView posBtnTextCool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView negBtnTextNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        dialogMessageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        posBtnTextCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        negBtnTextNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        // The flag lives in a one-element array so the branches can set it.
        // ViewCardLinkClickListener gets the value it holds at construction time, together with
        // the dialog and the address.
        final boolean[] isWebSite = {false};
        String webUrl = "";
        String messageText = "";
        if (TextUtils.isEmpty(sponsor.getWesiteURL())) {
            if (!TextUtils.isEmpty(sponsor.getApplicationURL())) {
                isWebSite[0] = false;
                webUrl = (sponsor.getApplicationURL().startsWith("http://") || sponsor.getApplicationURL().startsWith("https://")) ? sponsor.getApplicationURL() : "http://" + sponsor.getApplicationURL();
                messageText = "You will be redirected to " + sponsor.getSponsorName() + " App. Do you want to continue?";
            }
        } else {
            isWebSite[0] = true;
            webUrl = (sponsor.getWesiteURL().startsWith("http://") || sponsor.getWesiteURL().startsWith("https://")) ? sponsor.getWesiteURL() : "http://" + sponsor.getWesiteURL();
            messageText = "You will be redirected to the " + sponsor.getSponsorName() + " Website. Do you want to continue?";
        }

        dialogMessageText.setText(messageText);
        posBtnTextCool.setText(context.getResources().getString(R.string.yes));
        negBtnTextNow.setText(context.getResources().getString(R.string.no));

        // "No" goes to a listener that gets the dialog. "Yes" goes to the link listener with the
        // address and the website-or-app flag.
        negBtnTextNow.setOnClickListener(new DialogDismissListener2(this, dialog));
        posBtnTextCool.setOnClickListener(new ViewCardLinkClickListener(this, dialog, isWebSite[0], webUrl));
        if (!TextUtils.isEmpty(webUrl))
            dialog.show();
    }

    /**
     * Shows a generic failure snackbar on the root layout and hides the loader. This covers a
     * loader that is still visible when the response is unusable.
     */
    final void showError() {
        AppUtils.showSnackbar(rootLayout, getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Each sponsor tap is logged for analytics before the dialog opens, so taps are counted even
     * when the sponsor has no URL and no dialog appears.
     */
    @Override
    public void onSponsorClick(PojoViewCardDetails.Sponsor sponsor) {
        logSponsorClick(sponsor.getSponsorName(), sponsor.getSponsorID());
        showSponsorDialog(sponsor);
    }

    /**
     * Builds the analytics parameters with keys taken from string resources. They hold the source
     * screen, the user's location, age, gender, full name and id, today's date, and the sponsor's
     * name and id, and they are sent as one sponsor-icon-click event.
     */
    private void logSponsorClick(String sponsorName, String sponsorID) {
        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_sponsor_redirection_from), getResources().getString(R.string.flurry_key_sponsor_from_card_details));
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        params.put(getResources().getString(R.string.flurry_key_sponsor_name), sponsorName);
        params.put(getResources().getString(R.string.flurry_key_sponsor_id), sponsorID);
        MessageLogger.log("flurry sponser params", "===" + params.toString());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_sponser_icon_clicked), params);
    }

    /**
     * Points the product-row fields at the views inside the given row holder. Call this before
     * bindProductReward or setProductTypefaces for the same row, because those write through these
     * fields.
     */
    void bindLearnitViews(ViewHolder holder) {
        learnitCategoryText = (TextView) holder.findViewById(R.id.textview_learnit_header_categoty);
        productCard = (CardView) holder.findViewById(R.id.cardview_learnit_product_container);
        productImage = (ImageView) holder.findViewById(R.id.imageview_learnit_product);
        productYupeeImage = (ImageView) holder.findViewById(R.id.imageview_learnit_offer_item_yupee);
        productEarnText = (TextView) holder.findViewById(R.id.textview_learnit_earn);
        productTitleText = (TextView) holder.findViewById(R.id.textview_learnit_product_title);
        productDetailsText = (TextView) holder.findViewById(R.id.textview_learnit_product_details);
        productCongratsText = (TextView) holder.findViewById(R.id.textview_learnit_congrates);
    }

    /**
     * Fills the currently bound product row: the card is shown, the category header is hidden, and
     * the image loads with a no-image placeholder and error image.
     */
    private void bindProductView(PojoViewCardDetails.CardDetails.Reward reward) {
        productCard.setVisibility(View.VISIBLE);
        learnitCategoryText.setVisibility(View.GONE);

        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(reward.getRewardImage());
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(productImage);

        // The coin icon and amount are shown only when a required amount exists. "Silver" and
        // "Bronze" pick their icons, and any other type keeps the image the row already had.
        // INVISIBLE keeps the row's layout space, unlike GONE.
        if (!TextUtils.isEmpty(reward.getRequiredYupees())) {
            productYupeeImage.setVisibility(View.VISIBLE);
            productEarnText.setVisibility(View.VISIBLE);
            productEarnText.setText(reward.getRequiredYupees());
            if (!TextUtils.isEmpty(reward.getYupeesType())) {
                if (reward.getYupeesType().equals("Silver")) {
                    productYupeeImage.setImageResource(R.drawable.ic_yupee_silver_large);
                } else if (reward.getYupeesType().equals("Bronze")) {
                    productYupeeImage.setImageResource(R.drawable.ic_bronze_icon);
                }
            }
        } else {
            productYupeeImage.setVisibility(View.INVISIBLE);
            productEarnText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(reward.getRewardTitle())) {
            productTitleText.setText(reward.getRewardTitle());
        }
        // The description goes through AppUtils.toSpanned and then toString, so only its plain
        // characters reach the text view. Empty titles and descriptions leave the previous text in
        // place.
        if (!TextUtils.isEmpty(reward.getRewardDescription())) {
            productDetailsText.setText((AppUtils.toSpanned(reward.getRewardDescription())).toString());
        }
        if (reward.isUnlockStatus()) {
            productCongratsText.setVisibility(View.VISIBLE);
        } else {
            productCongratsText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only rewards whose type matches the product label string, ignoring case, are drawn. Rows of
     * any other type keep whatever the bound views already show.
     */
    void bindProductReward(PojoViewCardDetails.CardDetails.Reward reward) {
        if (!TextUtils.isEmpty(reward.getType()) && reward.getType().equalsIgnoreCase(getString(R.string.text_product))) {
            bindProductView(reward);
        }
    }

    /**
     * Fills the currently bound voucher cell. The image, title and required amount are set only
     * when present, so empty values leave the cell's earlier content.
     */
    void bindVoucherReward(PojoViewCardDetails.CardDetails.ATRRewards reward) {
        if (!TextUtils.isEmpty(reward.getRewardImage())) {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(reward.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(voucherImage);
        }

        if (!TextUtils.isEmpty(reward.getRewardTitle()))
            voucherNameText.setText(reward.getRewardTitle());

        if (reward.isIsSoldOut()) {
            voucherSoldText.setVisibility(View.VISIBLE);
        } else {
            voucherSoldText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(reward.getRequiredYupees()))
            vouchersYupeeCountText.setText(reward.getRequiredYupees());

        // The remaining count has the "left" text appended with no separator, so "5" shows as "5"
        // followed directly by that resource string. An empty quantity hides the text but keeps
        // its space.
        if (!TextUtils.isEmpty(reward.getAvailableQuantity())) {
            voucherLeftText.setVisibility(View.VISIBLE);
            voucherLeftText.setText(reward.getAvailableQuantity() + appController.getResources().getString(R.string.text_left));
        } else {
            voucherLeftText.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(reward.getYupeeType())) {
            if (reward.getYupeeType().equals("Silver")) {
                vouchersCoinImage.setImageResource(R.drawable.ic_yupee_silver_large);
            } else if (reward.getYupeeType().equals("Bronze")) {
                vouchersCoinImage.setImageResource(R.drawable.ic_bronze_icon);
            }
        }
        // The heart shows the liked drawable for liked rewards and the silver outline otherwise.
        // It is set on every bind, so a recycled cell never keeps a stale state.
        if (reward.isIsLiked()) {
            vouchersLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_learn_like));
        } else {
            vouchersLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_silver_icon));
        }
    }

    /**
     * Points the voucher-cell fields at the views inside the given holder. This must come before
     * bindVoucherReward and setAtrTypefaces for that cell.
     */
    void bindVoucherViews(ViewHolder holder) {
        vouchersContainer = (FrameLayout) holder.findViewById(R.id.frame_vouchers_container);
        voucherImage = (ImageView) holder.findViewById(R.id.imageview_voucher_items);
        voucherNameText = (TextView) holder.findViewById(R.id.textview_voucher_product_name);
        vouchersCoinImage = (ImageView) holder.findViewById(R.id.imageview_vouchers_coin);
        vouchersYupeeCountText = (TextView) holder.findViewById(R.id.textview_vouchers_yupee_count);
        voucherLeftText = (TextView) holder.findViewById(R.id.textview_voucher_left);
        voucherSoldText = (TextView) holder.findViewById(R.id.textview_voucher_sold);
        vouchersLikeImage = (ImageView) holder.findViewById(R.id.imageview_vouchers_like);
    }

    /**
     * Posts a wishlist change for one voucher reward. The type argument is sent under the
     * "user_id" key and the reward id under "param_one". The JSON is encrypted and, unlike the
     * card fetch, sent as the requestParams form field in a POST body. The loader is created and
     * shown first, and WishListLikeCallback receives the reward and type to handle the reply.
     */
    void addToWishlist(PojoViewCardDetails.CardDetails.ATRRewards reward, String type) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.createLoader(this);
            appController.showLoader();
            JsonObject json = new JsonObject();
            json.addProperty("user_id", type);
            json.addProperty("param_one", reward.getRewardID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String params = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    params = cryptoHelper.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    params = "";
                }
            }
            if (params != null) {
                try {
                    PostApiRequest.configure("/ycart/managerewardtouserwishlist", new FormBody.Builder().add("requestParams", params).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new WishListLikeCallback(this, reward, type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
}
