/*
 * Lets the user buy bids with an entered or preset count, and shows their bronze balance, referral
 * code and the bonus bids carried in the launching intent. onCreate applies the stored language,
 * inflates the layout, then runs initViews, setClickListeners and loadPresetOptions in that order,
 * since each step relies on views or the loader set up by the one before. The preset counts and
 * per-bid price come from /deal/presetbidoptions and are handed back through showPresetOptions.
 * Tapping the buy button sends the count, encrypted, to /deal/buybids. The package-private final
 * methods give classes in this package a way to update the screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoBidPresetData;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

import app.session.AppPreferences;

/**
 * The activity is its own click listener, so one onClick tells taps apart by comparing the clicked
 * view with the view fields.
 */
public class ActivityGetBonusBids extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    AppController appController;
    String languageCode;
    Locale locale;
    Configuration configuration;
    AppPreferences session;
    PojoBidPresetData pojoBidPresetData;
    /**
     * Holds the text of the bid field as last read by buyBids, which is the value sent to the
     * server.
     */
    String bidsCount;

    private LinearLayout topBar;
    private ImageView backBtn;
    private TextView headerText;
    TextView availableBronze;
    private TextView bronzeYupeePerBid;
    AppCompatEditText noOfBids;
    private LinearLayout llPresetValue;
    private LinearLayout llPresetBidOne;
    private TextView presetBidOneTextview;
    private LinearLayout llPresetBidTwo;
    private TextView presetBidTwoTextview;
    private LinearLayout llPresetBidThree;
    private TextView presetBidThreeTextview;
    LinearLayout llTotalBronze;
    TextView totalBronzeText;
    private TextView totalBronzeDynamicText;
    TextView getBids;
    private TextView referralDynamicText;
    private TextView shareText;
    private TextView referralCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AppPreferences(this);

        // Apply the user's chosen language (2 = Hindi, 1 = English, 3 = Portuguese) before inflating
        if (session.getLanguageType() == 2) {
            // The resources are updated before setContentView so the inflated layout picks up
            // strings for this locale; Locale.setDefault also changes the process-wide default
            // locale used for formatting.
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_get_bonus_bids);

        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_get_bonus_bids);

        } else if (session.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_get_bonus_bids);

        }

        // initViews must run first because it creates the loader and looks up the views that the
        // listeners and the preset request use.
        initViews();
        setClickListeners();
        loadPresetOptions();

    }

    /**
     * Shows the bonus bid total passed in the "total_bonus_bid" intent extra.
     */
    TextView totalBonusBids;

    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        // The loader must exist before loadPresetOptions and buyBids call showLoader.
        appController.createLoader(this);

        topBar = (LinearLayout) findViewById(R.id.relative_top_bar);
        backBtn = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        availableBronze = (TextView) findViewById(R.id.tv_available_bronze);
        bronzeYupeePerBid = (TextView) findViewById(R.id.tv_bronze_yupee_per_bid);
        noOfBids = (AppCompatEditText) findViewById(R.id.et_no_of_bids);
        llPresetValue = (LinearLayout) findViewById(R.id.ll_preset_value);
        llPresetBidOne = (LinearLayout) findViewById(R.id.ll_predefine_bids_one);
        presetBidOneTextview = (TextView) findViewById(R.id.textview_predefine_bids_one);
        llPresetBidTwo = (LinearLayout) findViewById(R.id.ll_predefine_bids_two);
        presetBidTwoTextview = (TextView) findViewById(R.id.textview_predefine_bids_two);
        llPresetBidThree = (LinearLayout) findViewById(R.id.ll_predefine_bids_three);
        presetBidThreeTextview = (TextView) findViewById(R.id.textview_predefine_bids_three);
        llTotalBronze = (LinearLayout) findViewById(R.id.ll_total_bronze_yupees);
        totalBronzeText = (TextView) findViewById(R.id.tv_bronze_yupee_for_total_bid);
        totalBronzeDynamicText = (TextView) findViewById(R.id.tv_bronze_yupee_dynamic_text);
        getBids = (TextView) findViewById(R.id.tv_get_bids);
        referralDynamicText = (TextView) findViewById(R.id.tv_refre_dynamic_text);
        shareText = (TextView) findViewById(R.id.tv_share_button);
        referralCode = (TextView) findViewById(R.id.tv_ref_code);
        totalBonusBids = (TextView) findViewById(R.id.tv_total_bonus_bids);
        // The referral code and bronze balance come from the stored session and are not refreshed
        // on this screen.
        referralCode.setText(session.getReferralCampaignCode());
        availableBronze.setText(session.getBronzeYupees());

        llTotalBronze.setVisibility(View.GONE);
        // The extra is read only when the intent carries a bundle; otherwise the view keeps its
        // layout text.
        if (getIntent().getExtras() != null)
            totalBonusBids.setText(getIntent().getStringExtra("total_bonus_bid"));

        // The buy button starts disabled and not clickable, so taps on it do nothing until
        // something enables it.
        getBids.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        getBids.setTextColor(getResources().getColor(android.R.color.black));
        getBids.setClickable(false);
        getBids.setEnabled(false);

        llTotalBronze.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        backBtn.setOnClickListener(this);
        getBids.setOnClickListener(this);
        shareText.setOnClickListener(this);
        llPresetBidOne.setOnClickListener(this);
        llPresetBidTwo.setOnClickListener(this);
        llPresetBidThree.setOnClickListener(this);
        // The watcher gets this activity, so both typed text and preset taps, which set the text,
        // reach it.
        noOfBids.addTextChangedListener(new BidAmountTextWatcher(this));

    }

    @Override
    public void onClick(View v) {
        // A preset tap copies that preset's label into the bid field. A buy tap is ignored while
        // the field is empty.
        if (v == backBtn) onBackPressed();
        else if (v == shareText) startActivity(new Intent(this, ActivityInviteAndEarn.class));
        else if (v == llPresetBidOne) noOfBids.setText(presetBidOneTextview.getText().toString());
        else if (v == llPresetBidTwo) noOfBids.setText(presetBidTwoTextview.getText().toString());
        else if (v == llPresetBidThree)
            noOfBids.setText(presetBidThreeTextview.getText().toString());
        else if (v == getBids && !TextUtils.isEmpty(noOfBids.getText().toString())) {
            // Any exception from buyBids, such as a NumberFormatException when the field holds
            // only ".", is printed and dropped, so the tap has no visible effect.
            try {
                buyBids();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void buyBids() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            // The field text is parsed as a float, so a decimal entry passes the check below as
            // long as it is at least 1.
            bidsCount = noOfBids.getText().toString();
            // Counts below 1 send nothing and show no message. For example, "0.5" is ignored and
            // "3" is sent.
            if (Float.parseFloat(bidsCount) >= 1) {
                //show yupee progress
                appController.showLoader();

                // The count goes out as a string inside the JSON, for example {"NO_OF_BIDS":"3"}.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("NO_OF_BIDS", bidsCount);

                String userParams = "";
                CryptoHelper cryptoHelper = new CryptoHelper();
                try {
                    if (!TextUtils.isEmpty(jsonObject.toString())) {
                        // If encryption throws, the stack trace is printed, userParams stays as
                        // the empty string, and that empty value is what gets posted.
                        userParams = cryptoHelper.encrypt(jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The encrypted JSON travels as the single form field requestParams. The auth
                    // key, user id, security hash and UUID are read from a new AppPreferences for
                    // each argument, and BidResponseHandler receives the reply.
                    PostApiRequest.configure("/deal/buybids",
                            new FormBody.Builder()
                                    .add("requestParams", userParams)
                                    .build(),
                            new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(),
                            new AppPreferences(this).getUuidNew())
                            .send().setListener(new BidResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so the OK button's
     * GetBonusBidsDismissListener is the only way to close it.
     */
    final void showQuitChallengeDialog(final String message) {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView quit_challenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView dialogOk = (TextView) dialog.findViewById(R.id.textview_ok);
        quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        dialogOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        quit_challenge.setText(message);

        dialogOk.setOnClickListener(new GetBonusBidsDismissListener(this, dialog));
        // Showing a dialog on a finishing activity can fail because its window token is gone, so
        // it is shown only while the activity is alive.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds the same layout, settings and dismiss listener as showQuitChallengeDialog, showing
     * only the given message and an OK button.
     */
    final void showOkDialog(final String message) {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView quit_challenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView dialogOk = (TextView) dialog.findViewById(R.id.textview_ok);
        quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        dialogOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        quit_challenge.setText(message);

        dialogOk.setOnClickListener(new GetBonusBidsDismissListener(this, dialog));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * The loader shown here stays up until a response path hides it; showError is one such path.
     */
    final void loadPresetOptions() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            //show yupee progress
            appController.showLoader();

            // The request has no body. Only the session credentials identify the user, and
            // BonusBidsResponseCallback gets the result.
            PostApiRequest.configure("/deal/presetbidoptions",
                    null,
                    session.getAuthorizationKeyNew(),
                    session.getUserIdNew(),
                    session.getSecurityHashNew(),
                    session.getUuidNew())
                    .send().setListener(new BonusBidsResponseCallback(this));
        } else {
            // With no network, no request is made and the presets keep their layout text.
            appController.showInternetDialog(this);
        }
    }

    /**
     * The three preset labels set here are the exact strings onClick copies into the bid field, so
     * the server decides the values a preset tap enters.
     */
    final void showPresetOptions(PojoBidPresetData pojoBidPresetData) {
        presetBidOneTextview.setText(pojoBidPresetData.getData().getADD_BID_OPTION_1());
        presetBidTwoTextview.setText(pojoBidPresetData.getData().getADD_BID_OPTION_2());
        presetBidThreeTextview.setText(pojoBidPresetData.getData().getADD_BID_OPTION_3());
        bronzeYupeePerBid.setText(pojoBidPresetData.getData().getBID_BUY_VALUE());
        totalBronzeDynamicText.setText(pojoBidPresetData.getData().getBUY_BID_TEXT());
        // The server's signup bonus is placed in the sentence; for example, a value of 5 reads
        // "...gets you 5 bonus bids".
        referralDynamicText.setText("Every New user signing up using your code gets you " + pojoBidPresetData.getData().getBONUS_BID_ON_SIGNUP()+" bonus bids");
    }

    /**
     * The snackbar is anchored to the back button, and the loader is hidden so the screen is
     * usable again.
     */
    final void showError() {
        AppUtils.showSnackbar(backBtn, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
