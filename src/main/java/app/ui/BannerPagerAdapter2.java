/*
 * Feeds a ViewPager with ad banner pages built from a list of banner objects, loading each image
 * with Glide and attaching four listener objects to each page that receive this adapter and the
 * page index. Alongside the pages it holds helpers for sharing a banner: ShareBannerTask downloads
 * and saves the image off the main thread, turns it into a FileProvider URI, then shares it and
 * posts an encrypted share-reward request. Other helpers check and store the learning flag before
 * fetching topics, route permission requests through a rationale dialog, show an image popup and
 * log banner taps to Flurry. Shared state is the activity, the app-wide AppController loader and
 * the AppPreferences session.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.config.ContestConstants;
import app.session.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BannerPagerAdapter2 extends PagerAdapter {

    Activity activity;
    /**
     * Not assigned anywhere in this class, so it holds Java's default 0 unless set from elsewhere
     * in the package; handleLearningResponse picks its banner by this value.
     */
    int position;
    /**
     * The constructor replaces this empty list with the caller's list object itself, so changes
     * the caller makes to that list show up in the pager after notifyDataSetChanged.
     */
    List<PojoMyContestLiveCards.Card.AdBanner> banners = new ArrayList<>();
    private LayoutInflater inflater;
    AppController appController;
    /**
     * Read for the user id, the request credentials, the learning status, the guest flags and the
     * profile fields sent to Flurry.
     */
    private AppPreferences session;

    public BannerPagerAdapter2(Activity activity, List<PojoMyContestLiveCards.Card.AdBanner> banners) {
        this.banners = banners;
        this.activity = activity;
        // The cast requires the application object to be an AppController; any other Application
        // class makes construction throw ClassCastException.
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key object.
        return view == object;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attachToRoot false so it can be added explicitly below; the row's root
        // must be a RelativeLayout because destroyItem casts to it.
        View itemView = inflater.inflate(R.layout.row_sub_item_banner, container, false);
        ImageView imgBanner = (ImageView) itemView.findViewById(R.id.imageview_banner);
        ImageView shareBanner = (ImageView) itemView.findViewById(R.id.imageview_share_banner);
        ImageView fbShareBanner = (ImageView) itemView.findViewById(R.id.imageview_share_facebook_banner);
        ImageView whatsAppShareBanner = (ImageView) itemView.findViewById(R.id.imageview_whatsapp_share_banner);
        imgBanner.setPadding(4, 4, 4, 4);
        // Glide shows no_image both while loading and on failure, and dontAnimate skips the
        // fade-in.
        DrawableTypeRequest request = Glide.with(activity).load(banners.get(position).getAdBannerImage());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.into(imgBanner);

        // Each listener captures this adapter and the page index when the page is built, so the
        // index stays tied to this page view.
        imgBanner.setOnClickListener(new BannerClickListener(this, position));
        fbShareBanner.setOnClickListener(new FacebookShareClickListener(this, position));
        whatsAppShareBanner.setOnClickListener(new WhatsappShareClickListener(this, position));
        shareBanner.setOnClickListener(new AdBannerClickListener(this, position));

        // PagerAdapter requires instantiateItem to add the page to the container itself before
        // returning its key.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast throws ClassCastException if the inflated row's root is not a RelativeLayout.
        container.removeView((RelativeLayout) object);

    }

    /**
     * Produces a content URI for the downloaded banner image, or null when the download, the save
     * or the URI lookup fails; its main-thread callbacks show and hide the shared loader around
     * the work.
     */
    class ShareBannerTask extends AsyncTask<Void, Void,Uri> {
        private PojoMyContestLiveCards.Card.AdBanner banner;
        /**
         * Passed unchanged to the AppUtils share calls.
         */
        private  String bannerType = "";

        public ShareBannerTask(PojoMyContestLiveCards.Card.AdBanner banner,String bannerType) {
            this.banner = banner;
            this.bannerType=bannerType;
        }
        @Override
        protected Uri doInBackground(Void ... params) {
            Uri outputFileUri = null;
            Bitmap bitmapImage = AppUtils.downloadBitmap(banner.getAdBannerImage());
            if (bitmapImage != null) {

                // A millisecond timestamp name gives shares made at different moments separate
                // files, so none overwrites another.
                String shareImageFileName = String.valueOf(System.currentTimeMillis()) + ".png";

                if (AppUtils.saveBitmapToInternalStorage(bitmapImage, shareImageFileName)) {
                    File file = new File(ContestConstants.defaultTitle + "/" + shareImageFileName);
                     // FileProvider.getUriForFile throws IllegalArgumentException, rather than
                     // returning null, when the path lies outside the roots configured for this
                     // authority.
                     outputFileUri = FileProvider.getUriForFile(activity, "com.gardador.yonomy.provider", file);
                    if (outputFileUri != null) {
               return outputFileUri ;
                    }
                }
            }


            // Reached on any failure; shareBanner then falls back to sharing text.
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
            // The share and the reward request run only while the activity is still alive; the
            // loader is hidden in either case.
            if(activity!=null && !activity.isFinishing()) {
                shareBanner(bannerType, banner, uri);
                submitShareReward(banner);

            }

            appController.hideLoader();
        }



    }




    /**
     * With a URI the image is shared together with the share message converted from HTML to plain
     * text; with no URI the message is shared as text with the image URL appended, so the
     * recipient still gets a link.
     */
    private void shareBanner(String bannerType, PojoMyContestLiveCards.Card.AdBanner adBanner, Uri uri) {



        if (uri != null && activity != null) {

          AppUtils.shareImage(Html.fromHtml(adBanner.getShareMessage()).toString(), uri, activity,bannerType);



        } else {
            AppUtils.shareText(Html.fromHtml(adBanner.getShareMessage())+adBanner.getAdBannerImage(), activity,bannerType);

        }

    }
    /**
     * Claims a reward for sharing: a JSON object with the user id, the banner mode string and the
     * banner's ABID is encrypted and posted as the single form field requestParams, with the reply
     * going to NoOpResponseCallback. With no network it only shows the internet dialog.
     */
    private void submitShareReward(final PojoMyContestLiveCards.Card.AdBanner banner) {

        if (NetworkUtils.isNetworkAvailable(activity)) {


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("mode_type", activity.getResources().getString(R.string.banner));
            jsonObject.addProperty("relation_id", banner.getABID());

            CryptoHelper cryptoHelper = new CryptoHelper();
            // Replaced only when encryption succeeds; an exception from it is just printed.
            String requestParams = "";
            // JsonObject.toString always yields at least "{}", so this check always passes.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParams != null) {

                try {

                    RequestBody requestBodyStagging = new FormBody.Builder()
                            .add("requestParams", requestParams)
                            .build();

                    // The credentials come from fresh AppPreferences instances rather than the
                    // session field; a failure while building or sending is only printed.
                    PostApiRequest.configure("/Registration/sharechallengereward", requestBodyStagging, new AppPreferences(activity).getAuthorizationKeyNew(), new AppPreferences(activity).getUserIdNew(), new AppPreferences(activity).getSecurityHashNew(), new AppPreferences(activity).getUuidNew())
                            .send().setListener(new NoOpResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }


    }

    /**
     * Shows the image at imageUrl in a full-screen dialog with a transparent background that
     * closes on outside touch, back or swipe; an empty URL skips the load and leaves the image
     * view as the layout defines it.
     */
    @SuppressWarnings("deprecation")
    void showImagePopup(String imageUrl) {

        final Dialog imagePopup = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        // Window features must be requested before setContentView, or the dialog throws.
        imagePopup.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        imagePopup.setContentView(R.layout.image_popup_layout_for_yupdate);
        imagePopup.setCanceledOnTouchOutside(true);
        imagePopup.setCancelable(true);
        imagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imagePopup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = (ImageView) imagePopup.findViewById(R.id.image);

        TextView buttonOkay = (TextView) imagePopup.findViewById(R.id.textview_ok);

        if (!TextUtils.isEmpty(imageUrl)) {
            DrawableTypeRequest request = Glide.with(activity).load(imageUrl);
            request.dontAnimate();
            // SOURCE makes Glide cache the downloaded original data rather than resized copies.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(imageView);
        }
        buttonOkay.setOnClickListener(new DismissClickListener3(this,imagePopup));

        if (!imagePopup.isShowing()) {

            imagePopup.show();
        }

    }



    /**
     * Shows the rationale dialog with the given message when the system reports that one should be
     * shown, otherwise asks at once; both paths use request code 30, so the activity's result
     * handler sees the same code either way.
     */
    final void requestWriteStoragePermission(String message) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(message, 30);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    30);
        }
    }

    /**
     * Same flow as the write request, for read access under request code 33.
     */
    final void requestReadStoragePermission(String message) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale(message, 33);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    33);
        }
    }

    /**
     * The rationale appears only when both permissions report one; in every other case both are
     * requested together under code 34, and the rationale uses the fixed storage message.
     */
    final void requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale(activity.getResources().getString(R.string.permission_externalstorage_permission),
                    34);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    34);
        }
    }

    /**
     * Displays a simple {@link android.support.v7.app.AlertDialog} that explains why
     * a specific permission is needed before asking for it again.
     *
     * @param message    message to be shown to the user
     * @param requestCode the permission request code
     */
    private void showPermissionRationale(String message, final int requestCode) {
        // The Request button hands the same request code to PermissionDialogClickListener, outside
        // touches do not close the dialog, and it is not shown at all while the activity is
        // finishing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.AppCompatAlertDialogStyle);
        builder.setTitle(activity.getResources().getString(R.string.msg_alert))
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(activity.getResources().getString(R.string.text_request),
                        new PermissionDialogClickListener(this, requestCode))
                .setNegativeButton(activity.getResources().getString(R.string.text_cancel),
                        new DismissOnClickListener(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Also hides the shared loader, so it can serve as the failure end of a request that showed
     * it.
     */
    final void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Asks the server whether learning is enabled for the user. Unlike the share reward, the
     * encrypted user id travels in the URL query with a null body, and the loader is created and
     * shown first. The reply goes to CancelRequestCallback; with no network only the internet
     * dialog appears and no loader is created.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParams != null) {
                try {

                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new CancelRequestCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Parses the reply as PojoRegistration and hides the loader before branching. A success
     * message equal to the enabled or disabled string stores yes or no; any other text leaves the
     * stored status unchanged. When the stored status is yes, topics are fetched for the banner at
     * the position field; otherwise a guest of the registered type gets the linking dialog and
     * anyone else gets nothing.
     */
    final void handleLearningResponse(String data) {
        PojoRegistration response = new Gson().fromJson(data, PojoRegistration.class);
        appController.hideLoader();
        if (response.isResultFlag()) {
            String text = response.getSuccessMessage();
            // getSuccessMessage must be non-null on a successful reply, since equals is called on
            // it.
            if (text.equals(activity.getString(R.string.text_learning_enabled))) {
                session.setLearningEnabled(activity.getString(R.string.yes_constant));
            } else if (text.equals(activity.getString(R.string.text_learning_disabled))) {
                session.setLearningEnabled(activity.getString(R.string.no_constant));
            }
            if (session.getLearningStatus().equals(activity.getString(R.string.yes_constant))) {

                if (appController.isNetworkAvailable()) {
                    // The topic id is stored in the session before fetchTopics starts with the
                    // same id.
                    session.setTopicId(banners.get(position).getReferenceID());

                    appController.fetchTopics(activity, banners.get(position).getReferenceID());

                } else {
                    appController.showInternetDialog(activity);
                }

            } else if (session.getIsGuest().equals(activity.getString(R.string.yes_constant)) && session
                    .getGuestType()
                    .equals(activity.getString(R.string.guest_type_registered))) {
                ConfirmLinkingDialog.show(activity);
            }
        } else {
            // Server error text takes precedence; an empty one falls back to the generic message.
            if (!TextUtils.isEmpty(response.getErrorMessage())) {
                AppUtils.showToast(activity, response.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }
        }
    }

    final void openInviteAndEarn() {
        activity.startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }

    /**
     * Builds a Flurry event keyed by the banner link and type. refId is logged as a topic id or a
     * card id only when type equals the topic or learning-card constant, and dropped for any other
     * type. Age, gender, current date, user id and the full name (first and last joined by one
     * space, so "A" and "B" give "A B") are added to every event.
     */
    void logBannerTapped(String type, String refId, String link) {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_banner_name), link);
        params.put(activity.getResources().getString(R.string.flurry_key_banner_type), type);
        if (type.equals(activity.getString(R.string.text_topic_constant))) {
            params.put(activity.getResources().getString(R.string.flurry_key_topic_id), refId);
        } else if (type.equals(activity.getString(R.string.text_learning_card_constant))) {
            params.put(activity.getResources().getString(R.string.flurry_key_card_id), refId);

        }
        params.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getString(R.string.flurry_key_gender), session.getGender());
        params.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(activity.getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(activity.getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped), params);
    }


}
