/*
 * Builds one ViewPager page per ad banner. Each page loads the banner picture with Glide and
 * attaches click listeners to the banner image and its share buttons; every listener is given this
 * adapter and the page position so it can call back into the package-level helpers here. Those
 * helpers cover the storage-permission prompts, an image popup and analytics logging. They also
 * run the learning-enabled check, whose response opens topics for the banner at currentIndex, and
 * ShareBannerTask, which downloads and saves the image, shares it and then reports the share to
 * the server. All of these paths share the session preferences and the AppController loader.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHowToEarn;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class AdBannerPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;

    /**
     * Holds only the share view of the most recently instantiated page, because each
     * instantiateItem call overwrites it.
     */
    private ImageView shareImage;

    /**
     * The constructor replaces this list with the caller's list, and its indices are the page
     * positions, so changes to it need notifyDataSetChanged before the pager sees them.
     */
    List<PojoHowToEarn.HowToEarn.AdBanner> banners = new ArrayList<PojoHowToEarn.HowToEarn.AdBanner>();

    Activity activity;

    private AppPreferences session;

    /**
     * Index into banners that handleRegistrationResponse reads to pick the topic to open, so it
     * has to point at the tapped banner before that response arrives.
     */
    int currentIndex;

    AppController app;

    public AdBannerPagerAdapter(Activity activity, List<PojoHowToEarn.HowToEarn.AdBanner> banners) {
        this.banners = banners;
        this.activity = activity;
        // If the application context is not an AppController, the cast fails, the error is only
        // logged, and app stays null for every later loader or network call.
        try {
            app = (AppController) activity.getApplicationContext();
        }catch (Exception e){
            e.printStackTrace();
            MessageLogger.log("okhttp catch==","===stop loader");
        }
        session = new AppPreferences(activity);

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back here is the page view returned by instantiateItem, so it can be
        // removed directly.
        container.removeView((View) object);


    }

    @Override
    public int getCount() {
        // An empty banner list gives zero pages and instantiateItem is never called.
        return banners.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container explicitly further
        // down, after its listeners are set.
        View itemView = inflater.inflate(R.layout.row_sub_item_banner, container, false);
        ImageView imageViewBanner = (ImageView) itemView
                .findViewById(R.id.imageview_banner);
        shareImage=(ImageView)itemView.findViewById(R.id.imageview_share);
        ImageView imageViewShare = (ImageView)itemView.findViewById(R.id.imageview_share_banner);
        ImageView imageViewFacebookShare = (ImageView)itemView.findViewById(R.id.imageview_share_facebook_banner);
        ImageView imageViewWhatsAppShare = (ImageView)itemView.findViewById(R.id.imageview_whatsapp_share_banner);
        // setPadding takes raw pixels, so this inset shrinks on high-density screens.
        imageViewBanner.setPadding(4, 4, 4, 4);

        // The no_image drawable is shown both while the banner URL loads and if the load fails.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(banners.get(position).getAdBannerImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(imageViewBanner);
        imageViewBanner.setOnClickListener(new BannerActionClickListener(this, position));
        imageViewFacebookShare.setOnClickListener(new FacebookShareClickListener2(this,position));
        imageViewWhatsAppShare.setOnClickListener(new ShareClickListener(this, position));

        imageViewShare.setOnClickListener(new StoragePermissionClickListener3(this, position));
        shareImage.setOnClickListener(new HowToEarnShareClickListener(this,imageViewBanner,position));

        // The pager expects instantiateItem itself to add the page and to return a key, and the
        // key returned here is the page view.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view.equals(object);
    }

    /**
     * Shows the loader, encrypts the JSON {"user_id": ...} and sends it in the query string of the
     * check-learning request with the four session credentials; SessionResultCallback receives the
     * response. With no network, only the internet dialog is shown and no loader appears.
     */
    final void checkLearningEnabled() {
        if (app.isNetworkAvailable()) {
            app.createLoader(activity);
            app.showLoader();
            JsonObject reqJsonObj = new JsonObject();
            reqJsonObj.addProperty("user_id", session.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedRequest;
            if (!TextUtils.isEmpty(reqJsonObj.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(reqJsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // When encryption throws, the request is still sent, carrying an empty
                    // requestParams value.
                    encryptedRequest = "";
                }
            } else {
                encryptedRequest = "";
            }

            if (encryptedRequest != null) {

                try {
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encryptedRequest,

                            null, session.getAuthorizationKeyNew(), session.getUserIdNew(),
                            session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new SessionResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(activity);
        }
    }

    /**
     * With a saved-image URI, the image is shared with the share message converted from HTML to
     * plain text. With a null URI, for example when the download or save failed, only text is
     * shared: the converted message directly followed by the image URL with no separator.
     */
    private void shareBanner(String bannerType, PojoHowToEarn.HowToEarn.AdBanner banner, Uri uri) {
        if (uri != null && activity != null) {
            AppUtils.shareImage(Html.fromHtml(banner.getShareMessage()).toString(), uri, activity, bannerType);
        }
        else {
            String image = banner.getAdBannerImage();
            AppUtils.shareText(Html.fromHtml(banner.getShareMessage()) + image, activity, bannerType);
        }
    }

    /**
     * The rationale dialog appears only when both write and read storage rationales are due.
     * Otherwise both permissions are requested together under code 34, so the activity's
     * permission result handler must recognise 34.
     */
    final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionDialog(activity.getResources().getString(R.string.permission_externalstorage_permission), 34);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Also hides the loader, so it suits failure paths that started one.
     */
    final void showErrorMessage() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Same pattern as showWriteStoragePrompt but for read access under code 33. The message is
     * shown only when a rationale is due.
     */
    final void showReadStoragePrompt(String message) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionDialog(message, 33);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
        }
    }

    /**
     * Requests write storage under code 30. The caller's message is shown first, in a dialog, only
     * when Android reports that a rationale is due.
     */
    final void showWriteStoragePrompt(String message) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog(message, 30);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }

    /**
     * Opens a full-screen dialog with a transparent background that can be dismissed by tapping
     * outside, pressing back, or pressing the OK text.
     */
    void showImagePopup(final String imageUrl){
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        ImageView imageView = (ImageView) dialog.findViewById(com.facebook.R.id.image);
        TextView textView_ok = (TextView) dialog.findViewById(R.id.textview_ok);
        // With a null or empty URL the image view keeps whatever the layout gives it. SOURCE disk
        // caching keeps the original download rather than resized copies.
        if (!TextUtils.isEmpty(imageUrl)){
            com.bumptech.glide.DrawableTypeRequest imageRequest= com.bumptech.glide.Glide.with(activity).load(imageUrl);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(imageView);
        }
        textView_ok.setOnClickListener(new DialogDismissListener11(this,dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Parses the learning-check response with Gson and hides the loader first so every branch ends
     * with it hidden. A success message equal to the localized enabled text stores yes, one equal
     * to the disabled text stores no, and any other message leaves the stored flag as it was
     * before the yes/no decision below.
     */
    final void handleRegistrationResponse(String result) {
        PojoRegistration pojoRegistration = new Gson().fromJson(result, PojoRegistration.class);
        app.hideLoader();
        if (pojoRegistration.isResultFlag()) {
            String regResponse = pojoRegistration.getSuccessMessage();
            if (regResponse.equals(activity.getString(R.string.text_learning_enabled))) {
                session.setLearningEnabled(activity.getString(R.string.yes));
            } else if (regResponse.equals(activity.getString(R.string.text_learning_disabled))) {
                session.setLearningEnabled(activity.getString(R.string.no));
            }
            if(session.getLearningEnabled().equals(activity.getString(R.string.yes))){
                if (app.isNetworkAvailable()) {
                    // The topic id is saved to the session before fetchTopics starts, so both
                    // refer to the banner at currentIndex.
                    session.setTopicId(banners.get(currentIndex).getReferenceID());
                    app.fetchTopics(activity, banners.get(currentIndex).getReferenceID());

                } else {
                    app.showInternetDialog(activity);
                }
            }
            else{
                // Only a guest whose guest type is the registered type is offered the linking
                // dialog. Other users get nothing when learning is disabled.
                if (session.getIsGuest().equals(activity.getString(R.string.yes))) {
                    if (session.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                        ConfirmLinkingDialog.show(activity);
                    }
                }

            }

        } else {
            // Prefers the server's error text and falls back to the generic message when it is
            // null or empty.
            if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage())) {
                AppUtils.showToast(activity, pojoRegistration.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }
        }
    }


    /**
     * Reports a banner share by sending user_id, mode_type and the banner's ABID, encrypted, as
     * the form field requestParams in the POST body rather than the query string. If encryption
     * throws, an empty value is sent. ShareBannerCallback receives the response.
     */
    private void shareChallengeReward(PojoHowToEarn.HowToEarn.AdBanner banner) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            JsonObject body = new JsonObject();
            body.addProperty("user_id", session.getUserIdNew());
            body.addProperty("mode_type", activity.getResources().getString(R.string.banner));
            body.addProperty("relation_id", banner.getABID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(body.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(body.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/Registration/sharechallengereward",
                            new FormBody.Builder().add("requestParams", requestParams).build(),
                            new AppPreferences(activity).getAuthorizationKeyNew(),
                            new AppPreferences(activity).getUserIdNew(),
                            new AppPreferences(activity).getSecurityHashNew(),
                            new AppPreferences(activity).getUuidNew())
                            .send()
                            .setListener(new ShareBannerCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // This local variable reads the controller again from the application context instead
            // of using the field.
            AppController app = (AppController) activity.getApplicationContext();
            app.showInternetDialog(activity);
        }
    }

    final void openInviteAndEarn() {
        activity.startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }


    /**
     * Downloads the banner image, stores it and shares the banner with a content URI to the saved file.
     */
    class ShareBannerTask extends AsyncTask<Void, Void, Uri> {

        private String bannerType = "";

        private PojoHowToEarn.HowToEarn.AdBanner banner;

        public ShareBannerTask(PojoHowToEarn.HowToEarn.AdBanner banner, String bannerType) {
            this.banner = banner;
            this.bannerType = bannerType;
        }

        /**
         * Runs off the UI thread. Returns null when the bitmap cannot be downloaded or saved,
         * which makes shareBanner fall back to a text share.
         */
        @Override
        protected Uri doInBackground(Void... params) {
            Bitmap bitmap = AppUtils.downloadBitmap(banner.getAdBannerImage());
            Uri imageUri = null;
            if (bitmap != null) {
                // The current time in milliseconds gives each saved image a fresh file name, so
                // repeated shares do not overwrite one another.
                String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                boolean flag = AppUtils.saveBitmapToInternalStorage(bitmap, imageName);
                if (flag) {
                    // Rebuilds the path under ContestConstants.defaultTitle. That directory must
                    // be among the FileProvider's configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    File imagePath = new File(ContestConstants.defaultTitle + "/" + imageName);
                    imageUri = FileProvider.getUriForFile(activity, "com.gardador.yonomy.provider", imagePath);
                }
                if (imageUri != null) {
                    return imageUri;
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            app.showLoader();
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // Sharing and the reward report are skipped once the activity is finishing, but the
            // loader is hidden in every case.
            if (activity != null && !activity.isFinishing()) {
                shareBanner(bannerType, banner, uri);
                shareChallengeReward(banner);
            }
            app.hideLoader();
        }

    }

    /**
     * Logs a Flurry banner-tap event whose keys are string resources. The reference id goes in as
     * a topic id for the topic type and as a card id for the learning-card type; any other type
     * carries neither. Age, gender, current date, full name (first and last joined by a space) and
     * user id are always added.
     */
    void logBannerTapped(String bannerType,String referenceId,String bannerName){
        Map<String,String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.flurry_key_banner_name),bannerName);
        param.put(activity.getResources().getString(R.string.flurry_key_banner_type),bannerType);
        if (bannerType.equals(activity.getString(R.string.text_topic))) {
            param.put(activity.getResources().getString(R.string.flurry_key_topic_id), referenceId);
        } else if(bannerType.equals(activity.getString(R.string.text_learning_card))) {
            param.put(activity.getResources().getString(R.string.flurry_key_card_id),referenceId);
        }
        param.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        param.put(activity.getString(R.string.flurry_key_gender), session.getGender());
        param.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        param.put(activity.getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        param.put(activity.getString(R.string.flurry_key_user_id),session.getUserIdNew());
        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped),param);
    }

    /**
     * Builds a rationale dialog that touches outside cannot close while the back key still can.
     * The request button hands requestCode to StoragePermissionClickListener.
     */
    private void showPermissionDialog(String message, final int requestCode) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(activity.getResources().getString(R.string.msg_alert));
        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setPositiveButton(activity.getResources().getString(R.string.text_request), new StoragePermissionClickListener(this, requestCode));
        builder.setNegativeButton(activity.getResources().getString(R.string.text_cancel), new DismissClickListener7(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog for a finishing activity can fail with a window token error, so it is
        // skipped.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

}
