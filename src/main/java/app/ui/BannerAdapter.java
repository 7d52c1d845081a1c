/*
 * Shows a list of ad banners as images and holds the actions a banner tap can lead to: opening the
 * invite screen, logging an analytics event, showing a full-screen image popup, and asking the
 * server whether learning is enabled for the user. The host activity and the banner list come from
 * the constructor. The app controller and the stored session preferences supply the loader,
 * network checks and user data. checkLearningEnabled shows a loader and sends an encrypted request
 * whose reply is handed to a ProfileResponseCallback. handleRegistrationResponse and
 * showSomethingWrongError each hide that loader again, and the former uses selectedPosition to
 * pick the banner whose topic is fetched.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    Activity activity;
    /**
     * Index into banners that handleRegistrationResponse reads to choose whose reference ID
     * becomes the topic. It is 0 until something assigns it.
     */
    int selectedPosition;
    List<PojoFilteredCards.AdBanner> banners;
    AppController appController;
    /**
     * Session store built for this adapter from the activity. It supplies location, gender, names,
     * user ID, the learning flag, guest state and the request credentials.
     */
    private AppPreferences sessionPrefs;

    public BannerAdapter(Activity activity, List<PojoFilteredCards.AdBanner> banners) {
        this.activity = activity;
        this.banners = banners;
        // The cast requires the application object to be an AppController; any other Application
        // type throws ClassCastException here.
        appController = ((AppController) activity.getApplicationContext());
        sessionPrefs = new AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so banners must be non-null before the list is laid out.
        return banners.size();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sub_item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // A new listener is made on each bind, and it keeps the position as it was at bind time.
        holder.bannerImage.setOnClickListener(new DashboardItemClickListener(this, position));
        // Loads the banner image with no fade-in. The no_image drawable shows while the image
        // loads and stays if the load fails.
        DrawableTypeRequest request = Glide.with(activity).load(banners.get(position).getAdBannerImage());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.into(holder.bannerImage);
    }

    /**
     * Holds the banner image view. The share area in the same row layout is hidden for every row.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView bannerImage;
        private RelativeLayout shareLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.imageview_banner);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.relative_share_banner);
            shareLayout.setVisibility(View.GONE);
            // Replaces the row's layout parameters with full width, content height, margins of 16
            // on the left, top and right, and none at the bottom. setMargins takes raw pixels, so
            // the visible gap shrinks on denser screens.
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.setMargins(16, 16, 16, 0);
            itemView.setLayoutParams(layoutparams);
        }

    }

    /**
     * Starts the invite-and-earn screen on top of the host activity, with no extras.
     */
    final void openInviteAndEarn() {
        Intent intent = new Intent(activity, ActivityInviteAndEarn.class);
        activity.startActivity(intent);
    }

    /**
     * Sends one analytics event for a banner tap, with seven attributes keyed by string resources:
     * location, age, gender, today's date, full name, user ID and the given banner name. The map
     * is also written to the message log before it is sent.
     */
    final void logFlurryBannerClick(String bannerName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(activity.getResources().getString(R.string.flurry_key_location_small), sessionPrefs.getLocation());
        map.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        map.put(activity.getResources().getString(R.string.flurry_key_gender), sessionPrefs.getGender());
        map.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are joined by one space. A null part is written as the text null
        // through string concatenation.
        map.put(activity.getResources().getString(R.string.flurry_key_user_name), sessionPrefs.getFirstName() + " " + sessionPrefs.getLastName());
        map.put(activity.getResources().getString(R.string.flurry_key_user_id), sessionPrefs.getUserIdNew());
        map.put(activity.getResources().getString(R.string.flurry_key_banner_name), bannerName);
        MessageLogger.log("flurry  params", "===" + map.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_banner_icon_click_featured), map);
    }

    /**
     * Shows the given image in a dialog that fills the screen over a transparent background.
     * Tapping outside the image or pressing back closes it.
     */
    final void showImagePopup(String imageUrl) {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        // Window features must be requested before setContentView or the platform throws, so this
        // call comes first.
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
        TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);

        // With an empty or null URL nothing is loaded, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {

            DrawableTypeRequest request = Glide.with(activity).load(imageUrl);
            request.dontAnimate();
            // SOURCE caches the downloaded original rather than the resized result, so reopening
            // the same URL can be served from disk.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(imageView);
        }

        // The OK text gets a listener built with this adapter and the dialog.
        tvOk.setOnClickListener(new DismissClickListener2(this, dialog));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reads the learning-status reply and hides the loader before branching. On success, the
     * reply's message is matched against two string resources to store the learning flag as yes or
     * no; any other message leaves the stored flag as it was. A yes flag then fetches topics for
     * the banner at selectedPosition, and otherwise a registered guest is shown the linking
     * dialog. On failure, the server's error text is shown as a toast, or a generic message when
     * that text is empty.
     */
    final void handleRegistrationResponse(String response) {

        PojoRegistration registrationResponse = new Gson().fromJson(response, PojoRegistration.class);
        appController.hideLoader();
        if (registrationResponse.isResultFlag()) {
            String successmessage = registrationResponse.getSuccessMessage();
            if (successmessage.equals(activity.getString(R.string.text_learning_enabled)))
                sessionPrefs.setLearningEnabled(activity.getString(R.string.yes));
            else if (successmessage.equals(activity.getString(R.string.text_learning_disabled)))
                sessionPrefs.setLearningEnabled(activity.getString(R.string.no));
            if (sessionPrefs.getLearningEnabled().equals(activity.getString(R.string.yes))) {
                if (appController.isNetworkAvailable()) {
                    // The banner's reference ID is stored as the current topic and is also passed
                    // to the fetch.
                    sessionPrefs.setTopicId(banners.get(selectedPosition).getReferenceID());
                    appController.fetchTopics(activity, banners.get(selectedPosition).getReferenceID());
                } else {
                    appController.showInternetDialog(activity);
                }
            } else if (sessionPrefs.getIsGuest().equals(activity.getString(R.string.yes)) && sessionPrefs.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                ConfirmLinkingDialog.show(activity);
            }
        } else {
            if (!TextUtils.isEmpty(registrationResponse.getErrorMessage()))
                AppUtils.showToast(activity, registrationResponse.getErrorMessage());
            else
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Shows the generic error toast and hides the loader that checkLearningEnabled showed.
     */
    final void showSomethingWrongError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Without a network, only the no-internet dialog appears. With one, it shows a loader, builds
     * a JSON body holding the user ID, encrypts it, and appends the result to the request path as
     * requestParams. The stored authorization key, user ID, security hash and UUID are sent with
     * it.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", sessionPrefs.getUserIdNew());
            String params = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // The JSON text holds at least its braces, so it is never empty and encryption always
            // runs.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, params stays the empty string, passes the null check
                    // below, and the request carries an empty requestParams value.
                    params = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (params != null) {
                try {
                    // Exceptions while configuring or sending are printed and not rethrown.
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + params, null, sessionPrefs.getAuthorizationKeyNew(), sessionPrefs.getUserIdNew(), sessionPrefs.getSecurityHashNew(), sessionPrefs.getUuidNew()).send().setListener(new ProfileResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else appController.showInternetDialog(activity);
    }

}
