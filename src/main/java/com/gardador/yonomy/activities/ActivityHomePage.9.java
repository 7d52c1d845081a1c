/*
 * Runs the home screen: it switches the bottom tabs, loads the logged-in user's profile into
 * fields and the session, drives the daily check-in and welcome-bonus requests, reacts to in-app
 * update results and draws a custom showcase overlay. Profile data arrives through setUserDetails,
 * which fills the string fields, writes orientation details to the session, updates the bonus dot
 * and then refreshes the coin labels from the session. Both bonus requests follow the same path:
 * build a small JSON object, encrypt it with CryptoHelper, post it as the form field requestParams
 * with the four session credentials, and hand the reply to a listener object that receives this
 * activity. Shared state includes the AppPreferences session, the walletPanelShown flag and the
 * welcome-dialog views, which showWelcomeBonusDialog stores in fields.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PutApiRequest;
import com.gardador.yonomy.utils.RetryPostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import java.util.HashMap;
import java.util.Map;
import okhttp3.FormBody;

/**
 * Serves as the update listener itself: a Play Core update-info task can pass this activity
 * directly, and onSuccess then decides whether to start an update or show a message.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener, OnSuccessListener<AppUpdateInfo> {
    LinearLayout bottomTabsLayout;
    RelativeLayout earnRupeesTab;
    Dialog dialog;
    @InjectView(R.id.textview_hearder_alerts)
    TextView textViewHeaderAlerts;
    private LocalBroadcastManager localBroadcastManager;
    private RelativeLayout rewardsTab;
    private ImageView yupeeClaimImage;
    private ImageView rewardsIcon;
    private TextView bonusYupeeText;
    private TextView claimDetailsText;
    private TextView bidAndEarnText;
    private TextView earnRupeesText2;
    private LinearLayout userInputLayout;
    private LinearLayout bonusClaimLayout;
    private RelativeLayout earnYupeesLayout;
    private RelativeLayout claimMainLayout;
    @InjectView(R.id.tv_green_icon)
    TextView tv_green_icon;
    @InjectView(R.id.tv_silver_icon)
    TextView tv_silver_icon;
    @InjectView(R.id.tv_gold_icon)
    TextView tv_gold_icon;
    private RelativeLayout bidEarnTab;
    private RelativeLayout friendsLayout;
    private ImageView homeIcon;
    private TextView homeLabel;
    private ImageView podiumIcon;
    private TextView friendsText;
    private TextView homeText;
    private ImageView bonusDotImage;
    private String sessionMode;
    TextView claimWelcomeBonusButton;
    AppCompatEditText firstNameEditText;
    AppCompatEditText lastNameEditText;
    String userType;
    /**
     * Profile fields set by setUserDetails; each one is overwritten only when the incoming value
     * is non-empty, so a blank value in a later login payload keeps the previous value.
     */
    private String firstName = "";
    private String firstName2 = "";
    private String userId = "";
    private String email2 = "";
    private String dateOfBirth = "";
    private String gender = "";
    private String yid = "";
    private String lastMessage = "";
    private String country = "";
    private String bundleKeyOne = "";
    private String address = "";
    private String companyName = "";
    private String gstNumber = "";
    private String aadhaarNumber = "";
    private String bankName = "";
    private String extraTextOne = "";
    private String bundleKeySix = "";
    private String bundleKeySeven = "";
    private String email = "";
    private String facebookId = "";
    private String bankBranch = "";
    private String panNumber = "";
    private String deviceToken = "";
    private String guid = "";
    /**
     * Default used until setUserDetails receives a non-empty uuid, which then replaces it.
     */
    private String appId = "313851a7-37e5-3745-bd5a-f07c3b13435d";
    private String profileUrl = "";
    private boolean isLoggedIn = false;
    private SharedPreferences sharedPreferences;
    AppPreferences session;
    AppController appController;
    /**
     * Read by showWelcomeBonusDialog: "1" selects the silver image and any other value, including
     * this empty default, selects the bronze one.
     */
    String welcomeYupeeType = "";
    String bonusAmount = "";
    /**
     * When true, setSelectedTab calls toggleWalletPanel before switching, so the wallet panel is
     * not left open over a newly selected tab.
     */
    private boolean walletPanelShown = false;
    private String orientationNote = "";
    private String isContestAllowed = "";

    /**
     * Restyles the bottom bar for positions 1 to 5 and logs one analytics event per call.
     * Positions 4 and 5 make their own tab unclickable, so tapping the selected tab again does
     * nothing; positions 1 and 2 change only clickability and, for 1, two label colours, without
     * touching the icons.
     */
    private void setSelectedTab(int position) {
        if (walletPanelShown) {
            toggleWalletPanel();
        }
        // This local shadows the bundleKeySeven field, so tab selection never changes the
        // guest-type value stored there. Any position outside 1 to 5 leaves it empty, which logs "
        // Tab clicked".
        String bundleKeySeven = "";
        if (position == 1) {
            bundleKeySeven = "Earn Rupees";
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(true);
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 2) {
            earnRupeesTab.setClickable(true);
            bundleKeySeven = "Bid & Earn";
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(true);
        } else if (position == 3) {
            bundleKeySeven = "Home";
            textViewHeaderAlerts.setVisibility(View.GONE);
            homeIcon.setImageResource(R.drawable.ic_home_selected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_unselected);
            podiumIcon.setImageResource(R.drawable.ic_podium_unselected);

            earnYupeesLayout.setClickable(true);
            bidEarnTab.setClickable(true);
            friendsLayout.setClickable(true);
            rewardsTab.setClickable(true);

            homeLabel.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            friendsText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.colorWhite));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 4) {
            textViewHeaderAlerts.setVisibility(View.GONE);
            bundleKeySeven = "Rewards";
            homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_selected);
            podiumIcon.setImageResource(R.drawable.ic_podium_unselected);
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(false);
            friendsLayout.setClickable(true);
            homeLabel.setTextColor(getResources().getColor(R.color.colorWhite));
            friendsText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 5) {
            textViewHeaderAlerts.setVisibility(View.VISIBLE);
            textViewHeaderAlerts.setText("TOP EARNERS");
            bundleKeySeven = "Top Earners";
            homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_unselected);
            podiumIcon.setImageResource(R.drawable.ic_podium_selected);
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(false);
            homeLabel.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            friendsText.setTextColor(getResources().getColor(R.color.colorWhite));
            homeText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        }
        // Home is logged as a page view and the other tabs as tab clicks. For example, position 5
        // logs "Top Earners Tab clicked" and position 3 logs "Home Page Viewed".
        if (bundleKeySeven.equals("Home")) {
            AppUtils.logEvent(this, bundleKeySeven + " Page Viewed");
        } else {
            AppUtils.logEvent(this, bundleKeySeven + " Tab clicked");
        }
    }

    /**
     * Sends the daily check-in claim for one bonus id and day number. It shows the loader before
     * the request, and DailyCheckinResponseListener receives the reply. With no network, only the
     * internet dialog is shown.
     */
    final void collectDailyBonus(String bonusId, String dayNumber) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("daily_earning_bonus_id", bonusId);
            jsonObject.addProperty("day_number", dayNumber);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String str = "";
            // The JSON text always contains at least the braces, so this check passes and
            // encryption is always attempted.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    str = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If encrypt throws, str keeps its empty initial value and still passes this check, so
            // the request goes out with an empty requestParams. The request is skipped only when
            // encrypt returns null.
            if (str != null) {
                try {
                    RetryPostApiRequest.configure("/registration/collectdailyearningbonus",
                            new FormBody.Builder()
                                    .add("requestParams", str)
                                    .build(),
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()
                    ).send().setListener(new DailyCheckinResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Copies the login payload into the activity fields and the session, then updates the bonus
     * dot, the week number, the saved user data and the coin labels. It finishes by setting the
     * logged-in preference, so that flag is written only after every earlier step has run.
     */
    private void setUserDetails(PojoLogin.UserDeatils userDeatils) {
        if (!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            // A display name is split on single spaces and only the first two parts are kept. For
            // example, "Ann Marie Lee" gives firstName "Ann" and firstName2 "Marie", and "Lee" is
            // dropped.
            if (userDeatils.getDisplayName().contains(" ")) {
                String[] split = userDeatils.getDisplayName().split(" ");
                // A name like "Ann " splits to just ["Ann"] because Java drops trailing empty
                // strings. split[1] then throws, the exception is caught, firstName is already
                // "Ann", and firstName2 keeps whatever it held before.
                try {
                    this.firstName = split[0];
                    this.firstName2 = split[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.firstName = userDeatils.getDisplayName();
                this.firstName2 = "";
            }
        }
        if (!TextUtils.isEmpty(userDeatils.getUserId())) {
            this.userId = userDeatils.getUserId();
        }
        if (!TextUtils.isEmpty(userDeatils.getStateID())) {
            this.orientationNote = userDeatils.getStateID();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsContestAllowed())) {
            this.isContestAllowed = userDeatils.getIsContestAllowed();
        }
        if (!TextUtils.isEmpty(userDeatils.getEmail())) {
            this.email2 = userDeatils.getEmail();
        }
        if (!TextUtils.isEmpty(userDeatils.getYid())) {
            this.yid = userDeatils.getYid();
        }
        if (!TextUtils.isEmpty(userDeatils.getGender())) {
            this.gender = userDeatils.getGender();
        }
        if (!TextUtils.isEmpty(userDeatils.getDateOfBirth())) {
            this.dateOfBirth = userDeatils.getDateOfBirth();
        }
        if (!TextUtils.isEmpty(userDeatils.getLocation())) {
            this.lastMessage = userDeatils.getLocation();
        }
        if (!TextUtils.isEmpty(userDeatils.getMobileNumber())) {
            this.country = userDeatils.getMobileNumber();
        }
        if (!TextUtils.isEmpty(userDeatils.getSilverYuppes())) {
            this.bundleKeyOne = userDeatils.getSilverYuppes();
        }
        if (!TextUtils.isEmpty(userDeatils.getBronzeYupees())) {
            this.address = userDeatils.getBronzeYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getGreenYupees())) {
            this.companyName = userDeatils.getGreenYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getUserType())) {
            this.gstNumber = userDeatils.getUserType();
        }
        if (!TextUtils.isEmpty(userDeatils.getSignupType())) {
            this.aadhaarNumber = userDeatils.getSignupType();
        }
        if (!TextUtils.isEmpty(userDeatils.getProfilePhoto())) {
            this.bankName = userDeatils.getProfilePhoto();
        }
        if (!TextUtils.isEmpty(userDeatils.getyTaxConfiguration())) {
            this.extraTextOne = userDeatils.getyTaxConfiguration();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsGuest())) {
            this.bundleKeySix = userDeatils.getIsGuest();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuestType())) {
            this.bundleKeySeven = userDeatils.getGuestType();
        }
        if (!TextUtils.isEmpty(userDeatils.getLearningEnabled())) {
            this.email = userDeatils.getLearningEnabled();
        }
        if (!TextUtils.isEmpty(userDeatils.getFacebookID())) {
            this.facebookId = userDeatils.getFacebookID();
        }
        if (!TextUtils.isEmpty(userDeatils.getGoogleID())) {
            this.bankBranch = userDeatils.getGoogleID();
        }
        // The try covers a null sound setting: the NullPointerException is caught and panNumber
        // stays unchanged.
        try {
            if (!TextUtils.isEmpty(userDeatils.getSoundSetting().getSoundEffect())) {
                this.panNumber = userDeatils.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(userDeatils.getKey())) {
            this.deviceToken = userDeatils.getKey();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuid())) {
            this.guid = userDeatils.getGuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getUuid())) {
            this.appId = userDeatils.getUuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            this.profileUrl = userDeatils.getReferralCampaignCode();
        }
        if (!TextUtils.isEmpty(userDeatils.getTotalYenUsers())) {
            this.sessionMode = userDeatils.getTotalYenUsers();
        }
        // Orientation details are saved as JSON only when the URL, id and title are all non-empty;
        // otherwise the stored value is cleared. A null orientation object leaves the stored value
        // untouched.
        if (userDeatils.getAppOrientation() != null) {
            if (!TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationUrl())
                    && !TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationId())
                    && !TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationTitle())) {
                this.session.setAppOrientationDetails(new Gson().toJson(userDeatils.getAppOrientation()));
            } else {
                this.session.setAppOrientationDetails("");
            }
        }
        updateDailyBonusDot(userDeatils.isDailyBonusCollected());
        setWeekNo(userDeatils.getNotificationCount());
        saveUserData();

        // The coin labels read their values back from the session after saveUserData, not from the
        // fields set above. Learners update the silver and gold labels, Enablers update the green
        // one, and any other user type updates none.
        if (userType.equals("Learner")) {
            tv_silver_icon.setText(session.getSilverYupees());
            tv_gold_icon.setText(session.getBronzeYupees());

        } else if (userType.equals("Enablers")) {
            tv_green_icon.setText(session.getGreenYupees());
        }


        sharedPreferences.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Stores the collected flag in the session and drives the dot from the value read back. A
     * collected bonus hides the dot; an uncollected one shows it and starts the endless flash, so
     * the user sees a claim is pending.
     */
    private void updateDailyBonusDot(boolean dailyBonusCollected) {
        MessageLogger.log("okhttp===", "====red daily checking bonus===" + dailyBonusCollected);
        session.setShowDailyCheckinBonusDot(dailyBonusCollected);
        if (session.isShowDailyCheckinBonusDot()) {
            MessageLogger.log("okhttp===", "====red daily checking bonus dot ture===" + dailyBonusCollected);
            bonusDotImage.setVisibility(View.GONE);
        } else {
            MessageLogger.log("okhttp===", "====red daily checking bonus dot false===" + dailyBonusCollected);
            bonusDotImage.setVisibility(View.VISIBLE);
            startFlashAnimation(bonusDotImage);
        }
    }

    /**
     * The checks run in a fixed order: update availability 3 first, then install status 11, then
     * availability 2, which starts an update only when type 1 is allowed. Any other combination
     * shows the up-to-date toast. Because availability 3 is tested first, it starts type 1 even if
     * the install status is 11.
     */
    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        MessageLogger.log("okhttp==", "on success===" + appUpdateInfo.toString());
        if (appUpdateInfo.updateAvailability() == 3) {
            processInBackground(appUpdateInfo, 1);
        } else if (appUpdateInfo.installStatus() == 11) {
            showUpdateSnackbar();
        } else if (appUpdateInfo.updateAvailability() == 2) {
            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                processInBackground(appUpdateInfo, 1);
            }
        } else {
            AppUtils.showToast(this, "Your App Version is Up to date!");
        }
    }

    /**
     * Runs ResolvePendingRunnable on a new plain thread with the update info and type, passing the
     * activity both as context and as the second argument. The work is therefore off the main
     * thread, and any UI changes inside it must be posted back.
     */
    private void processInBackground(AppUpdateInfo appUpdateInfo, final int paramInt) {
        new Thread(new ResolvePendingRunnable(this, appUpdateInfo, paramInt, this)).start();
    }

    /**
     * Builds a non-dismissable-by-outside-touch alert whose positive button goes to
     * PermissionDialogListener with the given request code, and whose negative button goes to
     * HomeDialogDismissListener. The isFinishing check keeps show() from being called on a window
     * that is being torn down.
     */
    private void showAlertDialog(String message, final int requestCode) {

        AlertDialog.Builder localAlertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        localAlertDialogBuilder.setTitle(getResources().getString(R.string.msg_alert));
        localAlertDialogBuilder.setMessage(message);
        localAlertDialogBuilder.setCancelable(true);
        localAlertDialogBuilder.setPositiveButton(getResources().
                getString(R.string.text_request), new PermissionDialogListener(this, requestCode));
        localAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.text_cancel),
                new HomeDialogDismissListener(this));
        Dialog localAlertDialog = localAlertDialogBuilder.create();
        localAlertDialog.setCanceledOnTouchOutside(false);
        if (!this.isFinishing()) {
            localAlertDialog.show();
        }
    }

    /**
     * Builds a full-screen, non-cancellable claim dialog and stores its views in activity fields,
     * so each call replaces the references to any earlier dialog. The claim button starts disabled
     * and unclickable. One text watcher is attached to each name field, and
     * InviteDialogClickListener receives the dialog so it can handle the claim.
     */
    private void showWelcomeBonusDialog(boolean cheque) {
        MessageLogger.log("okhttp====", "====showing welcome bonus dialog");
        final Dialog welcomeDialog;
        welcomeDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.dialog_claim_welcome_bonus_with);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.setCancelable(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        claimMainLayout = welcomeDialog.findViewById(R.id.rl_main_claim);
        userInputLayout = welcomeDialog.findViewById(R.id.ll_user_input);
        firstNameEditText = welcomeDialog.findViewById(R.id.et_first_name);
        lastNameEditText = welcomeDialog.findViewById(R.id.et_last_name);
        claimDetailsText = welcomeDialog.findViewById(R.id.tv_claim_details);
        bonusClaimLayout = welcomeDialog.findViewById(R.id.linear_bonus_claim);
        yupeeClaimImage = welcomeDialog.findViewById(R.id.imageview_yupee_claim);
        bonusYupeeText = welcomeDialog.findViewById(R.id.tv_bonus_yupee_claim);
        this.claimWelcomeBonusButton = welcomeDialog.findViewById(R.id.tv_claim_welcome_bonus);
        claimDetailsText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        // The Regular face set on the next line replaces this Bold one, so the bonus text ends up
        // Regular.
        bonusYupeeText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        bonusYupeeText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        claimWelcomeBonusButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        this.claimWelcomeBonusButton.setTextColor(getResources().getColor(android.R.color.black));
        this.claimWelcomeBonusButton.setClickable(false);
        this.claimWelcomeBonusButton.setEnabled(false);
        firstNameEditText.addTextChangedListener(new HomePageTextWatcher(this));
        lastNameEditText.addTextChangedListener(new InputFieldsWatcher(this));
        // When cheque is true, the amount and an image chosen by welcomeYupeeType are shown;
        // otherwise the whole bonus block is hidden and only the name inputs remain.
        if (cheque) {
            bonusClaimLayout.setVisibility(View.VISIBLE);
            bonusYupeeText.setText(bonusAmount);
            if (this.welcomeYupeeType.equals("1")) {
                this.yupeeClaimImage.setImageResource(R.drawable.ic_yupee_silver_large);
            } else {
                this.yupeeClaimImage.setImageResource(R.drawable.ic_bronze_icon);
            }
        } else {
            bonusClaimLayout.setVisibility(View.GONE);
        }
        this.claimWelcomeBonusButton.setOnClickListener(new InviteDialogClickListener(this, welcomeDialog));
        welcomeDialog.show();
    }

    /**
     * Sends the capitalised first and last names as an encrypted PUT to the profile-bonus
     * endpoint. RegistrationResponseHandler gets the original uncapitalised names along with the
     * reply. Loader, network and encryption handling match collectDailyBonus, including the empty
     * payload when encryption throws.
     */
    private void updateProfileBonus(String firstName, String lastName) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("fname", AppUtils.capitalize(firstName));
            jsonObject.addProperty("lname", AppUtils.capitalize(lastName));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String str = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    str = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (str != null) {
                try {
                    PutApiRequest.configure("/Registration/profileupdatebonus",
                            new FormBody.Builder()
                                    .add("requestParams", str)
                                    .build(),
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()

                    ).
                            send().setListener(new RegistrationResponseHandler(this, firstName, lastName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * The display is updated before the panel is toggled, so the panel shows the new wallet values
     * when it opens.
     */
    private void handleWalletDetails(PojoWalletDetails walletDetails) {
        updateWalletDisplay(walletDetails);
        toggleWalletPanel();
    }

    /**
     * Static helper that logs a Flurry event with a fixed set of user attributes read from a fresh
     * AppPreferences. A null context logs nothing. Only a missing resource string is caught; it is
     * printed and the event is dropped.
     */
    public static void logFlurryEvent(Context context, String key, String tvUserOrientationTitle) {
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                Map<String, String> map = new HashMap<>();
                map.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                map.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
                map.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender());
                map.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                // The user name is first and last name joined by one space, for example "Ann" and
                // "Lee" give "Ann Lee".
                map.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                map.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
                map.put(context.getResources().getString(R.string.flurry_key_orientation_id), tvUserOrientationTitle);
                FlurryAgent.logEvent(key, map);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Flashes the view once per second and repeats indefinitely (YoYo treats -1 as endless), so
     * the dot keeps blinking until something stops its animation.
     */
    private void startFlashAnimation(ImageView imageView) {
        YoYo.with(Techniques.Flash)
                .duration(1000)
                .repeat(-1)
                .playOn(imageView);
    }

    /**
     * Showcase drawer that darkens the whole screen with a fixed colour and clears a horizontal
     * strip around the target. It is an inner class because it uses the activity's window manager
     * and context.
     */
    private class CustomShowcaseDrawer implements ShowcaseDrawer {

        private final float screenWidth;
        private final float showcaseSize;
        private final Paint highlightPaint;
        private final Paint bitmapPaint;
        private final int backgroundColor;

        private final RectF highlightRect;

        /**
         * The strip width is the display width in pixels read at construction, and its height is
         * the margin_fortyeight dimension, so the geometry does not follow later rotation or
         * resizing.
         */
        public CustomShowcaseDrawer(Resources resources) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
            showcaseSize = resources.getDimension(R.dimen.margin_fortyeight);

            backgroundColor = resources.getColor(R.color.custom_showcase_bg);

            bitmapPaint = new Paint();

            // Transparent paint that cuts the highlighted strip out of the overlay
            highlightPaint = new Paint();
            highlightPaint.setColor(ContextCompat.getColor(ActivityHomePage.this, android.R.color.transparent));
            highlightPaint.setAlpha(0);
            // Because the source is fully transparent, MULTIPLY gives zero alpha and zero colour
            // wherever the rectangle is drawn.
            highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            highlightPaint.setAntiAlias(true);

            highlightRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            // The requested colour is ignored; the paint is reset to transparent so the strip
            // keeps clearing the overlay.
            highlightPaint.setColor(ContextCompat.getColor(ActivityHomePage.this, android.R.color.transparent));
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            highlightRect.left = x - screenWidth / 2;
            highlightRect.right = x + screenWidth / 2;
            highlightRect.top = y - showcaseSize / 2;
            highlightRect.bottom = y + showcaseSize / 2;
            bufferCanvas.drawRect(highlightRect, highlightPaint);
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
            // The background color is fixed; the requested color is ignored
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            // Refills the buffer with the fixed overlay colour before each showcase is drawn,
            // which removes the previous strip.
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            // The buffer is drawn at the origin with a default paint, so it must match the canvas
            // size to cover the screen.
            canvas.drawBitmap(bitmapBuffer, 0, 0, bitmapPaint);
        }

        @Override
        public float getBlockedRadius() {
            return screenWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) screenWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) showcaseSize;
        }
    }

    @OnClick(R.id.tv_vb_coins)
    public void rupeeRedirection() {
    }
}
