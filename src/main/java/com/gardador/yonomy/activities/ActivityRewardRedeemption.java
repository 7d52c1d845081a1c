/*
 * Shows the screen the user lands on after claiming or booking a reward, filled from the intent
 * extras: an optional coupon code with a copy action, optional HTML terms, and a header chosen by
 * the lucky-charm extra. onCreate applies the saved language, sets the layout, binds the views,
 * sets fonts and then posts a RedemptionIntentChecker that runs one second later with this
 * activity. The share popup and the server call that records a share are exposed to helper
 * listener classes, which hold a reference to this activity. The Done button is the only way off
 * the screen because the device back button is ignored; it sends a local broadcast and opens My
 * Rewards on a tab picked by the same lucky-charm extra.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityRewardRedeemption extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout headerLayout;
    private LinearLayout copyLayout;
    private TextView couponCodeText, successText, successMessageText, doneButton, headerText;
    private ImageView backButton;
    private CardView termsCard;

    /**
     * Both start empty but are overwritten by Bundle.getString in initViews, which returns null
     * for an absent key, so later code checks them with TextUtils.isEmpty, which treats null and
     * "" alike.
     */
    private String redeemMessage = "", couponCode = "";

    private AppController appController;
    private AppPreferences userSession;

    private RelativeLayout successLayout;

    /*
    Function to display the popup to share the reward
     */
    final void showSharePopup() {
        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // the two button listeners set below.
        final Dialog shareDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.dialog_reward_share);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);
        // A transparent window background lets the shape drawn by the dialog layout show without
        // the default dialog frame.
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView rankDesText = (TextView) shareDialog.findViewById(R.id.textview_challenge_share_desc_two);
        TextView rankText = (TextView) shareDialog.findViewById(R.id.textview_challenge_share_desc_four);
        LinearLayout headingLayout = (LinearLayout) shareDialog.findViewById(R.id.linear_challenge_share_desc);

        /*
        Show rank of the user on the popup if one is saved
         */
        if (!TextUtils.isEmpty(userSession.getRankText())) {
            rankDesText.setVisibility(View.VISIBLE);
            headingLayout.setVisibility(View.VISIBLE);
            rankText.setText(userSession.getRankText());

            // The rank icon is bronze when the saved level equals the bronze text or is empty, and
            // silver for any other non-empty level; for example, a level of "Gold" would get the
            // silver icon.
            if (!TextUtils.isEmpty(userSession.getRankLevel())) {
                if (userSession.getRankLevel().equals(getResources().getString(R.string.text_bronze))) {
                    rankText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0, 0, 0);
                } else {
                    rankText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_silver_icon, 0, 0, 0);
                }
            } else {
                rankText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0, 0, 0);
            }
        } else {
            rankDesText.setVisibility(View.GONE);
            headingLayout.setVisibility(View.GONE);
        }

        // Each listener is handed the dialog as well as the activity so it can dismiss the popup
        // itself.
        shareDialog.findViewById(R.id.textview_not_now).setOnClickListener(new DismissRedemptionDialogClickListener(this, shareDialog));
        shareDialog.findViewById(R.id.textview_cool).setOnClickListener(new ShareRewardClickListener(this, shareDialog));

        // Showing a dialog while the activity is finishing has no live window to attach to, so the
        // popup is skipped in that case.
        if (!isFinishing()) {
            shareDialog.show();
        }
    }


    /*
    Initialize all the components added in the layout
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        userSession = new AppPreferences(this);

        headerLayout = (RelativeLayout) findViewById(R.id.relative_select_payment_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        successLayout = (RelativeLayout) findViewById(R.id.relative_successful_payment);
        successText = (TextView) findViewById(R.id.textview_transaction_success);
        termsCard = (CardView) findViewById(R.id.card_terms_and_conditions);
        successMessageText = (TextView) findViewById(R.id.textview_transaction_successful_msg);
        couponCodeText = (TextView) findViewById(R.id.tv_coupon_code);
        doneButton = (TextView) findViewById(R.id.textview_done);
        copyLayout = (LinearLayout) findViewById(R.id.linear_copy_layout);

        // The copy row stays hidden unless a coupon code arrives in the extras.
        copyLayout.setVisibility(View.INVISIBLE);
        doneButton.setOnClickListener(this);

        // Extras are optional; without them the coupon code, message and share URL keep their
        // field defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            couponCode = bundle.getString(getResources().getString(R.string.bundle_coupon_code));
            redeemMessage = bundle.getString(getResources().getString(R.string.bundle_redeemption_msg));

            // getString on Resources throws NotFoundException when the resource id is missing; the
            // catch keeps initViews running and leaves shareUrl unchanged.
            try {
                shareUrl = bundle.getString(getResources().getString(R.string.bundle_share_url));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(couponCode)) {
            couponCodeText.setVisibility(View.VISIBLE);
            couponCodeText.setText(couponCode);
            copyLayout.setVisibility(View.VISIBLE);
        } else {
            couponCodeText.setVisibility(View.INVISIBLE);
            copyLayout.setVerticalGravity(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(redeemMessage)) {
            termsCard.setVisibility(View.VISIBLE);
            // ListTagHandler is passed so list tags in the redemption terms are rendered, which
            // Html.fromHtml does not handle on its own.
            successMessageText.setText(Html.fromHtml(redeemMessage, null, new ListTagHandler()));
        } else {
            termsCard.setVisibility(View.INVISIBLE);
        }

        // The presence of the lucky-charm extra, not its value, decides both this header text and
        // the My Rewards tab opened by Done.
        if(getIntent().hasExtra(getResources().getString(R.string.bundle_lucky_charm))){
            headerText.setText("Booked Successfully!");
        } else{
            headerText.setText("Claimed Successfully!");
        }
    }

    /*
    Method call to tell the server that the reward was shared
    */
    final void shareChallengeReward() {

        // Without a network the user gets the internet dialog and no request is made or retried.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ((AppController) getApplicationContext()).showLoader();

            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("user_id", userSession.getUserId());
            jsonObj.addProperty("mode_type", "Reward");
            // relation_id is the reward id extra from the intent; if that extra is absent,
            // getStringExtra returns null.
            jsonObj.addProperty("relation_id", getIntent().getStringExtra(getResources().getString(R.string.bundle_reward_id)));

            String encryptedReq = "";

            CryptoHelper encrypt = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObj.toString()))
                try {
                    encryptedReq = encrypt.encrypt(jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (encryptedReq != null)
                try {
                    // The encrypted JSON is sent in the POST body as the form field requestParams,
                    // together with the four session credentials; the reply goes to
                    // RewardRedeemptionCallback, which is given this activity.
                    PostApiRequest.configure("/Registration/sharechallengereward", new FormBody.Builder()
                                    .add("requestParams", encryptedReq)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()).send().setListener(new RewardRedeemptionCallback(this));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /*
    To set the type face of textview.
     */
    private void applyTypeface() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        successText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        successMessageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        doneButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        couponCodeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }


    /**
     * The field initializer runs before onCreate, so initViews can replace this default with the
     * URL from the extras.
     */
    String shareUrl = "https://share.example/reward";

    /*
   Method to copy code on the pressing of copy button
    */
    public void copyCode(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the raw coupon code under the label "Voucher Code", so pasting
        // elsewhere yields just the code.
        ClipData clip = ClipData.newPlainText("Voucher Code", couponCode);
        clipboard.setPrimaryClip(clip);
        AppUtils.showSnackbar(copyLayout, "Successfully copied to clipboard");
    }


    /*
    The device back button does nothing on this screen
     */
    @Override
    public void onBackPressed() {
    }

    /*
    On the press of done, send the redemption broadcast and move to the My Rewards screen
     */
    @Override
    public void onClick(View view) {
        // Both branches send the same local broadcast before leaving, so any receiver registered
        // for that action can react to the redemption; they differ only in the My Rewards tab, 3
        // when the lucky-charm extra is present and 1 otherwise. finish removes this screen so it
        // is not left behind My Rewards.
        if(view == doneButton){
            if(getIntent().hasExtra(getResources().getString(R.string.bundle_lucky_charm))){
                Intent i = new Intent(getResources().getString(R.string.broadcast_redeem_redeption));
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);

                startActivity(new Intent(ActivityRewardRedeemption.this,ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 3));
                finish();
            } else{
                Intent i = new Intent(getResources().getString(R.string.broadcast_redeem_redeption));
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);

                startActivity(new Intent(ActivityRewardRedeemption.this,ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 1));
                finish();
            }
        }
    }

    /*
    Apply the saved language, set up the screen and run the redemption check after a second.
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese; the configuration is updated
        // before setContentView so the layout inflates with the chosen locale's strings.
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_redeemption);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_redeemption);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_redeemption);
        }
        // initViews must run first because it assigns appController and all the views that
        // applyTypeface uses.
        initViews();
        applyTypeface();
        // The Handler is created on the main thread, so RedemptionIntentChecker runs on the UI
        // thread 1000 ms after the views are set up.
        new Handler().postDelayed(new RedemptionIntentChecker(this),1000);
    }
}
