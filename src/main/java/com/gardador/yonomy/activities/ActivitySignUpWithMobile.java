/*
 * Drives the mobile-number step of sign-up: it takes a 10-digit number, which can be picked from
 * the device's phone-number hint dialog, and asks the server for an OTP. It then shows a 60-second
 * countdown while the SMS Retriever waits for the message and collects a birth date from three
 * spinners. Finally it posts an encrypted sign-up request and opens ActivitySignUpLastStep on
 * success. onCreate must run initViews before requestPhoneHint and setListeners, because the views
 * and the GoogleApiClient are created there. The static sInstance, the OTP field and the countdown
 * are shared between this activity, its SMS receiver and the listener and timer objects it hands
 * itself to. handleOtpResponse and handleSignUpResponse are the package-visible entry points that
 * turn a server reply into screen changes.
 */
package com.gardador.yonomy.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.pojo.PojoGenerateOtpResponse;
import com.gardador.yonomy.receiver.MySMSBroadcastReceiver;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.FormBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivitySignUpWithMobile extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Countdown view shown in OTP state 1; it is also clickable, but onClick resends the OTP from
     * it only while otpAutoFilled is true.
     */
    TextView timerText;
    /**
     * Stays null until startResendTimer runs; onOtpReceived cancels it inside a catch-all block.
     */
    CountDownTimer otpCountDownTimer;
    AppPreferences sessionForPrefs;
    AppCompatEditText otpInput;
    TextView tapForOtpText;
    private SharedPreferences prefs;
    private TextView descAboveTimeText;
    private TextView descBelowTimeText;
    private Context appContext;
    private RelativeLayout topBar;
    private AppPreferences userSession;
    private ImageView backButton;
    private TextView headerText;
    private AppCompatEditText mobileNumberInput;
    private TextView verifyButton;
    private TextView mobileErrorText;
    TextView otpErrorText;
    private Spinner dateSpinner;
    private ImageView dateDropIcon;
    private Spinner monthSpinner;
    private ImageView monthDropIcon;
    private Spinner yearSpinner;
    private ImageView yearDropIcon;
    private TextView dateErrorText;
    private TextView birthDateInfoText;
    private TextView nextButton;
    /**
     * Year labels with the "YY" placeholder at index 0, so a spinner position indexes this list
     * directly in validateBirthDate.
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    /**
     * Day labels with the "DD" placeholder at index 0, then "1" to "31", kept aligned with
     * dateSpinner positions.
     */
    private ArrayList<String> dayItems = new ArrayList<>();
    /**
     * Result of the most recent validateMobileNumber call; the method both sets and returns it.
     */
    private boolean mobileValid = false;
    String userId = "";
    private String selectedMobile = "";
    /**
     * Filled only when validateBirthDate accepts the spinner selection, then sent to the server
     * and passed on to the next screen.
     */
    private String birthDate = "";
    private MySMSBroadcastReceiver smsReceiver = null;
    private String hintText = "";
    /**
     * When true, onOtpReceived leaves the OTP field untouched and a tap on the timer text sends a
     * new OTP request.
     */
    boolean otpAutoFilled = false;
    /**
     * Static handle to the live activity; onCreate sets it and onDestroy clears it only if it
     * still points at that same instance.
     */
    public static ActivitySignUpWithMobile sInstance;
    /**
     * Read from SIGNUP_TYPE_EXTRA with a default of 0; the value 1 selects submitMobileSignUp and
     * any other value selects submitSocialSignUp.
     */
    int signUpType;
    public static String SIGNUP_TYPE_EXTRA = "signup_type";

    /**
     * Built in initViews with the credentials API and auto-manage, then used by requestPhoneHint
     * to create the picker intent.
     */
    private GoogleApiClient apiClient;

    /**
     * Number taken from the hint picker, cut down to its last 10 characters.
     */
    private String pickedMobile = "";

    AppController appController;

    /**
     * OTP text captured at submit time and forwarded to ActivitySignUpLastStep.
     */
    private String otp = "";

    public static void setInstance(ActivitySignUpWithMobile activitySignUpWithMobile) {
        sInstance = activitySignUpWithMobile;
    }

    /**
     * May return null once the registered activity has been destroyed.
     */
    public static ActivitySignUpWithMobile getInstance() {
        return sInstance;
    }

    @Override
    protected void onDestroy() {
        // Without this check, destroying an older instance after a newer one has registered itself
        // would wipe the newer reference.
        if (sInstance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy font settings apply to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called with the code from the received SMS; it fills the field unless otpAutoFilled is set,
     * stops the countdown and unlocks the number field and verify button.
     */
    public void onOtpReceived(String otp) {
        try {
            if (!otpAutoFilled) {
                otpInput.setText(otp);
                tapForOtpText.setVisibility(View.GONE);
            }

            // Cancelling stops further ticks, so the countdown cannot keep running or change the
            // views after the code has arrived.
            otpCountDownTimer.cancel();
            setMobileFieldsEnabled(true);
            // Because the field is now filled, state 0 hides the countdown without bringing back
            // the "tap to get OTP" hint.
            setOtpViewsVisible(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity-result flag is reset to "0" on every result, before the request code is
        // checked.
        userSession.setActivityResultFlag("0");
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed to startIntentSenderForResult in requestPhoneHint.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                // Keeps the last 10 characters so a country prefix is dropped, for example
                // "+911234567890" becomes "1234567890", matching the length validateMobileNumber
                // demands.
                if (credential.getId().length() > 10) {
                    pickedMobile = credential.getId().substring(credential.getId().length() - 10);
                } else {
                    pickedMobile = credential.getId();
                }
                mobileNumberInput.setText(pickedMobile);
            } else {
                // A cancelled or failed pick leaves the field empty and only hides the keyboard,
                // so the user can type the number.
                com.gardador.yonomy.utils.AppUtils.hideKeyboard(this);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity against the fields that setListeners registered this
        // activity on.
        if (view == verifyButton) {
            com.gardador.yonomy.utils.AppUtils.hideKeyboard(this);
            onSendOtpClicked();
        } else if (view == timerText) {
            // A tap on the countdown does nothing unless otpAutoFilled is true.
            if (otpAutoFilled) {
                com.gardador.yonomy.utils.AppUtils.hideKeyboard(this);
                onSendOtpClicked();
            }
        } else if (view == nextButton) {
            com.gardador.yonomy.utils.AppUtils.hideKeyboard(this);
            validateAndSubmit();
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == dateDropIcon) {
            // The drop icons just open the spinner next to them, so they act as a larger touch
            // target.
            dateSpinner.performClick();
        } else if (view == monthDropIcon) {
            monthSpinner.performClick();
        } else if (view == yearDropIcon) {
            com.gardador.yonomy.utils.AppUtils.hideKeyboard(this);
            yearSpinner.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(this);
        // Language codes 2, 1 and 3 map to the "hi", "en" and "pt" locales; the layout is set
        // inside each branch after the resource configuration is updated.
        if (session.getLanguage() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_with_mobile);
        } else if (session.getLanguage() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_with_mobile);
        } else if (session.getLanguage() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_sign_up_with_mobile);
        }


        // Must come before registerSmsReceiver, setListeners and requestPhoneHint, because it
        // looks up the views and builds apiClient.
        initViews();
        smsReceiver = new MySMSBroadcastReceiver();
        // Registers this activity as the static instance so code holding only the class can reach
        // the live screen.
        setInstance(this);
        session.setCurrentScreen("ActivitySignUpWithMobile");
        registerSmsReceiver();

        // Without the "show_hint" extra the phone-number picker opens at once; with it, the number
        // is prefilled from the "mo_no" extra.
        if (!getIntent().hasExtra("show_hint")) {
            requestPhoneHint();
        } else {
            try {
                mobileNumberInput.setText(getIntent().getStringExtra("mo_no"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setListeners();

        // Starts the SMS Retriever; its success and failure listeners receive this activity.
        initCredentialsClient();
    }


    /**
     * Validates the number and then either sends the OTP request or returns the OTP area to state
     * 0, which shows the tap hint when the OTP field is empty.
     */
    public void onSendOtpClicked() {

        validateMobileNumber();
        if (validateMobileNumber()) {
            requestOtp();
        } else {
            setOtpViewsVisible(0);
        }

    }


    /**
     * Sets the OTP textview (whether waiting for message countdown) OR (Tap to get pin text)
     *
     * @param state 0 = tap to get pin text, 1 = countdown
     */
    private void setOtpViewsVisible(int state) {
        if (state == 0) {
            descBelowTimeText.setVisibility(View.GONE);
            descAboveTimeText.setVisibility(View.GONE);
            timerText.setVisibility(View.GONE);
            // timerText was made GONE just above, so isShown is false here and the hint's
            // visibility depends only on whether the trimmed OTP field is empty.
            if (TextUtils.isEmpty(otpInput.getText().toString().trim()) && !timerText.isShown()) {
                tapForOtpText.setVisibility(View.VISIBLE);
            }
        } else {
            descBelowTimeText.setVisibility(View.VISIBLE);
            descAboveTimeText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            tapForOtpText.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the number field and verify button while an OTP request is running or its countdown is
     * on, so the number cannot change under a pending code.
     */
    void setMobileFieldsEnabled(boolean enabled) {
        mobileNumberInput.setEnabled(enabled);
        mobileNumberInput.setClickable(enabled);
        verifyButton.setClickable(enabled);
        verifyButton.setEnabled(enabled);
    }

    /**
     * Hides any date error first, then accepts only a trimmed, non-empty value of exactly 10
     * characters; for example "12345" has length 5 and shows the mobile error.
     */
    private boolean validateMobileNumber() {
        dateErrorText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mobileNumberInput.getText().toString().trim())) {
            mobileErrorText.setVisibility(View.VISIBLE);
            mobileValid = false;
        } else {
            mobileErrorText.setVisibility(View.GONE);
            mobileValid = true;
            if (mobileNumberInput.getText().toString().trim().length() != 10) {
                mobileErrorText.setVisibility(View.VISIBLE);
                mobileValid = false;
            } else {
                mobileErrorText.setVisibility(View.GONE);
                mobileValid = true;
            }
        }

        return mobileValid;
    }

    /**
     * Checks the raw, untrimmed text and only shows the error, never hides it; requestOtp and
     * validateOtpAndSubmit are the places that hide it.
     */
    private boolean validateOtpField() {
        if (!TextUtils.isEmpty(otpInput.getText().toString())) {
            return true;
        } else {
            otpErrorText.setVisibility(View.VISIBLE);

            return false;
        }
    }

    /**
     * Starts SMS Retriever listening for the OTP message before any OTP is requested; the result
     * goes to listener objects that receive this activity.
     */
    private void initCredentialsClient() {
        Task<Void> startSmsRetrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
        startSmsRetrieverTask
                .addOnSuccessListener(new VoidSuccessListener(this));
        startSmsRetrieverTask.addOnFailureListener(new MobileSignUpFailureListener(this));
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        dateDropIcon.setOnClickListener(this);
        monthDropIcon.setOnClickListener(this);
        yearDropIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        timerText.setOnClickListener(this);
        // The OTP field gets a text watcher bound to this activity; the other views send clicks to
        // onClick.
        otpInput.addTextChangedListener(new MobileTextWatcher(this));
    }

    private void initViews() {

        appContext = this;

        appController = (AppController) getApplicationContext();
        // The shared loader is created against this activity before any request can show it.
        appController.createLoader(this);

        prefs = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
        userSession = new AppPreferences(this);

        descAboveTimeText = findViewById(R.id.tv_desc_above_time);
        timerText = findViewById(R.id.tv_time);
        descBelowTimeText = findViewById(R.id.tv_desc_below_time);

        descAboveTimeText.setVisibility(View.GONE);
        descBelowTimeText.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which routes the final submit to submitSocialSignUp.
            signUpType = intent.getIntExtra(SIGNUP_TYPE_EXTRA, 0);
            if (intent.hasExtra(getString(R.string.user_id)))
                userId = intent.getStringExtra(getString(R.string.user_id));
        }

        topBar = findViewById(R.id.relative_top_bar);
        backButton = findViewById(R.id.iv_back);
        headerText = findViewById(R.id.tv_header);
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        verifyButton = findViewById(R.id.iv_mobile_verify);
        mobileErrorText = findViewById(R.id.tv_mobile_no_error);
        tapForOtpText = findViewById(R.id.tv_tap_on_get_otp);
        otpErrorText = findViewById(R.id.tv_otp_error);
        otpErrorText.setVisibility(View.GONE);
        otpInput = findViewById(R.id.et_otp);
        dateSpinner = findViewById(R.id.spin_date);
        dateDropIcon = findViewById(R.id.imageview_register_invite_spnone_drop);
        monthSpinner = findViewById(R.id.spin_month);
        monthDropIcon = findViewById(R.id.imageview_register_invite_spntwo_drop);
        yearSpinner = findViewById(R.id.spin_year);
        yearDropIcon = findViewById(R.id.imageview_register_invite_spnthree_drop);
        dateErrorText = findViewById(R.id.tv_error_date);
        birthDateInfoText = findViewById(R.id.textview_info_birth_date);
        nextButton = findViewById(R.id.textview_next);

        // Each spinner gets a placeholder at position 0, which validateBirthDate treats as "not
        // chosen".
        populateMonths();
        populateDays();
        populateYears();

        // Construct a GoogleApiClient for the {@link Auth#CREDENTIALS_API} which we are going to
        // use to pick the phone number hint.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-manage ties the client's connect and disconnect to this activity's lifecycle and
        // sends failures to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.CREDENTIALS_API);
        apiClient = builder.build();
    }


    /**
     * Checks run in order and stop at the first failure, so only that field's error is shown:
     * number, then OTP, then birth date.
     */
    private void validateAndSubmit() {
        if (!validateMobileNumber())
            return;
        if (!validateOtpField())
            return;
        if (!validateBirthDate())
            return;
        validateOtpAndSubmit();
    }

    /**
     * Checks the trimmed text again, so an OTP of only spaces, which passes validateOtpField, is
     * rejected here.
     */
    private void validateOtpAndSubmit() {
        if (TextUtils.isEmpty(otpInput.getText().toString().trim())) {
            otpErrorText.setVisibility(View.VISIBLE);
        } else {
            // The untrimmed text is stored for the next screen, while the request payloads trim
            // their own copy.
            otp = otpInput.getText().toString();
            if (signUpType == 1) {
                submitMobileSignUp();
            } else {
                submitSocialSignUp();
            }
        }
    }


    /**
     * Validates user selected birthdate from the 3 spinners.
     */
    private boolean validateBirthDate() {
        boolean isValidDate = false;
        // Position 0 of each spinner is the placeholder, so any unchosen part shows the date
        // error.
        if (dateSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else if (monthSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else if (yearSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else {
            String month;
            // Spinner position maps straight to a two-digit month, for example position 3 gives
            // "03"; this relies on the month array having its placeholder at 0 and months at 1 to
            // 12.
            if (monthSpinner.getSelectedItemPosition() == 1) {
                month = "01";
            } else if (monthSpinner.getSelectedItemPosition() == 2) {
                month = "02";
            } else if (monthSpinner.getSelectedItemPosition() == 3) {
                month = "03";
            } else if (monthSpinner.getSelectedItemPosition() == 4) {
                month = "04";
            } else if (monthSpinner.getSelectedItemPosition() == 5) {
                month = "05";
            } else if (monthSpinner.getSelectedItemPosition() == 6) {
                month = "06";
            } else if (monthSpinner.getSelectedItemPosition() == 7) {
                month = "07";
            } else if (monthSpinner.getSelectedItemPosition() == 8) {
                month = "08";
            } else if (monthSpinner.getSelectedItemPosition() == 9) {
                month = "09";
            } else if (monthSpinner.getSelectedItemPosition() == 10) {
                month = "10";
            } else if (monthSpinner.getSelectedItemPosition() == 11) {
                month = "11";
            } else if (monthSpinner.getSelectedItemPosition() == 12) {
                month = "12";
            } else {
                month = "";
            }

            // Builds year-month-day from the three lists, for example a year entry, position 3 and
            // day position 9 give "<year>-03-9", with the day not zero-padded; birthDate is set
            // only if AppUtils.isValidDate accepts the string.
            if (com.gardador.yonomy.utils.AppUtils.isValidDate(yearItems.get(yearSpinner.getSelectedItemPosition()) + "-" + month + "-" + dayItems.get(dateSpinner.getSelectedItemPosition()))) {
                birthDate = yearItems.get(yearSpinner.getSelectedItemPosition()) + "-" + month + "-" + dayItems.get(dateSpinner.getSelectedItemPosition());
                dateErrorText.setVisibility(View.GONE);
                isValidDate = true;
            } else {
                dateErrorText.setVisibility(View.VISIBLE);
            }
        }
        return isValidDate;
    }

    /**
     * Lists 100 years counting down from five years before the current one: with current year Y,
     * index 1 is Y-5 and index 100 is Y-104.
     */
    private void populateYears() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        int year = currentYear - 5;

        yearItems.clear();
        yearItems.add("YY");
        for (int i = 0; i < 100; i++) {
            yearItems.add(String.valueOf(year - i));
        }

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, yearItems);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setSelection(0);
    }

    private void populateMonths() {
        String[] months;
        // The labels come from a resource array, and validateBirthDate assumes its first entry is
        // a placeholder.
        months = getResources().getStringArray(R.array.spinner_month_new);
        ArrayList<String> monthItems = new ArrayList<>(Arrays.asList(months));
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, monthItems);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);
        monthSpinner.setSelection(0);
    }

    /**
     * Offers "1" to "31" for every month, leaving impossible combinations such as day 31 in a
     * 30-day month to AppUtils.isValidDate.
     */
    private void populateDays() {
        dayItems.clear();
        dayItems.add("DD");
        for (int i = 0; i < 31; i++) {
            dayItems.add(String.valueOf(i + 1));
        }
        ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, dayItems);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(dayAdapter);
        dateSpinner.setSelection(0);
    }

    /**
     * Passes this activity to the SMS receiver so the receiver can deliver the code to this
     * screen.
     */
    private void registerSmsReceiver() {
        sessionForPrefs = new AppPreferences(this);
        try {
            smsReceiver.setSignUpActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no network it only shows the internet dialog and leaves the fields unlocked.
     */
    final void requestOtp() {
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(this)) {
            // Clears any earlier code and error, so a resend starts from an empty OTP field.
            otpInput.setText("");
            otpErrorText.setVisibility(View.GONE);
            // The fields stay locked until handleOtpResponse reports a failure or onOtpReceived
            // unlocks them.
            setMobileFieldsEnabled(false);
            appController.showLoader();
            JsonObject object = new JsonObject();
            // The payload holds the trimmed number, the device id and a flag set to "1", then is
            // encrypted as a whole.
            object.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
            object.addProperty("vnmchdjetwu", new com.gardador.yonomy.utils.DeviceInfo(this).getDeviceId().toString());
            object.addProperty("sms_retriever_api", "1");

            String encryptPost = "";
            com.gardador.yonomy.utils.CryptoHelper encrypter = new com.gardador.yonomy.utils.CryptoHelper();
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    // If encrypt throws, the stack trace is printed and encryptPost keeps its
                    // initial empty string.
                    encryptPost = encrypter.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptPost != null) {
                try {
                    // The encrypted text goes in one form field, "requestParams", together with
                    // the session's key, user id, hash and uuid; the reply goes to a callback that
                    // receives this activity.
                    com.gardador.yonomy.utils.PostApiRequest.configure("/Registration/generateotp", new FormBody.Builder()
                            .add("requestParams", encryptPost).build(), userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new MobileSignUpCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Sends the session user id, trimmed OTP, number, device id, stored device token and birthDate
     * to the sign-up endpoint, encrypted the same way as requestOtp.
     */
    final void submitMobileSignUp() {
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("qockejlt", userSession.getUserId());
            object.addProperty("lprotivm", otpInput.getText().toString().trim());
            object.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
            object.addProperty("vnmchdjetwu", new com.gardador.yonomy.utils.DeviceInfo(this).getDeviceId().toString());
            // Falls back to an empty string when no device token has been saved in the shared
            // preferences.
            object.addProperty("mlpoikjs", prefs.getString(getString(R.string.pref_devicetoken), ""));
            object.addProperty("ygbnhasd", birthDate);

            String encryptPost = "";
            com.gardador.yonomy.utils.CryptoHelper encrypter = new com.gardador.yonomy.utils.CryptoHelper();
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encryptPost = encrypter.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptPost != null) {
                try {
                    com.gardador.yonomy.utils.PostApiRequest.configure("/Registration/signupregisteredguestmobileno", new FormBody.Builder()
                            .add("requestParams", encryptPost).build(), userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new MobileSignUpCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void submitSocialSignUp() {
        // This local String holds the session's account type and is separate from the int field of
        // the same name, which only chose this path.
        String signUpType = userSession.getAccountType();
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(this)) {
            // The loader is created again against this activity before it is shown.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject object = new JsonObject();
            // Only "fb_account" and "gplus_account", matched case-insensitively, fill the payload;
            // any other type leaves an empty JSON object, which is still encrypted and posted.
            if (signUpType.equalsIgnoreCase("fb_account")) {//Facebook
                object.addProperty("qockejlt", userSession.getUserId());
                object.addProperty("lprotivm", otpInput.getText().toString().trim());
                object.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
                object.addProperty("vnmchdjetwu", new com.gardador.yonomy.utils.DeviceInfo(this).getDeviceId().toString());
                object.addProperty("mlpoikjs", prefs.getString(getString(R.string.pref_devicetoken), ""));
                object.addProperty("ygbnhasd", birthDate);
                object.addProperty("yyyhbgmfkhl", signUpType);
                object.addProperty("yutibprmt", userSession.getFacebookId());
                object.addProperty("fkglungi", userSession.getFacebookFirstName());
                object.addProperty("plktjvd", userSession.getFacebookLastName());
                object.addProperty("vbnmhffd", userSession.getFacebookProfileUrl());
                // Each branch leaves one of the two profile-image keys empty and fills the other
                // from that provider's stored profile data.
                object.addProperty("dcfggrr", "");
                object.addProperty("mjgddvddx", userSession.getFacebookEmail());
            } else if (signUpType.equalsIgnoreCase("gplus_account")) {//Google
                object.addProperty("qockejlt", userSession.getUserId());
                object.addProperty("lprotivm", otpInput.getText().toString().trim());
                object.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
                object.addProperty("vnmchdjetwu", new com.gardador.yonomy.utils.DeviceInfo(this).getDeviceId().toString());
                object.addProperty("mlpoikjs", prefs.getString(getString(R.string.pref_devicetoken), ""));
                object.addProperty("ygbnhasd", birthDate);
                object.addProperty("yyyhbgmfkhl", signUpType);
                object.addProperty("yutibprmt", userSession.getGoogleId());
                object.addProperty("fkglungi", userSession.getGoogleFirstName());
                object.addProperty("plktjvd", userSession.getGoogleLastName());
                object.addProperty("vbnmhffd", "");
                object.addProperty("dcfggrr", userSession.getGooglePhotoUrl());
                object.addProperty("mjgddvddx", userSession.getGoogleEmail());
            }

            String encryptPost = "";
            com.gardador.yonomy.utils.CryptoHelper encrypter = new com.gardador.yonomy.utils.CryptoHelper();
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encryptPost = encrypter.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptPost != null) {
                try {
                    com.gardador.yonomy.utils.PostApiRequest.configure("/Registration/signupregisteredguestmobileno", new FormBody.Builder()
                            .add("requestParams", encryptPost).build(), userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new SignUpResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Asks the credentials API for a phone-number hint picker with a cancel button; the chosen
     * credential returns to onActivityResult under code 1000.
     */
    private void requestPhoneHint() {
        HintRequest.Builder builder = new HintRequest.Builder();
        CredentialPickerConfig.Builder pickerConfig = new CredentialPickerConfig.Builder();
        pickerConfig.setShowCancelButton(true);
        builder.setHintPickerConfig(pickerConfig.build());
        builder.setPhoneNumberIdentifierSupported(true);
        HintRequest hintRequest = builder.build();

        // Depends on apiClient, which initViews must already have built.
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(), 1000, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged, and the user can still type the number by hand.
            Log.e("okhttp == ", "Could not start hint picker Intent", e);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed Play services connection shows the generic error snackbar at the top bar.
        com.gardador.yonomy.utils.AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Counts down 60000 ms in 1000 ms steps, giving 60 ticks, through a timer object that receives
     * this activity.
     */
    private void startResendTimer() {
        otpCountDownTimer = new OtpCountDownTimer2(this, 60000L, 1000L).start();
    }

    /**
     * Handles otp api, consequent response
     * <p>
     * success - display timer else error
     */
    final void handleOtpResponse(String result) {
        // Gson returns null for an empty reply, which leads to the generic error branch below.
        PojoGenerateOtpResponse otpResponse = new Gson().fromJson(result, PojoGenerateOtpResponse.class);
        appController.hideLoader();
        if (otpResponse != null) {
            if (otpResponse.resultFlag) {
                // Success shows the countdown views and keeps the number fields locked until the
                // code arrives.
                setOtpViewsVisible(1);
                startResendTimer();
            } else {
                com.gardador.yonomy.utils.AppUtils.showSnackbar(topBar, otpResponse.errorMessage);
                // A server-reported failure shows its message and unlocks the fields so the number
                // can be corrected and sent again.
                setMobileFieldsEnabled(true);
            }
        } else {
            showGenericError();
            setMobileFieldsEnabled(true);
        }

    }

    /**
     * Shows a generic error message and hides the loader
     */
    final void showGenericError() {
        com.gardador.yonomy.utils.AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Parses the sign-up reply, hides the loader, and on success moves to ActivitySignUpLastStep;
     * on failure the server's message is shown under the OTP field.
     */
    final void handleSignUpResponse(String result) {
        PojoCommonNew pojoCommon;
        pojoCommon = new Gson().fromJson(result, PojoCommonNew.class);
        appController.hideLoader();
        if (pojoCommon == null) {
            showGenericError();
            return;
        }
        if (pojoCommon.isResultFlag()) {
            // A success message is shown only when present; both branches then open the same next
            // screen with the same extras.
            if (!TextUtils.isEmpty(pojoCommon.getSuccessMessage())) {
                com.gardador.yonomy.utils.AppUtils.showToast(this, pojoCommon.getSuccessMessage());
                // Passes the number, birthDate, the int sign-up type, the intent's user id and the
                // stored OTP to the last step.
                startActivity(new Intent(this, ActivitySignUpLastStep.class)
                        .putExtra("mobile_no", mobileNumberInput.getText().toString())
                        .putExtra("birth_date", birthDate).putExtra("registration_type", signUpType)
                        .putExtra("user_id", userId)
                        .putExtra("otp", otp));
                // Finishing removes this screen, so Back from the last step does not return here.
                finish();
            } else {
                startActivity(new Intent(this, ActivitySignUpLastStep.class)
                        .putExtra("mobile_no", mobileNumberInput.getText().toString())
                        .putExtra("birth_date", birthDate).putExtra("registration_type", signUpType)
                        .putExtra("user_id", userId)
                        .putExtra("otp", otp));
                finish();
            }
        } else {
            if (!TextUtils.isEmpty(pojoCommon.getErrorMessage())) {
                // Server errors go to the OTP error view, because a wrong or expired code is
                // reported there.
                otpErrorText.setText(pojoCommon.getErrorMessage());
                otpErrorText.setVisibility(View.VISIBLE);
            } else {
                showGenericError();
            }
        }
    }

}
