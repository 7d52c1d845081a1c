/*
 * Shows the signed-in user's redeemed rewards as a list. onCreateView inflates the layout,
 * findViews sets up the context, app controller and session, and the session's display flag
 * chooses between a coming-soon panel and a fetch. loadOffers sends an encrypted request over a
 * certificate-pinned OkHttp client, parses the reply into PojoMyOffers, and showOffers copies its
 * rewards into redeemedList and attaches a VouchersAdapter. For each row, the adapter calls
 * bindViewHolder, applyFonts and bindRedeemed in that order, so the row-view fields here always
 * hold whichever row was bound last.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyOffers;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.util.TimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOffersFragment extends Fragment {

    // views
    private ListView offersList;
    /**
     * Shown in place of the list when the reply holds no redeemed rewards.
     */
    private TextView emptyText;

    /**
     * Package-private so the copy-voucher listener can anchor its snackbar here; every snackbar in
     * this fragment is shown on this frame.
     */
    FrameLayout mainFrame;
    // context and application instances
    private Context context;
    /**
     * context, appController and session are assigned in findViews, so they stay null until
     * onCreateView has run.
     */
    private AppController appController;
    private AppPreferences session;

    // list view adapter
    GenericListAdapter<PojoMyOffers.RewardRedeemed> adapter;

    // data backing the list view
    List<PojoMyOffers.RewardRedeemed> redeemedList = new ArrayList<>();

    /**
     * The row views from here down belong to the list item layout, not the fragment layout;
     * bindViewHolder reassigns them for each row that is bound.
     */
    private TextView dateText;
    private ImageView voucherImage;
    private TextView productName;
    private TextView redeemedOnText;
    private TextView couponCode;
    private RelativeLayout coinLayout;
    private ImageView yupeeIcon;
    //For copy coupon code
    ImageView couponIcon;
    private TextView yupeeCount;
    private TextView statusText;

    // my rewards coming soon layout
    private RelativeLayout comingSoonLayout;
    /**
     * Wraps the coupon code and its copy icon; it is hidden together with the code when a reward
     * has no voucher code.
     */
    private LinearLayout couponLayout;

    /**
     * Swaps the list for the empty message; showList does the reverse, and neither method touches
     * the coming-soon panel.
     */
    private void showEmptyState() {
        offersList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void showList() {
        offersList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_offers, container, false);

        // findViews must come first, because it assigns the session read on the next line and the
        // controller that loadOffers uses.
        findViews((ViewGroup) view);

        // check if display yreward is true, then only load rewards
        if (session.isDisplayYreward()) {
            comingSoonLayout.setVisibility(View.GONE);
            offersList.setVisibility(View.VISIBLE);
            loadOffers();
        } else {
            // With the flag off, no request is made and the list stays hidden behind the
            // coming-soon panel.
            comingSoonLayout.setVisibility(View.VISIBLE);
            offersList.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Fetches the redeemed rewards. Without a network it only shows the controller's internet
     * dialog; with one, it shows a loader and then sends the request asynchronously.
     */
    final void loadOffers() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The loader is created against the current activity before it is shown.
            appController.createLoader(getActivity());
            appController.showLoader();

            // pin the server certificates
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("rewards-api.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .add("rewards-api.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                    .add("rewards-api.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                    .add("rewards-api.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .build();

            // prepare OKHttpClient to send network request
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);

            // The parameters form a two-field JSON object holding the reward type and the user id
            // from the session.
            JsonObject jsonParams = new JsonObject();
            jsonParams.addProperty("reward_type", "Reward");
            jsonParams.addProperty("user_id", session.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            // Starts empty, so if encryption throws, the request is still sent with an empty
            // requestParams value.
            String encryptedParams = "";
            if (!TextUtils.isEmpty(jsonParams.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The encrypted text travels in the query string of a GET request, which is
            // Request.Builder's default method.
            Request.Builder requestBuilder = new Request.Builder()
                    .url(getString(R.string.server_base_url) + "/ycart/getmyreward" +
                            "?requestParams=" + encryptedParams);
            // These headers identify the user and the device with values read from AppPreferences
            // at the time of the call.
            requestBuilder.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
            requestBuilder.addHeader("USER-ID", session.getUserIdNew());
            requestBuilder.addHeader("GUID", session.getSecurityHashNew());
            requestBuilder.addHeader("DeviceID", session.getUuidNew());
            requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));

            // send network request
            // The call runs on OkHttp's own thread, where the reply is read whole; the list is
            // filled from it on the main thread.
            clientBuilder.build().newCall(requestBuilder.build()).enqueue(new MainThreadReplyCallback() {
                @Override
                void onError(IOException e) {
                    e.printStackTrace();
                    // A transport failure shows the generic error, which also hides the loader
                    // while the fragment is attached.
                    showError();
                }

                @Override
                void onReply(Response response) {
                    try {
                        // check response status and load rewards
                        if (!response.isSuccessful()) {
                            // The body can be closed first because the status code comes from the
                            // response line, not from the body.
                            response.close();
                            // The numeric status is turned into a string and compared with the
                            // configured unauthorized code.
                            if (String.valueOf(response.code()).equals(ContestConstants.unauthorizedCode)) {
                                appController.hideLoader();
                                // On the unauthorized code, the loader is hidden, the security
                                // hash is revalidated, and a ResumeCallback for this fragment is
                                // registered as the controller's listener. No error message is
                                // shown on this path.
                                appController.validateSecurityHash();
                                appController.setListener(new ResumeCallback(MyOffersFragment.this));
                            } else {
                                showError();
                            }
                        } else {
                            try {
                                // Reads the whole body into a string; an IOException here falls
                                // through to the outer catch, which shows the generic error.
                                String responseBody = response.body().string();
                                MessageLogger.log("response my rewards", "=====" + responseBody);
                                appController.hideLoader();
                                // parse json into pojo object
                                PojoMyOffers pojo = new Gson().fromJson(responseBody, PojoMyOffers.class);
                                if (pojo != null) {
                                    // Only a true result flag leads to the list; any other result
                                    // shows either the server's message or the generic error.
                                    if (pojo.isResultFlag()) {
                                        appController.hideLoader();
                                        //Showing offers list
                                        if (isAdded()) {
                                            try {
                                                // Binding errors are printed and swallowed, so the
                                                // reply handler always completes.
                                                showOffers(pojo);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // A failed result that carries a server message shows that
                                        // message; without one, the generic error is shown.
                                        if (!TextUtils.isEmpty(pojo.getErrorMessage())) {
                                            AppUtils.showSnackbar(mainFrame, pojo.getErrorMessage());
                                            appController.hideLoader();
                                        } else {
                                            showError();
                                        }
                                    }
                                } else {
                                    showError();
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                appController.hideLoader();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError();
                    }
                }
            });
        } else {
            // Without a network, no request is sent and no loader is shown.
            appController.showInternetDialog(getActivity());
        }
    }

    /**
     * Logs a reward click to Flurry with seven string parameters built from the session and the
     * given reward name. context and session must already be set by findViews.
     */
    final void logRewardClick(String rewardName) {
        // setup event params
        Map<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are joined with a single space.
        params.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        params.put(context.getResources().getString(R.string.flurry_key_reward_name_small), rewardName);
        MessageLogger.log("flurry like params", "===" + params.toString());
        // send event to flurry analytics
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_click_my_rewards_rewards_click), params);
    }

    /**
     * This method is used to setup adapter and assign to list view
     */
    private void setupAdapter() {
        // Each call creates a new adapter over redeemedList and replaces the adapter currently on
        // the list view.
        int layoutId = R.layout.item_vouchers_of_rewards;
        adapter = new VouchersAdapter(this, getActivity(), redeemedList, layoutId);
        offersList.setAdapter(adapter);
    }


    /**
     * Shows the redeemed rewards, or the empty state when there are none.
     *
     * @param pojo pojo class that contains the redeemed rewards
     */
    private void showOffers(PojoMyOffers pojo) {
        // A null reward list and an empty one both lead to the empty state.
        if (pojo.getRewardRedeemed() != null && pojo.getRewardRedeemed().size() > 0) {
            try {
                if (isAdded()) {
                    try {
                        //show list view
                        showList();
                        // add redeemed rewards to the list data
                        redeemedList.clear();
                        // redeemedList is cleared just before this, so a reload replaces the rows
                        // instead of appending to them.
                        redeemedList.addAll(pojo.getRewardRedeemed());
                        // bind adapter to list view
                        setupAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // handle empty list
            try {
                if (isAdded()) {
                    showEmptyState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the generic error and hides the loader only while the fragment is attached to an
     * activity. Otherwise it does nothing, and the loader stays visible.
     */
    private void showError() {
        if (isAdded()) {
            if (getActivity() != null) {
                AppUtils.showSnackbar(mainFrame, getActivity().getResources().getString(R.string.msg_something_wrong));
                appController.hideLoader();
            }
        }
    }

    /**
     * Besides looking up the four views of the fragment layout, this sets context, appController
     * and session, which the later methods depend on.
     */
    private void findViews(ViewGroup view) {
        // context and application instances
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        session = new AppPreferences(getActivity());

        mainFrame = (FrameLayout) view.findViewById(R.id.frame_myoffers_main);
        emptyText = (TextView) view.findViewById(R.id.textview_empty);
        offersList = (ListView) view.findViewById(R.id.listview_myoffers);
        comingSoonLayout = (RelativeLayout) view.findViewById(R.id.relative_coming_soon);

    }

    /**
     * Writes one reward into the row views that bindViewHolder set last. An empty title or date
     * leaves those views as they were. The coupon, price and status views are hidden with
     * INVISIBLE, so they keep their space in the row.
     */
    void bindRedeemed(PojoMyOffers.RewardRedeemed redeemed){

        if(!TextUtils.isEmpty(redeemed.getRewardTitle())) {
            productName.setText(redeemed.getRewardTitle());
        }
        if(!TextUtils.isEmpty(redeemed.getRedeemedOn())) {
            redeemedOnText.setText("Redeemed On : "+redeemed.getRedeemedOn());
        }
        if(!TextUtils.isEmpty(redeemed.getVoucherCode())){
            couponCode.setText(redeemed.getVoucherCode());
            couponCode.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.VISIBLE);
        }
        else {
            couponCode.setVisibility(View.INVISIBLE);
            couponLayout.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(redeemed.getRewardImage())){
            // Glide shows the no_image drawable while the image loads and if the load fails;
            // without an image URL, the view is not touched.
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(redeemed.getRewardImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(voucherImage);
        }


        if(!TextUtils.isEmpty(redeemed.getPrice())) {
            yupeeIcon.setVisibility(View.VISIBLE);
            // Only the exact string "Silver" selects the silver icon, and any other currency type
            // selects bronze. If a price is set but the currency type is null, this line throws,
            // and VouchersAdapter then hides the row.
            if (redeemed.getCurrencyType().equals("Silver")) {
                yupeeIcon.setImageResource(R.drawable.ic_silver_icon);
            } else {
                yupeeIcon.setImageResource(R.drawable.ic_bronze_icon);
            }
            // The price is shown as the string the server sent.
            yupeeCount.setText(redeemed.getPrice());
        }
        else {
            yupeeIcon.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(redeemed.getDeliveryStatus())) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(redeemed.getDeliveryStatus());
        }
        else {
            statusText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Must run after bindViewHolder, because it styles the current row's views; each call asks the
     * app config for a typeface once per view.
     */
    final void applyFonts(){
        dateText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        yupeeCount.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        productName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        redeemedOnText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        statusText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        couponCode.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));

    }

    /**
     * Points the row-view fields at the views inside this holder. Every other row method reads
     * these fields, so this must run first for each row.
     */
    void bindViewHolder(ViewHolder holder) {
        dateText = (TextView) holder.findViewById(R.id.textview_date);
        voucherImage = (ImageView) holder.findViewById(R.id.imageview_vouchers_image);
        productName = (TextView) holder.findViewById(R.id.tv_product_name);
        redeemedOnText = (TextView) holder.findViewById(R.id.textview_redeemed_on);
        couponCode = (TextView) holder.findViewById(R.id.tv_coupon_code);
        coinLayout = (RelativeLayout) holder.findViewById(R.id.relative_coin);
        yupeeIcon = (ImageView) holder.findViewById(R.id.iv_yupee_icon);
        couponIcon = (ImageView) holder.findViewById(R.id.iv_coupon_code);
        yupeeCount = (TextView) holder.findViewById(R.id.tv_yupee_count);
        statusText = (TextView) holder.findViewById(R.id.textview_status);
        couponLayout = (LinearLayout) holder.findViewById(R.id.linear_coupon_code);
    }
}
