/*
 * Shows a server-fetched catalogue split into vouchers, coupons and products, each in its own grid
 * switched by three tab buttons, above a paged strip of featured items that advances on a timer.
 * loadRewards clears the four lists, sends the current filter strings encrypted in a GET request
 * over a certificate-pinned OkHttp client, parses the reply with Gson and passes it to
 * setupFeatureRewards and showRewards. Those two fill the lists, build the grid adapters and pick
 * the first non-empty tab. Grid cells are filled in two steps that share fields: a bind…Views call
 * stores one cell's views, then the matching bind…Item call writes one item into them. The filter
 * strings go to a filter screen as intent extras, and wishlist taps post an item's ID to the
 * server with a callback object that receives this fragment.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.InviteRewardsPagerAdapter;
import app.ui.ViewHolder;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityFilterAnytimeRewards;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fragment that also serves as the click listener for the three tab buttons and the filter icon;
 * onClick tells them apart by comparing view identity.
 */
public class AnyTimeRewardsFragment extends Fragment implements View.OnClickListener {
    // Main Views
    private RelativeLayout mainLayout;
    private View divider;
    /**
     * Horizontal pager for featured items; it is shown only when the last response carried at
     * least one feature entry, and hidden otherwise.
     */
    ViewPager featurePager;
    private HorizontalScrollView tabScroll;
    private LinearLayout buttonBar;
    private Button vouchersButton, couponsButton, productsButton;
    private ImageView filterIcon;
    private NonScrollGridView vouchersGrid, couponsGrid, productsGrid;
    private FrameLayout rewardsContainer;
    private TextView emptyText;

    // Vouchers variables
    private FrameLayout vouchersContainer;
    private ImageView voucherImage;
    private TextView voucherName;
    private ImageView voucherCoin;
    private TextView voucherPrice;
    private TextView voucherLeft;
    private TextView voucherSold;
    private RelativeLayout voucherSoldOut;
    ImageView voucherLike;

    // Products variables
    private FrameLayout productsContainer;
    private ImageView productImage;
    private TextView productName;
    private ImageView productCoin;
    private TextView productPrice;
    private TextView productLeft;
    private TextView productSold;
    private RelativeLayout productSoldOut;
    ImageView productLike;

    // Coupons variables
    private FrameLayout couponsContainer;
    private ImageView couponImage;
    private TextView couponName;
    private ImageView couponCoin;
    private TextView couponPrice;
    private TextView couponLeft;
    private TextView couponSold;
    private RelativeLayout couponSoldOut;
    ImageView couponLike;


    /**
     * Grid adapters, rebuilt on every successful load from the fragment's own lists and a per-type
     * cell layout.
     */
    GenericListAdapter<PojoAnyTimeRewards.YRewards.Voucher> vouchersAdapter;
    GenericListAdapter<PojoAnyTimeRewards.YRewards.Coupon> couponsAdapter;
    GenericListAdapter<PojoAnyTimeRewards.YRewards.Product> productsAdapter;
    InviteRewardsPagerAdapter featureAdapter;
    private Context context;
    AppController app;
    AppPreferences session;

    /**
     * Gate for startFeatureRotation: loadRewards resets it to false before each parse, so a reply
     * without feature items never starts the slide timer.
     */
    private boolean hasFeatures = false;

    /**
     * Backing lists for the three grids and the pager; loadRewards clears all four before each
     * request, so items from an earlier load are not mixed in.
     */
    List<PojoAnyTimeRewards.YRewards.Voucher> vouchers = new ArrayList<>();
    List<PojoAnyTimeRewards.YRewards.Product> products = new ArrayList<>();
    List<PojoAnyTimeRewards.YRewards.Coupon> coupons = new ArrayList<>();
    List<PojoAnyTimeRewards.FeatureReward> featureRewards = new ArrayList<>();

    /**
     * Filter state kept as strings, sent as-is both as request parameters and as filter-screen
     * extras; the defaults are "1" for the two type flags and the sold-out flag, "0" for the range
     * flags and bounds.
     */
    String bronzeSelected = "1";
    String silverSelected = "1";
    String yupeeRangeSelected = "0";
    String bronzeYupeeRangeSelected = "0";
    String includeSoldOut = "1";
    String yupeeStartRange = "0";
    String yupeeEndRange = "0";
    String bronzeYupeeStartRange = "0";
    String bronzeYupeeEndRange = "0";
    /**
     * "0" means no filter is active and selects the plain filter icon in loadRewards; any other
     * value selects the ticked icon.
     */
    String filterApplied = "0";

    /**
     * Handler and runnable used to advance the pager; both are recreated in startFeatureRotation
     * each time the rotation starts.
     */
    Handler handler;
    Runnable pageSwitcher;
    /**
     * Created once and kept final so startFeatureRotation can remove this exact instance before
     * adding it again, leaving at most one copy registered on the pager.
     */
    private final ViewPager.OnPageChangeListener featurePageListener = new PageChangeListener2(this);
    /**
     * Slide timer; a java.util.Timer cannot be rescheduled after cancel(), so every restart builds
     * a new one, and reloads, the filter click and onDestroy cancel the current one.
     */
    Timer timer;
    int pageIndex = 0;

    /**
     * First slide task runs 1000 ms after scheduling, then every 4500 ms: at 1 s, 5.5 s, 10 s and
     * so on.
     */
    final long timerDelay = 1000;  //1 second
    final long timerPeriod = 4500;

    /**
     * Both receivers get this fragment; they are registered in onCreateView and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver atrFilterReceiver = new FilterReceiver(this);

    private BroadcastReceiver startTimerReceiver = new RefreshReceiver2(this);

    /**
     * Shows the generic error snackbar and hides the loader, but only while the fragment is
     * attached, since both need the activity.
     */
    final void showLoadError() {
        if (isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(mainLayout, getActivity().getResources().getString(R.string.msg_something_wrong));
            app.hideLoader();
        }
    }

    /**
     * Same effect as showLoadError; loadRewards uses it for IO, JSON parse and outer exceptions.
     */
    private void showLoadFailure() {
        if (isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(mainLayout, getActivity().getResources().getString(R.string.msg_something_wrong));
            app.hideLoader();
        }
    }

    /**
     * Builds the coupon adapter over the coupons list and attaches it to the coupon grid; the log
     * calls only mark progress.
     */
    private void setupCouponsAdapter() {

        MessageLogger.log("okhttp coupon rewards", "===1");

        // Moves focus to the root layout before the grid is repopulated; the voucher and product
        // setup methods do the same.
        mainLayout.requestFocus();

        MessageLogger.log("okhttp coupon rewards", "===2");

        couponsAdapter = new CouponAdapter(this, getActivity(), coupons, R.layout.grid_item_atr_coupons);

        MessageLogger.log("okhttp coupon rewards", "===9");

        couponsGrid.setAdapter(couponsAdapter);

        MessageLogger.log("okhttp coupon rewards", "===10");
    }

    /**
     * Marks the coupons button as selected (active background, white text), resets the other two
     * to the disabled look, and leaves only the coupon grid visible.
     */
    private void showCouponsTab() {

        MessageLogger.log("okhttp==", "c===6");
        vouchersButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));

        couponsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));
        productsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));

        productsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        couponsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        vouchersButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));



        mainLayout.requestFocus();
        // GONE rather than INVISIBLE so the hidden grids take no space in the shared container.
        productsGrid.setVisibility(View.GONE);
        couponsGrid.setVisibility(View.VISIBLE);
        vouchersGrid.setVisibility(View.GONE);

        MessageLogger.log("okhttp==", "c===7");
    }

    /**
     * Products counterpart of showCouponsTab: products button selected, only the product grid
     * visible.
     */
    private void showProductsTab() {

        vouchersButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));

        couponsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        productsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));

        productsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        couponsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        vouchersButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));

        mainLayout.requestFocus();
        productsGrid.setVisibility(View.VISIBLE);
        couponsGrid.setVisibility(View.GONE);
        vouchersGrid.setVisibility(View.GONE);
    }

    /**
     * Applies the bold typeface from the app config to the three tab buttons and the empty-state
     * text; needs bindViews to have run first.
     */
    private void applyButtonFonts() {
        vouchersButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        couponsButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        productsButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        emptyText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
    }

    /**
     * The filter receiver listens on an action name read from string resources, the timer receiver
     * on a fixed action name; both go through LocalBroadcastManager, so only in-app broadcasts
     * reach them.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(atrFilterReceiver, new IntentFilter(getResources().getString(R.string.broadcast_atr_filter)));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(startTimerReceiver, new IntentFilter("start_timer_atr"));
    }

    /**
     * Acts on the coupon cell fields, so bindCouponViews must have run for the current cell first;
     * the name and sold labels get the bold face, price and quantity the regular one.
     */
    final void applyCouponFonts() {
        couponName.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        couponPrice.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        couponSold.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        couponLeft.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    final void applyProductFonts() {
        productName.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        productPrice.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        productSold.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        productLeft.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    final void applyVoucherFonts() {
        voucherName.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        voucherPrice.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        voucherSold.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        voucherLeft.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    /**
     * Same pattern as setupCouponsAdapter, for the product grid and its cell layout.
     */
    private void setupProductsAdapter() {

        mainLayout.requestFocus();

        productsAdapter = new AnyTimeRewardsAdapter(this, getActivity(), products, R.layout.grid_item_atr_products);

        productsGrid.setAdapter(productsAdapter);
    }

    /**
     * Same pattern as setupCouponsAdapter, for the voucher grid and its cell layout.
     */
    private void setupVouchersAdapter() {

        mainLayout.requestFocus();

        vouchersAdapter = new VoucherAdapter2(this, getActivity(), vouchers, R.layout.grid_item_atr_vouchers);

        vouchersGrid.setAdapter(vouchersAdapter);
    }

    /**
     * Voucher counterpart of showCouponsTab; onCreateView also calls it so the vouchers tab is the
     * default before any data arrives.
     */
    private void showVouchersTab() {

        vouchersButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));

        couponsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        productsButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));

        productsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        couponsButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        vouchersButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));

        mainLayout.requestFocus();
        productsGrid.setVisibility(View.GONE);
        couponsGrid.setVisibility(View.GONE);
        vouchersGrid.setVisibility(View.VISIBLE);
    }

    /**
     * With a non-empty feature list, shows the pager, fills featureRewards, attaches a new adapter
     * and starts auto-sliding; with a null or empty list it only hides the pager.
     */
    private void setupFeatureRewards(PojoAnyTimeRewards res) {
        if (res.getFeatureRewards() != null && res.getFeatureRewards().size() > 0) {

            hasFeatures = true;
            featurePager.setVisibility(View.VISIBLE);
            // Appends to a list that loadRewards has just cleared, so the pager holds only this
            // response's entries.
            featureRewards.addAll(res.getFeatureRewards());
            featureAdapter = new InviteRewardsPagerAdapter(getActivity(), featureRewards);
            featurePager.setAdapter(featureAdapter);
            // No clipping plus 40 px side padding and a 20 px margin let parts of the neighbouring
            // pages show beside the current one.
            featurePager.setClipToPadding(false);
            featurePager.setPadding(40, 0, 40, 0);
            featurePager.setPageMargin(20);

            // Rotation failures are printed and swallowed so a timer problem does not stop the
            // grids from being filled afterwards.
            try {
                startFeatureRotation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            featurePager.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the page listener and schedules the slide task only when hasFeatures is true; it
     * does not cancel an earlier timer, so callers cancel it first, as loadRewards does before
     * parsing.
     */
    final void startFeatureRotation() {
        if (hasFeatures) {
            featurePager.removeOnPageChangeListener(featurePageListener);
            featurePager.addOnPageChangeListener(featurePageListener);
            // A new Handler binds to the calling thread's Looper, so this must run on a thread
            // that has one for the runnable to be posted there.
            handler = new Handler();
            pageSwitcher = new AutoSlideTask(this);
            timer = new Timer();
            // SlideTimerTask runs on the Timer's own background thread, which is why a Handler and
            // runnable are prepared alongside it.
            timer.schedule(new SlideTimerTask(this), timerDelay, timerPeriod);
        } else {
            MessageLogger.log("feature don't show", "====");
        }
    }

    /**
     * For each tab button the analytics event is logged inside its own try so a logging failure
     * never blocks the tab switch.
     */
    @Override
    public void onClick(View v) {
        if (v == vouchersButton) {
            try {
                logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_vouchers_section));
            } catch (Exception e) {
                e.printStackTrace();
            }

            showVouchersTab();

        } else if (v == couponsButton) {

            MessageLogger.log("okhttp==", "c===1");

            try {

                MessageLogger.log("okhttp==", "c===2");
                logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_coupns_section));
                MessageLogger.log("okhttp==", "c===3");
            } catch (Exception e) {
                e.printStackTrace();
            }

            MessageLogger.log("okhttp==", "c===4");
            showCouponsTab();
            MessageLogger.log("okhttp==", "c===5");

        } else if (v == productsButton) {
            try {
                logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_products_section));
            } catch (Exception e) {
                e.printStackTrace();
            }
            showProductsTab();
        } else if(v == filterIcon){
            try {
                // Cancelling an already cancelled Timer does nothing, so repeated filter taps are
                // harmless.
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(new Intent(getActivity(), ActivityFilterAnytimeRewards.class)
                    .putExtra(getResources().getString(R.string.bundle_bronze_selected), bronzeSelected)
                    .putExtra(getResources().getString(R.string.bundle_silver_selected), silverSelected)
                    .putExtra(getResources().getString(R.string.bundle_yupee_range_selected), yupeeRangeSelected)
                    .putExtra(getResources().getString(R.string.bundle_yupee_start_range), yupeeStartRange)
                    .putExtra(getResources().getString(R.string.bundle_yupee_end_range), yupeeEndRange)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), bronzeYupeeRangeSelected)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), bronzeYupeeStartRange)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), bronzeYupeeEndRange)
                    .putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), includeSoldOut)
                    .putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied));
        }
    }
    /**
     * Fetches and renders the catalogue. The request runs through execute(), which blocks the
     * calling thread until the reply or a 60 s timeout; every outcome either fills the grids,
     * shows the empty text, or shows the error snackbar.
     */
    final void loadRewards() {

        MessageLogger.log("okhttp", "===1");

        // The loader is hidden as soon as the HTTP reply succeeds, or inside showLoadError and
        // showLoadFailure on the failure paths while the fragment is attached.
        app.createLoader(getActivity());
        app.showLoader();

        // Icon reflects filterApplied before the request goes out, so it matches the filters
        // actually sent.
        if(filterApplied.equals("0")) {
            filterIcon.setImageResource(R.drawable.ic_filter);
        } else {
            filterIcon.setImageResource(R.drawable.ic_filter_tick);
        }

        try {
            // Clearing up front also means a failed request leaves all lists empty rather than
            // holding stale items.
            vouchers.clear();
            coupons.clear();
            products.clear();
            featureRewards.clear();

            // Cancel the running timer before the lists are reloaded
            try {
                // The old slide timer is stopped before the pager is refilled; setupFeatureRewards
                // starts a fresh one if the new reply has features.
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Three SHA-256 pins for one host: OkHttp accepts the TLS connection if any
            // certificate in the chain matches any pin, and fails the call otherwise.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("api.rewards.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .add("api.rewards.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                    .add("api.rewards.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=").build();

            // A new client per load, with 60-second connect, write and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            MessageLogger.log("okhttp", "===2");

            // Parameters are built as JSON, then encrypted as one string; user_id comes from the
            // session, and the fixed RewardType selects this catalogue.
            JsonObject params = new JsonObject();
            params.addProperty("user_id", session.getUserId());
            params.addProperty("RewardType", "ATR"); // ATR indicates Any time rewards

            // Filter strings are sent exactly as stored, including the defaults when no filter was
            // applied.
            params.addProperty("filter_bronze_yupee", bronzeSelected);
            params.addProperty("filter_silver_yupee", silverSelected);
            params.addProperty("filter_silver_yupee_range", yupeeRangeSelected);
            params.addProperty("filter_bronze_yupee_range", bronzeYupeeRangeSelected);
            params.addProperty("silver_yupee_start_range", yupeeStartRange);
            params.addProperty("silver_yupee_end_range", yupeeEndRange);
            params.addProperty("bronze_yupee_start_range", bronzeYupeeStartRange);
            params.addProperty("bronze_yupee_end_range", bronzeYupeeEndRange);
            params.addProperty("filter_sold_out", includeSoldOut);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";

            // If encryption throws, encryptedParams keeps its initial value and the request is
            // still sent with it.
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MessageLogger.log("okhttp", "===3");

            // The encrypted text is appended to the query string as it stands, with no URL
            // encoding applied here.
            Request.Builder bld = new Request.Builder()
                    .url(getString(R.string.server_base_url) + "/ycart/getallrewards?requestParams=" + encryptedParams);

            // Four session credentials plus a fixed numeric header go on every request.
            bld.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
            bld.addHeader("USER-ID", session.getUserIdNew());
            bld.addHeader("GUID", session.getSecurityHashNew());
            bld.addHeader("DeviceID", session.getUuidNew());
            bld.addHeader("EDOCNOISREV", String.valueOf(223));

            MessageLogger.log("okhttp", "===4");

            // A non-2xx status reaches the else branch below; network and pinning failures throw
            // and land in the outer catch.
            Response response = client.newCall(bld.build()).execute();
            if (response.isSuccessful()) {
                app.hideLoader();
                String jsonString = null;
                try {
                    jsonString = response.body().string();
                    MessageLogger.log("okhttp any time rewards response", "====" + jsonString);
                    // Gson returns null for an empty body, which the null branch below handles.
                    PojoAnyTimeRewards res = new Gson().fromJson(jsonString, PojoAnyTimeRewards.class);

                    MessageLogger.log("okhttp", "===5");

                    if (res != null) {
                        // resultFlag true shows the container and tab bar and hides the empty text
                        // before filling; false switches to the empty-state layout.
                        if(res.isResultFlag()) {

                            rewardsContainer.setVisibility(View.VISIBLE);
                            buttonBar.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.GONE);

                            // setupFeatureRewards touches the activity and resources, so it is
                            // skipped when the fragment is detached; showRewards still runs and
                            // applies its own per-step checks.
                            if (isAdded()) {
                                hasFeatures = false;
                                setupFeatureRewards(res);
                                MessageLogger.log("okhttp", "===6");
                            }

                            showRewards(res);
                        } else {

                            // On a false result everything but the empty text is hidden; the
                            // server's error message is shown there if present, otherwise the
                            // generic snackbar appears.
                            featurePager.setVisibility(View.GONE);

                            rewardsContainer.setVisibility(View.GONE);
                            buttonBar.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);

                            if(!TextUtils.isEmpty(res.getErrorMessage())) {
                                emptyText.setText(res.getErrorMessage());
                            } else {
                                showLoadError();
                            }
                        }
                    } else {
                        // Null parse result: grids and tab bar are hidden and the generic snackbar
                        // is shown, but the empty text is left as it was.
                        rewardsContainer.setVisibility(View.GONE);
                        buttonBar.setVisibility(View.GONE);
                        showLoadError();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showLoadFailure();
                } catch (JsonSyntaxException jse) {
                    jse.printStackTrace();
                    showLoadFailure();
                }
            } else {
                // The failed response body is closed so its connection is released.
                response.body().close();
                rewardsContainer.setVisibility(View.GONE);
                buttonBar.setVisibility(View.GONE);
                showLoadError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLoadFailure();
        }
    }

    /**
     * Fills each non-empty section and chooses the opening tab by priority: vouchers, then
     * coupons, then products. It reads the button visibilities it has just set. Example: 0
     * vouchers, 3 coupons, 5 products gives vouchers GONE, coupons shown, products adapter built
     * but its tab not selected. A null rewards object changes nothing.
     */
    private void showRewards(PojoAnyTimeRewards res) {
        if (res.getYRewards() != null) {
            MessageLogger.log("okhttp", "===7");
            // A null or empty voucher list hides the vouchers button, which the coupon and product
            // steps below use to decide the default tab.
            if (res.getYRewards().getVoucher() != null && res.getYRewards().getVoucher().size() > 0) {
                vouchersButton.setVisibility(View.VISIBLE);
                vouchers.addAll(res.getYRewards().getVoucher());

                // Each adapter and tab step is gated by isAdded() and wrapped separately so one
                // failure does not stop the remaining sections.
                try {
                    if (isAdded()) {
                        MessageLogger.log("okhttp", "===8");
                        setupVouchersAdapter();
                        MessageLogger.log("okhttp", "===9");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageLogger.log("okhttp", "===9.1");
                }

                // The voucher section event is logged whenever vouchers exist, because that tab
                // becomes the selected one.
                try {
                    logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_vouchers_section));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (isAdded()) {
                        MessageLogger.log("okhttp", "===10");
                        showVouchersTab();
                        MessageLogger.log("okhttp", "===11");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageLogger.log("okhttp", "===11.1");
                }
            } else {
                // Hidden button also signals the coupon and product steps to take over the default
                // selection.
                vouchersButton.setVisibility(View.GONE);
            }

            if (res.getYRewards().getCoupon() != null && res.getYRewards().getCoupon().size() > 0) {
                couponsButton.setVisibility(View.VISIBLE);
                coupons.addAll(res.getYRewards().getCoupon());

                try {
                    if (isAdded()) {
                        MessageLogger.log("okhttp", "===12");
                        setupCouponsAdapter();
                        MessageLogger.log("okhttp", "===13");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Coupons become the selected tab only when there are no vouchers; otherwise the
                // coupon grid is filled but stays hidden.
                if (vouchersButton.getVisibility() == View.GONE) {
                    try {
                        logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_coupns_section));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (isAdded()) {
                            MessageLogger.log("okhttp", "===14");
                            showCouponsTab();
                            MessageLogger.log("okhttp", "===15");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                couponsButton.setVisibility(View.GONE);
            }

            if (res.getYRewards().getProduct() != null && res.getYRewards().getProduct().size() > 0) {
                productsButton.setVisibility(View.VISIBLE);
                products.addAll(res.getYRewards().getProduct());

                try {
                    if (isAdded()) {
                        setupProductsAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Products are selected only when both other buttons are GONE, i.e. neither
                // vouchers nor coupons were returned.
                if (vouchersButton.getVisibility() == View.GONE && couponsButton.getVisibility() == View.GONE) {
                    try {
                        logFlurryEvent(context.getResources().getString(R.string.flurry_event_atr_products_section));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (isAdded()) {
                            showProductsTab();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                productsButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends an analytics event with user attributes read from the session and the current date;
     * keys come from string resources, so callers wrap it in try to survive a missing context.
     */
    private void logFlurryEvent(String eventName) {
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        eventParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        eventParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender());
        eventParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // Full name is first and last name joined by one space, so empty parts leave a stray
        // space.
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        MessageLogger.log("flurry params", "===" + eventParams.toString());
        // The event goes to the Flurry SDK with the map as its parameters.
        FlurryAgent.logEvent(eventName, eventParams);
    }

    /**
     * Unregisters both local receivers and stops the slide timer before the superclass teardown,
     * so no timer task or broadcast reaches the fragment afterwards.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(atrFilterReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(startTimerReceiver);
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Order matters: bindViews sets context, app and the views that applyButtonFonts and
     * showVouchersTab use. No load is started here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_any_time_rewards, container, false);
        bindViews(v);
        applyButtonFonts();
        // Receivers are registered on each onCreateView call but removed only in onDestroy.
        registerReceivers();

        showVouchersTab();
        return v;
    }

    /**
     * Caches the activity as context, resolves the application object and session, and looks up
     * the main views; fonts, tabs, loads and analytics all depend on these fields.
     */
    private void bindViews(View v) {
        context = getActivity();
        app = (AppController)context.getApplicationContext();
        this.session = new AppPreferences(getActivity());
        this.mainLayout = (RelativeLayout)v.findViewById(R.id.relative_rewards_main);
        this.divider = v.findViewById(R.id.view);

        featurePager = ((ViewPager)v.findViewById(R.id.pager));
        tabScroll = ((HorizontalScrollView)v.findViewById(R.id.horizaontal_scroll_rewards));
        buttonBar = ((LinearLayout)v.findViewById(R.id.linear_buttons));
        vouchersButton = ((Button)v.findViewById(R.id.button_vouchers));
        couponsButton = ((Button)v.findViewById(R.id.button_coupons));
        productsButton = ((Button)v.findViewById(R.id.button_products));
        vouchersGrid = ((NonScrollGridView)v.findViewById(R.id.gridview_vouchers));
        couponsGrid = ((NonScrollGridView)v.findViewById(R.id.gridview_coupons));
        productsGrid = ((NonScrollGridView)v.findViewById(R.id.gridview_products));
        this.filterIcon = ((ImageView)v.findViewById(R.id.imageview_filter));
        rewardsContainer = ((FrameLayout)v.findViewById(R.id.frame_layout_rewards_container));
        this.emptyText = (TextView)v.findViewById(R.id.textview_empty);

        // All four clickable views route to this fragment's onClick.
        vouchersButton.setOnClickListener(this);
        couponsButton.setOnClickListener(this);
        productsButton.setOnClickListener(this);
        this.filterIcon.setOnClickListener(this);
    }

    /**
     * Stores one voucher cell's views in fragment fields; bindVoucherItem and applyVoucherFonts
     * write into whatever cell was bound last, so this must be called for a cell right before
     * them.
     */
    void bindVoucherViews(ViewHolder h) {
        vouchersContainer = ((FrameLayout)h.findViewById(R.id.frame_vouchers_container));
        voucherImage = ((ImageView)h.findViewById(R.id.imageview_voucher_items));
        voucherName = ((TextView)h.findViewById(R.id.textview_voucher_product_name));
        voucherCoin = ((ImageView)h.findViewById(R.id.imageview_vouchers_coin));
        voucherPrice = ((TextView)h.findViewById(R.id.textview_vouchers_yupee_count));
        voucherLeft = ((TextView)h.findViewById(R.id.textview_voucher_left));
        voucherSold = ((TextView)h.findViewById(R.id.textview_voucher_sold));
        voucherSoldOut = ((RelativeLayout)h.findViewById(R.id.relative_voucher_sold_out));
        voucherLike = ((ImageView)h.findViewById(R.id.imageview_vouchers_like));
    }

    void bindCouponViews(ViewHolder h) {
        couponsContainer = ((FrameLayout)h.findViewById(R.id.frame_coupons_container));
        couponImage = ((ImageView)h.findViewById(R.id.imageview_coupon_items));
        couponName = ((TextView)h.findViewById(R.id.textview_coupon_product_name));
        couponCoin = ((ImageView)h.findViewById(R.id.imageview_coupons_coin));
        couponPrice = ((TextView)h.findViewById(R.id.textview_coupons_yupee_count));
        couponLeft = ((TextView)h.findViewById(R.id.textview_coupon_left));
        couponSold = ((TextView)h.findViewById(R.id.textview_coupon_sold));
        couponSoldOut = ((RelativeLayout)h.findViewById(R.id.relative_coupons_soldout));
        couponLike = ((ImageView)h.findViewById(R.id.imageview_coupons_like));
    }

    void bindProductViews(ViewHolder h) {
        productsContainer = ((FrameLayout)h.findViewById(R.id.frame_products_container));
        productImage = ((ImageView)h.findViewById(R.id.imageview_products_items));
        productName = ((TextView)h.findViewById(R.id.textview_products_product_name));
        productCoin = ((ImageView)h.findViewById(R.id.imageview_products_coin));
        productPrice = ((TextView)h.findViewById(R.id.textview_products_yupee_count));
        productLeft = ((TextView)h.findViewById(R.id.textview_products_left));
        productSold = ((TextView)h.findViewById(R.id.textview_products_sold));
        productSoldOut = ((RelativeLayout)h.findViewById(R.id.relative_products_soldout));
        productLike = ((ImageView)h.findViewById(R.id.imageview_products_like));
    }

    /**
     * Writes one voucher into the cell fields set by bindVoucherViews. Empty image, title, price
     * or type leave the old contents of a reused cell in place, while sold-out, quantity and like
     * state are set on every call.
     */
    void bindVoucherItem(PojoAnyTimeRewards.YRewards.Voucher voucher) {
        // Glide shows the fallback image while loading and if the load fails.
        if(!TextUtils.isEmpty(voucher.getRewardImage())) {
            DrawableTypeRequest imageRequest = Glide.with(context).load(voucher.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(voucherImage);
        }

        if(!TextUtils.isEmpty(voucher.getRewardTitle())) {
            voucherName.setText(voucher.getRewardTitle());
        }

        // Sold-out uses INVISIBLE, not GONE, so the cell layout keeps the same size either way.
        if(voucher.isIsSoldOut()) {
            voucherSold.setVisibility(View.VISIBLE);
            voucherSoldOut.setVisibility(View.VISIBLE);
        } else {
            voucherSold.setVisibility(View.INVISIBLE);
            voucherSoldOut.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(voucher.getRequiredYupees())) {
            voucherPrice.setText(voucher.getRequiredYupees());
        }

        // In both branches the quantity label ends GONE; only its text depends on whether a
        // quantity was given.
        if(!TextUtils.isEmpty(voucher.getAvailableQuantity())) {
            voucherLeft.setVisibility(View.GONE);
            voucherLeft.setText(voucher.getAvailableQuantity() + app.getResources().getString(R.string.text_left));
        } else {
            voucherLeft.setVisibility(View.GONE);
        }

        // Only the exact values "Silver" and "Bronze" change the coin icon; any other value keeps
        // the current one.
        if(!TextUtils.isEmpty(voucher.getYupeeType())) {
            if(voucher.getYupeeType().equals("Silver")) {
                voucherCoin.setImageResource(R.drawable.ic_yupee_silver_large);
            } else if(voucher.getYupeeType().equals("Bronze")) {
                voucherCoin.setImageResource(R.drawable.ic_bronze_icon);
            }
        }

        // Filled heart for liked items, outline heart otherwise.
        if(voucher.isIsLiked()) {
            voucherLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_learn_like));
        } else {
            voucherLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_heart_silver_icon));
        }
    }

    /**
     * Coupon version of bindVoucherItem, writing into the fields set by bindCouponViews with the
     * same per-field rules.
     */
    void bindCouponItem(PojoAnyTimeRewards.YRewards.Coupon coupon) {
        if(!TextUtils.isEmpty(coupon.getRewardImage())) {
            DrawableTypeRequest imageRequest = Glide.with(context).load(coupon.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(couponImage);
        }

        if(!TextUtils.isEmpty(coupon.getRewardTitle())) {
            couponName.setText(coupon.getRewardTitle());
        }

        if(coupon.isIsSoldOut()) {
            couponSold.setVisibility(View.VISIBLE);
            couponSoldOut.setVisibility(View.VISIBLE);
        } else {
            couponSold.setVisibility(View.INVISIBLE);
            couponSoldOut.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(coupon.getRequiredYupees())) {
            couponPrice.setText(coupon.getRequiredYupees());
        }

        if(!TextUtils.isEmpty(coupon.getAvailableQuantity())) {
            couponLeft.setVisibility(View.GONE);
            couponLeft.setText(coupon.getAvailableQuantity() + app.getResources().getString(R.string.text_left));
        } else {
            couponLeft.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(coupon.getYupeeType())) {
            if(coupon.getYupeeType().equals("Silver")) {
                couponCoin.setImageResource(R.drawable.ic_yupee_silver_large);
            } else if(coupon.getYupeeType().equals("Bronze")) {
                couponCoin.setImageResource(R.drawable.ic_bronze_icon);
            }
        }

        if(coupon.isIsLiked()) {
            couponLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_learn_like));
        } else {
            couponLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_heart_silver_icon));
        }
    }

    /**
     * Product version of bindVoucherItem, writing into the fields set by bindProductViews with the
     * same per-field rules.
     */
    void bindProductItem(PojoAnyTimeRewards.YRewards.Product product) {
        if(!TextUtils.isEmpty(product.getRewardImage())) {
            DrawableTypeRequest imageRequest = Glide.with(context).load(product.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(productImage);
        }

        if(!TextUtils.isEmpty(product.getRewardTitle())) {
            productName.setText(product.getRewardTitle());
        }

        if(product.isIsSoldOut()) {
            productSold.setVisibility(View.VISIBLE);
            productSoldOut.setVisibility(View.VISIBLE);
        } else {
            productSold.setVisibility(View.INVISIBLE);
            productSoldOut.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(product.getRequiredYupees())) {
            productPrice.setText(product.getRequiredYupees());
        }

        // Same coin rule as the other item types: only "Silver" and "Bronze" switch the icon.
        if(!TextUtils.isEmpty(product.getYupeeType())) {
            if(product.getYupeeType().equals("Silver")) {
                productCoin.setImageResource(R.drawable.ic_yupee_silver_large);
            } else if(product.getYupeeType().equals("Bronze")) {
                productCoin.setImageResource(R.drawable.ic_bronze_icon);
            }
        }

        if(!TextUtils.isEmpty(product.getAvailableQuantity())) {
            productLeft.setVisibility(View.GONE);
            productLeft.setText(product.getAvailableQuantity() + app.getResources().getString(R.string.text_left));
        } else {
            productLeft.setVisibility(View.GONE);
        }

        if(product.isIsLiked()) {
            productLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_learn_like));
        } else {
            productLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_heart_silver_icon));
        }
    }

    /**
     * Public entry point that reloads only when a network is available, otherwise shows the app's
     * no-internet dialog.
     */
    public void retryLoad() {
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            loadRewards();
        } else {
            app.showInternetDialog(getActivity());
        }
    }

    // Wishlist requests

    void addCouponToWishlist(final PojoAnyTimeRewards.YRewards.Coupon coupon, final String id) {
        // Sends one coupon's reward ID to the wishlist endpoint as an encrypted form POST. The
        // loader stays up when this returns; the outcome reaches CouponLikeCallback, which gets
        // this fragment, the coupon and the id.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {

            app.createLoader(getActivity());
            app.showLoader();

            JsonObject params = new JsonObject();
            // The user id is the caller's argument, not read from the session as in loadRewards.
            params.addProperty("user_id", id);
            params.addProperty("param_one", coupon.getRewardID());

            // Same encryption step as loadRewards; a thrown error leaves encryptedParams at its
            // initial value.
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This check passes even when encryption failed, since encryptedParams starts
            // non-null.
            if(encryptedParams != null) {
                try {

                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", encryptedParams)
                            .build();

                    // PostApiRequest receives the path and the four session credentials that
                    // loadRewards sends as headers.
                    PostApiRequest.configure("/ycart/managerewardtouserwishlist", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new CouponLikeCallback(this, coupon, id));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(getActivity());
        }
    }

    /**
     * Voucher form of addCouponToWishlist, with VoucherLikeCallback receiving the outcome.
     */
    void addVoucherToWishlist(final PojoAnyTimeRewards.YRewards.Voucher voucher, final String id) {
        if(NetworkUtils.isNetworkAvailable(getActivity())) {

            app.createLoader(getActivity());
            app.showLoader();

            JsonObject params = new JsonObject();
            params.addProperty("user_id", id);
            params.addProperty("param_one", voucher.getRewardID());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(encryptedParams != null) {
                try {

                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", encryptedParams)
                            .build();

                    PostApiRequest.configure("/ycart/managerewardtouserwishlist", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new VoucherLikeCallback(this, voucher, id));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(getActivity());
        }
    }

    /**
     * Product form of addCouponToWishlist, with ProductLikeCallback receiving the outcome.
     */
    void addProductToWishlist(final PojoAnyTimeRewards.YRewards.Product product, final String id) {
        if(NetworkUtils.isNetworkAvailable(getActivity())) {

            app.createLoader(getActivity());
            app.showLoader();

            JsonObject params = new JsonObject();
            params.addProperty("user_id", id);
            params.addProperty("param_one", product.getRewardID());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(encryptedParams != null) {
                try {

                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", encryptedParams)
                            .build();

                    PostApiRequest.configure("/ycart/managerewardtouserwishlist", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new ProductLikeCallback(this, product, id));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(getActivity());
        }
    }
}
