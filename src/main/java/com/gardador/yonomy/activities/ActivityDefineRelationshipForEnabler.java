/*
 * Shows the invite screen. onCreate inflates the layout, sets up views, fonts, the ad banner and
 * click handlers, and, when the network is available, posts an encrypted user-id request to the
 * refer-banner endpoint with an EnablerRelationCallback as listener. showRelationship parses a
 * JSON response with Gson to fill the bonus amount, its coin icon and the banner pager.
 * showErrorMessage reports a failure, and both hide the loader that the request showed. The ad
 * view follows the activity's pause, resume and destroy, and the share buttons send an invite
 * through an SDK dialog or a plain-text send intent.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tmall.ultraviewpager.UltraViewPager;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDefineRelationship;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.BannerPagerAdapter4;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityDefineRelationshipForEnabler extends AppCompatActivity implements View.OnClickListener {


	/**
	 * Set from the stored user type each time the request JSON is built.
	 */
	String sessionToken;
	AppController appController;
	private Context context;
	private RelativeLayout mainLayout;
	private TextView learnText, yupeesText, inviteAcceptedText, selectWhoText, headerText, referralCodeText, startInvitingText;
	private ImageView backButton, whatsappShareButton, facebookShareButton, commonShareButton;
	private AppPreferences prefs;

	private UltraViewPager bannerPager;
	private AdView adView;
	private ScrollView scrollView;

	/**
	 * An empty list backing the pager adapter created in initViews; response banners get a fresh
	 * adapter in showRelationship instead.
	 */
	private List<PojoDefineRelationship.Banner> banners = new ArrayList<>();

	/**
	 * Parses the response, hides the loader and fills the screen. The bonus text is replaced only
	 * when non-empty. The icon is bronze when the type is empty or equals the bronze constant
	 * string, and silver for any other non-empty type. For example, a type matching the bronze
	 * constant shows ic_bronze_icon, and any different string shows ic_silver_icon.
	 */
	final void showRelationship(String response){


		PojoDefineRelationship pojoDefineRelationship = new Gson().fromJson(response, PojoDefineRelationship.class);

		appController.hideLoader();

		if(!TextUtils.isEmpty(pojoDefineRelationship.getInviteBonus())){

			yupeesText.setText(pojoDefineRelationship.getInviteBonus());
		}

		if(!TextUtils.isEmpty(pojoDefineRelationship.getYupeeType())){

			if(pojoDefineRelationship.getYupeeType().equals(context.getResources().getString(R.string.text_bronze_constant))){

				yupeesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0,0,0);
			}else{

				yupeesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_silver_icon, 0,0,0);
			}
		}else{

			yupeesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0,0,0);
		}

		// With a non-empty banner list, the pager is shown with a new adapter, scrolls
		// horizontally, loops endlessly and auto-advances every 4500 ms. With a null or empty list
		// it is hidden.
		bannerPager = (UltraViewPager) findViewById(R.id.viewpager_banner);

		if(pojoDefineRelationship.getBanners() != null && pojoDefineRelationship.getBanners().size() > 0) {

			bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
			bannerPager.setVisibility(View.VISIBLE);

			bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
			bannerPager.setAdapter(new BannerPagerAdapter4(this, pojoDefineRelationship.getBanners()));
			bannerPager.setAutoMeasureHeight(true);

			bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());

			bannerPager.setInfiniteLoop(true);
			bannerPager.setAutoScroll(4500);
		}else{

			bannerPager.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the one-field JSON object {"user_id": stored id} as the plain text that
	 * fetchReferBanner encrypts.
	 */
	private String buildRequestJson() {

		sessionToken = prefs.getUserType();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("user_id", prefs.getUserIdNew());


		return jsonObject.toString();
	}


	/**
	 * Must run after setContentView and after prefs is assigned, because it reads preferences for
	 * the referral code and the ad flag. The pager starts hidden with an empty adapter until a
	 * response brings banners.
	 */
	private void initViews(){

		appController = (AppController) getApplicationContext();
		initAds();

		context = this;
		learnText = (TextView) findViewById(R.id.textview_learn);
		inviteAcceptedText = (TextView) findViewById(R.id.textview_invite_accepted);
		selectWhoText = (TextView) findViewById(R.id.textview_select_who);
		headerText = (TextView) findViewById(R.id.textview_define_relationship_header);
		yupeesText = (TextView) findViewById(R.id.textview_yupees);
		referralCodeText = (TextView) findViewById(R.id.textview_referral_code);
		startInvitingText = (TextView) findViewById(R.id.textview_start_inviting);
		mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
		backButton = (ImageView) findViewById(R.id.imageview_define_relationship);
		whatsappShareButton = (ImageView) findViewById(R.id.imageview_share_whatsapp);
		facebookShareButton = (ImageView) findViewById(R.id.imageview_share_facebook);
		commonShareButton = (ImageView) findViewById(R.id.imageview_share_common);
		scrollView = (ScrollView) findViewById(R.id.scrollview_define_relationship);
		bannerPager = (UltraViewPager) findViewById(R.id.viewpager_banner);
		bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		bannerPager.setVisibility(View.GONE);

		bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		bannerPager.setAdapter(new BannerPagerAdapter4(this, banners));
		bannerPager.setAutoMeasureHeight(true);

		bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());

		bannerPager.setInfiniteLoop(true);
		bannerPager.setAutoScroll(4500);

		referralCodeText.setText(prefs.getReferralCampaignCode());

		// A notification extra is passed to the controller as its string value.
		if(getIntent().hasExtra("isFromGcm")){

			appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
		}

		// When the ad is off, the scroll view is anchored directly below the header before the ad
		// view is hidden.
		if(prefs.isShowGoogleBannerAdInvite()) {

			adView.setVisibility(View.VISIBLE);

		}else{

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.BELOW, R.id.relative_define_relationship_header);
			scrollView.setLayoutParams(layoutParams);
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the loader, encrypts the user-id JSON and posts it as the form field requestParams,
	 * attaching the stored authorization key, user id, security hash and uuid. If encryption
	 * throws, the field falls back to an empty string and the request is still sent. The loader
	 * stays up until showRelationship or showErrorMessage hides it.
	 */
	final void fetchReferBanner(){

		appController.createLoader(this);
		appController.showLoader();

		CryptoHelper helper = new CryptoHelper();

		String encryptedParams = "";

		String json = buildRequestJson();

		if (!TextUtils.isEmpty(json)) {

			try {
				encryptedParams = helper.encrypt(json);
			} catch (Exception e) {

				e.printStackTrace();
				encryptedParams = "";
			}
		}

		if (encryptedParams != null) {

			try {

				RequestBody requestBody = new FormBody.Builder()
						.add("requestParams", encryptedParams)
						.build();

				PostApiRequest.configure("/Registration/referbanner", requestBody, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send()
						.setListener(new EnablerRelationCallback(this));
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}


	/**
	 * Applies the same bold font to seven text views; needs initViews to have filled both the
	 * fields and context first.
	 */
	private void applyTypefaces() {

        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        learnText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        yupeesText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        inviteAcceptedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        selectWhoText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        referralCodeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        startInvitingText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

	private void setClickListeners(){

		backButton.setOnClickListener(this);
		whatsappShareButton.setOnClickListener(this);
		facebookShareButton.setOnClickListener(this);
		commonShareButton.setOnClickListener(this);
	}

	/**
	 * Initializes the ads SDK, finds the ad view and starts loading a default request. It is
	 * called from initViews before the ad flag decides the view's visibility.
	 */
	private void initAds() {

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {

		if(v == backButton){

			finish();
		}else if(v == whatsappShareButton){

			// Each app-specific share first checks that the package is installed and shows a
			// snackbar otherwise. The common button skips that check and passes an empty package,
			// so its send intent is not limited to one app.
			if(PackageChecker.isPackageInstalled(this, "com.whatsapp")){

				shareToApp(context.getResources().getString(R.string.packageWhatsapp), "https://invite.example/whatsapp");
			}else{

				AppUtils.showSnackbar(mainLayout, getString(R.string.text_app_not_installed));
			}
		}else if(v == facebookShareButton){

			if(PackageChecker.isPackageInstalled(this, "com.facebook.katana")){

				shareToApp(context.getResources().getString(R.string.packageFacebook), "https://invite.example/facebook");
			}else{

				AppUtils.showSnackbar(mainLayout, getString(R.string.text_app_not_installed));
			}
		}else if(v == commonShareButton){

            shareToApp("", "https://invite.example/share");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_define_relationship_for_enabler);

		prefs=new AppPreferences(this);

		initViews();
		applyTypefaces();
		setClickListeners();

		// The catch hides the loader if building or sending the request throws. Without network,
		// only the internet dialog is shown and no request is made.
		if(appController.isNetworkAvailable()) {

			try {

				fetchReferBanner();

			} catch (Exception e) {

                appController.hideLoader();
				e.printStackTrace();
			}

		}else{

			appController.showInternetDialog(this);
		}
	}

	/**
	 * The ad view tracks the activity lifecycle: it is paused before super.onPause, resumed after
	 * super.onResume and destroyed before super.onDestroy.
	 */
	@Override
	public void onDestroy() {

		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {

		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Shows the generic error snackbar and hides the loader left visible by fetchReferBanner.
	 */
	final void showErrorMessage(){

		AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
		appController.hideLoader();
	}

	/**
	 * Takes the SDK share dialog only when packageName equals that exact package id; the dialog
	 * quotes the invite message and carries a fixed content URL. Any other value builds a
	 * plain-text ACTION_SEND intent with the install message, limited to packageName when it is
	 * non-empty. If starting the intent throws, a snackbar is shown unless the activity is
	 * finishing.
	 */
	private void shareToApp(String packageName, String template){

		if(packageName.equals("com.facebook.katana")){

			String message = AppUtils.getInviteMessage(this);

			ShareLinkContent linkShare = new ShareLinkContent.Builder()
					.setQuote(message)
					.setContentUrl(Uri.parse("https://downloads.example/app.apk"))
					.build();

			ShareDialog facebookShareDialog = new ShareDialog(this);
			facebookShareDialog.show(linkShare, ShareDialog.Mode.AUTOMATIC);
		}else {

			final String inviteMsg = AppUtils.getInstallMessage(this);

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");

			if (!TextUtils.isEmpty(packageName)) {

				sendIntent.setPackage(packageName);
			}

			sendIntent.putExtra(Intent.EXTRA_TEXT, inviteMsg);

			try {

				startActivity(sendIntent);
			} catch (Exception e) {

				e.printStackTrace();

				if (!isFinishing()) {

					AppUtils.showSnackbar(mainLayout, context.getResources().getString(R.string.msg_something_wrong));
				}
			}
		}
	}
}
