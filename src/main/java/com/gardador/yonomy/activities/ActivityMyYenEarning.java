/*
 * Shows the user's referral earnings with each amount split into whole and decimal parts, and lets
 * the user claim the balance in cash. onCreate applies the saved language. It then runs initViews
 * to bind views and create the loader, setListeners to wire the back and claim buttons, and
 * fetchReferralEarning to post to /referralNetwork/userreferralearning, whose reply goes to
 * YenEarningResponseCallback. showEarningDetails fills the amounts from a PojoReferralNetwork, or
 * finishes the activity when it has no earning details. The claim button sends an encrypted TYPE
 * body to /referralNetwork/claimearning, with the reply going to EarningResponseListener. The
 * dialog methods and showError present outcomes, and showError also hides the loader that both
 * requests show.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoReferralNetwork;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;
import app.session.AppPreferences;
import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.StoreType;

import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.FormBody;

public class ActivityMyYenEarning extends AppCompatActivity implements View.OnClickListener {

    /*customDialog instance variable*/
    private WebView dialogWebView;
    private TextView dialogButton;
    private ImageView crossIcon;

    //instance of application class
    AppController appController;

    private AppPreferences session;

    PojoReferralNetwork referralNetwork;

    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerTitle;

    private ScrollView scrollView;
    /**
     * Each amount is shown in a pair of views: the first holds the rupee_symbol string and the
     * whole part, the second holds the dot and the digits after it.
     */
    private TextView totalEarning;
    private TextView totalEarningDecimal;

    private TextView totalEarningRupee;
    private TextView totalEarningRupeeDecimal;

    private TextView silverEarning;
    private TextView silverEarningDecimal;

    private TextView rupeeBarEarning;
    private TextView rupeeBarEarningDecimal;

    private TextView claimValue;
    private TextView claimValueDecimal;

    private TextView inProcessValue;
    private TextView inProcessValueDecimal;

    private TextView unclaimValue;
    private TextView unclaimValueDecimal;

    private TextView claimButton;

    /**
     * The yupee bar pair shows the silver yupee count, without the rupee symbol.
     */
    private TextView yupeeBarEarning;
    private TextView yupeeBarEarningDecimal;

    //function to set click listeners
    private void setListeners() {
        backButton.setOnClickListener(this);
        claimButton.setOnClickListener(this);
    }

    private void initViews() {
        // createLoader runs once here. fetchReferralEarning and claimEarning only call showLoader,
        // so they depend on this having run.
        appController = (AppController)getApplicationContext();

        session=new AppPreferences(this);

        appController.createLoader(this);

        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerTitle = (TextView) findViewById(R.id.textview_header);

        scrollView = (ScrollView) this.findViewById(R.id.scroll_new);

        totalEarning=(TextView)findViewById(R.id.textview_earning_total);
        totalEarningDecimal=(TextView)findViewById(R.id.textview_earning_total_decimal);

        totalEarningRupee=(TextView)findViewById(R.id.textview_earning_total_rupee);
        totalEarningRupeeDecimal=(TextView)findViewById(R.id.textview_earning_total_decimal_rupee);

        silverEarning=(TextView)findViewById(R.id.textview_earning_total_silver);
        silverEarningDecimal=(TextView)findViewById(R.id.textview_earning_total_decimal_silver);

        rupeeBarEarning=(TextView)findViewById(R.id.textview_earning_total_rupee_bar);
        rupeeBarEarningDecimal=(TextView)findViewById(R.id.textview_earning_total_decimal_rupee_bar);

        claimValue=(TextView)findViewById(R.id.textview_claim_value);
        claimValueDecimal=(TextView)findViewById(R.id.textview_claim_value_decimal);

        inProcessValue=(TextView)findViewById(R.id.textview_in_process_value);
        inProcessValueDecimal=(TextView)findViewById(R.id.textview_in_process_value_decimal);

        unclaimValue=(TextView)findViewById(R.id.textview_unclaim_value);
        unclaimValueDecimal=(TextView)findViewById(R.id.textview_unclaim_value_decimal);

        claimButton=(TextView)findViewById(R.id.tv_button_claim_rupees);

        yupeeBarEarning=(TextView)findViewById(R.id.textview_earning_total_yupee_bar);
        yupeeBarEarningDecimal=(TextView)findViewById(R.id.textview_earning_total_decimal_yupee_bar);
    }

    /**
     * Shows the snackbar on the header and hides the loader. The amounts already displayed are
     * left as they are.
     */
    final void showError(){
              AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
            appController.hideLoader();
     }

     //method to show rate dialog
    final void showRateDialog() {
        // Built and shown on every call, not cancellable and without a never button. Clicks are
        // reported to YenEarningSelectionListener.
        AppRate builder = AppRate.with(this);
        // Zero install days and zero launch times put no wait on the first showing; the remind
        // interval is counted in days.
        builder.setStoreType(StoreType.GOOGLEPLAY);
        builder.setInstallDays(0);
        builder.setLaunchTimes(0);
        builder.setRemindInterval(3);
        builder.setDebug(true);
        builder.setCancelable(false);
        builder.setShowNeverButton(false);
        builder.setOnClickButtonListener(new YenEarningSelectionListener(this));
        builder.setMessage(R.string.rate_dialog_message);
        builder.setTitle(R.string.new_rate_dialog_title);
        builder.setTextLater(R.string.new_rate_dialog_later);
        builder.setTextNever(R.string.new_rate_dialog_never);
        builder.setTextRateNow(R.string.new_rate_dialog_ok);
        // monitor records this launch for the library's counters before the condition check below.
        builder.monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

    }


    /*showing claim success dailog*/
    final void showClaimSuccessDialog(String clainSuccessMessage) {

    // The dialog is non-cancellable and has no title, so touches outside and the back key are
    // ignored. Only the OK button closes it.
    final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_yenearing_claim_success);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);

    //to get transparent background
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    dialogWebView = (WebView) dialog.findViewById(R.id.webview);
    dialogWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    dialogWebView.setPadding(0, 0, 0, 0);
    // The message is HTML. The prepended style keeps inline images within the dialog's width and
    // scales their height to match.
    dialogWebView.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + clainSuccessMessage, "text/html", "UTF-8", null);
    dialogButton = (TextView) dialog.findViewById(R.id.textview_button);
    dialogButton.setText("OK");
    crossIcon=(ImageView)dialog.findViewById(R.id.iv_cross);
    // Hiding the close icon leaves OK as the only way to dismiss the dialog.
    crossIcon.setVisibility(View.GONE);
    dialogButton.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {

        dialog.dismiss();

    }
    });

    // A dialog cannot be attached to the window of a finishing activity, so in that case it is
    // built but never shown.
    if (ActivityMyYenEarning.this.isFinishing()) {
        return;
    }

    if (!dialog.isShowing())
        dialog.show();
}//END method







    //function to make call to backed api for claiming referral earnings
    final void claimEarning(String claimType) {

        if(NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            //instance for encryption
            CryptoHelper cryptoHelper = new CryptoHelper();

            String encryptedString = "";

            // buildTypeJson always returns non-empty JSON, so the encryption branch always runs.
            // If encryption throws, requestParams is sent as an empty string.
            if (!TextUtils.isEmpty(buildTypeJson(claimType))) {
                try {
                    encryptedString = cryptoHelper.encrypt(buildTypeJson(claimType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The encrypted JSON is the only form field, sent under the name requestParams.
            FormBody formBody = new FormBody.Builder()
                    .add("requestParams", encryptedString)
                    .build();


            // Sent with the session credentials. EarningResponseListener is given the claim type
            // along with the reply.
            PostApiRequest.configure("/referralNetwork/claimearning", formBody,
                    session.getAuthorizationKeyNew(),
                    session.getUserIdNew(),
                    session.getSecurityHashNew(),
                    session.getUuidNew())
                    .send()
                    .setListener(new EarningResponseListener(this, claimType));
        } else{
            // Offline, no loader is shown and no request is sent.
            appController.showInternetDialog(this);
        }
    } //end of method







    final void showQuitChallengeDialog(String responseMessage) {

        // Uses the same non-cancellable, transparent, title-less setup as the claim success
        // dialog, so it closes only through its OK text.
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        //to get transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        TextView tvQuitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);

        tvQuitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityMyYenEarning.this));
        tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityMyYenEarning.this));


        // The server's response message is shown as plain text, unlike the HTML claim success
        // message.
        tvQuitChallenge.setText(responseMessage);


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        if (ActivityMyYenEarning.this.isFinishing()) {
            return;
        }

        if (!dialog.isShowing())
            dialog.show();
    } //end of method





    //function to build json with the claim type
    private String buildTypeJson(String  typeName){
        //instance for JsonObject
        JsonObject type = new JsonObject();
        //adding json elements
        type.addProperty("TYPE", typeName);

        // Gson serializes a single property, so a type X becomes {"TYPE":"X"}. The result is never
        // empty.
        return type.toString();

    }


    //function to make call to backend api for fetching referral earnings
    final void fetchReferralEarning() {

        if(NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            // Posts with no body. The loader stays up until the callback or showError hides it.
            PostApiRequest.configure("/referralNetwork/userreferralearning", null,
                    session.getAuthorizationKeyNew(),
                    session.getUserIdNew(),
                    session.getSecurityHashNew(),
                    session.getUuidNew())
                    .send()
                    .setListener(new YenEarningResponseCallback(this));
        } else{
            appController.showInternetDialog(this);
        }
    } //end of method

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed. Claim first logs an analytics event inside a try, so a
        // logging failure cannot block the claim, and then requests a cash claim.
        if (v == backButton) {
            onBackPressed();
        } else if(v==claimButton){

            try {
                AppUtils.logEvent(this, "Claim Yen clicked tapped");
            } catch (Exception e) {
                e.printStackTrace();
            }

            claimEarning(ContestConstants.WithdrawMethod.CASH.code);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A local AppPreferences is read because the session field is only set later in initViews.
        // Types 2, 1 and 3 pick Hindi, English and Portuguese before the layout is inflated.
        AppPreferences session=new AppPreferences(this);

        //if language preference is Hindi
        if(session.getLanguageType()== 2) {

            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_yen_earning);
        }

        //if language preference is English
        else if(session.getLanguageType()== 1) {

            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_my_yen_earning);
        }
        //if language preference is Portuguese

        else if(session.getLanguageType()== 3){

            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_yen_earning);
        }

        //finding the views
        initViews();

        //setting listeners
        setListeners();

        // The fetch starts only after initViews has created the loader and found the views the
        // result will fill.
        fetchReferralEarning();

    }

    //function showing earning details
    final void showEarningDetails(PojoReferralNetwork pojoReferralNetwork){

        // Without earning details the screen closes through finish(), even if a total earning is
        // present.
        if(pojoReferralNetwork.getData().getEarningDetails()!=null) {
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getUserEarning())) {
                // Example: "125.50" is split on the quoted dot into "125" and "50", because a bare
                // "." would be a regex matching any character. The main view gets the symbol, a
                // space and 125, and the decimal view gets ".50". A value with no dot hides the
                // decimal view and puts the whole string right after the symbol, with no space.
                if (pojoReferralNetwork.getData().getUserEarning().contains(".")) {
                    totalEarningDecimal.setVisibility(View.VISIBLE);
                    String earningArray[] = pojoReferralNetwork.getData().getUserEarning().split(Pattern.quote("."));
                    totalEarning.setText(getResources().getString(R.string.rupee_symbol) + " " + earningArray[0]);
                    totalEarningDecimal.setText("." + earningArray[1]);

                } else {
                    totalEarningDecimal.setVisibility(View.GONE);
                    totalEarning.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getUserEarning());
                }
            }

            // Each block below repeats this rule for one amount and skips empty values, so a view
            // keeps its layout text when its field is empty.
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning().contains(".")) {
                    totalEarningRupeeDecimal.setVisibility(View.VISIBLE);
                    String earningRupeeArray[] = pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning().split(Pattern.quote("."));
                    totalEarningRupee.setText(getResources().getString(R.string.rupee_symbol) + " " + earningRupeeArray[0]);
                    totalEarningRupeeDecimal.setText("." + earningRupeeArray[1]);

                } else {
                    totalEarningRupeeDecimal.setVisibility(View.GONE);
                    totalEarningRupee.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning());
                }
            }


            // This amount is read directly as a field, not through a getter.
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().rupeeEarningInSilverYupee)) {
                if (pojoReferralNetwork.getData().getEarningDetails().rupeeEarningInSilverYupee.contains(".")) {

                    silverEarningDecimal.setVisibility(View.VISIBLE);
                    String earningRupeeInSilverArray[] = pojoReferralNetwork.getData().getEarningDetails().rupeeEarningInSilverYupee.split(Pattern.quote("."));
                    silverEarning.setText(getResources().getString(R.string.rupee_symbol) + " " + earningRupeeInSilverArray[0]);
                    silverEarningDecimal.setText("." + earningRupeeInSilverArray[1]);

                } else {

                    silverEarningDecimal.setVisibility(View.GONE);
                    silverEarning.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().rupeeEarningInSilverYupee);

                }
            }

            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getSilverYupeeEarned())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getSilverYupeeEarned().contains(".")) {

                    yupeeBarEarningDecimal.setVisibility(View.VISIBLE);
                    String yupeeBarArray[] = pojoReferralNetwork.getData().getEarningDetails().getSilverYupeeEarned().split(Pattern.quote("."));


                    // Yupee values are shown without the rupee symbol.
                    yupeeBarEarning.setText(yupeeBarArray[0]);
                    yupeeBarEarningDecimal.setText("." + yupeeBarArray[1]);

                } else {

                    yupeeBarEarningDecimal.setVisibility(View.GONE);
                    yupeeBarEarning.setText(pojoReferralNetwork.getData().getEarningDetails().getSilverYupeeEarned());

                }
            }


            // The rupee bar shows the same rupeeEarning value as the rupee row above.
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning().contains(".")) {
                    rupeeBarEarningDecimal.setVisibility(View.VISIBLE);
                    String earningRupeeBar[] = pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning().split(Pattern.quote("."));
                    rupeeBarEarning.setText(getResources().getString(R.string.rupee_symbol) + " " + earningRupeeBar[0]);
                    rupeeBarEarningDecimal.setText("." + earningRupeeBar[1]);

                } else {
                    rupeeBarEarningDecimal.setVisibility(View.GONE);
                    rupeeBarEarning.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().getRupeeEarning());
                }
            }

            // The claimed amount comes from totalAmountTransfer, the in-process amount from
            // amountInProcess and the unclaimed amount from balanceAmount, each split in the same
            // way.
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getTotalAmountTransfer())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getTotalAmountTransfer().contains(".")) {
                    claimValueDecimal.setVisibility(View.VISIBLE);
                    String transferRupee[] = pojoReferralNetwork.getData().getEarningDetails().getTotalAmountTransfer().split(Pattern.quote("."));
                    claimValue.setText(getResources().getString(R.string.rupee_symbol) + " " + transferRupee[0]);
                    claimValueDecimal.setText("." + transferRupee[1]);

                } else {
                    claimValueDecimal.setVisibility(View.GONE);
                    claimValue.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().getTotalAmountTransfer());
                }
            }
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getAmountInProcess())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getAmountInProcess().contains(".")) {
                    inProcessValueDecimal.setVisibility(View.VISIBLE);
                    String inProcessRupee[] = pojoReferralNetwork.getData().getEarningDetails().getAmountInProcess().split(Pattern.quote("."));
                    inProcessValue.setText(getResources().getString(R.string.rupee_symbol) + " " + inProcessRupee[0]);
                    inProcessValueDecimal.setText("." + inProcessRupee[1]);

                } else {
                    inProcessValueDecimal.setVisibility(View.GONE);
                    inProcessValue.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().getAmountInProcess());
                }
            }
            if (!TextUtils.isEmpty(pojoReferralNetwork.getData().getEarningDetails().getBalanceAmount())) {
                if (pojoReferralNetwork.getData().getEarningDetails().getBalanceAmount().contains(".")) {
                    unclaimValueDecimal.setVisibility(View.VISIBLE);
                    String balanceReferralRupee[] = pojoReferralNetwork.getData().getEarningDetails().getBalanceAmount().split(Pattern.quote("."));
                    unclaimValue.setText(getResources().getString(R.string.rupee_symbol) + " " + balanceReferralRupee[0]);
                    unclaimValueDecimal.setText("." + balanceReferralRupee[1]);

                } else {
                    unclaimValueDecimal.setVisibility(View.GONE);
                    unclaimValue.setText(getResources().getString(R.string.rupee_symbol) + pojoReferralNetwork.getData().getEarningDetails().getBalanceAmount());
                }
            }
        } else{
            finish();
        }
    }

}
