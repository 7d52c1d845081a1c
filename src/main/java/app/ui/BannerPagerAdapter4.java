/*
 * Shows a swipeable set of banners, one page per item, and runs the actions a banner page can
 * start. instantiateItem inflates each page, loads its image with Glide and hands this adapter
 * plus the page position to the click listener objects, which can then call back into the
 * package-private helpers here. checkLearningEnabled sends an encrypted request whose reply goes
 * to handleRegistrationResponse. That method reads currentPosition to choose the topic.
 * ShareBannerTask downloads and saves the banner image, then shares it and reports the share to
 * the server. The loader owned by AppController is shown before each request and hidden when it
 * ends.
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
import com.gardador.yonomy.pojo.PojoDefineRelationship;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import app.config.ContestConstants;
import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class BannerPagerAdapter4 extends PagerAdapter {

    Activity activity;
    AppController appController;
    /**
     * The constructor replaces this empty list with the caller's list, so getCount and every page
     * read the caller's list by position.
     */
    List<PojoDefineRelationship.Banner> banners = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Index into banners that handleRegistrationResponse uses to pick the topic, so it must be a
     * valid position by the time that reply arrives.
     */
    int currentPosition;
    private AppPreferences session;

    public BannerPagerAdapter4(Activity activity, List<PojoDefineRelationship.Banner> banners) {
        this.banners = banners;
        this.activity = activity;
        // The cast needs the application class to be AppController; any other class throws
        // ClassCastException when the adapter is built.
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a plain identity check is
        // enough to match a view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of row_sub_item_banner to be a RelativeLayout; any other root
        // type throws here when the pager drops a page.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without attaching (false), so it gets layout params from the
        // container but must still be added by hand further down.
        View itemView = inflater.inflate(R.layout.row_sub_item_banner, container, false);
        ImageView bannerImageView = (ImageView) itemView.findViewById(R.id.imageview_banner);
        ImageView bannerShareImageView = itemView.findViewById(R.id.imageview_share_banner);
        ImageView bannerFacebookShareImageView = itemView.findViewById(R.id.imageview_share_facebook_banner);
        ImageView whatsappImageView = itemView.findViewById(R.id.imageview_whatsapp_share_banner);

        // Set image padding
        bannerImageView.setPadding(4, 4, 4, 4);

        // load the banner image
        String imageURL = banners.get(position).getAdBannerImage();

        // The same no_image drawable is the placeholder while loading and the fallback on failure,
        // so a null or broken URL still fills the slot.
        DrawableTypeRequest imageRequest = Glide.with(activity).load(imageURL);
        imageRequest.crossFade();
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(bannerImageView);
        // Each listener gets the adapter and the fixed page position, so taps on any of the four
        // views act on banners.get(position).
        bannerImageView.setOnClickListener(new BannerClickListener2(this, position));
        bannerFacebookShareImageView.setOnClickListener(new FacebookBannerClickListener(this, position));
        whatsappImageView.setOnClickListener(new WhatsappBannerClickListener(this, position));
        bannerShareImageView.setOnClickListener(new RelationshipBannerClickListener(this, position));
        // The pager shows nothing unless the view is added here, and the returned view becomes the
        // key that isViewFromObject compares.
        container.addView(itemView);

        return itemView;
    }

    /**
     * When the network is up, shows the loader and sends the user id to the server. With no
     * network it shows the internet dialog instead, and no loader is created.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject loginData = new JsonObject();
            // The payload is a JSON object holding only user_id. It is encrypted and sent as the
            // requestParams query value, not in a body.
            loginData.addProperty("user_id", session.getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrypted_data = "";
            if (!TextUtils.isEmpty(loginData.toString())) {
                try {
                    encrypted_data = cryptoHelper.encrypt(loginData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted_data != null) {
                try {
                    // The body is null and the four session values go along with the request. The
                    // reply is handed to LoginResultCallback2 together with this adapter.
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encrypted_data,
                            null, session.getAuthorizationKeyNew(), session.getUserIdNew(),
                            session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new LoginResultCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Hiding the loader here stops it from staying on screen when configuring or
                    // sending the request throws.
                    appController.hideLoader();
                }
            }

        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * The rationale appears only when both storage permissions report that one should be shown.
     * Otherwise both are requested at once under the same request code.
     */
    final void requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The request code goes to the rationale dialog's positive-button listener, so a
            // request made from there uses the same code as the direct request.
            showPermissionRationale(activity.getResources().getString(R.string.permission_externalstorage_permission), 34);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Also hides the loader, so callers that showed it can end the operation with this one call.
     */
    final void showErrorMessage() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Same rationale-or-request pattern as the other permission helpers, but only for write
     * access, with the rationale text given by the caller.
     */
    final void requestWritePermission(String rationale) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(rationale, 30);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }

    /**
     * Runs the share in three steps: show the loader, download and save the image in the
     * background, then share it and report the share on the main thread.
     */
    class ShareBannerTask extends AsyncTask<Void, Void, Uri> {

        private PojoDefineRelationship.Banner banner;
        private String referenceId = "";

        public ShareBannerTask(PojoDefineRelationship.Banner banner, String referenceId) {
            this.banner = banner;
            this.referenceId = referenceId;
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            // Runs off the main thread. If the download returns null, the task yields a null URI
            // and shareBanner falls back to a text share.
            Bitmap bitmap = AppUtils.downloadBitmap(banner.getAdBannerImage());

            if (bitmap != null) {
                // The current time in milliseconds is used as the name, so each share writes its
                // own file instead of overwriting the last one.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";

                if (AppUtils.saveBitmapToInternalStorage(bitmap, fileName)) {
                    // This path is rebuilt from ContestConstants.defaultTitle, so it must name the
                    // same place saveBitmapToInternalStorage wrote to, or the URI will not resolve
                    // to the saved image.
                    File file = new File(ContestConstants.defaultTitle + "/" + fileName);
                    // The authority must match a FileProvider declared for the app. getUriForFile
                    // throws IllegalArgumentException for a file outside that provider's paths,
                    // and nothing here catches it.
                    Uri uri = FileProvider.getUriForFile(activity, "com.gardador.yonomy.provider", file);
                    if (uri != null) {
                        return uri;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the loader is up for
            // the whole download.
            appController.showLoader();
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // Sharing and the reward call are skipped if the activity is gone or finishing,
            // because both need it to start an intent or build a request.
            if (activity != null && !activity.isFinishing()) {
                shareBanner(this.referenceId, banner, uri);
                sendShareReward(this.banner);
            }
            // The loader is hidden in every case, including when the activity check skipped the
            // share.
            appController.hideLoader();
        }
    }

    /**
     * Opens a full-screen popup and loads the image at referenceId into it. Here the reference is
     * used as an image URL.
     */
    void showImagePopup(String referenceId) {
        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        // requestWindowFeature has to run before setContentView, or the framework rejects the
        // feature request.
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The transparent background and MATCH_PARENT size make the popup layout fill the screen
        // with no dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = dialog.findViewById(com.facebook.R.id.image);
        TextView textViewOk = dialog.findViewById(R.id.textview_ok);

        // An empty reference skips loading, so the image view keeps whatever the layout sets.
        if (!TextUtils.isEmpty(referenceId)) {
            DrawableTypeRequest imageRequest = Glide.with(activity).load(referenceId);
            imageRequest.crossFade();
            // SOURCE caching keeps the original download on disk, so reopening the same image does
            // not fetch it again.
            imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(imageView);
        }

        textViewOk.setOnClickListener(new DialogDismissListener6(this, dialog));

        //show dialog
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Read-only version of the permission pattern. The caller supplies the rationale text, and the
     * request uses its own code.
     */
    final void requestReadPermission(String rationale) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale(rationale, 33);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
        }
    }

    /**
     * Parses the reply to checkLearningEnabled. A success message matching one of the two
     * localized texts stores the learning flag as yes or no. The stored flag then decides between
     * opening the current banner's topic and, for a registered guest, showing the linking dialog.
     */
    final void handleRegistrationResponse(final String response) {
        PojoRegistration resp = new Gson().fromJson(response, PojoRegistration.class);
        // The loader is hidden before any branch, so it is gone whether the reply is a success or
        // a failure.
        appController.hideLoader();
        if (resp.isResultFlag()) {
            String successMessage = resp.getSuccessMessage();
            // A success message that matches neither text leaves the stored flag as it was. The
            // check below then uses that earlier value.
            if (successMessage.equals(activity.getString(R.string.text_learning_enabled))) {
                session.setLearningEnabled(activity.getString(R.string.yes_constant));
            } else if (successMessage.equals(activity.getString(R.string.text_learning_disabled))) {
                session.setLearningEnabled(activity.getString(R.string.no_constant));
            }

            if (session.getLearningEnabled().equals(activity.getString(R.string.yes_constant))) {
                if (appController.isNetworkAvailable()) {
                    // The topic id is saved in the session before fetching, using the reference ID
                    // of the banner at currentPosition.
                    session.setTopicId(banners.get(currentPosition).getReferenceID());
                    appController.fetchTopics(activity, banners.get(currentPosition).getReferenceID());
                } else {
                    appController.showInternetDialog(activity);
                }
            } else if (session.getIsGuest().equals(activity.getString(R.string.yes_constant)) &&
                    session.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                ConfirmLinkingDialog.show(activity);
            }
        } else {
            // The server's error text is shown when present; otherwise a generic failure message
            // is shown.
            if (!TextUtils.isEmpty(resp.getErrorMessage())) {
                AppUtils.showToast(activity, resp.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }
        }
    }

    final void openInviteAndEarn() {
        activity.startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }

    /**
     * Logs a banner-tap event to Flurry with the banner name, type and user attributes. The
     * reference id is added under a topic key or a card key depending on the type.
     */
    void logBannerTapped(String bannerType, String referenceId, String message) {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_banner_name), message);
        params.put(activity.getResources().getString(R.string.flurry_key_banner_type), bannerType);

        // Banner types other than topic or learning card log no reference id at all.
        if (bannerType.equals(activity.getString(R.string.text_topic_constant))) {
            params.put(activity.getResources().getString(R.string.flurry_key_topic_id), referenceId);
        } else if (bannerType.equals(activity.getString(R.string.text_learning_card_constant))) {
            params.put(activity.getResources().getString(R.string.flurry_key_card_id), referenceId);
        }

        // User attributes
        params.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getString(R.string.flurry_key_gender), session.getGender());
        params.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        params.put(activity.getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(activity.getString(R.string.flurry_key_user_id), session.getUserIdNew());

        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped), params);
    }

    /**
     * With an image URI, shares the image plus the share message converted from HTML to plain
     * text. Without one, shares text only.
     */
    private void shareBanner(String message, PojoDefineRelationship.Banner banner, Uri imageUri) {
        if (imageUri != null && activity != null) {
            AppUtils.shareImage(Html.fromHtml(banner.getShareMessage()).toString(), imageUri, activity, message);
        } else {
            // Without an image, the image URL is appended straight after the converted message
            // with no separator, so the link still reaches the recipient.
            String msg = Html.fromHtml(banner.getShareMessage()) + banner.getAdBannerImage();
            AppUtils.shareText(msg, activity, message);
        }
    }

    /**
     * Reports a banner share to the server when online. The encrypted payload holds the user id, a
     * banner mode type and the banner's ABID as the relation id.
     */
    private void sendShareReward(PojoDefineRelationship.Banner banner) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            JsonObject loginData = new JsonObject();
            loginData.addProperty("user_id", session.getUserIdNew());
            loginData.addProperty("mode_type", activity.getResources().getString(R.string.banner));
            loginData.addProperty("relation_id", banner.getABID());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrypted_data = "";
            if (!TextUtils.isEmpty(loginData.toString())) {
                try {
                    encrypted_data = cryptoHelper.encrypt(loginData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted_data != null) {
                try {
                    // Unlike checkLearningEnabled, the encrypted data goes in a form body field,
                    // and the reply is handed to NoopLoginCallback.
                    PostApiRequest.configure("/Registration/sharechallengereward",
                            new FormBody.Builder()
                                    .add("requestParams", encrypted_data)
                                    .build(), new AppPreferences(activity).getAuthorizationKeyNew(),
                            new AppPreferences(activity).getUserIdNew(),
                            new AppPreferences(activity).getSecurityHashNew(),
                            new AppPreferences(activity).getUuidNew())
                            .send()
                            .setListener(new NoopLoginCallback(this));
                } catch (Exception e) {
                    // No loader was shown by this method, so a failure here only prints the stack
                    // trace.
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * Builds the permission rationale alert. The positive button carries the request code, and the
     * negative button gets a listener holding this adapter.
     */
    private void showPermissionRationale(String msg, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(activity.getResources().getString(R.string.msg_alert));
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getResources().getString(R.string.text_request), new PermissionDialogClickListener3(this, requestCode));
        builder.setNegativeButton(activity.getResources().getString(R.string.text_cancel), new SimpleDismissListener(this));
        final Dialog dialog = builder.create();
        // Tapping outside does not close the alert, but setCancelable(true) still lets the back
        // key close it.
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog for a finishing activity can fail with a bad window token error, so the
        // dialog is skipped in that case.
        if (!activity.isFinishing()) dialog.show();
    }
}
