/*
 * Shows the signed-in user's booked lucky charms in a list. When the view is created, it fetches
 * them over OkHttp. The user id goes encrypted in the query string and session values go as
 * headers. The JSON reply is parsed with Gson, and the screen switches between the list and an
 * empty view. Rows go through BookedLuckyCharmsAdapter, which is given this fragment;
 * bindItemViews stores one row's views in shared fields that bindReward and applyTypefaces then
 * write to, so it has to run first for each row. An unauthorized reply re-validates the security
 * hash instead of showing an error.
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
import com.gardador.yonomy.pojo.PojoBookedLuckyCharms;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyLuckyChargeFragment extends Fragment {

    private Context context;

    private AppController appController;
    private AppPreferences userSession;

    private ListView offersList;
    private TextView emptyText, bookNowText;
    private RelativeLayout emptyView;
    private FrameLayout frameLayout;

    /**
     * Views of the row most recently passed to bindItemViews; each call overwrites them, so they
     * point at one row at a time.
     */
    private ImageView voucherImage, yupeeIcon;
    private TextView productName, yupeeCount, productDesc, bookedText, tapToViewText;


    /**
     * Backing list handed to the adapter; showCharms refills it in place rather than replacing it.
     */
    List<PojoBookedLuckyCharms.RewardList> rewardList = new ArrayList<>();

    GenericListAdapter<PojoBookedLuckyCharms.RewardList> rewardAdapter;

    public MyLuckyChargeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_lucky_charm, container, false);
        bindViews(view);
        // The request runs off the main thread, so the view is returned at once. The loader
        // shown meanwhile is hidden on most exit paths.
        loadBookedCharms();
        return view;
    }

    /**
     * context and appController are first set here, so every later method that uses them depends
     * on onCreateView having run. The empty view starts hidden until a reply decides what to show.
     */
    private void bindViews(View view) {
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        userSession = new AppPreferences(getActivity());

        emptyText = (TextView) view.findViewById(R.id.textview_empty);
        emptyView = (RelativeLayout) view.findViewById(R.id.relative_empty_view);
        bookNowText = (TextView) view.findViewById(R.id.textview_book_now);
        offersList = (ListView) view.findViewById(R.id.listview_myoffers);
        frameLayout = (FrameLayout) view.findViewById(R.id.frame_main);


        emptyView.setVisibility(View.GONE);

        bookNowText.setOnClickListener(new HomeRedirectClickListener(MyLuckyChargeFragment.this));

    }

    /**
     * showList and showEmpty each set all three views, so whichever of them ran last decides what
     * is visible.
     */
    private void showList() {
        offersList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        offersList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while the fragment is attached to an activity, since both the string lookup and
     * the snackbar need it; when detached, nothing is shown and the loader is left as it is.
     */
    private void showError() {
        if (MyLuckyChargeFragment.this.isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(frameLayout, getActivity().getResources().getString(R.string.msg_something_wrong));
            appController.hideLoader();
        }
    }


    /**
     * A null or empty reward list shows the empty view; otherwise the list is refilled and a new
     * adapter is attached. Both branches do nothing when the fragment is detached.
     */
    private void showCharms(PojoBookedLuckyCharms charmObj) {
        if (charmObj.getRewardList() != null && charmObj.getRewardList().size() > 0) {
            try {
                if (!MyLuckyChargeFragment.this.isAdded()) {
                    return;
                } else {
                    try {
                        showList();
                        // The field list is cleared before the rewards are added, so entries from
                        // earlier calls do not stay in it.
                        rewardList.clear();
                        rewardList.addAll(charmObj.getRewardList());
                        setupAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                if (!MyLuckyChargeFragment.this.isAdded()) {
                    return;
                } else {
                    showEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void setupAdapter() {

        // A fresh adapter is built on each call instead of notifying the old one; it receives this
        // fragment and the shared rewardList.
        rewardAdapter = new BookedLuckyCharmsAdapter(MyLuckyChargeFragment.this, getActivity(), rewardList, R.layout.item_lucky_charm_reward);
        offersList.setAdapter(rewardAdapter);
    }


    /**
     * Without a network connection nothing happens at all: no loader, no request and no message.
     */
    final void loadBookedCharms() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            appController.createLoader(getActivity());
            appController.showLoader();

            // The pins are built but not attached to the client below.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("service.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .add("service.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                    .add("service.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                    .add("service.example", "sha256/xgVL3TQa1wj3DKHvTB7ExrMCXTmIkkDB0TSvyR1Q71k=")
                    .build();

            // Connect, write and read may each take up to 60 seconds before the call fails.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);

            JsonObject params = new JsonObject();

            // The only request parameter is the user id, serialized as for example {"UserId":"42"}
            // before encryption.
            params.addProperty("UserId", userSession.getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();

            String encryptedParams = "";

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    // If encryption throws, encryptedParams stays empty and the request is still
                    // sent with an empty requestParams value.
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            Request.Builder requestBuilder =
                    new Request.Builder()
                            .url(getString(R.string.server_base_url) + "/ycart/getbookedluckycharm?requestParams=" + encryptedParams);


            // Session values go as headers; EDOCNOISREV carries the fixed number 223 as text.
            requestBuilder.addHeader("X-API-KEY", userSession.getAuthorizationKeyNew());
            requestBuilder.addHeader("USER-ID", userSession.getUserIdNew());
            requestBuilder.addHeader("GUID", userSession.getSecurityHashNew());
            requestBuilder.addHeader("DeviceID", userSession.getUuidNew());
            requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));


            // The call runs on OkHttp's own thread, where the reply is read whole; the list is
            // filled from it on the main thread.
            builder.build().newCall(requestBuilder.build()).enqueue(new MainThreadReplyCallback() {
                // A network failure logs the exception and shows the generic error, which also
                // hides the loader when attached.
                @Override
                void onError(IOException e) {
                    e.printStackTrace();
                    showError();
                }

                @Override
                void onReply(Response response) {
                    try {
                        // The body is closed on every non-success path because it is not read
                        // there. A status matching ContestConstants.unauthorizedCode hides the
                        // loader, re-validates the security hash and registers a forwarder holding
                        // this fragment as the controller's listener; any other status shows the
                        // generic error.
                        if (!response.isSuccessful()) {
                            response.body().close();
                            if (String.valueOf(response.code()).equals(ContestConstants.unauthorizedCode)) {
                                appController.hideLoader();
                                appController.validateSecurityHash();
                                appController.setListener(new AppCallbackForwarder(MyLuckyChargeFragment.this));
                            } else {
                                showError();
                            }
                            return;
                        }


                        try {

                            String responseAsString = response.body().string();

                            appController.hideLoader();

                            // Gson returns null for an empty body, and the next check turns that
                            // into the generic error.
                            PojoBookedLuckyCharms charmObj = new Gson().fromJson(responseAsString, PojoBookedLuckyCharms.class);

                            if (charmObj == null) {
                                showError();
                                return;
                            }

                            // A false result flag shows the empty view, then the server's message
                            // if it has one, otherwise the generic error.
                            if (!charmObj.isResultFlag()) {
                                showEmpty();
                                if (!TextUtils.isEmpty(charmObj.getErrorMessage())) {
                                    AppUtils.showSnackbar(frameLayout, charmObj.getErrorMessage());
                                    appController.hideLoader();
                                } else {
                                    showError();
                                }
                                return;
                            } else {
                                // The list is made visible before the rewards are checked;
                                // showCharms switches to the empty view if the reward list is null
                                // or empty.
                                showList();
                                appController.hideLoader();
                            }


                            try {
                                if (!MyLuckyChargeFragment.this.isAdded()) {
                                    return;
                                } else {
                                    try {
                                        showCharms(charmObj);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (JsonSyntaxException e) {
                            // Malformed JSON hides the loader and shows the generic error.
                            e.printStackTrace();
                            appController.hideLoader();
                            showError();
                        }

                    } catch (IOException e) {
                        // Reached when reading the body as a string fails.
                        e.printStackTrace();
                        showError();
                    }
                }
            });
        }
    }

    /**
     * Must follow bindItemViews for the same row, since it styles the shared row fields that call
     * stores.
     */
    final void applyTypefaces() {
        yupeeCount.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        productName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        productDesc.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        tapToViewText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        bookedText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    /**
     * Sends one Flurry event per reward click. Its params hold location, age, gender, current
     * date, full name, user id and the reward name, each keyed by a string resource, and the map
     * is written to the log first. It reads context, so bindViews must have run before.
     */
    final void logRewardClick(String itemName) {

        HashMap locatonParams = new HashMap<>();
        locatonParams.put(context.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        locatonParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        locatonParams.put(context.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        locatonParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        locatonParams.put(context.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        locatonParams.put(context.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        locatonParams.put(context.getResources().getString(R.string.flurry_key_reward_name_small), itemName);

        MessageLogger.log("flurry like params", "===" + locatonParams.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_click_my_rewards_rewards_click), locatonParams);
    }

    /**
     * Stores one row's views in the fragment's fields; bindReward and applyTypefaces use whichever
     * row was stored last.
     */
    void bindItemViews(ViewHolder holder) {
        voucherImage = (ImageView) holder.findViewById(R.id.imageview_vouchers_image);
        productName = (TextView) holder.findViewById(R.id.tv_product_name);
        productDesc = (TextView) holder.findViewById(R.id.tv_product_desc);
        tapToViewText = (TextView) holder.findViewById(R.id.tv_tap_to_view);
        yupeeIcon = (ImageView) holder.findViewById(R.id.iv_yupee_icon);
        yupeeCount = (TextView) holder.findViewById(R.id.tv_yupee_count);
        bookedText = (TextView) holder.findViewById(R.id.textview_luckycharm_booked);
    }

    void bindReward(final PojoBookedLuckyCharms.RewardList listItem) {
        // Each text field is set to empty when its value is missing, so a reused row never keeps
        // the previous reward's text.
        if (!TextUtils.isEmpty(listItem.getRewardTitle())) {
            productName.setText(listItem.getRewardTitle());
        } else {
            productName.setText("");
        }

        if (!TextUtils.isEmpty(listItem.getRewardDesc())) {
            productDesc.setText(listItem.getRewardDesc());
        } else {
            productDesc.setText("");
        }

        // "0" shows "View bookings"; any other non-empty value, for example "1", shows "Results
        // out!\nTap to view".
        if (!TextUtils.isEmpty(listItem.getIsResultDeclared())) {
            if (listItem.getIsResultDeclared().equals("0")) {
                tapToViewText.setText("View\nbookings");
            } else {
                tapToViewText.setText("Results out!\nTap to view");
            }
        } else {
            tapToViewText.setText("");
        }

        if (!TextUtils.isEmpty(listItem.getLuckyCharmBooked())) {
            // For example, "3" becomes "3 luckY charm(s) booked".
            bookedText.setText(listItem.getLuckyCharmBooked() + " luckY charm(s) booked");
        } else {
            bookedText.setText("");

        }


        // A missing image leaves url empty; the same no_image drawable serves as both placeholder
        // and error image.
        String url = "";

        if (!TextUtils.isEmpty(listItem.getRewardImage())) {
            url = listItem.getRewardImage();
        }

        // Image load with placeholder and error drawables
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(context).load(url);
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(voucherImage);

        // Without a worth, the icon is made INVISIBLE rather than GONE, so the row keeps its
        // layout space.
        if (!TextUtils.isEmpty(listItem.getRewardWorth())) {
            yupeeIcon.setVisibility(View.VISIBLE);

            // Only "Silver" gets the silver icon; any other non-empty type gets bronze, and an
            // empty type leaves whatever icon the row already showed.
            if (!TextUtils.isEmpty(listItem.getRewardYupeeType())) {
                if (listItem.getRewardYupeeType().equals("Silver")) {
                    yupeeIcon.setImageResource(R.drawable.ic_silver_icon);
                } else {
                    yupeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

            yupeeCount.setText(listItem.getRewardWorth());
        } else {
            yupeeIcon.setVisibility(View.INVISIBLE);
            yupeeCount.setText("");
        }
    }
}
