/*
 * Runs the app's home screen: it builds authenticated POST requests with PostApiRequest for the
 * wallet balance, a yupee transaction, a profile-picture upload and two kinds of logout. It also
 * drives the bottom tabs, the notification badge, the orientation banner, a confetti burst, a
 * showcase hint, camera permissions and the results of camera, gallery and update flows. Each
 * request wraps a small JSON payload through CryptoHelper.encrypt, sends it as a requestParams
 * query value or form field, and passes the session's four credential values along. Responses go
 * to listener classes that receive this activity, and delayed Runnables posted on a Handler also
 * call back into it. Most request methods call appController.showLoader first and rely on those
 * callbacks to hide it.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.CallbackFragment;
import com.gardador.yonomy.fragments.FeaturedNotificationFragment;
import com.gardador.yonomy.fragments.HomeFragment;
import com.gardador.yonomy.fragments.TopEarnersFragment;
import com.gardador.yonomy.fragments.YCartFragment;
import com.gardador.yonomy.item.LearnerList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every response listener, runnable and click listener built here gets this activity passed in, so
 * those callbacks can reach its fields and methods. The activity is also the View.OnClickListener
 * that applyTypefaces sets on frameAlphalayer.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {


    @InjectView(R.id.cv_green_icon)
    CardView cv_green_icon;


    Dialog dialog;

    RoundedImageView profileImage;
    AlertDialog updateDialog;

    @InjectView(R.id.frame_alpha_layer)
    FrameLayout frameAlphalayer;


    /**
     * Supplies the authorization key, user id, security hash and UUID that most request methods
     * pass to PostApiRequest.configure; saveUserData and saveUserDataTwo write into it.
     */
    AppPreferences session;

    /**
     * Shared application object that shows and hides the loader and the no-internet dialog for
     * this screen.
     */
    AppController appController;
    private ImageView homeIcon;
    private TextView homeLabel, friendsText, footerText, inviteText;
    TextView nameText;
    private TextView tabLabelText;


    @InjectView(R.id.tv_notification_badge_new)
    TextView textviewNotificationNew;
    String userType;


    @InjectView(R.id.cv_icon)
    CardView cardYupeeBar;

    @InjectView(R.id.tv_learn)
    TextView tv_learn;
    @InjectView(R.id.tv_connection)
    TextView tv_connection;


    @InjectView(R.id.tv_ykart)
    TextView tv_ykart;

    @InjectView(R.id.tv_notification)
    TextView tv_notification;


    @InjectView(R.id.tv_gold_icon)
    TextView tv_gold_icon;

    @InjectView(R.id.textview_hearder_alerts)
    TextView  textViewHeaderAlerts;


    @InjectView(R.id.tv_green_icon)
    TextView tv_green_icon;


    private KonfettiView konfettiView;


    /**
     * For an Enablers user, setupUserTypeViews replaces this list with the intent's
     * "al_learnerLists" extra, which is null if the intent carries no such extra.
     */
    ArrayList<LearnerList> learnerList = new ArrayList<>();


    private ImageView podiumIcon, rewardIcon;
    @InjectView(R.id.tv_silver_icon)
    TextView tv_silver_icon;
    /**
     * Each of these starts as an empty string, so saveUserData never hands them null; appId starts
     * with its own literal and is stored through setUuidNew.
     */
    private String  firstName = "",
            firstName2 = "", userId = "", email2 = "",
            dateOfBirth = "", gender = "", city = "", lastMessage = "",
            country = "", bundleKeyOne = "", address = "", companyName = "",
            gstNumber = "", aadhaarNumber = "", bankName = "", accountNumber = "", aadhaarStatus = "", extraTextOne = "", bundleKeySix = "",
            bundleKeySeven = "", email = "", facebookId = "",
            bankBranch = "", panNumber = "", deviceToken = "",
            securityHash = "", appId = "YOUR_APP_UUID", challengeShareYupees = "", challengeShareYupeeType = "",
            accountHolder = "", bankPassbook = "", profileUrl = "";
    /**
     * Has no initializer, so it is null until assigned, and saveUserData then stores null through
     * setTotalYenMembers.
     */
    private String sessionMode;
    private TextView homeText;
    /**
     * uploadProfilePicture reads this value. "removePhoto" sends an empty pp_url and "changePhoto"
     * sends the current image. Any other value, including the initial empty string, sends no
     * pp_url key at all.
     */
    String photoAction = "";
    /**
     * updateNotificationBadge runs Integer.parseInt on this value, so it must be empty or hold a
     * decimal integer; other text throws NumberFormatException.
     */
    private String notificationCount = "";
    private int pendingCount = 0;
    private int pageCount = 0;
    private String bronzeLabel = "";
    private boolean isLoggedIn = false,
            isUpdateAvailable = false;
    private String orientationNote = "";
    private String isContestAllowed = "";
    private String orientationUrl = "";
    private String orientationId = "";
    /**
     * checkFirstLaunch recomputes this each time it runs; the initial true only matters before
     * that.
     */
    private boolean hasUserName = true;

    private ActionBarDrawerToggle drawerToggle;
    private CallbackFragment callbackFragment;
    FeaturedNotificationFragment featuredNotificationFragment;
    private TopEarnersFragment topEarnersFragment;
    private YCartFragment yCartFragment;
    /**
     * openCamera sets this to the MediaStore row the camera writes into; request code 10 in
     * onActivityResult handles that capture.
     */
    private Uri cameraImageUri;


    /**
     * Sends the JSON from buildUserIdRequestJson, after CryptoHelper.encrypt, as the requestParams
     * query value with a null body. HomeTransactionListener handles the reply. The loader shown
     * first is not hidden here.
     */
    final void submitYupeeTransaction() {
        appController.showLoader();

        String jsonEncodedString = "";
        CryptoHelper crypt = new CryptoHelper();
        // buildUserIdRequestJson is called twice, once for the emptiness test and once for
        // encryption. If it returns empty text or encryption throws, jsonEncodedString stays ""
        // and the request is still sent with an empty parameter.
        if (!TextUtils.isEmpty(buildUserIdRequestJson())) {
            try {
                jsonEncodedString = crypt.encrypt(buildUserIdRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jsonEncodedString != null) {
            try {

                PostApiRequest request = PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + jsonEncodedString,
                        null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());

                // send() dispatches the request and setListener attaches the callback; both run
                // inside the try, so a failure only prints a stack trace.
                request.send().setListener(new HomeTransactionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether to fetch the startup popup from the saved name. A first name of "" and a
     * last name of "A" still counts as having a name, and then fetchPopup runs with "1" and the
     * loader is hidden 2000 ms later by HideLoaderRunnable. With both names empty, the loader is
     * hidden at once.
     */
    final void checkFirstLaunch() {
        appController.showLoader();

        hasUserName = (!TextUtils.isEmpty(session.getFirstName()) || !TextUtils.isEmpty(session.getLastName()));
        if (hasUserName) {
            appController.showLoader();
            appController.fetchPopup(this, "1");
            Handler handler = new Handler();
            handler.postDelayed(new HideLoaderRunnable(this), 2000);
        } else {
            appController.hideLoader();
        }


    }
    /**
     * Fetches the wallet totals with no request body. It reads each credential from a fresh
     * AppPreferences instead of the session field. HomeWalletResponseListener handles the reply.
     * When offline, only the internet dialog appears and no loader is shown.
     */
    final void fetchRupeesAndYupees() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest request = PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew());
            request.send().setListener(new HomeWalletResponseListener(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }



    /**
     * Builds {user_id, social:"0", pp_url?} from photoAction, sends it as the requestParams form
     * field after CryptoHelper.encrypt, and HomePageResponseCallback2 handles the reply.
     */
    final void uploadProfilePicture() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            RequestBody body;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("social", "0");
            if (photoAction.equals("removePhoto")) {
                jsonObject.addProperty("pp_url", "");
            } else if (photoAction.equals("changePhoto")) {
                // Precondition: profileImage must hold a RoundedDrawable when photoAction is
                // "changePhoto". This cast sits outside any try, so another drawable type throws
                // here.
                RoundedDrawable drawable = (RoundedDrawable) profileImage.getDrawable();
                // Scales the source bitmap to a fixed 280 by 280 with filtering, whatever its
                // aspect ratio, before encodeBitmapToBase64 turns it into the pp_url string.
                Bitmap scaled = Bitmap.createScaledBitmap(drawable.getSourceBitmap(), 280, 280, true);
                String array = encodeBitmapToBase64(scaled);
                jsonObject.addProperty("pp_url", array);
            }

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // jsonEncodedString starts as "", so this passes unless encrypt itself returns null;
            // an empty string from a failed encryption is still posted.
            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();

                    PostApiRequest request = PostApiRequest.configure("/Registration/uploadprofilepicture", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageResponseCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * Posts {user_id} as the requestParams form field to the logout endpoint and hands the reply
     * to HomePageLoginCallback. Unlike loggedInLogout, it shows no loader first.
     */
    final void logout() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestBody body;
            JSONObject object = new JSONObject();

            try {
                // JSONObject.put only throws for an invalid value, and if it does, the empty
                // object "{}" is still encrypted and sent.
                object.put("user_id", session.getUserIdNew());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();
                    PostApiRequest request = PostApiRequest.configure("/Registration/logout", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageLoginCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * Posts {user_id, app_mode:"0"} to the logged-in logout endpoint after showing the loader;
     * HomePageCallback handles the reply.
     */
    final void loggedInLogout() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            RequestBody body;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("app_mode", "0");

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();
                    PostApiRequest request = PostApiRequest.configure("/Registration/loggedinlogout", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * When the session flag for the daily check-in bonus dot is set, runs checkFirstLaunch.
     * Otherwise it posts HomePageRefreshRunnable2 to run 600 ms later on the thread that created
     * the Handler.
     */
    final void initOnStart() {
        if (session.isShowDailyCheckinBonusDot()) {
            checkFirstLaunch();
        } else {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new HomePageRefreshRunnable2(this), 600L);
        }
    }

    /**
     * Inserts an empty MediaStore image row titled "picture_<current millis>.png", passes its Uri
     * as EXTRA_OUTPUT so the camera app writes the photo there, and starts the capture with
     * request code 10. Only Resources.NotFoundException is caught; other exceptions from the
     * insert or the launch propagate.
     */
    private void openCamera() {
        try {
            PackageManager packageManager = getPackageManager();
            if (AppUtils.hasCamera(packageManager)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "picture_" + System.currentTimeMillis() + ".png");
                Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraImageUri = getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(callCameraApplicationIntent, 10);
            } else {
                // A device without a camera gets a snackbar on rootLayout and no MediaStore row is
                // created.
                AppUtils.showSnackbar(rootLayout, getResources().getString(R.string.notelist_camera_absent));
            }
        } catch (Resources.NotFoundException notFoundException) {
            MessageLogger.log(ActivityHomePage.class.getSimpleName() + " openCamera", notFoundException.toString());
        }

    }


    /**
     * Inflates dialog_app_update with the text_change_font message and a visible "do not show"
     * checkbox. Cancel goes to CheckBoxDismissClickListener, which receives the checkbox so it can
     * read its state, and Ok goes to DisplaySettingsClickListener.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        LayoutInflater flater = getLayoutInflater();
        updateDialog = alertBuilder.create();
        final View dialoglayout = flater.inflate(R.layout.dialog_app_update, null);

        TextView textTitle = (TextView) dialoglayout.findViewById(R.id.update_text);
        Button btCancel = (Button) dialoglayout.findViewById(R.id.btn_cancel);
        btCancel.setText("Cancel");
        Button btSubmit = (Button) dialoglayout.findViewById(R.id.btn_submit);
        btSubmit.setText("Ok");
        CheckBox cbDontShowAgain = (CheckBox) dialoglayout.findViewById(R.id.cb_do_not_show);
        cbDontShowAgain.setVisibility(View.VISIBLE);


        textTitle.setText(getResources().getString(R.string.text_change_font));


        btCancel.setOnClickListener(new CheckBoxDismissClickListener(this,cbDontShowAgain));
        btSubmit.setOnClickListener(new DisplaySettingsClickListener(this));
        alertBuilder.setView(dialoglayout);
        updateDialog.setCancelable(true);
        // The dialog that gets shown is the one created after setView, so it is the instance that
        // contains the inflated layout.
        updateDialog = alertBuilder.create();
        // Showing a dialog on an activity that is finishing can fail with a window-token error, so
        // the dialog is skipped in that case.
        if(!isFinishing()) {
            updateDialog.show();
        }
    }

    ImageView closeButton;
    ImageView headerIcon;
    /**
     * Marks tab 3 as selected and then puts a new HomeFragment into fl_content.
     * commitAllowingStateLoss lets the replace go through even after the state has been saved, but
     * the change can be lost if the activity is restored.
     */
    final void openHomeFragment() {
        setSelectedTab(3);
        HomeFragment fragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commitAllowingStateLoss();


    }


    /**
     * The snackbar stays until the user acts on it; the RESTART action is handled by
     * HomeRefreshClickListener and uses bronze_color for its text.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(myDealsLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new HomeRefreshClickListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.bronze_color));
        snackbar.show();

    }

    /**
     * The rationale dialog appears only when both storage and camera need a rationale. If storage
     * needs one and camera does not, both permissions are requested directly. Both paths use
     * request code 32.
     */
    private void requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showAlertDialog(getResources().getString(R.string.permission_camera_external), 32);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 32);
        }
    }


    /**
     * Same pattern as requestStoragePermissions, for the camera alone, with request code 31.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showAlertDialog(getResources().getString(R.string.permission_camera), 31);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 31);
        }
    }

    // Stores the user profile fields in the preferences
    private void saveUserData() {
        // The preference each value lands in is set by the setter on its line, not by the field's
        // name: for example, city is stored through setDateOfBirth and deviceToken through
        // setAuthorizationKeyNew.
        session.setFirstName(firstName);
        session.setLastName(firstName2);
        session.setUserIdNew(userId);
        session.setStateId(orientationNote);
        session.setContestAllowed(isContestAllowed);
        session.setEmailId(email2);
        session.setUserYId(dateOfBirth);
        session.setGender(gender);
        session.setDateOfBirth(city);
        session.setLocation(lastMessage);
        session.setMobileNumber(country);
        session.setSilverYupees(bundleKeyOne);
        session.setBronzeYupees(address);
        session.setGreenYupees(companyName);
        session.setUserType(gstNumber);
        session.setAccountType(aadhaarNumber);
        session.setProfileString(bankName);
        session.setYtaxConfiguration(extraTextOne);
        session.setIsGuest(bundleKeySix);
        session.setGuestType(bundleKeySeven);
        session.setLearningEnabled(email);
        session.setFacebookId(facebookId);
        session.setGoogleId(bankBranch);
        session.setSoundEffect(panNumber);
        // The authorization key, security hash and UUID written here are the values that later
        // PostApiRequest.configure calls read back from the session.
        session.setAuthorizationKeyNew(deviceToken);
        session.setSecurityHashNew(securityHash);
        session.setReferralCampaignCode(profileUrl);
        session.setTotalYenMembers(sessionMode);
        session.setUuidNew(appId);
    }

    /**
     * Stores the second group of values (earnings per right answer, power-up limit, and the
     * challenge and reward share amounts and types) from fields that saveUserData does not touch.
     */
    private void saveUserDataTwo() {
        session.setYupeesEarnedPerRightAns(accountNumber);
        session.setPowerUpLimit(aadhaarStatus);
        session.setChallengeShareYupees(challengeShareYupees);
        session.setChallengeShareYupeeType(challengeShareYupeeType);
        session.setRewardShareYupees(accountHolder);
        session.setRewardShareYupeeType(bankPassbook);
    }

    /**
     * Sets all three bottom icons to their unselected drawables and the three labels back to
     * green.
     */
    private void resetBottomIcons() {
        homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
        rewardIcon.setImageResource(R.drawable.ic_y_reward_unselected);
        podiumIcon.setImageResource(R.drawable.ic_podium_unselected);
        homeLabel.setTextColor(getResources().getColor(R.color.green));
        friendsText.setTextColor(getResources().getColor(R.color.green));
        homeText.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * Hides the yupee bar card and the header alerts text, gives the listed labels Lato-Bold
     * (looked up once per view through the app config), and registers this activity as the click
     * listener of the alpha overlay.
     */
    private void applyTypefaces() {


        cardYupeeBar.setVisibility(View.GONE);
        tv_learn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_ykart.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tabLabelText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_connection.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_notification.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        inviteText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        tv_green_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));



        tv_silver_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_gold_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        textViewHeaderAlerts.setVisibility(View.GONE);


        frameAlphalayer.setOnClickListener(this);
    }

    /**
     * "3" shows the badge with 3. "0" or a negative number hides it, as does an empty string.
     * Non-numeric text throws in parseInt, because nothing here catches it.
     */
    private void updateNotificationBadge() {
        if (!TextUtils.isEmpty(notificationCount)) {
            if (Integer.parseInt(notificationCount) > 0) {
                    textviewNotificationNew.setText(notificationCount);
                    textviewNotificationNew.setVisibility(View.VISIBLE);

            } else {
                    textviewNotificationNew.setVisibility(View.GONE);

            }
        } else {
                textviewNotificationNew.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the banner from the JSON saved in the session. If parsing or a key lookup fails
     * part-way, the earlier assignments stay and the banner is still shown. For example, with a
     * title but no orientation_url, the footer text is set, orientationUrl keeps its old value,
     * and orientationLayout is visible.
     */
    private void showOrientationBanner() {
        if (!TextUtils.isEmpty(session.getAppOrientationDetails())) {
            MessageLogger.log("okhttp ===============================hello==", "==" + session.getAppOrientationDetails());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(session.getAppOrientationDetails());
                footerText.setText(jsonObject.getString("orientation_title"));
                orientationUrl = jsonObject.getString("orientation_url");
                orientationId = jsonObject.getString("orientation_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orientationLayout.setVisibility(View.VISIBLE);

        } else {
            orientationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * userType must be non-null, because equals is called on it. "Learner" shows the silver and
     * bronze balances, and "Enablers" shows the green balance and loads the learner list. Any
     * other value leaves the views unchanged.
     */
    private void setupUserTypeViews() {
        if (userType.equals("Learner")) {
            tv_silver_icon.setText(session.getSilverYupees());
            // The bronze balance from the session goes into the view named tv_gold_icon.
            tv_gold_icon.setText(session.getBronzeYupees());
            ll_learner_yupees.setVisibility(View.VISIBLE);
            cv_green_icon.setVisibility(View.GONE);


        } else if (userType.equals("Enablers")) {
            tv_green_icon.setText(session.getGreenYupees());
            ll_learner_yupees.setVisibility(View.GONE);
            cv_green_icon.setVisibility(View.VISIBLE);


            learnerList = (ArrayList<LearnerList>) getIntent().getSerializableExtra("al_learnerLists");
        }

    }

    @InjectView(R.id.ll_learner_yupees)
    LinearLayout ll_learner_yupees;

    // Bursts confetti from the upper middle of the konfetti view
    final void launchKonfetti() {
        // Eight fixed colours; the particles pick from this set.
        final int[] colorList = {Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"), Color.parseColor("#f4306d"), Color.parseColor("#3aaab8"), Color.parseColor("#38ba9e"), Color.parseColor("#bb3d72"), Color.parseColor("#006ded")};
        nl.dionsegijn.konfetti.ParticleSystem mKonfettiBuilder = konfettiView.build();
        mKonfettiBuilder.addColors(colorList);
        // A direction range of 0 to 359 degrees scatters the particles in almost every direction.
        mKonfettiBuilder.setDirection(0d, 359d);
        mKonfettiBuilder.setSpeed(2f, 7f);
        mKonfettiBuilder.setFadeOutEnabled(true);
        mKonfettiBuilder.setTimeToLive(2000L);
        mKonfettiBuilder.addShapes(new nl.dionsegijn.konfetti.models.Shape[]{nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.CIRCLE});
        mKonfettiBuilder.addSizes(new nl.dionsegijn.konfetti.models.Size[]{
                new nl.dionsegijn.konfetti.models.Size(16, 6f),
                new nl.dionsegijn.konfetti.models.Size(16, 6f)
        });
        // The origin is the view's horizontal centre and one third of its height down. For
        // example, a view at (0,0) that is 1080 by 900 starts the burst at (540,300).
        mKonfettiBuilder.setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3);
        // burst emits 150 particles at once, and each lives up to 2000 ms with fade-out.
        mKonfettiBuilder.burst(150);
    }

    /**
     * Highlights the cv_icon card with the custom drawer, theme and paints; HomePageClickListener2
     * handles taps. It also sets isRestoredState to true right after the showcase is built.
     */
    final void showShowcase() {

        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.cv_icon, this))
                .setContentTitle(R.string.showcase_yupee_bar_title)
                .setContentText(R.string.showcase_yupee_bar_descriptor)
                .setShowcaseDrawer(new CustomShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(this))
                .setContentTextPaint(AppUtils.createRegularPaint(this))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new HomePageClickListener2(this))
                .build();
        showcaseView.setButtonText(getString(R.string.text_got_it));
        showcaseView.setClickable(true);
        isRestoredState = true;

    }
    ShowcaseView showcaseView;
    TextView  subtitleText;

    private LocalBroadcastManager localBroadcastManager;
    private Toolbar toolbar;
    private LinearLayout orientationLayout;
    private RelativeLayout rootLayout;
    private RelativeLayout myDealsLayout;
    boolean isRestoredState = false;
    LinearLayout bottomLayout;


    com.mixpanel.android.mpmetrics.E mixpanelApi;


    /**
     * Tapping the connection label only switches to the connection tab.
     */
    @OnClick(R.id.tv_connection)
    public void Dashboard() {
        showConnectionTab();
    }


    /**
     * Shows the loader and the Alerts header, then opens the notification page.
     * HomePageRefreshRunnable is posted to run 2000 ms later.
     */
    @OnClick(R.id.rl_notification_layout)
    public void Notification() {
        appController.showLoader();
        textViewHeaderAlerts.setVisibility(View.VISIBLE);
        textViewHeaderAlerts.setText(R.string.text_alerts_home_page);
        openNotificationPage();
        HomePageRefreshRunnable runnable = new HomePageRefreshRunnable(this);
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Acts only for the "Learner" user type. It sets bronzeLabel before the transaction request,
     * then logs the dashboard-visit event. Other types do nothing while online.
     */
    @OnClick(R.id.bt_bronze_label)
    public void bronzeYupeesTransaction() {
        if (appController.isNetworkAvailable()) {

            if (userType.equals("Learner")) {
                bronzeLabel = getString(R.string.text_bronze);
                submitYupeeTransaction();
                AppUtils.logEvent(this, "Bronze Yupee Dashboard visited");
            }
        } else {
            appController.showInternetDialog(this);
        }
    }


    /**
     * Opens the earn-rupee screen with no network check.
     */
    @OnClick(R.id.tv_ykart)
    public void earnRupees() {

        Intent intent = new Intent(this, ActivityEarnRupeeHomePage.class);
        startActivity(intent);
    }


    /**
     * Acts only for the "Enablers" user type; the connectivity check comes from appController, not
     * from NetworkUtils.
     */
    @OnClick(R.id.bt_green_label)
    public void greenYupeesTransaction() {
        if (appController.isNetworkAvailable()) {


            if (userType.equals("Enablers")) {
                callEnablerYupeeTransaction();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Tapping the dim overlay calls refreshData.
     */
    @OnClick(R.id.frame_alpha_layer)
    public void hideWallerDetails() {
        refreshData();
    }

    /**
     * Code 11 is a gallery pick: it needs RESULT_OK (-1) and a non-null intent, and then
     * loadGalleryImage gets the picked Uri. Code 10 is the camera capture started by openCamera,
     * and it calls handleGalleryImage only on RESULT_OK. Any exception in these branches becomes a
     * generic snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            MessageLogger.log("okhttp==", "photo upload==catch");
            if (requestCode == 11) {
                MessageLogger.log("okhttp", "==result==1");
                if (resultCode == -1 && intent != null) {
                    MessageLogger.log("okhttp", "==result==2");
                    if (intent != null) {
                        MessageLogger.log("okhttp", "==result==3");
                        Uri selectedImageUri = intent.getData();
                        MessageLogger.log("okhttp", "==result==4");
                        loadGalleryImage(selectedImageUri);
                        MessageLogger.log("okhttp", "==result==5");
                    } else {
                        MessageLogger.log("okhttp", "==result==6");
                        AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
                    }
                } else {
                    MessageLogger.log("okhttp", "==result==7");
                    // This path covers a cancelled pick as well as a null intent, so it uses the
                    // "haven't picked" message.
                    AppUtils.showSnackbar(rootLayout, getString(R.string.msg_havenot_picked_image));
                }
            } else if (requestCode == 10) {

                if (resultCode == RESULT_OK) {
                    handleGalleryImage();
                }
            }
        } catch (Exception e) {
            MessageLogger.log("okhttp==", "photo upload==catch");
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));

        }

        // Result of the in-app update flow
        if (1234 == requestCode) {
            // The update-flow result is only logged, whether or not it succeeded. Every code other
            // than 1234, including 10 and 11, also goes to the superclass.
            if (resultCode == RESULT_OK) {
                Log.i(ActivityHomePage.class.getSimpleName(), "Update flow completed! Result code: " + resultCode);
            } else {
                Log.e(ActivityHomePage.class.getSimpleName(), "Update flow failed! Result code: " + resultCode);
            }
        } else super.onActivityResult(requestCode, resultCode, intent);

    }
}
