/*
 * Runs the last sign-up screen: it takes an optional referral code, can look that code up on the
 * server to show who referred the user, and then posts an encrypted registration request. On
 * success it stores the returned profile and credentials in AppPreferences and opens either an
 * orientation screen or the home page. The registrationType extra from the launching Intent
 * chooses the variant of each request: 1 uses the mobile number and OTP fields, and any other
 * value uses the account-type branches. Four small listener classes each route one request's reply
 * to one handler method. The referralCode field links the two steps: the lookup sets it, and
 * submitting compares the input with it to set sysGenRefCode.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGuestRegistrationResposne;
import com.gardador.yonomy.pojo.PojoSignUpLastStep;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYcheckPoint;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A single onClick serves all four clickable views and tells them apart by reference identity.
 * onCreate has to finish its setup (locale, layout, view lookup, listeners, terms link) before any
 * click can arrive.
 */
public class ActivitySignUpLastStep extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout topBar;
    /**
     * editIcon and the referrer card start hidden. showReferrerDetails shows them, and
     * resetRefCodeInput and the onClick edit branch hide them again.
     */
    private ImageView backButton, editIcon, referrerImage, refBanner;
    private TextView headerText, refCodeDesc, descText, signUpButton, tapText, referrerName, userRefCode, refErrorText;
    /**
     * refCodeInput is the field whose text every request sends under rfghtyui and which
     * submitSignUp and submitRegistration compare with referralCode.
     */
    private AppCompatEditText refCodeText, refCodeInput;
    private Context context;
    private LinearLayout noRefLayout, userRefInfo;
    private AppPreferences session;
    /**
     * appOrientationVideo is filled by the success branch of each registration handler just before
     * lEarn runs. lEarn reads it to choose between the orientation screen and the home page.
     */
    private String spareText = "", appOrientationVideo = "";
    AppController appController;
    private SharedPreferences sharedPrefs;
    /**
     * resetTooltipPrefs assigns these when a registration succeeds. They are null until then.
     */
    SharedPreferences tooltipPrefs, tooltipNewPrefs;
    SharedPreferences.Editor tooltipEditor, tooltipNewEditor;

    /**
     * These defaults remain when the activity is started without extras. When an extras bundle
     * exists but a key is missing, Bundle.getString overwrites the default with null.
     */
    private String birthDate = "", mobileNo = "", userId = "1";
    /**
     * The value 1 sends both the lookup and the final request through the mobile/OTP methods. Any
     * other value, including the 0 that Bundle.getInt returns for a missing key, goes through the
     * account-type methods.
     */
    private int registrationType = 1;
    /**
     * Sent as sys_gen_ref_code in every request. It is set to "1" only when the typed code equals
     * referralCode at submit time, and "0" otherwise.
     */
    private String sysGenRefCode = "0";
    /**
     * Starts as "0" and is replaced with the code from a successful referral lookup.
     * resetRefCodeInput does not reset it, so re-typing the same code after an edit still gives
     * sysGenRefCode "1".
     */
    private String referralCode = "0";

    /**
     * Calligraphy wraps the base context here so its font handling is in place before
     * setContentView inflates any views.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // This must happen in attachBaseContext because the wrapped context has to exist before
        // the activity creates its resources and inflater.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This local instance shadows the session field, which stays null until initViews assigns
        // it. Code outside onCreate uses the field.
        AppPreferences session = new AppPreferences(this);
        // Language type 2 maps to Hindi, 1 to English and 3 to Portuguese. The layout is set only
        // inside these three branches, so the stored type must be one of them before initViews
        // looks up views.
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The configuration is updated before setContentView so that the inflated layout
            // resolves its strings for the chosen locale.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_last_step);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_last_step);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_last_step);
        }

        // Order matters here: initViews needs the inflated layout, setClickListeners needs the
        // views initViews found, and setupTermsLink writes into descText.
        initViews();
        setClickListeners();
        setupTermsLink();
    }

    private void initViews() {

        // context is used later by Glide loads and by TermsLinkSpan to start the terms screen.
        context = ActivitySignUpLastStep.this;
        appController = (AppController) getApplicationContext();
        // This runs before any request method calls appController.showLoader.
        appController.createLoader(this);
        // sharedPrefs supplies the stored device token for the mlpoikjs property. It also receives
        // the logged-in flag from every success path.
        sharedPrefs = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
        session = new AppPreferences(this);

        topBar = (RelativeLayout) findViewById(R.id.relative_top_bar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        refCodeText = (AppCompatEditText) findViewById(R.id.et_ref_code);
        refCodeInput = (AppCompatEditText) findViewById(R.id.et_ref_code_editable);
        editIcon = (ImageView) findViewById(R.id.ic_edit);
        noRefLayout = (LinearLayout) findViewById(R.id.ll_do_not_have_ref);
        refCodeDesc = (TextView) findViewById(R.id.textview_ref_code_desc);
        tapText = (TextView) findViewById(R.id.textview_tap);
        userRefInfo = (LinearLayout) findViewById(R.id.ll_user_ref_code_info);
        referrerImage = (ImageView) findViewById(R.id.iv_ref_user_image);
        referrerName = (TextView) findViewById(R.id.tv_referrer);
        userRefCode = (TextView) findViewById(R.id.tv_user_ref_code);
        refBanner = (ImageView) findViewById(R.id.iv_ref_banner);
        descText = (TextView) findViewById(R.id.tv_desc);
        signUpButton = (TextView) findViewById(R.id.textview_sign_up);
        refErrorText = (TextView) findViewById(R.id.tv_ref_error);

        // The screen starts with no error text, no edit icon and no referrer card. The three
        // helper methods below switch these on and off as lookups succeed or fail.
        refErrorText.setVisibility(View.GONE);
        editIcon.setVisibility(View.GONE);
        userRefInfo.setVisibility(View.GONE);

        // The banner is loaded only when a URL is stored. no_image is used both while it loads and
        // if the load fails.
        if (!TextUtils.isEmpty(session.getRefBannerSignup())) {
            DrawableTypeRequest request = Glide.with(context).load(session.getRefBannerSignup());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(refBanner);
        }

        // Without extras the field defaults above stay in effect. The OTP is not read here;
        // registerGuestWithOtp reads it straight from the Intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            birthDate = bundle.getString("birth_date");
            mobileNo = bundle.getString("mobile_no");
            registrationType = bundle.getInt("registration_type");
            userId = bundle.getString("user_id");
        }
    }

    /**
     * refCodeText and the other views are not registered. Only these four trigger onClick.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        tapText.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        editIcon.setOnClickListener(this);
    }

    /**
     * Fetches logged-in site settings and hands them to handleSiteSettingsResponse. Nothing
     * happens when the network check fails. The call blocks the calling thread until the response
     * arrives or a 60-second timeout expires.
     */
    public void fetchLoggedInSettings() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            try {

                // The TLS connection to this host succeeds only if the server's certificate chain
                // matches one of these three pins. Other hosts are not pinned by this builder.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("admin.app.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("admin.app.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("admin.app.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();

                OkHttpClient client = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();

                // All four credential headers come from the session, so they reflect the key, user
                // id, hash and UUID that the registration handlers below last stored.
                Request url = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json")
                        .addHeader("X-API-KEY", session.getAuthorizationKeyNew())
                        .addHeader("USER-ID", session.getUserIdNew())
                        .addHeader("GUID", session.getSecurityHashNew())
                        .addHeader("DeviceID", session.getUuidNew())
                        .addHeader("EDOCNOISREV", String.valueOf(223))
                        .build();

                // execute() runs synchronously, and any network, pinning or timeout failure lands
                // in the outer catch.
                Response response = client.newCall(url).execute();
                if (response.isSuccessful()) {

                    // The body can be read only once, so it is kept in result.
                    String result = response.body().string();

                    try {
                        // Parsing with JSONObject and re-serialising rejects a body that is not a
                        // JSON object before Gson sees it. The inner catch logs that failure
                        // instead of handling it.
                        handleSiteSettingsResponse(new JSONObject(result).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Closing releases the connection. It is reached only when no exception was thrown
                // above.
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the tap text, this sends the lookup request rather than the final sign-up.
     * Example: after a lookup returns "AB12", leaving the input as "AB12" gives sysGenRefCode "1",
     * while editing it to "AB13" gives "0".
     */
    private void submitRegistration() {

        if (refCodeInput.getText().toString().equals(referralCode)) {
            sysGenRefCode = "1";
        } else {
            sysGenRefCode = "0";
        }

        // The lookup for type 1 replies to handleLastStepResponse, and the account-type lookup
        // replies to handleLastStepResult.
        if (registrationType == 1) {
            checkReferralCode();
        } else {
            checkReferralSocial();
        }

    }

    /**
     * Final sign-up for registrationType 1: it builds the payload, encrypts it and posts it to
     * newsignupregisteredguest. The reply goes to handleRegistrationResult through
     * SignUpLastStepResponseListener. The loader shown here is hidden by that handler or by
     * showGenericError.
     */
    final void registerGuestWithOtp() {
        String deviceJson = "";
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("qockejlt", session.getUserIdNew());
            requestObject.addProperty("iyohkgjt", mobileNo); // mobile No.
            requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
            // If no device token has been stored, an empty string is sent.
            requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
            requestObject.addProperty("ygbnhasd", birthDate);
            requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
            requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);
            // The stored language type is sent as its decimal string, for example 3 becomes "3".
            requestObject.addProperty("user_default_lan_id", String.valueOf(session.getLanguageType()));
            // The OTP comes from the launching Intent's otp extra, not from the bundle fields set
            // in initViews. Gson stores a null String as JSON null.
            requestObject.addProperty("lprotivm", getIntent().getStringExtra("otp")); // OTP

            // The whole JSON object is encrypted as one string, which becomes the only value the
            // server receives.
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    deviceJson = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (deviceJson != null) {
                try {
                    // The encrypted payload travels as the single form field requestParams.
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", deviceJson)
                            .build();
                    // The endpoint path is appended by PostApiRequest. The four session values are
                    // the same credentials that fetchLoggedInSettings puts in its headers.
                    PostApiRequest.configure("/Registration/newsignupregisteredguest", requestBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SignUpLastStepResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Routes the reply of registerSocialAccount to handleGuestRegistrationResult.
     */
    private class SignUpLastStepResponseListener2 implements PostApiRequest.Listener {

        /**
         * The activity is reached only through this reference. When get() returns null, the reply
         * is dropped and no UI is touched.
         */
        final private WeakReference<ActivitySignUpLastStep> target;

        SignUpLastStepResponseListener2(ActivitySignUpLastStep activity) {
            target = new WeakReference<>(activity);
        }

        @Override
        public void onError(Exception error) {
            // Any transport error shows the generic message, and that also hides the loader.
            if (target.get() != null) {
                target.get().showGenericError();
            }
        }

        @Override
        public void onResponse(String response) {
            if (target.get() != null) {
                target.get().handleGuestRegistrationResult(response);
            }
        }
    }

    /**
     * Routes the reply of registerGuestWithOtp to handleRegistrationResult.
     */
    private class SignUpLastStepResponseListener implements PostApiRequest.Listener {

        final private WeakReference<ActivitySignUpLastStep> target;

        SignUpLastStepResponseListener(ActivitySignUpLastStep activity) {
            target = new WeakReference<>(activity);
        }

        @Override
        public void onError(Exception error) {
            if (target.get() != null) {
                target.get().showGenericError();
            }
        }

        @Override
        public void onResponse(String response) {
            if (target.get() != null) {
                target.get().handleRegistrationResult(response);
            }
        }
    }

    /**
     * Routes the reply of checkReferralCode to handleLastStepResponse.
     */
    private class SignUpLastStepResponseListener1 implements PostApiRequest.Listener {

        final private WeakReference<ActivitySignUpLastStep> target;

        SignUpLastStepResponseListener1(ActivitySignUpLastStep activity) {
            target = new WeakReference<>(activity);
        }

        @Override
        public void onError(Exception error) {
            if (target.get() != null) {
                target.get().showGenericError();
            }
        }

        @Override
        public void onResponse(String response) {
            if (target.get() != null) {
                target.get().handleLastStepResponse(response);
            }
        }
    }

    /**
     * Routes the reply of checkReferralSocial to handleLastStepResult.
     */
    private class SignUpLastStepResultCallback implements PostApiRequest.Listener {

        final private WeakReference<ActivitySignUpLastStep> target;

        SignUpLastStepResultCallback(ActivitySignUpLastStep activity) {
            target = new WeakReference<>(activity);
        }

        @Override
        public void onError(Exception error) {
            if (target.get() != null) {
                target.get().showGenericError();
            }
        }

        @Override
        public void onResponse(String response) {
            if (target.get() != null) {
                target.get().handleLastStepResult(response);
            }
        }
    }

    /**
     * Final sign-up for registrationType values other than 1. It sends the profile data kept in
     * the session for the stored account type to the same endpoint as registerGuestWithOtp. The
     * reply goes to handleGuestRegistrationResult through SignUpLastStepResponseListener2.
     */
    final void registerSocialAccount() {

        // The stored account type chooses which set of session getters fills the payload. For a
        // type other than the two handled strings, the object stays empty and is sent as {}.
        String accountType = session.getAccountType();
        String deviceJson = "";

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            // In this branch vbnmhffd carries the Fb user id and dcfggrr is sent empty.
            if (accountType.equalsIgnoreCase("fb_account")) {

                requestObject.addProperty("qockejlt", session.getUserIdNew());
                requestObject.addProperty("iyohkgjt", mobileNo);
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("ygbnhasd", birthDate);
                requestObject.addProperty("yyyhbgmfkhl", accountType);
                requestObject.addProperty("yutibprmt", session.getFbFirstName());
                requestObject.addProperty("fkglungi", session.getFbLastName());
                requestObject.addProperty("plktjvd", session.getFbProfileUri());
                requestObject.addProperty("vbnmhffd", session.getFbUserId());
                requestObject.addProperty("dcfggrr", "");
                requestObject.addProperty("mjgddvddx", session.getFbEmailId());
                requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
                requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);

            } else if (accountType.equalsIgnoreCase("gplus_account")) {

                // In this branch the two id fields are swapped compared with the fb_account
                // branch: vbnmhffd is empty and dcfggrr carries the Gp user id.
                requestObject.addProperty("qockejlt", session.getUserIdNew());
                requestObject.addProperty("iyohkgjt", mobileNo);
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("ygbnhasd", birthDate);
                requestObject.addProperty("yyyhbgmfkhl", accountType);
                requestObject.addProperty("yutibprmt", session.getGpFirstName());
                requestObject.addProperty("fkglungi", session.getGpLastName());
                requestObject.addProperty("plktjvd", session.getGpProfileUri());
                requestObject.addProperty("vbnmhffd", "");
                requestObject.addProperty("dcfggrr", session.getGpUserId());
                requestObject.addProperty("mjgddvddx", session.getGpEmailId());
                requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
                requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);
                requestObject.addProperty("user_default_lan_id", String.valueOf(session.getLanguageType()));

            }

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    deviceJson = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (deviceJson != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", deviceJson)
                            .build();
                    // Same endpoint as the OTP path. The server tells the two apart by the payload
                    // fields, not by the URL.
                    PostApiRequest.configure("/Registration/newsignupregisteredguest", requestBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SignUpLastStepResponseListener2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Referral lookup for registrationType 1. The payload matches registerGuestWithOtp without the
     * OTP, and it is posted to getrefrral. handleLastStepResponse then either completes
     * registration, shows the referrer, or marks the code as invalid.
     */
    private void checkReferralCode() {
        String deviceJson = "";

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("qockejlt", session.getUserIdNew());
            requestObject.addProperty("iyohkgjt", mobileNo); // mobile No.
            requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
            requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
            requestObject.addProperty("ygbnhasd", birthDate);
            // The raw input text is sent as typed, so leading or trailing spaces reach the server
            // unchanged.
            requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
            requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);
            requestObject.addProperty("user_default_lan_id", String.valueOf(session.getLanguageType()));

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    deviceJson = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (deviceJson != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", deviceJson)
                            .build();
                    PostApiRequest.configure("/Registration/getrefrral", requestBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SignUpLastStepResponseListener1(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Referral lookup for the account-type path. It builds the same payload as
     * registerSocialAccount and posts it to getrefrral, and the reply goes to
     * handleLastStepResult.
     */
    private void checkReferralSocial() {
        String accountType = session.getAccountType();
        String deviceJson = "";

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            if (accountType.equalsIgnoreCase("fb_account")) {

                requestObject.addProperty("qockejlt", session.getUserIdNew());
                requestObject.addProperty("iyohkgjt", mobileNo);
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("ygbnhasd", birthDate);
                requestObject.addProperty("yyyhbgmfkhl", accountType);
                requestObject.addProperty("yutibprmt", session.getFbFirstName());
                requestObject.addProperty("fkglungi", session.getFbLastName());
                requestObject.addProperty("plktjvd", session.getFbProfileUri());
                requestObject.addProperty("vbnmhffd", session.getFbUserId());
                requestObject.addProperty("dcfggrr", "");
                requestObject.addProperty("mjgddvddx", session.getFbEmailId());
                requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
                requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);

            } else if (accountType.equalsIgnoreCase("gplus_account")) {

                requestObject.addProperty("qockejlt", session.getUserIdNew());
                requestObject.addProperty("iyohkgjt", mobileNo);
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sharedPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("ygbnhasd", birthDate);
                requestObject.addProperty("yyyhbgmfkhl", accountType);
                requestObject.addProperty("yutibprmt", session.getGpFirstName());
                requestObject.addProperty("fkglungi", session.getGpLastName());
                requestObject.addProperty("plktjvd", session.getGpProfileUri());
                requestObject.addProperty("vbnmhffd", "");
                requestObject.addProperty("dcfggrr", session.getGpUserId());
                requestObject.addProperty("mjgddvddx", session.getGpEmailId());
                requestObject.addProperty("rfghtyui", refCodeInput.getText().toString());
                requestObject.addProperty("sys_gen_ref_code", sysGenRefCode);
                requestObject.addProperty("user_default_lan_id", String.valueOf(session.getLanguageType()));

            }

            // The encryption and form-body steps are the same as in the other three request
            // methods.
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    deviceJson = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (deviceJson != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", deviceJson)
                            .build();
                    PostApiRequest.configure("/Registration/getrefrral", requestBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SignUpLastStepResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * This is the common failure exit for transport errors, unparseable replies and null parse
     * results. Hiding the loader here keeps the spinner from staying on screen after a failed
     * request.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(this.topBar, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Shows the referrer card returned by a lookup. Because it also puts the returned code into
     * refCodeInput, a later submit finds the input equal to referralCode and sends sysGenRefCode
     * "1".
     */
    private void showReferrerDetails(PojoSignUpLastStep.UserReferralDetalis referralDetalis) {
        userRefInfo.setVisibility(View.VISIBLE);
        editIcon.setVisibility(View.VISIBLE);

        // Each of the three fields is applied only when non-empty, so missing data keeps whatever
        // the card already showed.
        if (!TextUtils.isEmpty(referralDetalis.getProfile_picture())) {
            DrawableTypeRequest request = Glide.with(context).load(referralDetalis.getProfile_picture());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(referrerImage);
        }

        if (!TextUtils.isEmpty(referralDetalis.getReferralCode())) {
            userRefCode.setText(referralDetalis.getReferralCode());
            refCodeInput.setText(referralDetalis.getReferralCode());
        }

        if (!TextUtils.isEmpty(referralDetalis.getDisplay_name())) {
            referrerName.setText(referralDetalis.getDisplay_name());
        }
        // The "no referral" layout and any earlier error state are cleared, and the description
        // goes back to its normal gray.
        noRefLayout.setVisibility(View.GONE);
        refErrorText.setVisibility(View.GONE);
        refCodeDesc.setTextColor(getResources().getColor(R.color.gray_singup));
    }

    /**
     * The editIcon visibility is left as it was.
     */
    private void showRefCodeError() {
        refErrorText.setVisibility(View.VISIBLE);
        refCodeDesc.setTextColor(getResources().getColor(R.color.error));
        noRefLayout.setVisibility(View.VISIBLE);
        userRefInfo.setVisibility(View.GONE);
    }

    /**
     * Handles the reply to registerGuestWithOtp. A flagged success stores the user session,
     * rebuilds the checkpoint list and moves on through lEarn. A null parse shows the generic
     * error. A false flag shows either the referral-code error or the server's message.
     */
    final void handleRegistrationResult(String result) {

        // Gson returns null for an empty body, which leads to the null branch below.
        PojoGuestRegistrationResposne registrationResposne = new Gson().fromJson(result, PojoGuestRegistrationResposne.class);
        appController.hideLoader();

        if (registrationResposne != null && registrationResposne.resultFlag) {

            // The logged-in flag is written before the profile, so it is set even if a later line
            // in this branch throws.
            sharedPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();

            String fName = "", lName = "";
            // Example: "Ana Silva" gives fName "Ana" and lName "Silva". "Ana Maria Silva" gives
            // "Ana" and "Maria", and the third word is dropped. "Ana " splits into one element, so
            // index 1 throws, and the catch leaves fName "Ana" and lName "".
            try {
                if (registrationResposne.userDeatils.displayName.equals(" ")) {
                    fName = registrationResposne.userDeatils.displayName;
                } else if (registrationResposne.userDeatils.displayName.contains(" ")) {
                    fName = registrationResposne.userDeatils.displayName.split(" ")[0];
                    lName = registrationResposne.userDeatils.displayName.split(" ")[1];
                } else {
                    fName = registrationResposne.userDeatils.displayName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The profile goes through a new AppPreferences instance, while the UUID below is
            // written through the session field.
            final AppPreferences appPreferences = new AppPreferences(this);
            appPreferences.setUserIdNew(registrationResposne.userDeatils.userId);
            appPreferences.setEmailId(registrationResposne.userDeatils.email);
            appPreferences.setUserYId(registrationResposne.userDeatils.yid);
            appPreferences.setFirstName(fName);
            appPreferences.setLastName(lName);
            appPreferences.setGender(registrationResposne.userDeatils.gender);
            appPreferences.setIsGuest(registrationResposne.userDeatils.isGuest);
            appPreferences.setFacebookId(registrationResposne.userDeatils.facebookID);
            appPreferences.setGoogleId(registrationResposne.userDeatils.googleID);
            // A missing soundSetting object is caught here so the remaining fields are still
            // stored.
            try {
                appPreferences.setSoundEffect(registrationResposne.userDeatils.soundSetting.soundEffect);
            } catch (Exception e) {
                e.printStackTrace();
            }
            appPreferences.setGuestType(registrationResposne.userDeatils.guestType);
            appPreferences.setLearningEnabled(registrationResposne.userDeatils.learningEnabled);
            appPreferences.setDateOfBirth(registrationResposne.userDeatils.dateOfBirth);
            appPreferences.setLocation(registrationResposne.userDeatils.location);
            appPreferences.setMobileNumber(registrationResposne.userDeatils.mobileNumber);
            appPreferences.setSilverYupees(registrationResposne.userDeatils.silverYuppes);
            appPreferences.setBronzeYupees(registrationResposne.userDeatils.bronzeYupees);
            appPreferences.setGreenYupees(registrationResposne.userDeatils.greenYupees);
            appPreferences.setProfileString(registrationResposne.userDeatils.profilePhoto);
            appPreferences.setUserType(registrationResposne.userDeatils.userType);
            appPreferences.setAccountType(registrationResposne.userDeatils.signupType);
            appPreferences.setYtaxConfiguration(String.valueOf(registrationResposne.userDeatils.ytaxConfiguration));
            appPreferences.setAuthorizationKeyNew(String.valueOf(registrationResposne.userDeatils.key));
            appPreferences.setReferralCampaignCode(String.valueOf(registrationResposne.userDeatils.getReferralCampaignCode()));
            appPreferences.setSecurityHashNew(String.valueOf(registrationResposne.userDeatils.guid));

            AppController.getInstance().getDatabase();

            // When the server sends no uuid, a fixed fallback UUID is stored so that later
            // requests still have a DeviceID value to send.
            if (!TextUtils.isEmpty(registrationResposne.userDeatils.uuid)) {
                session.setUuidNew(registrationResposne.userDeatils.uuid);
            } else {
                session.setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
            }

            // The list is cleared first so topics from an earlier session cannot remain. A null or
            // empty lockedTopics leaves it empty.
            appController.checkpoints.clear();
            if (registrationResposne.userDeatils.lockedTopics != null && registrationResposne.userDeatils.lockedTopics.size() > 0) {
                for (int i = 0; i < registrationResposne.userDeatils.lockedTopics.size(); i++) {
                    String topic_id = registrationResposne.userDeatils.lockedTopics.get(i).topicID;
                    String topic_lock_mode = registrationResposne.userDeatils.lockedTopics.get(i).lockMode;
                    String topic_earning = registrationResposne.userDeatils.lockedTopics.get(i).earning;
                    String topic_lock_duration = registrationResposne.userDeatils.lockedTopics.get(i).lockDuration;
                    String unlock_mode = registrationResposne.userDeatils.lockedTopics.get(i).unlockedAt;
                    // Each locked topic becomes one PojoYcheckPoint in server order, built from
                    // its id, lock mode, earning, lock duration and unlockedAt values.
                    appController.checkpoints.add(new PojoYcheckPoint(topic_id, topic_lock_mode, topic_earning, topic_lock_duration, unlock_mode));
                }
            }

            appOrientationVideo = registrationResposne.getAppOrientationVideo();
            lEarn();

        } else if (registrationResposne == null) {
            showGenericError();
        } else if (registrationResposne.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code_constant))) {
            showRefCodeError();
        } else {
            AppUtils.showSnackbar(this.topBar, registrationResposne.errorMessage);
        }
    }

    /**
     * Handles the account-type referral lookup. Success with a valid referral code completes
     * registration as handleRegistrationResult does. Success without it shows the referrer if
     * details are present. A false flag is handled the same way as in the registration handlers.
     */
    final void handleLastStepResult(String result) {

        PojoSignUpLastStep signUpLastStep;
        try {
            // Malformed JSON returns early through showGenericError, which also hides the loader
            // that would otherwise be hidden just below.
            signUpLastStep = new Gson().fromJson(result, PojoSignUpLastStep.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showGenericError();
            return;
        }
        appController.hideLoader();

        if (signUpLastStep == null) {
            showGenericError();
            return;
        }

        if (signUpLastStep.getResultFlag()) {
            // Both flags must be true for the user to be logged in by the lookup itself. A true
            // result flag alone means the server only returned referrer data.
            if (signUpLastStep.getValidReferralCode()) {

                sharedPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();

                String fName = "", lName = "";

                // Unlike handleRegistrationResult, this split is not wrapped in a try, so the
                // trailing-space case described there throws out of this method.
                if (signUpLastStep.userDeatils.displayName.equals(" ")) {
                    fName = signUpLastStep.userDeatils.displayName;
                } else if (signUpLastStep.userDeatils.displayName.contains(" ")) {
                    fName = signUpLastStep.userDeatils.displayName.split(" ")[0];
                    lName = signUpLastStep.userDeatils.displayName.split(" ")[1];
                } else {
                    fName = signUpLastStep.userDeatils.displayName;
                }

                final AppPreferences appPreferences = new AppPreferences(this);
                appPreferences.setUserIdNew(signUpLastStep.userDeatils.userId);
                appPreferences.setEmailId(signUpLastStep.userDeatils.email);
                appPreferences.setUserYId(signUpLastStep.userDeatils.yid);
                appPreferences.setFirstName(fName);
                appPreferences.setLastName(lName);
                appPreferences.setGender(signUpLastStep.userDeatils.gender);
                appPreferences.setIsGuest(signUpLastStep.userDeatils.isGuest);
                appPreferences.setFacebookId(signUpLastStep.userDeatils.facebookID);
                appPreferences.setGoogleId(signUpLastStep.userDeatils.googleID);
                try {
                    appPreferences.setSoundEffect(signUpLastStep.userDeatils.soundSetting.soundEffect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appPreferences.setGuestType(signUpLastStep.userDeatils.guestType);
                appPreferences.setLearningEnabled(signUpLastStep.userDeatils.learningEnabled);
                appPreferences.setDateOfBirth(signUpLastStep.userDeatils.dateOfBirth);
                appPreferences.setLocation(signUpLastStep.userDeatils.location);
                appPreferences.setMobileNumber(signUpLastStep.userDeatils.mobileNumber);
                appPreferences.setSilverYupees(signUpLastStep.userDeatils.silverYuppes);
                appPreferences.setBronzeYupees(signUpLastStep.userDeatils.bronzeYupees);
                appPreferences.setGreenYupees(signUpLastStep.userDeatils.greenYupees);
                appPreferences.setProfileString(signUpLastStep.userDeatils.profilePhoto);
                appPreferences.setUserType(signUpLastStep.userDeatils.userType);
                appPreferences.setAccountType(signUpLastStep.userDeatils.signupType);
                appPreferences.setYtaxConfiguration(String.valueOf(signUpLastStep.userDeatils.ytaxConfiguration));
                appPreferences.setAuthorizationKeyNew(String.valueOf(signUpLastStep.userDeatils.key));
                appPreferences.setReferralCampaignCode(String.valueOf(signUpLastStep.userDeatils.getReferralCampaignCode()));
                appPreferences.setSecurityHashNew(String.valueOf(signUpLastStep.userDeatils.guid));

                AppController.getInstance().getDatabase();

                // This uses the same fixed fallback UUID as the other success paths when the
                // server sends none.
                if (!TextUtils.isEmpty(signUpLastStep.userDeatils.uuid)) {
                    session.setUuidNew(signUpLastStep.userDeatils.uuid);
                } else {
                    session.setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
                }

                appController.checkpoints.clear();
                if (signUpLastStep.userDeatils.lockedTopics != null && signUpLastStep.userDeatils.lockedTopics.size() > 0) {
                    for (int i = 0; i < signUpLastStep.userDeatils.lockedTopics.size(); i++) {
                        String topic_id = signUpLastStep.userDeatils.lockedTopics.get(i).topicID;
                        String topic_lock_mode = signUpLastStep.userDeatils.lockedTopics.get(i).lockMode;
                        String topic_earning = signUpLastStep.userDeatils.lockedTopics.get(i).earning;
                        String topic_lock_duration = signUpLastStep.userDeatils.lockedTopics.get(i).lockDuration;
                        String unlock_mode = signUpLastStep.userDeatils.lockedTopics.get(i).unlockedAt;
                        appController.checkpoints.add(new PojoYcheckPoint(topic_id, topic_lock_mode, topic_earning, topic_lock_duration, unlock_mode));
                    }
                }

                appOrientationVideo = signUpLastStep.getAppOrientationVideo();
                lEarn();

            } else {
                // The code returned here becomes referralCode, which submitSignUp and
                // submitRegistration later compare with the input. If details are absent, the
                // server's message is shown instead.
                try {
                    if (signUpLastStep.getUserReferralDetalis() != null) {
                        referralCode = signUpLastStep.getUserReferralDetalis().getReferralCode();
                        showReferrerDetails(signUpLastStep.getUserReferralDetalis());
                    } else {
                        AppUtils.showSnackbar(this.topBar, signUpLastStep.errorMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showGenericError();
                }
            }
        } else if (signUpLastStep.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code_constant))) {
            showRefCodeError();
        } else {
            AppUtils.showSnackbar(this.topBar, signUpLastStep.errorMessage);
        }
    }

    /**
     * Handles the reply to registerSocialAccount. It stores the same profile fields as
     * handleRegistrationResult but does not touch appController.checkpoints. Only JSON syntax
     * errors and missing resources are caught.
     */
    final void handleGuestRegistrationResult(String result) {
        try {
            // The loader is hidden right after parsing, so every branch below runs with it already
            // gone.
            PojoGuestRegistrationResposne registrationResposne = new Gson().fromJson(result, PojoGuestRegistrationResposne.class);
            appController.hideLoader();

            if (registrationResposne == null) {
                showGenericError();
                return;
            }

            if (registrationResposne.resultFlag) {

                sharedPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();

                String fName = "", lName = "";

                // The first-name and last-name split follows the same rules and examples as in
                // handleRegistrationResult, but here a failure is not caught.
                if (registrationResposne.userDeatils.displayName.equals(" ")) {
                    fName = registrationResposne.userDeatils.displayName;
                } else if (registrationResposne.userDeatils.displayName.contains(" ")) {
                    fName = registrationResposne.userDeatils.displayName.split(" ")[0];
                    lName = registrationResposne.userDeatils.displayName.split(" ")[1];
                } else {
                    fName = registrationResposne.userDeatils.displayName;
                }

                final AppPreferences appPreferences = new AppPreferences(this);
                appPreferences.setUserIdNew(registrationResposne.userDeatils.userId);
                appPreferences.setEmailId(registrationResposne.userDeatils.email);
                appPreferences.setUserYId(registrationResposne.userDeatils.yid);
                appPreferences.setFirstName(fName);
                appPreferences.setLastName(lName);
                appPreferences.setGender(registrationResposne.userDeatils.gender);
                appPreferences.setIsGuest(registrationResposne.userDeatils.isGuest);
                appPreferences.setGoogleId(registrationResposne.userDeatils.googleID);
                try {
                    appPreferences.setSoundEffect(registrationResposne.userDeatils.soundSetting.soundEffect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appPreferences.setFacebookId(registrationResposne.userDeatils.facebookID);
                appPreferences.setGuestType(registrationResposne.userDeatils.guestType);
                appPreferences.setLearningEnabled(registrationResposne.userDeatils.learningEnabled);
                appPreferences.setDateOfBirth(registrationResposne.userDeatils.dateOfBirth);
                appPreferences.setLocation(registrationResposne.userDeatils.location);
                appPreferences.setMobileNumber(registrationResposne.userDeatils.mobileNumber);
                appPreferences.setSilverYupees(registrationResposne.userDeatils.silverYuppes);
                appPreferences.setBronzeYupees(registrationResposne.userDeatils.bronzeYupees);
                appPreferences.setGreenYupees(registrationResposne.userDeatils.greenYupees);
                appPreferences.setProfileString(registrationResposne.userDeatils.profilePhoto);
                appPreferences.setUserType(registrationResposne.userDeatils.userType);
                appPreferences.setAccountType(registrationResposne.userDeatils.signupType);
                appPreferences.setYtaxConfiguration(String.valueOf(registrationResposne.userDeatils.ytaxConfiguration));
                appPreferences.setAuthorizationKeyNew(String.valueOf(registrationResposne.userDeatils.key));
                appPreferences.setSecurityHashNew(String.valueOf(registrationResposne.userDeatils.guid));
                appPreferences.setReferralCampaignCode(String.valueOf(registrationResposne.userDeatils.getReferralCampaignCode()));

                // When the server sends no uuid, the same fixed fallback UUID is stored.
                if (!TextUtils.isEmpty(registrationResposne.userDeatils.uuid)) {
                    session.setUuidNew(registrationResposne.userDeatils.uuid);
                } else {
                    session.setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
                }

                // An empty or null orientation video makes lEarn open the home page instead.
                appOrientationVideo = registrationResposne.getAppOrientationVideo();
                lEarn();

            } else {
                // The case-insensitive match against the resource constant is the only route to
                // the inline referral-code error. Any other message goes to a snackbar.
                if (registrationResposne.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code_constant))) {
                    showRefCodeError();
                } else {
                    AppUtils.showSnackbar(this.topBar, registrationResposne.errorMessage);
                }
            }
        } catch (JsonSyntaxException e) {
            // Unparseable JSON shows the generic message. A missing resource is only logged, so
            // the loader has already been hidden but no message appears.
            e.printStackTrace();
            showGenericError();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This handles the referral check for registrationType 1. It has the same three outcomes as
     * handleLastStepResult. Missing-resource errors are only logged.
     */
    final void handleLastStepResponse(String result) {
        // The flow matches handleLastStepResult, except that the checkpoint list and database call
        // are skipped and the whole body sits inside a single try.
        PojoSignUpLastStep signUpLastStep;
        try {
            signUpLastStep = new Gson().fromJson(result, PojoSignUpLastStep.class);
            // The loader is hidden before the null check, so the null branch's call to
            // showGenericError hides it a second time.
            appController.hideLoader();

            if (signUpLastStep == null) {
                showGenericError();
                return;
            }

            if (signUpLastStep.getResultFlag()) {

                // When the referral code is valid, the lookup response itself carries the full
                // user details, and this branch completes sign-up without a separate register
                // call.
                if (signUpLastStep.getValidReferralCode()) {

                    sharedPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();

                    String fName = "", lName = "";

                    // The name split follows the same rules and examples as in
                    // handleRegistrationResult.
                    if (signUpLastStep.userDeatils.displayName.equals(" ")) {
                        fName = signUpLastStep.userDeatils.displayName;
                    } else if (signUpLastStep.userDeatils.displayName.contains(" ")) {
                        fName = signUpLastStep.userDeatils.displayName.split(" ")[0];
                        lName = signUpLastStep.userDeatils.displayName.split(" ")[1];
                    } else {
                        fName = signUpLastStep.userDeatils.displayName;
                    }

                    final AppPreferences appPreferences = new AppPreferences(this);
                    appPreferences.setUserIdNew(signUpLastStep.userDeatils.userId);
                    appPreferences.setEmailId(signUpLastStep.userDeatils.email);
                    appPreferences.setUserYId(signUpLastStep.userDeatils.yid);
                    appPreferences.setFirstName(fName);
                    appPreferences.setLastName(lName);
                    appPreferences.setGender(signUpLastStep.userDeatils.gender);
                    appPreferences.setIsGuest(signUpLastStep.userDeatils.isGuest);
                    appPreferences.setGoogleId(signUpLastStep.userDeatils.googleID);
                    try {
                        appPreferences.setSoundEffect(signUpLastStep.userDeatils.soundSetting.soundEffect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    appPreferences.setFacebookId(signUpLastStep.userDeatils.facebookID);
                    appPreferences.setGuestType(signUpLastStep.userDeatils.guestType);
                    appPreferences.setLearningEnabled(signUpLastStep.userDeatils.learningEnabled);
                    appPreferences.setDateOfBirth(signUpLastStep.userDeatils.dateOfBirth);
                    appPreferences.setLocation(signUpLastStep.userDeatils.location);
                    appPreferences.setMobileNumber(signUpLastStep.userDeatils.mobileNumber);
                    appPreferences.setSilverYupees(signUpLastStep.userDeatils.silverYuppes);
                    appPreferences.setBronzeYupees(signUpLastStep.userDeatils.bronzeYupees);
                    appPreferences.setGreenYupees(signUpLastStep.userDeatils.greenYupees);
                    appPreferences.setProfileString(signUpLastStep.userDeatils.profilePhoto);
                    appPreferences.setUserType(signUpLastStep.userDeatils.userType);
                    appPreferences.setAccountType(signUpLastStep.userDeatils.signupType);
                    appPreferences.setYtaxConfiguration(String.valueOf(signUpLastStep.userDeatils.ytaxConfiguration));
                    appPreferences.setAuthorizationKeyNew(String.valueOf(signUpLastStep.userDeatils.key));
                    appPreferences.setSecurityHashNew(String.valueOf(signUpLastStep.userDeatils.guid));
                    appPreferences.setReferralCampaignCode(String.valueOf(signUpLastStep.userDeatils.getReferralCampaignCode()));

                    // When the server sends no uuid, the same fixed fallback UUID is stored.
                    if (!TextUtils.isEmpty(signUpLastStep.userDeatils.uuid)) {
                        session.setUuidNew(signUpLastStep.userDeatils.uuid);
                    } else {
                        session.setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
                    }

                    appOrientationVideo = signUpLastStep.getAppOrientationVideo();
                    lEarn();

                } else {
                    try {
                        if (signUpLastStep.getUserReferralDetalis() != null) {
                            // The returned code is stored so that keeping it unchanged at submit
                            // sends sysGenRefCode "1".
                            referralCode = signUpLastStep.getUserReferralDetalis().getReferralCode();
                            showReferrerDetails(signUpLastStep.getUserReferralDetalis());
                        } else {
                            AppUtils.showSnackbar(this.topBar, signUpLastStep.errorMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showGenericError();
                    }
                }
            } else {
                // The case-insensitive comparison with the resource constant decides between the
                // inline error state and a snackbar.
                if (signUpLastStep.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code_constant))) {
                    showRefCodeError();
                } else {
                    AppUtils.showSnackbar(this.topBar, signUpLastStep.errorMessage);
                }
            }
        } catch (JsonSyntaxException e) {
            // Only syntax errors reach the generic message. Other runtime exceptions from the body
            // propagate.
            e.printStackTrace();
            showGenericError();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the re-serialised body from fetchLoggedInSettings. A true result flag applies the
     * settings, a false one shows the server's message, and a null parse shows the generic error.
     */
    private void handleSiteSettingsResponse(String result) {
        PojoUserDataTwo userDataTwo = new Gson().fromJson(result, PojoUserDataTwo.class);
        // hideLoader runs whether or not a loader was shown for this request.
        appController.hideLoader();

        if (userDataTwo != null) {
            if (userDataTwo.isResultFlag()) {
                applySiteSettings(userDataTwo);
            } else {
                AppUtils.showSnackbar(this.topBar, userDataTwo.getErrorMessage());
            }
        } else {
            showGenericError();
        }
    }

    /**
     * The exit point of every successful registration or lookup: it resets first-run UI state and
     * replaces the task with the next screen. appOrientationVideo must already be set by the
     * caller.
     */
    public void lEarn() {

        // Tooltips are reset before navigating, so the next screen starts with all of them unseen.
        resetTooltipPrefs();

        session.setShowAppRater(true);

        // Example: a null or "" video opens the home page with show_welcome_bonus "1", and a
        // non-empty URL opens the orientation screen with that URL.
        if (TextUtils.isEmpty(appOrientationVideo)) {
            Intent homePage = new Intent(this, ActivityHomePage.class);
            homePage.putExtra("show_welcome_bonus", "1");
            // CLEAR_TASK together with NEW_TASK removes the sign-up screens from the back stack,
            // so Back cannot return here. finish() also ends this instance.
            homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homePage);
            finish();
        } else {
            Intent orientationIntent = new Intent(this, ActivityAppOrientation.class);
            orientationIntent.putExtra("app_orientation_video", appOrientationVideo);
            orientationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            orientationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            orientationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(orientationIntent);
            finish();
        }
    }

    /**
     * Copies each server setting into the session only when it is non-empty. A null or "" value
     * keeps the previously stored setting instead of overwriting it.
     */
    private void applySiteSettings(PojoUserDataTwo pojoUserDataTwo) {

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns())) {
            session.setYupeesEarnedPerRightAns(pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns());
        }

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getPowerUpLimit())) {
            session.setPowerUpLimit(pojoUserDataTwo.getSiteSetting().getPowerUpLimit());
        }

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupees())) {
            session.setChallengeShareYupees(pojoUserDataTwo.getSiteSetting().getChallengeShareYupees());
        }

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType())) {
            session.setChallengeShareYupeeType(pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType());
        }

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupees())) {
            session.setRewardShareYupees(pojoUserDataTwo.getSiteSetting().getRewardShareYupees());
        }

        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType())) {
            session.setRewardShareYupeeType(pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType());
        }

        AppController.getInstance().getDatabase();

        // The logged-in flag is written after the settings, so it is set even when every setting
        // was empty.
        sharedPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Gate for the sign-up button: an empty input shows the inline error and sends nothing.
     * TextUtils.isEmpty checks only length, so an input of just spaces counts as filled and is
     * submitted.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(refCodeInput.getText().toString())) {
            refErrorText.setVisibility(View.VISIBLE);
            refCodeDesc.setTextColor(getResources().getColor(R.color.error));
        } else {
            submitSignUp();
        }
    }

    /**
     * Same comparison as submitRegistration, but it leads to the final registration calls instead
     * of the lookup. Example: before any lookup referralCode is "0", so an input of exactly "0"
     * sends sysGenRefCode "1".
     */
    void submitSignUp() {
        if (refCodeInput.getText().toString().equals(referralCode)) {
            sysGenRefCode = "1";
        } else {
            sysGenRefCode = "0";
        }

        if (registrationType == 1) {
            registerGuestWithOtp();
        } else {
            registerSocialAccount();
        }
    }

    /**
     * Builds the terms sentence with a bold range and a clickable range. desc must contain
     * linkText: if it does not, indexOf returns -1 and setSpan rejects the negative start.
     */
    private void setupTermsLink() {
        int start, end;
        String desc = getString(R.string.text_terms_and_condition_sign_up_last_step);
        String linkText = getString(R.string.text_terms_and_condition_last_step);
        start = desc.indexOf(linkText);
        end = start + linkText.length();
        SpannableString spannableString = new SpannableString(desc);
        // The bold range uses fixed offsets 34 to 51 of the localized string. The clickable range
        // below is located by searching for linkText.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 34, 51, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A flags value of 0 falls back to SpanWatcher's default exclusive-inclusive behaviour.
        spannableString.setSpan(new TermsLinkSpan(), start, end, 0);
        descText.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan and
        // the link would do nothing.
        descText.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Inner class, so it can call startActivity and getString on the activity and use the context
     * field set in initViews.
     */
    private class TermsLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // The terms screen receives its content through the bundleContent extra key, with the
            // text_terms string as the value.
            startActivity(new Intent(context, ActivityTermsAndCondition.class)
                    .putExtra(getString(R.string.bundleContent), getString(R.string.text_terms)));
        }
    }

    /**
     * Called only from lEarn. It empties both tooltip preference files so every tooltip counts as
     * unseen for the newly registered user, and it turns the yupee bar showcase back on.
     */
    private void resetTooltipPrefs() {

        tooltipPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
        tooltipNewPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip_new), Context.MODE_PRIVATE);

        tooltipEditor = tooltipPrefs.edit();
        tooltipNewEditor = tooltipPrefs.edit();

        // apply() writes in the background. The in-memory maps are cleared at once, so the next
        // screen already reads empty files.
        tooltipPrefs.edit().clear().apply();
        tooltipNewPrefs.edit().clear().apply();

        session.setShowYupeeBarShowcase(true);
    }

    /**
     * Returns the form to manual entry after a lookup filled it. referralCode keeps the looked-up
     * value.
     */
    private void resetRefCodeInput() {
        noRefLayout.setVisibility(View.VISIBLE);
        refCodeInput.setText("");
        userRefInfo.setVisibility(View.GONE);
    }

    /**
     * Views are compared by reference. Views not registered in setClickListeners never reach this
     * method.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == editIcon) {
            // The edit icon hides itself after clearing, and it reappears only after another
            // successful lookup.
            resetRefCodeInput();
            editIcon.setVisibility(View.GONE);
        } else if (view == tapText) {
            // The tap text runs the referral lookup. Unlike the sign-up button, it does not check
            // for an empty input first.
            submitRegistration();
        } else if (view == signUpButton) {
            validateAndSubmit();
        }
    }
}
