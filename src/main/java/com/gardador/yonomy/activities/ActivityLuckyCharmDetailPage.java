/*
 * Shows the detail of one lucky charm reward for the signed-in user. onCreate applies the stored
 * language, binds the views, sets fonts and listeners, then calls loadDetail. loadDetail builds a
 * JSON body from the reward id and session user id, encrypts it and sends it to the lucky charm
 * detail endpoint, with a LuckyCharmResponseCallback built on this activity as the listener.
 * parseDetail takes a JSON string and fills the title, result date, image and booked voucher
 * codes. It also sets contestRelated, which decides what extras the book-more button passes to the
 * rewards detail screen.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLuckyCharmDetail;
import com.gardador.yonomy.pojo.PojoVoucherCodesDetail;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.VoucherCodesAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityLuckyCharmDetailPage extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private ConstraintLayout mainLayout;
    AppController appController;
    private ImageView backButton, voucherImage;
    private TextView headerText, rewardNameText, resultDeclareText, bookMoreText, labelBookedOnText,
            labelCodeText;
    private RecyclerView recyclerView;
    private AppPreferences session;
    private LinearLayout codeDetailLayout;
    /**
     * Replaced in initViews by the intent's reward_id extra before buildRequestJson reads it; the
     * same value is sent as RewardId and forwarded by the book-more button.
     */
    private String rewardId = "0";
    /**
     * Reused across responses: parseDetail clears it first, refills it from the response's voucher
     * codes, and hands this same list to the adapter.
     */
    private ArrayList<PojoVoucherCodesDetail> codes = new ArrayList<>();
    /**
     * Stays false until a successful parse sets it from the response; onClick reads it to decide
     * whether the rewards detail screen also gets can_user_book set to "0".
     */
    private boolean contestRelated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language types 2, 1 and 3 select Hindi, English and Portuguese; the default locale and
        // resource configuration change before setContentView so the layout inflates with strings
        // for that locale.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_detail_page);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_detail_page);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_detail_page);
        }
        // initViews must run first because setFonts, setListeners and loadDetail all use the
        // views, session and appController it assigns.
        initViews();
        setFonts();
        setListeners();
        // appController is already set by initViews here, so the catch can hide a loader that
        // loadDetail showed before failing.
        try {
            loadDetail();
        } catch (Exception e) {
            appController.hideLoader();
            e.printStackTrace();
        }
    }

    private void initViews() {
        context = this;
        // The application object doubles as the AppController that owns the loader and the
        // internet dialog used by the request and error paths.
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        mainLayout = findViewById(R.id.constraint_lcharm_detail_main);
        backButton = findViewById(R.id.imageview_lcharm_detail_back);
        headerText = findViewById(R.id.textview_lcharm_detail_header);
        voucherImage = findViewById(R.id.imageview_vouchers_image);
        rewardNameText = findViewById(R.id.textview_reward_name);
        resultDeclareText = findViewById(R.id.textview_result_declare);
        bookMoreText = findViewById(R.id.textview_book_more);
        recyclerView = findViewById(R.id.recycler_lcharm_detail);
        codeDetailLayout = findViewById(R.id.linear_code_deatil);
        labelCodeText = findViewById(R.id.textview_label_code);
        labelBookedOnText = findViewById(R.id.textview_label_booked_on);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The activity must be started with extras; getExtras returns null when there are none,
        // and this line would then throw.
        rewardId = getIntent().getExtras().getString("reward_id");
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        bookMoreText.setOnClickListener(this);
    }

    final void loadDetail() {
        // Without a connection no loader is shown and nothing is requested; only the internet
        // dialog appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.createLoader(this);
            appController.showLoader();
            String encryptedString = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // buildRequestJson runs twice, once for this emptiness test and again for encryption;
            // both calls build the same JSON from rewardId and the session user id.
            if (!TextUtils.isEmpty(buildRequestJson())) {
                try {
                    encryptedString = cryptoHelper.encrypt(buildRequestJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a null return from encrypt is caught here; if encrypt throws, encryptedString
            // keeps its empty value and the request still goes out.
            if (encryptedString != null) {
                try {
                    // The encrypted text is appended as the requestParams query value as it
                    // stands, together with the session's authorization key, user id, security
                    // hash and uuid; the listener is constructed with this activity.
                    PostApiRequest.configure("/ycart/getluckycharmdetail?requestParams=" + encryptedString, null,
                            session.getAuthorizationKeyNew(), session.getUserIdNew(),
                            session.getSecurityHashNew(), session.getUuidNew()).send()
                            .setListener(new LuckyCharmResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Turns the server JSON into screen content: on success it fills title, date, image and codes;
     * on failure it shows the server's message or a generic one.
     */
    final void parseDetail(String result) {
        // Clearing first keeps a repeated parse from adding the same codes twice to the shared
        // list.
        codes.clear();
        // Gson returns null for an empty string, in which case the screen is left unchanged.
        PojoLuckyCharmDetail response = new Gson().fromJson(result, PojoLuckyCharmDetail.class);
        if (response != null) {
            if (response.isResultFlag()) {
                String rewardImage = "";
                if (!TextUtils.isEmpty(response.getRewardImage())) {
                    rewardImage = response.getRewardImage();
                }
                // Title and declared-on text are only set when non-empty, so an empty field leaves
                // whatever the layout already shows.
                if (!TextUtils.isEmpty(response.getRewardTitle())) {
                    rewardNameText.setText(response.getRewardTitle());
                }
                if (!TextUtils.isEmpty(response.getResultDeclaredOn())) {
                    resultDeclareText.setText(response.getResultDeclaredOn());
                }
                // Load the reward image, falling back to the default drawable
                DrawableTypeRequest imageRequest = Glide.with(context).load(rewardImage);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(voucherImage);
                if (response.getVoucherCodes() != null && response.getVoucherCodes().size() > 0) {
                    List<PojoLuckyCharmDetail.VoucherCode> list = response.getVoucherCodes();
                    for (int i = 0; i < list.size(); i++) {
                        // Only code and booked-on date are known here; worth and image are passed
                        // as empty strings since this screen lists codes without them.
                        PojoVoucherCodesDetail detail = new PojoVoucherCodesDetail(
                                list.get(i).getCode(), list.get(i).getBookedOn(),
                                "", "");
                        codes.add(detail);
                    }
                }
                // Example: a response with three codes yields three rows and shows the code header
                // layout; with zero codes the header is hidden and no adapter is attached.
                if (codes != null && codes.size() > 0) {
                    codeDetailLayout.setVisibility(View.VISIBLE);
                    VoucherCodesAdapter adapter = new VoucherCodesAdapter(context, codes);
                    recyclerView.setAdapter(adapter);
                } else {
                    codeDetailLayout.setVisibility(View.GONE);
                }
                // A value of "1" marks a contest-related charm: the button gets a fixed View
                // Details label and contestRelated changes what onClick passes on.
                if (response.getIsContestRelatedLuckyCharm().equals("1")) {
                    contestRelated = true;
                    bookMoreText.setText("View Details");
                } else {
                    contestRelated = false;
                }
            } else {
                // A failed result prefers the server's own error text and hides the loader; with
                // no text it falls back to showError.
                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    AppUtils.showSnackbar(mainLayout, response.getErrorMessage());
                    appController.hideLoader();
                } else {
                    showError();
                }
            }
        }
    }

    /**
     * Generic failure path: shows the msg_something_wrong string in a snackbar on the main layout
     * and hides the loader.
     */
    final void showError() {
        AppUtils.showSnackbar(mainLayout, context.getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void setFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rewardNameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        resultDeclareText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        bookMoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        labelCodeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        labelBookedOnText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    /**
     * Builds the plain body {"RewardId": rewardId, "UserId": session user id}; loadDetail encrypts
     * this string before it is put into the URL.
     */
    private String buildRequestJson() {
        JsonObject myJson = new JsonObject();
        myJson.addProperty("RewardId", rewardId);
        myJson.addProperty("UserId", session.getUserIdNew());
        return myJson.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_lcharm_detail_back:
                // The header back icon goes through onBackPressed so it behaves like the system
                // back key.
                onBackPressed();
                break;
            case R.id.textview_book_more:
                // Both branches open the rewards detail screen with the reward id under the
                // bundle_reward_id resource key; a contest-related charm adds can_user_book "0".
                if (!contestRelated) {
                    startActivity(new Intent(this, ActivityLeaderboardRewardsDetails.class)
                            .putExtra(getResources().getString(R.string.bundle_reward_id), rewardId));
                } else {
                    startActivity(new Intent(this, ActivityLeaderboardRewardsDetails.class)
                            .putExtra(getResources().getString(R.string.bundle_reward_id), rewardId)
                            .putExtra("can_user_book", "0"));
                }
                break;
        }
    }
}
