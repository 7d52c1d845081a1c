/*
 * Shows the lucky charm draw result for one reward and the user's booked codes. onCreate applies
 * the stored language, binds views, then fetchResult encrypts a reward id and user id JSON and
 * posts it to the lucky charm result endpoint, with a LuckyCharmResultCallback built on this
 * activity as the listener. parseResult sorts the returned codes into a winning list and an
 * all-codes list, each feeding its own recycler view, and switches the screen between won and
 * not-won layouts. The view-booked-codes button swaps to a second state listing all codes, and
 * onBackPressed restores the result state from the three saved visibility fields before it lets
 * back leave the screen.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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
import com.gardador.yonomy.pojo.PojoLuckyCharmResult;
import com.gardador.yonomy.pojo.PojoVoucherCodesDetail;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.VoucherRewardsAdapter;
import app.ui.VoucherCodesAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityLuckyCharmResultPage extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    private ConstraintLayout mainLayout;
    AppController appController;
    private ImageView backButton, voucherImage;
    private TextView headerText, rewardNameText, viewAllWinnersText, bookAnotherText,
            messageText, viewBookedCodesText, labelCodeText, labelBookedOnText, labelResultText;
    private RecyclerView resultRecyclerView, allCodesRecyclerView;
    private AppPreferences session;
    private LinearLayout codeDetailLayout;
    /**
     * Replaced by the reward_id extra in initViews; sent in the request and forwarded to the
     * winners screen.
     */
    private String rewardId = "0";
    /**
     * winningCodes holds only codes flagged as won and feeds the result list; allCodes holds every
     * returned code and feeds the booked-codes list.
     */
    private ArrayList<PojoVoucherCodesDetail> winningCodes = new ArrayList<>(),
            allCodes = new ArrayList<>();
    /**
     * These three remember how the result state was last shown so onBackPressed can restore it
     * after the booked-codes state hid those views. Before any parse they mean message and result
     * shown, book-another hidden.
     */
    private int messageVisibility = View.VISIBLE;
    private int resultVisibility = View.VISIBLE;
    private int bookAnotherVisibility = View.GONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language types 2, 1 and 3 select Hindi, English and Portuguese; the locale is applied
        // before setContentView so the inflated layout uses matching strings.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_result_page);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_result_page);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_result_page);
        }
        // Order matters: setFonts, setListeners and fetchResult rely on views, session and
        // appController that initViews assigns.
        initViews();
        setFonts();
        setListeners();
        // A failure after the loader was shown is caught here and hides it again, which works
        // because appController is set by then.
        try {
            fetchResult();
        } catch (Exception e) {
            appController.hideLoader();
            e.printStackTrace();
        }
    }

    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        mainLayout = findViewById(R.id.constraint_lcharm_result_main);
        backButton = findViewById(R.id.imageview_lcharm_result_back);
        voucherImage = findViewById(R.id.imageview_vouchers_image);
        headerText = findViewById(R.id.textview_lcharm_result_header);
        rewardNameText = findViewById(R.id.textview_reward_name);
        viewAllWinnersText = findViewById(R.id.textview_view_all_winners);
        messageText = findViewById(R.id.textview_message_win_lose);
        viewBookedCodesText = findViewById(R.id.textview_view_booked_codes);
        resultRecyclerView = findViewById(R.id.recycler_lcharm_result);
        allCodesRecyclerView = findViewById(R.id.recycler_lcharm_all_code);
        bookAnotherText = findViewById(R.id.textview_lcharm_result_book_another);
        labelCodeText = findViewById(R.id.textview_label_code);
        labelBookedOnText = findViewById(R.id.textview_label_booked_on);
        labelResultText = findViewById(R.id.textview_label_result);
        codeDetailLayout = findViewById(R.id.linear_code_deatil);
        // Both recycler views need a layout manager before parseResult attaches their adapters.
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        allCodesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Requires extras on the starting intent; getExtras returns null without them and this
        // line would throw.
        rewardId = getIntent().getExtras().getString("reward_id");
    }

    /**
     * Same request flow as the detail screen but against the result endpoint: no connection shows
     * only the internet dialog, otherwise the loader is shown and the encrypted body is sent.
     */
    final void fetchResult() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.createLoader(this);
            appController.showLoader();
            String encryptedString = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // buildRequestJson is called twice, for the emptiness test and for encryption, and
            // returns the same text both times.
            if (!TextUtils.isEmpty(buildRequestJson())) {
                try {
                    encryptedString = cryptoHelper.encrypt(buildRequestJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This catches only a null from encrypt; if encrypt throws, the empty string is sent
            // as requestParams.
            if (encryptedString != null) {
                try {
                    PostApiRequest.configure("/ycart/getluckycharmresult?requestParams=" + encryptedString, null,
                            session.getAuthorizationKeyNew(), session.getUserIdNew(),
                            session.getSecurityHashNew(), session.getUuidNew()).send()
                            .setListener(new LuckyCharmResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fills the result screen from the server JSON: image and title, the two code lists, the
     * message, and the won or not-won layout; a failed flag shows an error instead.
     */
    final void parseResult(String result) {
        // Gson yields null for an empty string, and then nothing on screen is touched.
        PojoLuckyCharmResult response = new Gson().fromJson(result, PojoLuckyCharmResult.class);
        if (response != null) {
            if (response.isResultFlag()) {
                String rewardImage = "";
                if (!TextUtils.isEmpty(response.getRewardImage())) {
                    rewardImage = response.getRewardImage();
                }
                // The title is set only when present; the winners button later forwards whatever
                // text this view shows.
                if (!TextUtils.isEmpty(response.getRewardTitle())) {
                    rewardNameText.setText(response.getRewardTitle());
                }
                // Load the reward image, falling back to the default drawable
                DrawableTypeRequest imageRequest = Glide.with(context).load(rewardImage);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(voucherImage);
                if (response.getVoucherCodes() != null && response.getVoucherCodes().size() > 0) {
                    List<PojoLuckyCharmResult.VoucherCode> list = response.getVoucherCodes();
                    for (int i = 0; i < list.size(); i++) {
                        // Each code keeps its worth and image here, unlike the detail screen,
                        // because the winning list shows rewards.
                        PojoVoucherCodesDetail detail = new PojoVoucherCodesDetail(
                                list.get(i).getCode(), list.get(i).getBookedOn(),
                                list.get(i).getRewardWorth(), list.get(i).getRewardImage());
                        // A code with flag "1" goes into both lists; any other value puts it only
                        // in allCodes. Example: codes A(won "1"), B("0") give winningCodes [A] and
                        // allCodes [A, B].
                        if (list.get(i).getIsVoucherCodeWon().equals("1")) {
                            winningCodes.add(detail);
                        }
                        allCodes.add(detail);
                    }
                }
                // The message view and messageVisibility are kept in step so the back handler can
                // bring the message back exactly as shown.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    messageText.setText(response.getMessage());
                    messageText.setVisibility(View.VISIBLE);
                    messageVisibility = View.VISIBLE;
                } else {
                    messageText.setVisibility(View.GONE);
                    messageVisibility = View.GONE;
                }
                // "1" means the user won: the winning list and code header show, book-another
                // hides; otherwise the reverse. The two branches give the message a different
                // background colour, and both save the choice for onBackPressed.
                if (response.getIsWon().equals("1")) {
                    resultRecyclerView.setVisibility(View.VISIBLE);
                    codeDetailLayout.setVisibility(View.VISIBLE);
                    resultVisibility = View.VISIBLE;
                    bookAnotherText.setVisibility(View.GONE);
                    bookAnotherVisibility = View.GONE;
                    messageText.setBackgroundColor(Color.parseColor("#45b988"));
                } else {
                    resultRecyclerView.setVisibility(View.GONE);
                    codeDetailLayout.setVisibility(View.GONE);
                    resultVisibility = View.GONE;
                    bookAnotherText.setVisibility(View.VISIBLE);
                    bookAnotherVisibility = View.VISIBLE;
                    messageText.setBackgroundColor(Color.parseColor("#eb8076"));
                }

                // The winning adapter is attached only when there is at least one winning code,
                // while the all-codes adapter is always attached, even to an empty list.
                if (winningCodes != null && winningCodes.size() > 0) {
                    VoucherRewardsAdapter adapter = new VoucherRewardsAdapter(context, winningCodes);
                    resultRecyclerView.setAdapter(adapter);
                }
                VoucherCodesAdapter adapter = new VoucherCodesAdapter(context, allCodes);
                allCodesRecyclerView.setAdapter(adapter);
            } else {
                // Prefers the server's error text and hides the loader; without text it uses
                // showError.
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
     * Fallback error: a snackbar with msg_something_wrong on the main layout, then the loader is
     * hidden.
     */
    final void showError() {
        AppUtils.showSnackbar(mainLayout, context.getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void setFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rewardNameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        viewAllWinnersText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        messageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        viewBookedCodesText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        bookAnotherText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        labelCodeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        labelBookedOnText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        labelResultText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    /**
     * Plain body {"RewardId": rewardId, "UserId": session user id}, encrypted by fetchResult
     * before it goes into the URL.
     */
    private String buildRequestJson() {
        JsonObject myJson = new JsonObject();
        myJson.addProperty("RewardId", rewardId);
        myJson.addProperty("UserId", session.getUserIdNew());
        return myJson.toString();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        viewAllWinnersText.setOnClickListener(this);
        viewBookedCodesText.setOnClickListener(this);
        bookAnotherText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Leaving the booked codes list restores the result view as it was shown
        if (allCodesRecyclerView.getVisibility() == View.VISIBLE) {
            allCodesRecyclerView.setVisibility(View.GONE);
            // Message, result list and code header come back from the saved fields, while the
            // result label and view-booked-codes button are always made visible again.
            messageText.setVisibility(messageVisibility);
            labelResultText.setVisibility(View.VISIBLE);
            resultRecyclerView.setVisibility(resultVisibility);
            codeDetailLayout.setVisibility(resultVisibility);
            viewBookedCodesText.setVisibility(View.VISIBLE);
            bookAnotherText.setVisibility(bookAnotherVisibility);
        } else {
            // In the result state back behaves normally and leaves the screen.
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_lcharm_result_back:
                // Routing through onBackPressed makes the header icon first close the booked-codes
                // state, like the system back key.
                onBackPressed();
                break;
            case R.id.textview_view_all_winners:
                // The winners screen gets the reward id and the title as currently displayed.
                startActivity(new Intent(context, ActivityLuckyCharmWinners.class)
                        .putExtra("reward_id", rewardId)
                        .putExtra("reward_name", rewardNameText.getText().toString()));
                break;
            case R.id.textview_view_booked_codes:
                // Switches to the booked-codes state by hiding every result view; the saved
                // visibility fields are left alone so back can restore them.
                allCodesRecyclerView.setVisibility(View.VISIBLE);
                codeDetailLayout.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.GONE);
                labelResultText.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.GONE);
                viewBookedCodesText.setVisibility(View.GONE);
                bookAnotherText.setVisibility(View.GONE);
                break;
            case R.id.textview_lcharm_result_book_another:
                // Book-another clears the task and restarts the home screen with the notification
                // redirection extra set to ContestConstants.statusSix, then finishes this screen.
                startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusSix));
                finish();
                break;
        }
    }
}
