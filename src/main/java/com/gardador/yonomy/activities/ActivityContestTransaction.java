/*
 * Shows the result of a contest purchase. The intent's "status" extra picks the screen: "1" shows
 * success and "2" shows failure. From there the user goes on to contest details, the earning home
 * page, the invite screen or back to the contest list. Intent extras are read once in initViews
 * into fields that the click handlers use later. A collapsible wallet panel shows rupee, silver
 * and bronze balances cached in AppPreferences, and expanding it first fetches fresh balances from
 * the server. Tapping a balance card fetches the learner yupee transactions, stores them on
 * AppController and opens ActivityYupeeTransaction.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.HttpUrl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityContestTransaction extends AppCompatActivity implements View.OnClickListener {

	private RelativeLayout successLayout;
	private RelativeLayout headerLayout;
	private ImageView backImage;
	TextView headerTitle;
	private WebView successWebView;
	private TextView checkMoreContestText;
	private TextView startEarningText;
	private TextView inviteFriendsText;
	private RelativeLayout failureLayout;
	private ImageView errorImage;
	private TextView failedMessage;
	private TextView errorMessage;
	private TextView giveBackMoneyText;
	private LinearLayout buttonsLayout;
	private TextView cancelText;
	private TextView retryText;
	/**
	 * Raw intent extras. Bundle.getString returns null for any extra that is absent. message holds
	 * HTML on the success screen and spanned text on the failure screen.
	 */
	private String paymentStatus;
	private String message;
	private String isLive;
	/**
	 * These empty defaults are overwritten in initViews by whatever the intent holds, including
	 * null.
	 */
	private String contestId = "";
	private String contestPoolId = "";

	private ImageView homeWalletImage;
	private CardView iconCard;
	private CardView greenIconCard;
	private LinearLayout themeColorIconLayout;
	private ImageView greenIconImage;
	private TextView greenIconText;
	private LinearLayout learnerYupeesLayout;
	private CardView rupeeIconCard;
	private LinearLayout rupeeIconLayout;
	private ImageView rupeeIconImage;
	private TextView rupeeIconText;
	private CardView silverIconCard;
	private LinearLayout silverIconLayout;
	private ImageView silverIconImage;
	private TextView silverIconText;
	private CardView goldIconCard;
	private LinearLayout goldIconLayout;
	private ImageView goldIconImage;
	private TextView goldIconText;
	private TextView clickToViewDetailsText;
	private ImageView homeWalletArrow;
	private AppPreferences prefs;
	/**
	 * True while iconCard, the balance panel, is visible; only toggleDetails changes it.
	 */
	private boolean detailsExpanded = false;

	/**
	 * Label of the last tapped balance card, passed to ActivityYupeeTransaction as the yupeeType
	 * extra.
	 */
	private String contestType = "";

	AppController app;

	/**
	 * Values sent with analytics events; they stay empty when the intent lacks contest_name or
	 * entry_fee.
	 */
	private String contestName = "";
	private String entryFee = "";

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	public void onBackPressed() {
		// Any receiver registered with LocalBroadcastManager for show_contest_list_page gets this
		// first. The loader then covers the 2000 ms wait before FinishRunnable runs.
		sendContestListBroadcast();
		app.showLoader();
		new Handler().postDelayed(new FinishRunnable(this), 2000);
	}

	private void sendContestListBroadcast() {
		Intent newIntent = new Intent("show_contest_list_page");
		LocalBroadcastManager.getInstance(this).sendBroadcast(newIntent);
	}

	@Override
	public void onClick(View v) {
		// Cancel and Check more contests both go through onBackPressed, so they also send the
		// contest list broadcast and wait out the delay.
		if(v == cancelText) {
			onBackPressed();
		} else if (v == retryText) {
			// Retry reopens contest details with contestPoolId under the contest_id key and a
			// log_flurry_retry flag, then closes this screen.
			startActivity(new Intent(ActivityContestTransaction.this, ActivityContestDetails.class).
					putExtra("contest_id", contestPoolId).putExtra("log_flurry_retry", "1"));
			finish();
		} else if (v == startEarningText) {
			// A missing "is_live" extra is treated as not live.
			if ("1".equals(isLive)) {
				// Live contest: open contest details with both ids from the intent.
				startActivity(new Intent(ActivityContestTransaction.this, ActivityContestDetails.class).
						putExtra("contest_id", contestPoolId).putExtra("contest_pool_id", contestId));
				finish();
			} else {
				AppUtils.logDetailedEvent(ActivityContestTransaction.this, "Go to MyContest post Contest buy Success", contestName, "", "", entryFee, "", "", "", "");
				AppUtils.logDetailedEvent(ActivityContestTransaction.this, "My Contest Page", contestName, "", "", "", "contest buy success", "", "", "");
				// Not live: after two analytics events, open the earning home page with
				// redirection "2" and tab "3".
				startActivity(new Intent(ActivityContestTransaction.this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2").putExtra("tab", "3"));
				finish();
			}

		} else if (v == checkMoreContestText) {
			AppUtils.logDetailedEvent(ActivityContestTransaction.this, "Check More contest post Contest buy Success", contestName, "", "", entryFee, "", "", "", "");
			onBackPressed();
		} else if (v == inviteFriendsText) {
			// The invite screen's ids come from the join values saved in AppPreferences, not from
			// this activity's intent extras.
			sendContestListBroadcast();
			Intent newIntent = new Intent(ActivityContestTransaction.this, ActivityContestInviteFriends.class);
			AppPreferences prefs = new AppPreferences(ActivityContestTransaction.this);
			newIntent.putExtra("contest_id", prefs.getJoinContestId());
			newIntent.putExtra("contest_set_id", prefs.getJoinContestSetId());
			newIntent.putExtra("contest_pool_id", prefs.getJoinContestPoolId());
			newIntent.putExtra("click_from", "Contest buy success page");
			startActivity(newIntent);
			finish();
		} else if (v == homeWalletArrow) {
			// When collapsed, fetch fresh balances before expanding; when expanded, collapse at
			// once without a request. The wallet image below behaves the same way.
			if (!detailsExpanded) {
				requestRupeesAndYupees();
			} else {
				toggleDetails();
			}
		} else if (v == homeWalletImage) {
			if (!detailsExpanded) {
				requestRupeesAndYupees();
			} else {
				toggleDetails();
			}
		}
		else if (v == silverIconCard) {
			// Each balance card stores its label in contestType before the request, because
			// parseTransactionDetails reads it when the reply arrives. The gold card uses the
			// bronze label.
			if (app.isNetworkAvailable()) {
				contestType = getString(R.string.text_silver);
				requestYupeeTransaction();
			} else {
				app.showInternetDialog(this);
			}
		} else if (v == rupeeIconCard) {
			if (app.isNetworkAvailable()) {
				contestType = getString(R.string.text_rupee);
				requestYupeeTransaction();
			} else {
				app.showInternetDialog(this);
			}
		} else if (v == goldIconCard) {
			if (app.isNetworkAvailable()) {
				contestType = getString(R.string.text_bronze);
				requestYupeeTransaction();
			} else {
				app.showInternetDialog(this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppPreferences prefs = new AppPreferences(this);

		// 2 = Hindi, 1 = English, 3 = Portuguese
		if (prefs.getLanguageType() == 2) {
			Locale locale = new Locale("hi");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			setContentView(R.layout.activity_contest_transaction);
		} else if (prefs.getLanguageType() == 1) {
			Locale locale = new Locale("en");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			setContentView(R.layout.activity_contest_transaction);
		} else if (prefs.getLanguageType() == 3) {
			Locale locale = new Locale("pt");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			setContentView(R.layout.activity_contest_transaction);
		}

		initViews();
	}

	private void initViews() {
		// app and prefs are set first because the loader, the balance texts and the later handlers
		// all use them.
		app = (AppController) this.getApplicationContext();
		prefs = new AppPreferences(this);

		app.createLoader(this);

		headerLayout = (RelativeLayout) findViewById(R.id.relative_select_payment_header);
		backImage = (ImageView) findViewById(R.id.imageview_back);

		headerTitle = (TextView) findViewById(R.id.textview_header);

		successLayout = (RelativeLayout) findViewById(R.id.relative_successful_payment);
		successWebView = (WebView) findViewById(R.id.webview_successful_contest_purchase);

		checkMoreContestText = (TextView) findViewById(R.id.textview_check_more_contest);

		startEarningText = (TextView) findViewById(R.id.textview_start_earning);
		inviteFriendsText = (TextView) findViewById(R.id.textview_invite_friends);

		failureLayout = (RelativeLayout) findViewById(R.id.relative_failure_payment);
		errorImage = (ImageView) findViewById(R.id.imageview_error);
		failedMessage = (TextView) findViewById(R.id.textview_failed_msg);
		errorMessage = (TextView) findViewById(R.id.text_view_error_message);
		giveBackMoneyText = (TextView) findViewById(R.id.text_view_give_back_money);
		buttonsLayout = (LinearLayout) findViewById(R.id.linear_buttons);
		cancelText = (TextView) findViewById(R.id.textview_cancle);
		retryText = (TextView) findViewById(R.id.textview_retry);

		cancelText.setOnClickListener(this);
		retryText.setOnClickListener(this);

		checkMoreContestText.setOnClickListener(this);

		startEarningText.setOnClickListener(this);
		inviteFriendsText.setOnClickListener(this);

		successWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		successWebView.setPadding(12, 12, 12, 12);
		// Padding is 12 on every side. InvalidateBidsCallback receives this activity and handles
		// page events for the success HTML.
		successWebView.setWebViewClient(new InvalidateBidsCallback(this));

		// Extras are copied into fields once here; the click handlers read only these fields,
		// apart from the invite ids taken from AppPreferences.
		Bundle b = getIntent().getExtras();
		paymentStatus = b.getString("status");
		message = b.getString("msg");
		isLive = b.getString("is_live");

		contestId = b.getString("contest_id");
		contestPoolId = b.getString("contest_pool_id");

		if (getIntent().hasExtra("contest_name"))
			contestName = getIntent().getStringExtra("contest_name");
		if (getIntent().hasExtra("entry_fee"))
			entryFee = getIntent().getStringExtra("entry_fee");

		homeWalletImage = (ImageView) findViewById(R.id.imageview_home_wallet);
		homeWalletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
		// Wallet controls start hidden; only the success path in updateScreenForStatus shows them.
		homeWalletImage.setVisibility(View.GONE);
		homeWalletArrow.setVisibility(View.GONE);

		iconCard = (CardView) findViewById(R.id.cv_icon);
		greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
		themeColorIconLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
		greenIconImage = (ImageView) findViewById(R.id.iv_green_icon);
		greenIconText = (TextView) findViewById(R.id.tv_green_icon);
		learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);
		rupeeIconCard = (CardView) findViewById(R.id.cv_rupee_icon);
		rupeeIconLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon);
		rupeeIconImage = (ImageView) findViewById(R.id.iv_rupee_icon);
		rupeeIconText = (TextView) findViewById(R.id.tv_rupee_icon);
		silverIconCard = (CardView) findViewById(R.id.cv_silver_icon);
		silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);
		silverIconImage = (ImageView) findViewById(R.id.iv_silver_icon);
		silverIconText = (TextView) findViewById(R.id.tv_silver_icon);
		goldIconCard = (CardView) findViewById(R.id.cv_gold_icon);
		goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);
		goldIconImage = (ImageView) findViewById(R.id.iv_gold_icon);
		goldIconText = (TextView) findViewById(R.id.tv_gold_icon);
		clickToViewDetailsText = (TextView) findViewById(R.id.textview_click_to_view_details);

		homeWalletArrow.setOnClickListener(this);
		homeWalletImage.setOnClickListener(this);
		silverIconCard.setOnClickListener(this);
		rupeeIconCard.setOnClickListener(this);
		greenIconCard.setOnClickListener(this);
		goldIconCard.setOnClickListener(this);

		// The first balances shown are the cached AppPreferences values; updateWalletViews
		// replaces them after a server refresh. The gold card shows the bronze balance.
		silverIconText.setText(prefs.getSilverYupees());
		goldIconText.setText(prefs.getBronzeYupees());
		rupeeIconText.setText(prefs.getRupeesInWallet());
		// The panel starts collapsed, which matches detailsExpanded being false.
		iconCard.setVisibility(View.GONE);
		updateScreenForStatus();
	}

	private void updateScreenForStatus() {
		// Any status other than "1" or "2" changes neither layout's visibility nor the wallet
		// controls.
		if(paymentStatus.equals("1")) {
			showSuccessScreen();
			homeWalletImage.setVisibility(View.VISIBLE);
			homeWalletArrow.setVisibility(View.VISIBLE);
		}
		else if (paymentStatus.equals("2")) {
			showFailureScreen();
			homeWalletImage.setVisibility(View.GONE);
			homeWalletArrow.setVisibility(View.GONE);
		}
	}

	private void showFailureScreen() {
		AppUtils.logDetailedEvent(ActivityContestTransaction.this, "Got contest failure screen", contestName, "", "", entryFee, "", "", "", "");

		successLayout.setVisibility(View.GONE);
		failureLayout.setVisibility(View.VISIBLE);
		giveBackMoneyText.setText(AppUtils.toSpanned(message));
		headerTitle.setText("Transaction Failure");
	}

	private void showSuccessScreen() {
		AppUtils.logDetailedEvent(ActivityContestTransaction.this, "Got contest success screen", contestName, "", "", entryFee, "", "", "", "");

		successLayout.setVisibility(View.VISIBLE);
		failureLayout.setVisibility(View.GONE);
		headerTitle.setText("Transaction Successful");
		// The server message is rendered as HTML in the web view, with no base URL.
		successWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);

		try {
			// When the is_live extra is absent, isLive is null and equals throws. The catch then
			// falls back to the My Contests label. Every path shows the invite button.
			if (isLive.equals("1")) {
				startEarningText.setText("Start Earning");
				startEarningText.setVisibility(View.VISIBLE);
				inviteFriendsText.setVisibility(View.VISIBLE);
			} else {
				startEarningText.setText("Go to My Contests");
				startEarningText.setVisibility(View.VISIBLE);
				inviteFriendsText.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			startEarningText.setText("Go to My Contests");	// some exception, so defaulting to my contests
			startEarningText.setVisibility(View.VISIBLE);
			inviteFriendsText.setVisibility(View.VISIBLE);
		}
	}

	private void updateWalletViews(PojoWalletDetails res) {
		// Balances are written to AppPreferences first and then read back, so the labels show
		// exactly what was stored.
		prefs.setRupeesInWallet(res.getData().getRupeeWinning());
		prefs.setSilverYupees(res.getData().getSilverBalance());
		prefs.setBronzeYupees(res.getData().getBonzeBalance());

		silverIconText.setText(prefs.getSilverYupees());
		goldIconText.setText(prefs.getBronzeYupees());
		rupeeIconText.setText(prefs.getRupeesInWallet());
	}

	private void toggleDetails() {
		if(!detailsExpanded) {
			detailsExpanded = true;
			iconCard.setVisibility(View.VISIBLE);
			homeWalletArrow.setImageResource(R.drawable.ic_expand_less);
		}
		else {
			detailsExpanded = false;
			iconCard.setVisibility(View.GONE);
			homeWalletArrow.setImageResource(R.drawable.ic_expand_more);
		}
	}

	final void handleWalletDetails(PojoWalletDetails res) {
		// Refreshes the stored and shown balances first, then flips the panel with toggleDetails.
		updateWalletViews(res);
		toggleDetails();
	}
	final void showGenericError() {
		// Anchors the snackbar to the header, then hides the loader so the screen is usable again.
		AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
		app.hideLoader();
	}

	final void requestRupeesAndYupees() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			app.showLoader();
			String getRupeesUrl = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
			HttpUrl.Builder httpBuider = HttpUrl.parse(getRupeesUrl).newBuilder();
			getRupeesUrl = httpBuider.build().toString();
			// Sends the rupeesandyupees path with the saved authorization key, user id, security
			// hash and uuid. ContestTransactionCallback receives this activity for the reply.
			final PostApiRequest request = PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(),
					new AppPreferences(this).getUuidNew());
			request.send().setListener(new ContestTransactionCallback(this));
		} else {
			((AppController) getApplicationContext()).showInternetDialog(this);
		}
	}

	final void parseTransactionDetails(String response) {
		// A null parse result returns with no message and the loader hidden. A false result flag
		// or missing learner yupee transactions shows the generic error.
		try {
			Gson gson = new Gson();
			PojoYupeeTransactionDetails details = gson.fromJson(response, PojoYupeeTransactionDetails.class);

			app.hideLoader();

			if (details != null) {
				if (details.isResultFlag()) {
					if (details.getLearnerYupeeTransaction() != null) {
						// The parsed details go on AppController.yupeeTransactionDetails before
						// ActivityYupeeTransaction starts; only contestType travels in the intent.
						app.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
						app.yupeeTransactionDetails = details;

						Intent intent = new Intent(ActivityContestTransaction.this, ActivityYupeeTransaction.class);
						intent.putExtra("yupeeType", contestType);
						startActivity(intent);
					} else
						showGenericError();
				} else
					showGenericError();

			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			// A malformed reply throws before hideLoader runs, so showGenericError hides the
			// loader here.
			showGenericError();
		}
	}

	final void requestYupeeTransaction() {
		// Encrypts a JSON object with the user id using CryptoHelper and sends it as the
		// requestParams query value. TransactionResponseCallback2 gets the reply.
		app.showLoader();
		CryptoHelper helper = new CryptoHelper();
		String encryptedParams = "";
		String userIdJson = buildUserIdJson();
		if (!TextUtils.isEmpty(userIdJson)) {
			try {
				encryptedParams = helper.encrypt(userIdJson);
			} catch (Exception e) {
				e.printStackTrace();
				// If encryption throws, the request still goes out with an empty requestParams
				// value.
				encryptedParams = "";
			}
		}
		if (encryptedParams != null) {
			try {
				final PostApiRequest request = PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + encryptedParams, null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(),
						prefs.getUuidNew());
				request.send().setListener(new TransactionResponseCallback2(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private String buildUserIdJson() {
		// Builds one-key JSON such as {"user_id":"42"} from the saved user id.
		JsonObject jobj = new JsonObject();
		jobj.addProperty("user_id", prefs.getUserIdNew());
		return jobj.toString();
	}
}
