/*
 * Shows a swipeable pager of ad banners and handles what happens when a user taps a banner or one
 * of its icons. Each page loads its banner image with Glide. Tapping the image logs an analytics
 * event, then asks the server whether learning is enabled; the reply either fetches topics for the
 * tapped banner or offers a linking dialog to registered guests. Two share icons check the
 * write-storage permission, then run ShareBannerTask: it downloads and saves the image off the
 * main thread, shares it through a FileProvider uri, and posts a share reward. The `position`
 * field links a tap to the later server reply, so it must be set before fetchLearningStatus runs.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.gardador.yonomy.activities.ActivityDefineRelationshipForEnabler;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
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

public class HelpDialogHost extends PagerAdapter {
    /**
     * Backing list for the pager; getCount and every click handler index into it by page position,
     * and the constructor keeps the caller's list reference rather than this empty default.
     */
    List<PojoMyContestUpcomingCards.Card.AdBanner> banners = new ArrayList<>();
    Activity activity;
    private LayoutInflater inflater;
    AppController appController;
    private AppPreferences preferences;
    /**
     * Index of the most recently tapped banner image, read later in handleLearningResponse when
     * the server reply arrives; if a second banner is tapped before the first reply, both replies
     * use the later index.
     */
    int position;

    /**
     * The application context is cast to AppController, so the app must run with AppController as
     * its Application class or construction throws ClassCastException.
     */
    public HelpDialogHost(Activity context, List<PojoMyContestUpcomingCards.Card.AdBanner> banners) {
        this.banners = banners;
        activity = context;
        appController = (AppController) activity.getApplicationContext();
        preferences = new AppPreferences(activity);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so an identity comparison
     * is enough to match a view to its page.
     */
    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    /**
     * The page key is cast to RelativeLayout, so the root of row_sub_item_banner must stay a
     * RelativeLayout or removal throws ClassCastException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Inflates without attaching, adds the view to the container by hand at the end, and returns
     * that same view as the key that isViewFromObject and destroyItem rely on.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.row_sub_item_banner, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageview_banner);
        ImageView imgViewWhatsAppShare = itemView.findViewById(R.id.imageview_share_banner);
        ImageView imgViewFacebookShare = itemView.findViewById(R.id.imageview_share_facebook_banner);
        ImageView imgViewWhatsAppShareFinal = itemView.findViewById(R.id.imageview_whatsapp_share_banner);
        // setPadding takes raw pixels, so this inset does not scale with screen density.
        imageView.setPadding(4, 4, 4, 4);

        // The no_image drawable serves as both the placeholder while loading and the fallback when
        // the banner image URL fails.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(banners.get(position).getAdBannerImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored on the adapter rather than passed along, because the learning-status
                // reply arrives asynchronously and handleLearningResponse reads this field to find
                // the banner's reference ID.
                HelpDialogHost.this.position = position;
                // analytics call
                logBannerTapped(banners.get(position).getIdentifier(), banners.get(position).getReferenceID(), banners.get(position).getAdTitle());
                // Runs after the analytics event, so every tap is logged even when there is no
                // network or the request fails.
                fetchLearningStatus();
            }
        });

        imgViewFacebookShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sharing writes the image to storage, so it runs only when the write permission
                // is already granted; otherwise the permission flow starts and nothing is shared
                // on this tap.
                int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission == PackageManager.PERMISSION_GRANTED) {
                    // A new task is built per click, and any exception while building or starting
                    // it shows the generic error and hides the loader.
                    try {
                        ShareBannerTask task = new ShareBannerTask(banners.get(position), "facebook");
                        task.execute();
                    } catch (Exception e) {
                        showSomethingWrongError();
                    }
                } else {
                    String msg;
                    msg = activity.getResources().getString(R.string.permission_externalstorage_permission);
                    requestWriteStoragePermission(msg);
                }
            }
        });
        // Same flow as the other share icon, differing only in the share-type string handed to
        // ShareBannerTask and later to AppUtils.shareImage or shareText.
        imgViewWhatsAppShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission == PackageManager.PERMISSION_GRANTED) {
                    try {
                        ShareBannerTask task = new ShareBannerTask(banners.get(position), "whatsapp");
                        task.execute();
                    } catch (Exception e) {
                        showSomethingWrongError();
                    }
                } else {
                    String msg;
                    msg = activity.getResources().getString(R.string.permission_externalstorage_permission);
                    requestWriteStoragePermission(msg);
                }
            }
        });

        // This icon opens the full-screen image popup for the banner rather than sharing it.
        imgViewWhatsAppShareFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup( banners.get(position).getAdBannerImage());
            }
        });

        container.addView(itemView);
        return itemView;
    }

    /**
     * Builds a full-screen dialog with a transparent background that can be dismissed by swipe, an
     * outside touch, back, or the OK text. The image is loaded only for a non-empty URL; otherwise
     * the layout's own image is left in place. SOURCE disk caching keeps the downloaded original
     * so reopening the same banner can skip the network.
     */
    void showImagePopup(String imageURl) {
        final Dialog imagePopup = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        imagePopup.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        imagePopup.setContentView(R.layout.image_popup_layout_for_yupdate);
        imagePopup.setCanceledOnTouchOutside(true);
        imagePopup.setCancelable(true);
        imagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imagePopup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = imagePopup.findViewById(R.id.image);
        TextView tvOk = imagePopup.findViewById(R.id.textview_ok);
        if (!TextUtils.isEmpty(imageURl)) {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(imageURl);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(imageView);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePopup.dismiss();

            }
        });
        // The dialog is created fresh on each call, so this check only guards the single show call
        // just made.
        if (!imagePopup.isShowing()){
            imagePopup.show();
        }
    }

    /**
     * Shows the rationale only when both storage permissions need one; otherwise it asks the
     * system for both at once. Request code 34 goes to either path, so a result handler sees the
     * same code whether or not the rationale appeared.
     */
    final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String msg;
            msg = activity.getResources().getString(R.string.permission_externalstorage_permission);
            showPermissionRationale(msg, 34);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Write-only variant with request code 30; used by both share icons when the write permission
     * is missing.
     */
    final void requestWriteStoragePermission(final String msg) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(msg, 30);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }

    /**
     * Read-only variant with request code 33, following the same rationale-or-request choice as
     * the other two.
     */
    final void requestReadStoragePermission(final String msg) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale(msg, 33);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
        }
    }

    /**
     * Also hides the loader, so the error path clears a loader left by fetchLearningStatus or
     * ShareBannerTask.
     */
    final void showSomethingWrongError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Runs the share in three steps. onPreExecute shows the loader on the main thread,
     * doInBackground downloads and saves the image off it, and onPostExecute shares and requests
     * the reward back on the main thread.
     */
    class ShareBannerTask extends AsyncTask<Void, Void, Uri> {
        private PojoMyContestUpcomingCards.Card.AdBanner banner;
        private String shareType = "";

        public ShareBannerTask(PojoMyContestUpcomingCards.Card.AdBanner banner, String shareType) {
            this.banner = banner;
            this.shareType = shareType;
        }

        @Override
        protected Uri doInBackground(Void... params) {

            // A null bitmap or a failed save makes the task return null, and shareBanner then
            // falls back to sharing text with the image URL.
            Bitmap bitmap = AppUtils.downloadBitmap(banner.getAdBannerImage());
            if (bitmap != null) {
                // The file name comes from the current time in milliseconds, so each share writes
                // a new PNG instead of overwriting an earlier one.
                String name = String.valueOf(System.currentTimeMillis());
                String fileName = name + ".png";
                boolean saved = AppUtils.saveBitmapToInternalStorage(bitmap, fileName);
                if (saved) {
                    // This path must point to where saveBitmapToInternalStorage wrote the file and
                    // lie under a root declared for the provider authority; otherwise
                    // FileProvider.getUriForFile throws IllegalArgumentException.
                    String filePath = ContestConstants.defaultTitle + "/" + fileName;
                    File file = new File(filePath);
                    return FileProvider.getUriForFile(activity, "com.gardador.yonomy.provider", file);
                }
            }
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
            // The share and the reward request both run only while the activity is alive, but the
            // loader is hidden in every case. The reward is requested once the share is started,
            // not after the user completes it.
            if (activity != null && !activity.isFinishing()) {
                shareBanner(shareType, banner, uri);
                sendShareReward(banner);
            }
            appController.hideLoader();
        }
    }

    /**
     * Builds a JSON object holding the user ID, encrypts it, and sends it as a query parameter
     * with a null body. The loader shown here is hidden in handleLearningResponse, in the
     * unauthorized branch, or by showSomethingWrongError. Without network, only the internet
     * dialog is shown.
     */
    final void fetchLearningStatus() {
        String encryptedParams = "";
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("user_id", preferences.getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();

            String requestString = requestObject.toString();
            if (!TextUtils.isEmpty(requestString)) {
                try {
                    encryptedParams = cryptoHelper.encrypt(requestString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedParams != null) {
                try {
                    PostApiRequest
                            .configure("/Registration/checklearningenabled?requestParams=" + encryptedParams, null,
                                    preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),
                                    preferences.getUuidNew())
                            .send()
                            .setListener(new PostApiRequest.ResponseCallback() {
                                @Override
                                public void onResult(boolean success, String response) {
                                    if (success) {
                                        // Handing work to runOnUiThread keeps the view and dialog
                                        // work in handleLearningResponse on the main thread,
                                        // whichever thread delivers the callback.
                                        activity.runOnUiThread(() -> {
                                            handleLearningResponse(response);
                                        });

                                    } else if (response.equals(ContestConstants.unauthorizedCode)) {
                                        // On an unauthorized reply, the loader is hidden, the
                                        // security hash is revalidated, and a listener is
                                        // registered that reruns the whole request, reading
                                        // credentials from preferences again.
                                        appController.hideLoader();
                                        AppController.ResultListener listener = () -> {
                                            fetchLearningStatus();
                                        };
                                        appController.validateSecurityHash();
                                        appController.setListener(listener);
                                    } else {
                                        activity.runOnUiThread(() -> {
                                            showSomethingWrongError();
                                        });
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * A flagged success updates the stored learning setting only when the message matches one of
     * the two localized texts; any other message leaves the setting as it was. The stored value
     * then decides the path: if enabled, topics are fetched for the tapped banner. Otherwise only
     * registered guests see the linking dialog, and other users get no feedback. On failure, the
     * server's error message is shown, or the generic one if it is empty.
     */
    final void handleLearningResponse(String jsonResponse) {
        PojoRegistration pojo = new Gson().fromJson(jsonResponse, PojoRegistration.class);
        appController.hideLoader();
        if (pojo.isResultFlag()) {
            String msg = pojo.getSuccessMessage();
            if (msg.equals(activity.getString(R.string.text_learning_enabled))) {
                preferences.setLearningEnabled(activity.getString(R.string.yes));
            } else if (msg.equals(activity.getString(R.string.text_learning_disabled))) {
                preferences.setLearningEnabled(activity.getString(R.string.no));
            }
            if (preferences.getLearningEnabled().equals(activity.getString(R.string.yes))) {
                if (appController.isNetworkAvailable()) {
                    // The topic ID is saved before fetching so later screens can read it; both
                    // calls use the banner index recorded by the last image tap.
                    preferences.setTopicId(banners.get(position).getReferenceID());
                    appController.fetchTopics(activity, banners.get(position).getReferenceID());
                } else {
                    appController.showInternetDialog(activity);
                }
            } else {
                if (preferences.getIsGuest().equals(activity.getString(R.string.yes)) && preferences.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                    ConfirmLinkingDialog.show(activity);
                }
            }
        } else {
            if (!TextUtils.isEmpty(pojo.getErrorMessage())) {
                AppUtils.showToast(activity, pojo.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Starts the relationship screen with no extras.
     */
    final void openRelationshipActivity() {
        Intent intent = new Intent(activity, ActivityDefineRelationshipForEnabler.class);
        activity.startActivity(intent);
    }

    /**
     * The reference ID is logged under the topic key or the card key depending on the banner type;
     * any other banner type logs no reference ID. The user name is first and last name joined by
     * one space, so an empty last name leaves a trailing space.
     */
    void logBannerTapped(String bannerType, String referenceId, String bannerName) {
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put(activity.getResources().getString(R.string.flurry_key_banner_name), bannerName);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_banner_type), bannerType);
        if (bannerType.equals(activity.getString(R.string.text_topic_constant))) {
            eventParams.put(activity.getResources().getString(R.string.flurry_key_topic_id), referenceId);
        } else if (bannerType.equals(activity.getString(R.string.text_learning_card_constant))) {
            eventParams.put(activity.getResources().getString(R.string.flurry_key_card_id), referenceId);
        }

        eventParams.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        eventParams.put(activity.getString(R.string.flurry_key_gender), preferences.getGender());
        eventParams.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        eventParams.put(activity.getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        eventParams.put(activity.getString(R.string.flurry_key_user_id), preferences.getUserIdNew());
        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped), eventParams);

    }

    /**
     * With a uri, the image is shared with the share message stripped of HTML. Without one, the
     * plain message and the image URL are joined with no separator and shared as text.
     */
    private void shareBanner(final String shareType, PojoMyContestUpcomingCards.Card.AdBanner banner, Uri uri) {
        if (uri != null && activity != null) {
            AppUtils.shareImage(Html.fromHtml(banner.getShareMessage()).toString(), uri, activity, shareType);
        } else {
            AppUtils.shareText(Html.fromHtml(banner.getShareMessage()) + banner.getAdBannerImage(), activity, shareType);
        }
    }

    /**
     * Sends user ID, mode type and the banner's ABID, encrypted, as the requestParams form field
     * in the POST body, unlike fetchLearningStatus, which puts it in the URL. The response is
     * ignored and no loader is shown. Without network, only the internet dialog appears.
     */
    private void sendShareReward(PojoMyContestUpcomingCards.Card.AdBanner banner) {
        String encryptedParams = "";
        if (NetworkUtils.isNetworkAvailable(activity)) {
            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("user_id", preferences.getUserIdNew());
            requestObject.addProperty("mode_type", activity.getResources().getString(R.string.banner));
            requestObject.addProperty("relation_id", banner.getABID());

            CryptoHelper cryptoHelper = new CryptoHelper();

            String requestString = requestObject.toString();
            if (!TextUtils.isEmpty(requestString)) {
                try {
                    encryptedParams = cryptoHelper.encrypt(requestString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedParams != null) {
                try {
                    FormBody.Builder builder = new FormBody.Builder()
                            .add("requestParams", encryptedParams);
                    RequestBody formBody = builder.build();

                    PostApiRequest
                            .configure("/Registration/sharechallengereward", formBody, new AppPreferences(activity).getAuthorizationKeyNew(),
                                    new AppPreferences(activity).getUserIdNew(), new AppPreferences(activity).getSecurityHashNew(),
                                    new AppPreferences(activity).getUuidNew())
                            .send()
                            .setListener(new PostApiRequest.ResponseCallback() {
                                @Override
                                public void onResult(boolean success, String response) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * The request button hands this adapter and the request code to
     * StoragePermissionClickListener2, and cancel goes to DialogCloseClickListener. An outside
     * touch does not close the dialog, but back does. It is shown only while the activity is not
     * finishing.
     */
    private void showPermissionRationale(final String msg, final int permissionType) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.msg_alert));
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.text_request), new StoragePermissionClickListener2(this, permissionType));
        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.text_cancel), new DialogCloseClickListener(this));
        AlertDialog alert = alertDialogBuilder.create();
        alert.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            alert.show();
        }
    }
}
