/*
 * Pages through a list of ad banners, inflating one view per banner with its image and four
 * buttons whose listeners receive this adapter and a position. The package-private methods are the
 * actions that those listeners and the request callbacks call back into. These cover the
 * learning-enabled check and its response, storage permission requests with a rationale dialog, a
 * full-screen image popup, Flurry tap logging, and a background task that downloads, saves and
 * shares a banner and then posts a share reward. The AppController loader is shown when a request
 * or share starts and is hidden by the response or error path.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AdBannerPagerAdapter2 extends PagerAdapter {

    List<PojoMyContestPastCards.Card.AdBanner> banners;
    Activity activity;
    private LayoutInflater inflater;
    AppController appController;


    private AppPreferences userSession;

    /**
     * Read by handleLearningResponse to pick the banner whose reference id is used. No method here
     * writes it, so left at its default 0 it points at the first banner.
     */
    int currentIndex;

    public AdBannerPagerAdapter2(Activity activity, List<PojoMyContestPastCards.Card.AdBanner> banners) {
        // The new empty list is immediately replaced by the argument, which is kept by reference;
        // a null argument makes getCount throw.
        this.banners = new ArrayList<>();
        this.banners = banners;
        this.activity = activity;
        appController = (AppController) activity.getApplicationContext();
        userSession = new AppPreferences(activity);
        // The inflater comes from the activity, so inflated pages pick up the activity's theme.
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of row_sub_item_banner to be a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching and is added explicitly below, because the pager
        // expects instantiateItem to add the view itself and return a key for it.
        View itemView = inflater.inflate(R.layout.row_sub_item_banner, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageview_banner);
        ImageView shareButton = (ImageView) itemView.findViewById(R.id.imageview_share_banner);
        ImageView facebookButton = (ImageView) itemView.findViewById(R.id.imageview_share_facebook_banner);
        ImageView whatsappButton = (ImageView) itemView.findViewById(R.id.imageview_whatsapp_share_banner);

        imageView.setPadding(4,4,4,4);

        DrawableTypeRequest imageRequest = Glide.with(activity).load(banners.get(position).getAdBannerImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(imageView);

        // Each of the four listeners gets this adapter and the page position, which stays fixed
        // for the lifetime of the page.
        imageView.setOnClickListener(new AdBannerClickListener2(this, position));
        facebookButton.setOnClickListener(new AdBannerClickListener3(this, position));
        whatsappButton.setOnClickListener(new SponsorDownloadClickListener(this, position));
        shareButton.setOnClickListener(new AdBannerDownloadClickListener(this, position));


        container.addView(itemView);
        // The view doubles as the page key, which is why isViewFromObject compares by identity.
        return itemView;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Encrypts a JSON object holding the user id and sends it as a query parameter through
     * PostApiRequest with no body. The loader is shown first, and ActionResponseCallback receives
     * the reply. When offline, the internet dialog is shown instead and nothing is sent.
     */
    void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObjectCore = new JsonObject();
            jsonObjectCore.addProperty("user_id", userSession.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObjectCore.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObjectCore.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest
                            .configure("/Registration/checklearningenabled?requestParams=" + requestParams, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new ActionResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    void requestStoragePermissions() {
        // The rationale dialog appears only when the system reports a rationale for both write and
        // read; otherwise both permissions are requested together. Request code 34 is used on
        // either path, so the activity's result handler sees the same code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            showPermissionRationale(activity.getResources().getString(R.string.permission_externalstorage_permission), 34);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Shared failure path: a toast, plus hiding the loader that a request showed.
     */
    void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The action text becomes the rationale dialog's message, and code 30 is passed on so that the
     * dialog's Request button asks under the same code.
     */
    void saveWithWritePermission(String action) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(action, 30);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }

    void showImagePopup(String adBannerImage) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);

        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent background and full-window size let the image fill the screen; touching
        // outside or pressing back cancels the popup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);

        ImageView imageview = (ImageView) dialog.findViewById(com.facebook.R.id.image);

        TextView okText = (TextView) dialog.findViewById(R.id.textview_ok);



        // With a null or empty URL no load starts and the image view stays as the layout defines
        // it. SOURCE caching keeps the original download on disk rather than the resized result.
        if (!TextUtils.isEmpty(adBannerImage)) {
            String imageUrl = adBannerImage;

            DrawableTypeRequest imageRequest = Glide.with(activity).load(imageUrl);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(imageview);
        }

        okText.setOnClickListener(new DialogOkClickListener(this, dialog));

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Same pattern as saveWithWritePermission, but for read access under request code 33.
     */
    void shareWithReadPermission(String action) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale(action, 33);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
        }
    }
    /**
     * Parses the learning-check reply and hides the loader before branching. On success, the
     * message is compared with two resource strings to store yes or no; any other message keeps
     * the stored value. If the stored value is then yes, the current banner's reference id becomes
     * the topic id and its topics are fetched. Otherwise, a registered guest who needs linking
     * sees the linking dialog. On failure, the server's error message is toasted, or a generic one
     * when it is empty.
     */
    void handleLearningResponse(String response){
        PojoRegistration registration = new Gson().fromJson(response, PojoRegistration.class);
        appController.hideLoader();

        if (registration.isResultFlag()) {
            String message = registration.getSuccessMessage();

            if (message.equals(activity.getString(R.string.text_learning_enabled))) {
                userSession.setLearningEnabled(activity.getString(R.string.yes_constant));
            } else if (message.equals(activity.getString(R.string.text_learning_disabled))) {
                userSession.setLearningEnabled(activity.getString(R.string.no_constant));
            }

            if (userSession.getLearningEnabled().equals(activity.getString(R.string.yes_constant))) {
                if (appController.isNetworkAvailable()) {
                    // Both calls read currentIndex, so the topic stored and the topic fetched
                    // belong to the same banner.
                    userSession.setTopicId(banners.get(currentIndex).getReferenceID());
                    appController.fetchTopics(activity, banners.get(currentIndex).getReferenceID());
                } else {
                    appController.showInternetDialog(activity);
                }
            } else if (userSession.getLinkingRequired().equals(activity.getString(R.string.yes_constant))
                    && userSession.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                ConfirmLinkingDialog.show(activity);
            }
        } else {
            if (!TextUtils.isEmpty(registration.getErrorMessage())) {
                AppUtils.showToast(activity, registration.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }
        }
    }
    void openInviteAndEarn(){
        activity.startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }

    /**
     * Builds the Flurry parameters for a banner tap. The banner type decides whether the key id is
     * logged under the topic id key, the card id key or not at all; for example, a topic banner
     * adds its id under the topic key. Session user details and the current date are added to
     * every event.
     */
    void logBannerTapped(String bannerTypeDesc, String bannerKeyId, String bannerDesc) {
        Map<String, String> bannerTappedParams = new HashMap<>();
        bannerTappedParams.put(activity.getResources().getString(R.string.flurry_key_banner_name), bannerDesc);
        bannerTappedParams.put(activity.getResources().getString(R.string.flurry_key_banner_type), bannerTypeDesc);
        if (bannerTypeDesc.equals(activity.getString(R.string.text_topic_constant))) {
            bannerTappedParams.put(activity.getResources().getString(R.string.flurry_key_topic_id), bannerKeyId);
        } else if (bannerTypeDesc.equals(activity.getString(R.string.text_learning_card_constant))) {
            bannerTappedParams.put(activity.getResources().getString(R.string.flurry_key_card_id), bannerKeyId);
        }

        bannerTappedParams.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        bannerTappedParams.put(activity.getString(R.string.flurry_key_gender), userSession.getGender());
        bannerTappedParams.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is the first and last names joined by one space.
        bannerTappedParams.put(activity.getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        bannerTappedParams.put(activity.getString(R.string.flurry_key_user_id), userSession.getUserIdNew());


        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped),
                bannerTappedParams);
    }

    /**
     * Runs a banner share off the main thread. onPreExecute shows the loader, and doInBackground
     * fetches and saves the image and returns a content URI or null. onPostExecute then shares and
     * posts the reward back on the main thread.
     */
    class AdBannerShareTask extends AsyncTask<Void, Void, Uri> {
        private PojoMyContestPastCards.Card.AdBanner banner;
        private String shareType = "";

        public AdBannerShareTask(PojoMyContestPastCards.Card.AdBanner banner, String shareType) {
            this.banner = banner;
            this.shareType = shareType;
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            Bitmap bitmap = AppUtils.downloadBitmap(banner.getAdBannerImage());
            if (bitmap != null) {
                // The current time in milliseconds names the file, so successive shares write
                // separate files.
                String filename = System.currentTimeMillis() + ".png";
                boolean isSaved = AppUtils.saveBitmapToInternalStorage(bitmap, filename);
                if (isSaved) {
                    // The path is rebuilt from ContestConstants.defaultTitle, so it has to match
                    // where saveBitmapToInternalStorage writes and a path the provider authority
                    // exposes.
                    File file = new File(ContestConstants.defaultTitle + "/" + filename);
                    Uri screenshotUri = FileProvider.getUriForFile(activity, "com.gardador.yonomy.provider", file);

                    if (screenshotUri != null) {
                        return screenshotUri;
                    }

                }
            }
            // A failed download or save ends here with null, and shareBanner then falls back to a
            // text share.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appController.showLoader();
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // Sharing and the reward are skipped when the activity is null or finishing, but the
            // loader is hidden either way.
            if (activity != null && !activity.isFinishing()) {
                shareBanner(shareType, banner, uri);
                sendShareReward(banner);
            }
            appController.hideLoader();
        }
    }

    /**
     * With a URI, the share message, stripped of HTML markup, goes out with the image. Without a
     * URI, the image URL is appended straight after the message, so "<b>Win</b>" becomes "Win"
     * immediately followed by the URL with no separator.
     */
    private void shareBanner(String shareType, PojoMyContestPastCards.Card.AdBanner banner, Uri uri) {
        if (uri != null && activity != null) {
            AppUtils.shareImage(Html.fromHtml( banner.getShareMessage()).toString(),
                    uri, activity, shareType);
        } else {
            AppUtils.shareText(Html.fromHtml(banner.getShareMessage()) + banner.getAdBannerImage(),
                    activity, shareType);
        }
    }

    /**
     * When online, encrypts the user id, the banner mode string and the banner's ABID and posts
     * them as the requestParams form field to the share reward endpoint. The reply goes to
     * NoOpResultCallback. When offline, the internet dialog is shown instead.
     */
    private void sendShareReward(PojoMyContestPastCards.Card.AdBanner banner) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            JsonObject jsonObjectCore = new JsonObject();
            jsonObjectCore.addProperty("user_id", userSession.getUserIdNew());
            jsonObjectCore.addProperty("mode_type",activity.getResources().getString(R.string.banner));
            jsonObjectCore.addProperty("relation_id", banner.getABID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObjectCore.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObjectCore.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                RequestBody requestBody = new FormBody.Builder()
                        .add("requestParams", requestParams)
                        .build();

                try {
                    PostApiRequest
                            .configure("/Registration/sharechallengereward",
                                    requestBody,
                                    new AppPreferences(activity).getAuthorizationKeyNew(),
                                    new AppPreferences(activity).getUserIdNew(),
                                    new AppPreferences(activity).getSecurityHashNew(), new AppPreferences(activity).getUuidNew())
                            .send()
                            .setListener(new NoOpResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * The Request button passes the same permission code on to PermissionDialogClickListener2, and
     * Cancel goes to DismissClickListener6. Outside touches don't close the dialog, though back
     * does, and it is not shown once the activity is finishing.
     */
    private void showPermissionRationale(final String targetActionType, final int permissionCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(activity.getResources().getString(R.string.msg_alert));
        builder.setMessage(targetActionType);
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getResources().getString(R.string.text_request), new PermissionDialogClickListener2(this, permissionCode));
        builder.setNegativeButton(activity.getResources().getString(R.string.text_cancel), new DismissClickListener6(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
