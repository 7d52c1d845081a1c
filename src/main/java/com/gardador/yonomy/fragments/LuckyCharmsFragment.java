/*
 * Loads the Lucky Charms rewards and shows them as an auto-sliding feature pager above a grid of
 * vouchers. refreshRewards checks connectivity and then calls fetchLuckyCharmsRewards. That method
 * sends the encrypted user id and reward type through a certificate-pinned OkHttp client, and the
 * reply is parsed with Gson into PojoAnyTimeRewards, which feeds bindFeatureRewards and
 * bindVouchers. The pager is advanced by a Timer whose thread posts to a Handler; the timer is
 * cancelled on the next fetch, and both are stopped in onDestroyView. Grid rows share one set of
 * voucher view fields, which bindVoucherViewHolder points at a row before applyTypefaces and
 * bindVoucherItem fill it. bindViews sets up views and session objects from onCreateView, so every
 * other method depends on it having run.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.InviteRewardsPagerAdapter;
import app.ui.ViewHolder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This fragment contains views and other objects related to Lucky Charms section.
 */

public class LuckyCharmsFragment extends Fragment {


    /**
     * Set to the hosting activity in bindViews, and used later for resources, Glide loads and
     * Flurry parameters.
     */
    private Context context;
    private FrameLayout rewardsContainer;
    ViewPager featurePager;
    private NonScrollGridView luckyCharmsGrid;
    private LinearLayout buttonsLayout;
    private Button vouchersButton, couponsButton, productsButton;
    private TextView emptyText;
    private HorizontalScrollView rewardsScrollView;
    private RelativeLayout rewardsLayout, soldOutLayout;
    private View dividerLine;
    private ImageView filterIcon;
    /**
     * Gates setupFeatureSlider. It is reset to false before each successful reply and set to true
     * only when the reply has at least one feature reward.
     */
    private boolean featuresAvailable = false;
    /**
     * Backing list of the grid adapter. It is cleared at the start of every fetch and refilled by
     * bindVouchers, so repeated refreshes do not stack entries.
     */
    List<PojoAnyTimeRewards.YRewards.Voucher> vouchers = new ArrayList<>();
    AppController appController;
    AppPreferences userSession;
    GenericListAdapter<PojoAnyTimeRewards.YRewards.Voucher> voucherAdapter;
    InviteRewardsPagerAdapter featureAdapter;
    /**
     * Index of the page the next timer tick will show. It is moved by the slide runnable and
     * overwritten by a manual swipe through onPageSelected.
     */
    int currentFeaturePage = 0;
    /**
     * The first slide happens one second after setup, and then one every 4.5 seconds.
     */
    final long slideInitialDelayMillis = 1000;
    final long slidePeriodMillis = 4500;
    /**
     * Created in setupFeatureSlider on the calling thread, so its posted runnables run on that
     * thread's looper rather than on the timer thread.
     */
    Handler handler;
    Runnable slideRunnable;
    Timer featureTimer;
    /**
     * Backing list for the feature pager adapter. It is cleared per fetch in the same way as
     * vouchers.
     */
    List<PojoAnyTimeRewards.FeatureReward> featureRewards = new ArrayList<>();

    //voucher specfic views
    private FrameLayout voucherContainer;
    /**
     * A single set of views shared by every grid row. Each row rebinding overwrites them, so they
     * always refer to the most recently bound row.
     */
    private ImageView voucherImage, coinIcon;
    private TextView voucherName, yupeeCountView, soldOutText, quantityLeft;
    ImageView likeIcon;

    public LuckyCharmsFragment() {
    }

    /**
     * The isAdded and activity checks keep getResources from running after the fragment has left
     * its activity. When detached, nothing is shown and the loader is left as it is.
     */
    private void showLoadError() {
        if (isAdded() && getActivity() != null) {
            String text = getActivity().getResources().getString(R.string.msg_something_wrong);
            AppUtils.showSnackbar(rewardsLayout, text);
            appController.hideLoader();
        }
    }

    /**
     * Does nothing unless bindFeatureRewards has just found feature rewards. Every call adds
     * another page listener and starts another timer.
     */
    private void setupFeatureSlider() {
        if (featuresAvailable) {
            ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentFeaturePage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            featurePager.addOnPageChangeListener(listener);

            handler = new Handler();
            slideRunnable = new Runnable() {
                public void run() {
                    // The post-increment shows the stored page and then advances. With 3 pages,
                    // the ticks show 0, 1 and 2, and then the check at 3 wraps back to 0.
                    if (currentFeaturePage == featureAdapter.getCount()) {
                        currentFeaturePage = 0;
                    }

                    featurePager.setCurrentItem(currentFeaturePage++, true);
                }
            };

            // The timer thread cannot touch views, so each tick only posts slideRunnable to the
            // handler, which moves the pager on the handler's thread.
            featureTimer = new Timer(); // This will create a new Thread
            featureTimer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    handler.post(slideRunnable);
                }
            }, slideInitialDelayMillis, slidePeriodMillis);
        } else {
            MessageLogger.log("feature don't show", "====");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lucky_charms, container, false);

        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both are stopped here so that no queued or future slide reaches a pager whose view has
        // been destroyed.
        if (featureTimer != null) {
            featureTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(slideRunnable);
        }
        super.onDestroyView();
    }

    /**
     * The pager becomes visible only for a non-empty feature list. A null or empty list hides it.
     */
    private void bindFeatureRewards(PojoAnyTimeRewards rewards) {
        if (rewards.getFeatureRewards() != null && rewards.getFeatureRewards().size() > 0) {
            featuresAvailable = true;
            featurePager.setVisibility(View.VISIBLE);
            featureRewards.addAll(rewards.getFeatureRewards());
            featureAdapter = new InviteRewardsPagerAdapter(getActivity(), featureRewards);
            featurePager.setAdapter(featureAdapter);
            // With clipping off, the 40 px side padding and 20 px page margin let the neighbouring
            // pages show at the edges.
            featurePager.setClipToPadding(false);
            featurePager.setPadding(40, 0, 40, 0);
            featurePager.setPageMargin(20);

            try {
                // An exception while starting the slider is printed and does not stop the voucher
                // binding that follows in the reply.
                setupFeatureSlider();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            featurePager.setVisibility(View.GONE);
        }
    }

    /**
     * The request runs off the main thread, which a network call may not block. Every error path
     * ends in showErrorMessage or showLoadError.
     */
    private void fetchLuckyCharmsRewards() {
        appController.showLoader();

        try {
            // Both lists are emptied before the reply appends to them again.
            vouchers.clear();

            featureRewards.clear();

            try {
                // The previous slider timer is cancelled here because bindFeatureRewards will
                // start a new one.
                if (featureTimer != null) {
                    featureTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // OkHttp refuses the TLS connection to this host unless a certificate in its chain
            // matches one of the listed public-key hashes. A mismatch reaches onError as an
            // IOException.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("rewards.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .add("rewards.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                    .add("rewards.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                    .add("rewards.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .build();

            // Each of the connect, write and read phases may take up to 60 seconds before a
            // timeout IOException is raised.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);

            // This JSON is encrypted and sent as the requestParams query value instead of as plain
            // query fields.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            jsonObject.addProperty("RewardType", "LuckyCharms");

            String encryptedParams = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                // If encryption throws, the exception is only printed and the request is still
                // sent with the current value of encryptedParams.
                try {
                    encryptedParams = helper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Request.Builder requestBuilder = new Request.Builder()
                    .url(getString(R.string.server_base_url) + "/ycart/getallrewards?requestParams=" + encryptedParams);

            // Session values identify the caller in headers. They are read from AppPreferences
            // each time a fetch runs.
            requestBuilder.addHeader("X-API-KEY", userSession.getAuthorizationKeyNew());

            requestBuilder.addHeader("USER-ID", userSession.getUserIdNew());

            requestBuilder.addHeader("GUID", userSession.getSecurityHashNew());

            requestBuilder.addHeader("DeviceID", userSession.getUuidNew());

            requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));

            OkHttpClient client = httpClient.build();
            Request request = requestBuilder.build();
            // The call runs on OkHttp's own thread, where the reply is read whole; the views are
            // bound from it on the main thread.
            client.newCall(request).enqueue(new MainThreadReplyCallback() {
                @Override
                void onError(IOException e) {
                    // A network, pinning or timeout failure ends here.
                    e.printStackTrace();

                    showLoadError();
                }

                // The server marks success with resultFlag. When it is false, all reward sections
                // are hidden and either the server's message or the generic snackbar is shown.
                @Override
                void onReply(Response response) {
                    try {
                        if (response.isSuccessful()) {
                            try {
                                // The body can be read only once, so the whole string is taken
                                // here and reused for logging and parsing.
                                String jsonStr = response.body().string();

                                MessageLogger.log("lucky charms rewards", "====" + jsonStr);

                                Gson gson = new Gson();
                                PojoAnyTimeRewards rewards = gson.fromJson(jsonStr, PojoAnyTimeRewards.class);

                                // Gson returns null for an empty body, and that case is handled
                                // like a failed request.
                                if (rewards != null) {

                                    if (rewards.isResultFlag()) {
                                        emptyText.setVisibility(View.GONE);

                                        // bindFeatureRewards needs the activity for its pager
                                        // adapter, so it runs only while attached. Resetting the
                                        // flag first keeps the slider off when this reply has no
                                        // features.
                                        if (isAdded()) {
                                            featuresAvailable = false;
                                            bindFeatureRewards(rewards);
                                        }

                                        // This runs even when detached, because bindVouchers
                                        // checks isAdded itself before building the grid.
                                        bindVouchers(rewards);

                                        appController.hideLoader();
                                    } else {
                                        featurePager.setVisibility(View.GONE);
                                        rewardsContainer.setVisibility(View.GONE);
                                        buttonsLayout.setVisibility(View.GONE);

                                        emptyText.setVisibility(View.VISIBLE);

                                        // A server message replaces the empty-state text and the
                                        // loader is hidden here. Without a message,
                                        // showErrorMessage shows the snackbar instead.
                                        if (!TextUtils.isEmpty(rewards.getErrorMessage())) {
                                            appController.hideLoader();
                                            emptyText.setText(rewards.getErrorMessage());
                                        } else {
                                            showErrorMessage();
                                        }
                                    }
                                } else {
                                    rewardsContainer.setVisibility(View.GONE);
                                    buttonsLayout.setVisibility(View.GONE);

                                    showErrorMessage();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                showLoadError();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                showLoadError();
                            }
                        } else {
                            // An unsuccessful response is not read, so its body is closed here to
                            // release the connection.
                            response.body().close();
                            rewardsContainer.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.GONE);

                            showErrorMessage();
                        }
                    } catch (Exception e) {
                        // Anything else ends here.
                        e.printStackTrace();

                        showLoadError();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the request ends here.
            e.printStackTrace();

            showLoadError();
        }
    }

    /**
     * Works on the shared voucher fields, so it must follow bindVoucherViewHolder for the same
     * row.
     */
    final void applyTypefaces() {
        voucherName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        yupeeCountView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        soldOutText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        quantityLeft.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    private void setupVouchersGrid() {
        rewardsLayout.requestFocus();
        // A new adapter is built over the same vouchers list on each successful fetch, replacing
        // the grid's previous one.
        voucherAdapter = new VoucherAdapter(this, getActivity(), vouchers, R.layout.grid_item_atr_vouchers);
        luckyCharmsGrid.setAdapter(voucherAdapter);
    }

    /**
     * Package-private, unlike showLoadError, so other classes in this package can call it. It has
     * the same attached-only behaviour.
     */
    final void showErrorMessage() {
        if (isAdded() && getActivity() != null) {
            String text = getActivity().getResources().getString(R.string.msg_something_wrong);
            AppUtils.showSnackbar(rewardsLayout, text);
            appController.hideLoader();
        }
    }

    /**
     * Must run before any fetch or binding, because those paths depend on appController,
     * userSession, context and these views. The per-row voucher fields are not set here but in
     * bindVoucherViewHolder.
     */
    private void bindViews(View rootView) {
        context = getActivity();

        appController = (AppController) context.getApplicationContext();
        userSession = new AppPreferences(getActivity());
        appController.createLoader(getActivity());

        emptyText = (TextView) rootView.findViewById(R.id.textview_empty);
        rewardsLayout = (RelativeLayout) rootView.findViewById(R.id.relative_rewards_main);
        dividerLine = rootView.findViewById(R.id.view_line);
        featurePager = (ViewPager) rootView.findViewById(R.id.pager);
        rewardsScrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizaontal_scroll_rewards);
        buttonsLayout = (LinearLayout) rootView.findViewById(R.id.linear_buttons);
        vouchersButton = (Button) rootView.findViewById(R.id.button_vouchers);
        couponsButton = (Button) rootView.findViewById(R.id.button_coupons);
        productsButton = (Button) rootView.findViewById(R.id.button_products);
        rewardsContainer = (FrameLayout) rootView.findViewById(R.id.frame_layout_rewards_container);
        luckyCharmsGrid = (NonScrollGridView) rootView.findViewById(R.id.gridview_lucky_charms);
        filterIcon = (ImageView) rootView.findViewById(R.id.imageview_filter);
    }

    /**
     * When offline, only the connectivity dialog is shown. No loader appears and no request is
     * made.
     */
    public void refreshRewards() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            fetchLuckyCharmsRewards();
        } else {
            appController.showInternetDialog(getActivity());
        }
    }

    /**
     * Only a non-empty voucher list reveals the vouchers button, fills the grid and logs the
     * Flurry event. Otherwise the section is left as it was.
     */
    private void bindVouchers(PojoAnyTimeRewards rewards) {

        if (rewards.getYRewards() != null &&
                rewards.getYRewards().getVoucher() != null &&
                rewards.getYRewards().getVoucher().size() > 0) {
            vouchersButton.setVisibility(View.VISIBLE);

            // The reply's vouchers are appended to the list the adapter holds, so the new adapter
            // built next sees them.
            vouchers.addAll(rewards.getYRewards().getVoucher());

            try {
                if (isAdded()) {
                    setupVouchersGrid();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                logFlurryEvent(context.getResources().getString(R.string.flurry_event_lucky_charms_section));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Points the shared voucher fields at this row's views. bindVoucherItem and applyTypefaces
     * then write through them.
     */
    void bindVoucherViewHolder(ViewHolder viewHolder) {
        voucherContainer = (FrameLayout) viewHolder.findViewById(R.id.frame_vouchers_container);
        voucherImage = (ImageView) viewHolder.findViewById(R.id.imageview_voucher_items);
        voucherName = (TextView) viewHolder.findViewById(R.id.textview_voucher_product_name);
        coinIcon = (ImageView) viewHolder.findViewById(R.id.imageview_vouchers_coin);
        yupeeCountView = (TextView) viewHolder.findViewById(R.id.textview_vouchers_yupee_count);
        quantityLeft = (TextView) viewHolder.findViewById(R.id.textview_voucher_left);
        soldOutText = (TextView) viewHolder.findViewById(R.id.textview_voucher_sold);
        soldOutLayout = (RelativeLayout) viewHolder.findViewById(R.id.relative_voucher_sold_out);
        likeIcon = (ImageView) viewHolder.findViewById(R.id.imageview_vouchers_like);
    }

    /**
     * An empty image URL, title or required count leaves the current content of that view
     * unchanged.
     */
    void bindVoucherItem(PojoAnyTimeRewards.YRewards.Voucher voucher) {
        if (!TextUtils.isEmpty(voucher.getRewardImage())) {
            DrawableTypeRequest imageRequest = Glide.with(context).load(voucher.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(voucherImage);
        }

        if (!TextUtils.isEmpty(voucher.getRewardTitle())) voucherName.setText(voucher.getRewardTitle());

        // INVISIBLE is used rather than GONE, so the sold-out views keep their space and the row
        // layout does not shift.
        if (voucher.isIsSoldOut()) {
            soldOutText.setVisibility(View.VISIBLE);
            soldOutLayout.setVisibility(View.VISIBLE);
        } else {
            soldOutText.setVisibility(View.INVISIBLE);
            soldOutLayout.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(voucher.getRequiredYupees())) yupeeCountView.setText(voucher.getRequiredYupees());

        if (!TextUtils.isEmpty(voucher.getAvailableQuantity())) {
            quantityLeft.setVisibility(View.GONE);
            quantityLeft.setText(voucher.getAvailableQuantity() + appController.getResources().getString(R.string.text_left));
        } else {
            quantityLeft.setVisibility(View.GONE);
        }

        // The match is exact and case-sensitive. Any type other than Silver or Bronze keeps the
        // coin icon already in place.
        if (!TextUtils.isEmpty(voucher.getYupeeType())) {
            if (voucher.getYupeeType().equals("Silver")) {
                coinIcon.setImageResource(R.drawable.ic_yupee_silver_large);
            } else if (voucher.getYupeeType().equals("Bronze")) {
                coinIcon.setImageResource(R.drawable.ic_bronze_icon);
            }
        }

        // The heart drawable shows the voucher's current liked state as given by the server reply.
        if (voucher.isIsLiked()) {
            likeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_learn_like));
        } else {
            likeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_heart_silver_icon));
        }
    }

    /**
     * Each parameter key comes from a string resource. The user name is the first and last name
     * joined with one space.
     */
    private void logFlurryEvent(String eventName) {
        Map<String, String> flurryParams = new HashMap<>();

        flurryParams.put(context.getResources().getString(R.string.flurry_key_location_small),
                userSession.getLocation());

        flurryParams.put(context.getResources().getString(R.string.flurry_key_age),
                AppUtils.getAgeString(context));

        flurryParams.put(context.getResources().getString(R.string.flurry_key_gender),
                userSession.getGender());

        flurryParams.put(context.getResources().getString(R.string.flurry_key_date),
                TimeFormatter.currentDate());

        flurryParams.put(context.getResources().getString(R.string.flurry_key_user_name),
                userSession.getFirstName() + " " + userSession.getLastName());

        flurryParams.put(context.getResources().getString(R.string.flurry_key_user_id),
                userSession.getUserIdNew());

        MessageLogger.log("flurry params", "===" + flurryParams.toString());

        FlurryAgent.logEvent(eventName, flurryParams);
    }

    /**
     * The result arrives asynchronously through LikeResponseCallback, which gets the voucher
     * and userId. When offline, no loader is shown and only the dialog appears.
     */
    final void addVoucherToWishlist(final PojoAnyTimeRewards.YRewards.Voucher voucher, final String userId) {
        // An encryption failure is only printed, and params is then still the empty string set
        // here.
        String params = "";

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            // The user id and the voucher's reward id are encrypted together and sent as the
            // requestParams form field.
            jsonObject.addProperty("user_id", userId);
            jsonObject.addProperty("param_one", voucher.getRewardID());

            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    params = helper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (params != null) {
                try {
                    // The request is configured with the session credentials and sent, and the
                    // listener is attached to the result. An exception here is printed and the
                    // loader is not hidden by this method.
                    PostApiRequest.configure("/ycart/managerewardtouserwishlist",
                            new FormBody.Builder().add("requestParams", params).build(), userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new LikeResponseCallback(this, voucher, userId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(getActivity());
        }
    }
}
