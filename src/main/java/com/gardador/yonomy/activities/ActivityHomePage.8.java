/*
 * Runs the home screen: the daily check-in bonus panel, loading the logged-in user's data and
 * settings, picking and cropping a profile image, switching to the connections tab, and showing
 * wallet balances. A daily bonus response goes through showDailyCheckinBonus, which fills seven
 * day slots by fixed index and then sets the week arrows from the week number. User data is
 * requested in two ways: PostApiRequest sends an encrypted user_id and HomePageResponseCallback
 * handles the reply, while fetchLoggedInSetting makes a direct pinned OkHttp call and passes the
 * body to handleUserDataResponse. A gallery image flows from loadGalleryImage into a square crop
 * dialog whose buttons get the crop view. Wallet balances are written to the shared AppPreferences
 * session and then read back into the header views.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.session.AppPreferences;
import appupdate.info.UpdateInfo;
import com.gardador.yonomy.app.ResultListener;
import butterknife.InjectView;
import com.google.gson.JsonObject;
import com.isseiaoki.simplecropview.CropImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.ConnectionsFragment;
import com.gardador.yonomy.fragments.Fragment_Dashboard;
import com.gardador.yonomy.item.LearnerList;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import imageloader.cache.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Acts as the click listener for its views and as a ResultListener for UpdateInfo results. Its
 * state is held in the session, appController and strHd fields.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener, ResultListener<UpdateInfo> {
    private SharedPreferences sharedPreferences;
    NotificationManager notificationManager;
    AppPreferences session;
    String userType;
    Dialog dialog;
    ArrayList<LearnerList> learnerList = new ArrayList<>();
    /**
     * Butter Knife binds these view fields from the layout ids. They stay null until injection
     * runs, so every method that touches them has to run after that.
     */
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @InjectView(R.id.ll_learn)
    LinearLayout ll_learn;
    @InjectView(R.id.ll_ykart)
    LinearLayout ll_ykart;
    @InjectView(R.id.ll_notification)
    LinearLayout ll_notification;
    @InjectView(R.id.ll_dashboard)
    LinearLayout ll_dashboard;
    @InjectView(R.id.iv_connection)
    ImageView iv_connection;
    @InjectView(R.id.iv_learn)
    ImageView iv_learn;
    @InjectView(R.id.iv_ykart)
    ImageView iv_ykart;
    @InjectView(R.id.iv_notification)
    ImageView iv_notification;
    @InjectView(R.id.tv_gold_icon)
    TextView tv_gold_icon;
    @InjectView(R.id.tv_rupee_icon)
    TextView tv_rupee_icon;
    @InjectView(R.id.tv_silver_icon)
    TextView tv_silver_icon;
    @InjectView(R.id.tv_learn)
    TextView tv_learn;
    @InjectView(R.id.tv_connection)
    TextView tv_connection;
    @InjectView(R.id.tv_ykart)
    TextView tv_ykart;
    @InjectView(R.id.tv_notification)
    TextView tv_notification;
    TextView tapQuicklyText;
    LinearLayout bottomTabsLayout;
    /**
     * These strings start empty rather than null, so a value the server never sends reads as an
     * empty string.
     */
    private String firstName = "";
    private String userId = "";
    private String email2 = "";
    private String gender = "";
    private String city = "";
    private String lastMessage = "";
    /**
     * saveSiteSettings fills this from the yupees-earned-per-right-answer setting. It keeps its
     * old value when that setting comes back empty.
     */
    private String accountNumber = "";
    /**
     * saveSiteSettings fills this from the power-up limit setting, and only when that setting is
     * non-empty.
     */
    private String aadhaarStatus = "";
    private String statusText = "";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    /**
     * saveSiteSettings fills accountHolder and bankPassbook from the reward share amount and the
     * reward share type.
     */
    private String accountHolder = "";
    private String bankPassbook = "";
    private boolean isUpdateAvailable = false;
    /**
     * showConnectionTab puts this fragment into fl_content, so it has to be created before that
     * method is called.
     */
    private ConnectionsFragment learnFragment;
    /**
     * There is one title view for each day of the bonus week. setRewardTitles fills them from
     * response indices 0 to 6 in order.
     */
    private TextView day1TitleView, day2TitleView, day3TitleView, day4TitleView, day5TitleView, day6TitleView, day7TitleView;
    private LinearLayout dailyBonusForwardLayout;
    private RelativeLayout rootLayout;
    /**
     * dailyBonusBackIcon is the previous-week arrow. The seven day images match indices 0 to 6 of
     * the bonus data.
     */
    private ImageView dailyBonusBackIcon,
            dayOneImage, dayTwoImage, dayThreeImage, dayFourImage, dayFiveImage, daySixImage, daySevenImage;
    AppController appController;

    /**
     * updateWeekArrows stores the current bonus week number here as a string.
     */
    String strHd = "";


    /**
     * Builds a new modal dialog on every call and shows strMessage even when it is empty. The
     * dialog cannot be dismissed by Back or by tapping outside, so HomePageDialogDismissListener2
     * on the OK text is the only way to close it.
     */
    final void showQuitChallengeDialog(final String strMessage) {
        Dialog quitChallenge = new Dialog(ActivityHomePage.this, R.style.appCompatDialogWithoutTitle);
        quitChallenge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitChallenge.setContentView(R.layout.dialog_user_quit_challenge);
        quitChallenge.setCanceledOnTouchOutside(false);
        quitChallenge.setCancelable(false);
        // The transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        quitChallenge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_quit_challenge = (TextView) quitChallenge.findViewById(R.id.textview_quit_challenge);
        TextView textview_ok = (TextView) quitChallenge.findViewById(R.id.textview_ok);
        textview_quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        textview_quit_challenge.setText(strMessage);
        textview_ok.setOnClickListener(new HomePageDialogDismissListener2(ActivityHomePage.this, quitChallenge));
        // Showing a dialog on an activity that is finishing would fail with a window token error,
        // so the dialog is skipped in that case.
        if (!isFinishing()) {
            if (!quitChallenge.isShowing()) {
                quitChallenge.show();
            }
        }
    }


    /**
     * Same dialog as showQuitChallengeDialog, with two differences. Nothing happens when
     * strMessage is null or empty, and OK is wired to HomePageDialogDismissListener instead of the
     * "2" variant.
     */
    private void showQuitChallengeDialogIfSet(final String strMessage) {
        if (!TextUtils.isEmpty(strMessage)) {
            Dialog quitChallenge = new Dialog(ActivityHomePage.this, R.style.appCompatDialogWithoutTitle);
            quitChallenge.requestWindowFeature(Window.FEATURE_NO_TITLE);
            quitChallenge.setContentView(R.layout.dialog_user_quit_challenge);
            quitChallenge.setCanceledOnTouchOutside(false);
            quitChallenge.setCancelable(false);
            quitChallenge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textview_quit_challenge = (TextView) quitChallenge.findViewById(R.id.textview_quit_challenge);
            TextView textview_ok = (TextView) quitChallenge.findViewById(R.id.textview_ok);
            textview_quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            textview_quit_challenge.setText(strMessage);
            textview_ok.setOnClickListener(new HomePageDialogDismissListener(ActivityHomePage.this, quitChallenge));
            if (!isFinishing()) {
                if (!quitChallenge.isShowing()) {
                    quitChallenge.show();
                }
            }
        }
    }

    // daily checkin bonus
    //=========================================================================================================================================
    private void setRewardTitles(PojoDailyCheckinBonus response) {
        // Reads data indices 0 to 6 directly, so the response needs at least seven entries or get
        // throws IndexOutOfBoundsException. An empty title leaves whatever text the view already
        // has.
        if (!TextUtils.isEmpty(response.getData().get(0).getRewardTitle())) day1TitleView.setText(response.getData().get(0).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(1).getRewardTitle())) day2TitleView.setText(response.getData().get(1).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(2).getRewardTitle())) day3TitleView.setText(response.getData().get(2).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(3).getRewardTitle())) day4TitleView.setText(response.getData().get(3).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(4).getRewardTitle())) day5TitleView.setText(response.getData().get(4).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(5).getRewardTitle())) day6TitleView.setText(response.getData().get(5).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(6).getRewardTitle())) day7TitleView.setText(response.getData().get(6).getRewardTitle());
    }

    /**
     * Each day's image is loaded only when its URL is non-empty. Animation is turned off and the
     * loader is told to cache with its SOURCE strategy. Like the titles, this needs seven data
     * entries.
     */
    private void loadRewardImages(PojoDailyCheckinBonus response) {
        // day 1 image
        if (!TextUtils.isEmpty(response.getData().get(0).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(0).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayOneImage);
        }
        // day 2 image
        if (!TextUtils.isEmpty(response.getData().get(1).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(1).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayTwoImage);
        }
        // day 3 image
        if (!TextUtils.isEmpty(response.getData().get(2).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(2).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayThreeImage);
        }
        // day 4 image
        if (!TextUtils.isEmpty(response.getData().get(3).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(3).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayFourImage);
        }
        // day 5 image
        if (!TextUtils.isEmpty(response.getData().get(4).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(4).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayFiveImage);
        }

        // day 6 image
        if (!TextUtils.isEmpty(response.getData().get(5).getRewardImage())) {
            ImageRequest imgReq = ImageLoader.with(this).load(response.getData().get(5).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(daySixImage);
        }

        // day 7 image
        if (!TextUtils.isEmpty(response.getData().get(6).getRewardImage())) {
            ImageRequest imgReq7 = ImageLoader.with(this).load(response.getData().get(6).getRewardImage());
            imgReq7.dontAnimate();
            imgReq7.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq7.into(daySevenImage);
        }

    }

    /**
     * The week number and total are compared as strings. For example, week 1 of 3 hides the back
     * arrow and shows the forward one, and week 3 of 3 does the reverse. Week 1 of 1 fails the
     * first two tests and hides both, while week 2 of 3 falls to the last branch and shows both.
     * INVISIBLE keeps the space each arrow takes, so the rest of the layout does not shift.
     */
    private void updateWeekArrows(PojoDailyCheckinBonus response) {

        strHd = String.valueOf(response.getWeekNo());

        if (strHd.equals("1") && response.getTotalWeekNo() > 1) {
            dailyBonusBackIcon.setVisibility(View.INVISIBLE);
            dailyBonusForwardLayout.setVisibility(View.VISIBLE);
        } else if (strHd.equals(String.valueOf(response.getTotalWeekNo())) && !strHd.equals("1")) {
            dailyBonusBackIcon.setVisibility(View.VISIBLE);
            dailyBonusForwardLayout.setVisibility(View.INVISIBLE);
        } else if (strHd.equals(String.valueOf(response.getTotalWeekNo())) && strHd.equals("1")) {
            dailyBonusBackIcon.setVisibility(View.INVISIBLE);
            dailyBonusForwardLayout.setVisibility(View.INVISIBLE);
        } else {
            dailyBonusBackIcon.setVisibility(View.VISIBLE);
            dailyBonusForwardLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts an explicit intent that targets Fragment_Dashboard.class.
     */
    final void openDashboard() {
        Intent intent = new Intent(this, Fragment_Dashboard.class);
        startActivity(intent);
    }

    /**
     * The texts and images are filled before showDailyBonus. updateWeekArrows runs last, and it
     * also records the week number in strHd.
     */
    private void showDailyCheckinBonus(PojoDailyCheckinBonus response) {
        // set all title views
        setRewardTitles(response);
        bindFirstLiners(response);
        bindSecondLiners(response);
        // load all images
        loadRewardImages(response);
        showDailyBonus(response);
        // check week level 1st then show forward arrow at right. and so on
        updateWeekArrows(response);
    }

    /**
     * Refreshing only calls toggleWalletPanel.
     */
    public void refreshData() {
        toggleWalletPanel();
    }

    /**
     * Does nothing when there is no network. Otherwise it builds {"user_id": userId}, encrypts it
     * with CryptoHelper and sends it as the requestParams query value.
     */
    public void fetchLoggedInUserData() {
        if (NetworkUtils.isNetworkAvailable(ActivityHomePage.this)) {
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String outcome = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    // If encrypt throws, outcome stays an empty string and the request still goes
                    // out. Only a null result from encrypt stops it at the next check.
                    outcome = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (outcome == null) return;
            try {
                String strEndPoint = "/Registration/newgetloggedinuserdata?requestParams=" + outcome;
                // Sends the session's authorization key, user id, security hash and uuid with the
                // request. HomePageResponseCallback, which holds this activity, receives the
                // reply.
                PostApiRequest.configure(strEndPoint, null,
                        session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).
                        send().setListener(new HomePageResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                // The loader is hidden here only when building or sending the request throws.
                appController.hideLoader();
            }
        }
    }

    /**
     * Does nothing when there is no network. execute() is synchronous, so the calling thread waits
     * for the response or for one of the 60-second connect, write and read timeouts.
     */
    public void fetchLoggedInSetting() {
        if (NetworkUtils.isNetworkAvailable(ActivityHomePage.this)) {
            try {
                // OkHttp refuses the TLS connection unless a certificate in the server's chain
                // matches one of these three SHA-256 pins. That failure is caught below and only
                // printed.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("admin.service.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("admin.service.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("admin.service.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                Request.Builder req = new Request.Builder()
                        .url("https://admin.service.example/portal/admin/bonfire/api/getLoggedinSetting.json");
                // The same four session credentials go out as request headers, together with a
                // fixed EDOCNOISREV value.
                req.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
                req.addHeader("USER-ID", session.getUserIdNew());
                req.addHeader("GUID", session.getSecurityHashNew());
                req.addHeader("DeviceID", session.getUuidNew());
                req.addHeader("EDOCNOISREV", String.valueOf(223));
                Response response = builder.build().newCall(req.build()).execute();
                try {
                // A response that is not successful is dropped without a message, and the loader
                // is not hidden on that path.
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    appController.hideLoader();
                    try {
                        // The body is parsed into a JSONObject before it is passed on, so a body
                        // that is not valid JSON is caught and discarded instead of reaching
                        // handleUserDataResponse.
                        JSONObject object = new JSONObject(res);
                        handleUserDataResponse(object.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                } finally {
                    // Closing the response in finally frees the connection on every path,
                    // including when reading or parsing throws.
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the whole picked image from its content URI before cropping. Any decode failure is
     * logged and reported with a snackbar on rootLayout.
     */
    private void loadGalleryImage(Uri data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data);
            showCropDialog(bitmap);
        } catch (Exception e) {
            MessageLogger.log(ActivityHomePage.class.getSimpleName() + " manipulateGalleryImage", e.toString());
            AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
        }
    }

    /**
     * Opens a crop dialog on a black background, fixed to a 1:1 ratio with the handles and guides
     * hidden. The crop button passes the crop view and the dialog to PhotoChangeClickListener, so
     * that listener can read the result and close the dialog. The rotate button gets only the crop
     * view.
     */
    private void showCropDialog(Bitmap bitmap) {
        final Dialog mCropDialog = new Dialog(this);
        mCropDialog.setContentView(R.layout.dialog_crop);
        mCropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        final CropImageView cropImageView = (CropImageView) mCropDialog.findViewById(R.id.iv_cropImageView);
        Button btnCriop = (Button) mCropDialog.findViewById(R.id.btn_crop);
        Button btnRotate = (Button) mCropDialog.findViewById(R.id.btn_rotate);
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        cropImageView.setHandleShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setCropEnabled(true);
        btnCriop.setOnClickListener(new PhotoChangeClickListener(this, cropImageView, mCropDialog));
        btnRotate.setOnClickListener(new RotateClickListener(this, cropImageView));
        mCropDialog.show();
    }

    /**
     * Shows the connection icon in its hover state and its label in green, and resets the other
     * three tabs to their plain icons and white text.
     */
    public void showConnectionTab() {
        iv_connection.setImageResource(R.drawable.ic_sb_connection_hover);
        iv_learn.setImageResource(R.drawable.ic_header_learnit);
        iv_ykart.setImageResource(R.drawable.ic_header_ykart);
        iv_notification.setImageResource(R.drawable.ic_header_notification);
        tv_learn.setTextColor(Color.parseColor("#ffffff"));
        tv_ykart.setTextColor(Color.parseColor("#ffffff"));
        tv_connection.setTextColor(Color.parseColor("#45ba88"));
        tv_notification.setTextColor(Color.parseColor("#ffffff"));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_content, this.learnFragment);
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState. The cost
        // is that the fragment swap can be lost if the activity's state is later restored.
        transaction.commitAllowingStateLoss();
        // After the switch, ll_dashboard stops taking clicks and the learn, ykart and notification
        // tabs take clicks again.
        ll_learn.setClickable(true);
        ll_ykart.setClickable(true);
        ll_dashboard.setClickable(false);
        ll_notification.setClickable(true);
    }

    /**
     * Compresses to JPEG at quality 60 and Base64-encodes the bytes. NO_WRAP gives one line with
     * no newlines. Base64 turns every 3 bytes into 4 characters, so a 30,000-byte JPEG becomes a
     * 40,000-character string.
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Shows the generic error snackbar on the drawer and hides the loader at the same time.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(drawer_layout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void setupNavigationView(NavigationView navigationView) {
        // This method will trigger on item Click of navigation menu
        navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this));
    }

    /**
     * Copies each non-empty site setting into its field and keeps the previous value when a
     * setting is empty. Next it saves the user data, then clears the local database, and only
     * after both does it set the logged-in flag. apply() writes that flag asynchronously.
     */
    private void saveSiteSettings(PojoUserDataTwo response) {
        if (!TextUtils.isEmpty(response.getSiteSetting().getYupeesEarnedPerRightAns()))
            this.accountNumber = response.getSiteSetting().getYupeesEarnedPerRightAns();
        if (!TextUtils.isEmpty(response.getSiteSetting().getPowerUpLimit())) {
            this.aadhaarStatus = response.getSiteSetting().getPowerUpLimit();
        }
        if (!TextUtils.isEmpty(response.getSiteSetting().getChallengeShareYupees()))
            this.challengeShareYupees = response.getSiteSetting().getChallengeShareYupees();
        if (!TextUtils.isEmpty(response.getSiteSetting().getChallengeShareYupeeType()))
            this.challengeShareYupeeType = response.getSiteSetting().getChallengeShareYupeeType();
        if (!TextUtils.isEmpty(response.getSiteSetting().getRewardShareYupees()))
            this.accountHolder = response.getSiteSetting().getRewardShareYupees();
        if (!TextUtils.isEmpty(response.getSiteSetting().getRewardShareYupeeType()))
            this.bankPassbook = response.getSiteSetting().getRewardShareYupeeType();
        saveUserDataTwo();
        AppController.getDatabase().clearData();
        // set login flag to true
        sharedPreferences.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * The balances are stored in the session first and the three header views are then filled from
     * the session getters. The header therefore shows exactly what the session holds, and the gold
     * view shows the bronze balance.
     */
    private void handleWalletDetails(PojoWalletDetails response) {
        this.session.setRupeesInWallet(response.getData().getRupeeWinning());
        this.session.setSilverYupees(response.getData().getSilverBalance());
        this.session.setBronzeYupees(response.getData().getBonzeBalance());
        this.tv_silver_icon.setText(this.session.getSilverYupees());
        this.tv_gold_icon.setText(this.session.getBronzeYupees());
        this.tv_rupee_icon.setText(this.session.getRupeesInWallet());
    }
}
