/*
 * Shows a grid of categories fetched from the server, lets the user pick some, and after the
 * choice is saved sends the stored quiz or challenge answers and shows a badge, level or tip panel
 * before opening a result screen. onCreate sets the locale and layout, binds views, then calls
 * requestCategories; the handle methods parse the JSON strings that come back into POJOs with Gson
 * and move the flow on. A saved choice leads to submitQuizResponse or submitChallengeSummary,
 * whose summaries pass through routeAfterModeSummary or routeChallengeSummary to pick a panel. The
 * shared AppController holds state that later screens read: the learning summary, tip image URL,
 * tip flag and last quiz id.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.session.AppPreferences;

import com.bumptech.glide.GifTypeRequest;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.pojo.PojoCommonLearningSummary;
import com.gardador.yonomy.pojo.PojoDatabaseTriviaData;
import com.gardador.yonomy.pojo.PojoGameChallengeSummary;
import com.gardador.yonomy.pojo.PojoGameModeSummary;
import com.gardador.yonomy.pojo.PojoYtaxContributionGetCategory;
import com.gardador.yonomy.util.YtaxCategoryItem;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Activity that owns both the category picker and the post-game panels; the three overlay frames
 * share one screen and each show method makes exactly one of them visible.
 */
public class ActivityYtaxContribution extends AppCompatActivity {

    /**
     * This list is static, so it outlives this activity and is shared by every instance. Each
     * category response refills it.
     */
    static final ArrayList<YtaxCategoryItem> categories = new ArrayList<YtaxCategoryItem>();
    private ImageView shareBadgeButton;
    private ImageView shareLevelButton;
    private ImageView badgeImage;
    private ImageView ytipImage;
    private FrameLayout unlockBadgeFrame;
    private FrameLayout unlockLevelFrame;
    private FrameLayout ytipFrame;
    private TextView unlockBadgeText;
    private TextView levelText;
    private TextView unlockLevelText;
    private TextView keepLearningBadgeButton;
    private TextView keepLearningLevelButton;
    private TextView okButton;
    private TextView ytaxHintText;
    private RelativeLayout mainLayout;
    private RelativeLayout ytaxHintLayout;
    RecyclerView recyclerView;
    TextView viewDetailsText;
    TextView selectImageName1;
    TextView selectImageName2;
    TextView selectImageName3;
    ImageView selectImage1;
    ImageView selectImage2;
    ImageView selectImage3;
    TextView selectedAreaText;
    /**
     * Position of the next selection slot; bindViews resets it to 0.
     */
    int selectedIndex = 0;
    /**
     * Set by the CategoryAdapter constructor to the list it is given, so here it points at the
     * static categories list.
     */
    ArrayList<YtaxCategoryItem> categoryList;
    GridLayoutManager layoutManager;
    Button proceedButton;

    AppPreferences session;
    /**
     * Created empty in bindViews on each onCreate.
     */
    ArrayList<Integer> selectedIds;
    CategoryAdapter adapter;
    AppController app;
    int[] selectedCounts = new int[3];
    /**
     * Cleared in handleChallengeSummary.
     */
    Boolean submitting = false;
    /**
     * Set true when a category request starts and cleared by handleChallengeNotification and
     * handleChallengeSummary.
     */
    Boolean loading = false;
    String status = "";
    String challengeId = "";
    String selectedCategoryId = "";
    String quitFlag = "";
    boolean typeOfModeLine = false;
    /**
     * Set back to true each time a category save response is handled.
     */
    boolean canProceed = true;
    /**
     * Starts as an empty summary and is replaced by the quiz response in handleGameModeSummary.
     */
    PojoCommonLearningSummary learningSummary = new PojoCommonLearningSummary();

    /**
     * Public with a View parameter so it fits the signature of a layout onClick handler; onCreate
     * also calls it directly. Storing the hint flag as true makes later onCreate calls skip
     * showHintLayout, so the hint appears until it is dismissed once.
     */
    public void showMainLayout(View view) {

        mainLayout.setEnabled(true);
        mainLayout.setClickable(true);
        ytaxHintLayout.setEnabled(false);
        ytaxHintLayout.setClickable(false);
        ytaxHintLayout.setVisibility(View.GONE);
        session.setYtaxHint(true);
        viewDetailsText.setVisibility(View.VISIBLE);
    }

    /**
     * showBadgeUnlocked: Shows the unlocked badge of the solo learning summary
     *
     */

    private void showBadgeUnlocked() {
        // Reads getBadgeData() without a null check; routeAfterModeSummary calls this only after
        // confirming the badge name is non-null. Each text falls back to "" and the level to "0"
        // so the listeners and label never receive null.
        unlockBadgeFrame.setVisibility(View.VISIBLE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);
        String name = !TextUtils.isEmpty(learningSummary.getCardName()) ? learningSummary.getCardName() : "";
        String badgeName = !TextUtils.isEmpty(learningSummary.getBadgeData().getBadgesName()) ? learningSummary.getBadgeData().getBadgesName() : "";
        String badgeImageUrl = !TextUtils.isEmpty(learningSummary.getBadgeData().getColorImage()) ? learningSummary.getBadgeData().getColorImage() : "";
        String newLevel = !TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : "0";
        // Glide loads the badge URL with no transition, caches the original download (SOURCE), and
        // shows no_image while loading and on failure; an empty URL therefore ends on no_image.
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(this).
                load(badgeImageUrl);
        builder.dontAnimate();
        builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        builder.error(R.drawable.no_image);
        builder.placeholder(R.drawable.no_image);
        builder.into(badgeImage);

        shareBadgeButton.setOnClickListener(new ShareBadgeClickListener(this, name, badgeName));
        keepLearningBadgeButton.setOnClickListener(new ContributionClickListener(this, newLevel));
        unlockBadgeText.setText("You have unlocked the badge " + badgeName + "!");

    }

    /**
     * Same panel as showBadgeUnlocked, but it reads app.commonLearningSummary, which
     * routeChallengeSummary fills, and wires challenge-side listeners.
     */
    private void showChallengeBadgeUnlocked() {
        unlockBadgeFrame.setVisibility(View.VISIBLE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);
        String name = !TextUtils.isEmpty(app.commonLearningSummary.getCardName()) ? app.commonLearningSummary.getCardName() : "";
        String badgeName = !TextUtils.isEmpty(app.commonLearningSummary.getBadgeData().getBadgesName()) ? app.commonLearningSummary.getBadgeData().getBadgesName() : "";
        String badgeImageUrl = !TextUtils.isEmpty(app.commonLearningSummary.getBadgeData().getColorImage()) ? app.commonLearningSummary.getBadgeData().getColorImage() : "";
        String newLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel() : "0";
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(this).
                load(badgeImageUrl);
        builder.dontAnimate();
        builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        builder.error(R.drawable.no_image);
        builder.placeholder(R.drawable.no_image);
        builder.into(badgeImage);
        shareBadgeButton.setOnClickListener(new ShareBadgeListener(this, name, badgeName));
        keepLearningBadgeButton.setOnClickListener(new YtaxContributionClickListener(this, newLevel));
        unlockBadgeText.setText("You have unlocked the badge " + badgeName + "!");
    }

    /**
     * Turns off touches on the main layout while the hint overlay is up; showMainLayout reverses
     * each of these steps.
     */
    private void showHintLayout() {
        mainLayout.setEnabled(false);
        mainLayout.setClickable(false);
        ytaxHintLayout.setEnabled(true);
        ytaxHintLayout.setClickable(true);
        ytaxHintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * showLevelUnlocked: If User Achived Points That Qualified Them For a Higher Level
     *
     */

    final void showLevelUnlocked() {
        // Share text is the card and topic names, each falling back to "" when empty.
        String name = !TextUtils.isEmpty(learningSummary.getCardName()) ? learningSummary.getCardName() : "";
        String text = !TextUtils.isEmpty(learningSummary.getTopicName()) ? learningSummary.getTopicName() : "";
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.VISIBLE);
        ytipFrame.setVisibility(View.GONE);
        shareLevelButton.setOnClickListener(new ShareAchievementClickListener2(this, name, text));
        keepLearningLevelButton.setOnClickListener(new YtaxContributionClickListener2(this));
        // The level is printed as the server sent it, e.g. "3" gives "You have achieved level 3!";
        // routeAfterModeSummary only reaches here when the level is not "0".
        unlockLevelText.setText("You have achieved level " +
                (!TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : "") + "!");
        levelText.setText("Level " + (!TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : ""));
    }

    final void showChallengeLevelUnlocked() {
        String name = !TextUtils.isEmpty(app.commonLearningSummary.getCardName()) ? app.commonLearningSummary.getCardName() : "";
        String text = !TextUtils.isEmpty(app.commonLearningSummary.getTopicName()) ? app.commonLearningSummary.getTopicName() : "";
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.VISIBLE);
        ytipFrame.setVisibility(View.GONE);
        shareLevelButton.setOnClickListener(new ShareLevelClickListener(this, name, text));
        keepLearningLevelButton.setOnClickListener(new ContributionClickListener2(this));
        unlockLevelText.setText("You have achieved level " +
                (!TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel() : "") + "!");
        levelText.setText("Level " + (!TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel() : ""));
    }

    /**
     * showYtipImage: To Showing Ytip Image  in game
     *
     */

    final void showYtipImage() {
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.VISIBLE);

        // Takes the text after the last dot: "x/tip.gif" gives "gif". With no dot, lastIndexOf
        // returns -1, so substring(0) yields the whole URL. The comparison below is
        // case-sensitive, so "tip.GIF" takes the non-GIF branch.
        String extenstion = app.ytipImageUrl.substring(app.ytipImageUrl.lastIndexOf(".") + 1);

        System.out.println("yTipImage : " + app.ytipImageUrl);
        System.out.println("Extention" + extenstion);

        if (extenstion.equals("gif")) {
            // asGif makes Glide decode the file as an animated GIF rather than a still drawable.
            GifTypeRequest<String> builder = com.bumptech.glide.Glide.with(this).
                    load(app.ytipImageUrl).
                    asGif();
            builder.dontAnimate();
            builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            builder.error(R.drawable.no_image);
            builder.placeholder(R.drawable.no_image);
            builder.into(ytipImage);

        } else {
            // For non-GIF tips a bitmap already held by AppController is shown first, and the URL
            // is downloaded only when that bitmap is null.
            if (app.avatarBitmap != null) {
                ytipImage.setImageBitmap(app.avatarBitmap);
            } else {
                com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).
                        load(app.ytipImageUrl);
                request.dontAnimate();
                request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                request.error(R.drawable.no_image);
                request.placeholder(R.drawable.no_image);
                request.into(ytipImage);
            }
        }
        okButton.setOnClickListener(new ContributionDoneClickListener(this));

    }

    /**
     * Same image rules as showYtipImage; only the OK button listener differs, so the challenge
     * flow continues after the tip.
     */
    final void showChallengeYtipImage() {
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.VISIBLE);
        String extenstion = app.ytipImageUrl.substring(app.ytipImageUrl.lastIndexOf(".") + 1);
        System.out.println("yTipImage : " + app.ytipImageUrl);
        System.out.println("Extention" + extenstion);
        if (extenstion.equals("gif")) {
            GifTypeRequest<String> builder = com.bumptech.glide.Glide.with(this).
                    load(app.ytipImageUrl).
                    asGif();
            builder.dontAnimate();
            builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            builder.error(R.drawable.no_image);
            builder.placeholder(R.drawable.no_image);
            builder.into(ytipImage);

        } else {
            if (app.avatarBitmap != null) {
                ytipImage.setImageBitmap(app.avatarBitmap);
            } else {
                com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).
                        load(app.ytipImageUrl);
                request.dontAnimate();
                request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                request.error(R.drawable.no_image);
                request.placeholder(R.drawable.no_image);
                request.into(ytipImage);
            }
        }
        okButton.setOnClickListener(new YtaxContributionChallengeClickListener(this));
    }

    /**
     * Builds the challenge answers from the stored trivia data
     *
     */


    private JsonArray buildChallengeResponseArray() {
        // Turns each stored trivia row, in database order, into one JSON answer object; user_id
        // comes from the session rather than the row, and an empty power_up_used is sent as "0". A
        // null or empty list gives an empty array.
        ArrayList<PojoDatabaseTriviaData> dataList = AppController.getDatabase().getTriviaData();
        JsonArray jsonArray = new JsonArray();

        if (dataList != null && dataList.size() > 0) {
            for (int m = 0; m < dataList.size(); m++) {
                JsonObject gameObj = new JsonObject();
                PojoDatabaseTriviaData data = dataList.get(m);
                gameObj.addProperty("challenge_id", data.getChallengeId());
                gameObj.addProperty("quiz_id", data.getQuizId());
                gameObj.addProperty("question_id", data.getQuestionId());
                gameObj.addProperty("user_id", session.getUserIdNew());
                gameObj.addProperty("question_type", data.getQuestionType());
                gameObj.addProperty("given_answer_id", data.getGivenAnswerId());
                gameObj.addProperty("answer_status", data.getAnswerStatus());
                gameObj.addProperty("given_answer_time", data.getGivenAnswerTime());
                gameObj.addProperty("power_up_used", !TextUtils.isEmpty(data.getPowerUpUsed()) ? data.getPowerUpUsed() : "0");
                gameObj.addProperty("power_up_quentity", data.getPowerUpQuantity());
                gameObj.addProperty("yupees_type", data.getYupeesType());
                gameObj.addProperty("yupees_earn", data.getYupeesEarn());
                jsonArray.add(gameObj);

                // Records the quiz id of the last row in AppController; with no rows lastQuizId
                // keeps its previous value.
                if (m == dataList.size() - 1) {
                    app.lastQuizId = data.getQuizId();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Same row-to-JSON mapping as buildChallengeResponseArray minus challenge_id; it also sets
     * app.lastQuizId from the final row.
     */
    private JsonArray buildQuizResponseArray() {
        ArrayList<PojoDatabaseTriviaData> dataList = AppController.getDatabase().getTriviaData();
        JsonArray jsonArray = new JsonArray();

        if (dataList != null && dataList.size() > 0) {
            for (int m = 0; m < dataList.size(); m++) {
                JsonObject gameObj = new JsonObject();
                PojoDatabaseTriviaData data = dataList.get(m);
                gameObj.addProperty("quiz_id", data.getQuizId());
                gameObj.addProperty("question_id", data.getQuestionId());
                gameObj.addProperty("user_id", session.getUserIdNew());
                gameObj.addProperty("question_type", data.getQuestionType());
                gameObj.addProperty("given_answer_id", data.getGivenAnswerId());
                gameObj.addProperty("answer_status", data.getAnswerStatus());
                gameObj.addProperty("given_answer_time", data.getGivenAnswerTime());
                gameObj.addProperty("power_up_used", !TextUtils.isEmpty(data.getPowerUpUsed()) ? data.getPowerUpUsed() : "0");
                gameObj.addProperty("power_up_quentity", data.getPowerUpQuantity());
                gameObj.addProperty("yupees_type", data.getYupeesType());
                gameObj.addProperty("yupees_earn", data.getYupeesEarn());
                jsonArray.add(gameObj);

                if (m == dataList.size() - 1) {
                    app.lastQuizId = dataList.get(m).getQuizId();
                }
            }
        }
        return jsonArray;
    }


    private void bindViews() {
        // The loader is created first so the showLoader call in requestCategories has something to
        // show.
        app.createLoader(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_ytax);
        selectedIds = new ArrayList<>();
        selectedAreaText = (TextView) findViewById(R.id.tv_selected_area);
        viewDetailsText = (TextView) findViewById(R.id.textview_view_details);
        ytaxHintLayout = (RelativeLayout) findViewById(R.id.relative_ytax_hint);
        selectImageName1 = (TextView) findViewById(R.id.tv_select_image_name_1);
        selectImageName2 = (TextView) findViewById(R.id.tv_select_image_name_2);
        selectImageName3 = (TextView) findViewById(R.id.tv_select_image_name_3);
        selectImage1 = (ImageView) findViewById(R.id.iv_select_image_1);
        selectImage2 = (ImageView) findViewById(R.id.iv_select_image_2);
        selectImage3 = (ImageView) findViewById(R.id.iv_select_image_3);
        proceedButton = (Button) findViewById(R.id.btn_proceed);
        selectedAreaText = (TextView) findViewById(R.id.tv_selected_area);
        selectedIndex = 0;
        // session is created here, so bindViews must run before submitQuizResponse,
        // submitChallengeSummary or buildChallengeResponseArray, which read it.
        session = new AppPreferences(this);
        shareBadgeButton = (ImageView) findViewById(R.id.imageview_share_badge);
        shareLevelButton = (ImageView) findViewById(R.id.imageview_share_level);
        badgeImage = (ImageView) findViewById(R.id.imageview_badge);
        ytipImage = (ImageView) findViewById(R.id.imageview_ytip);
        unlockBadgeText = (TextView) findViewById(R.id.textview_unlock_badge);
        levelText = (TextView) findViewById(R.id.textview_level);
        unlockLevelText = (TextView) findViewById(R.id.textview_unlock_level);
        keepLearningBadgeButton = (TextView) findViewById(R.id.textview_keep_learning_badge);
        keepLearningLevelButton = (TextView) findViewById(R.id.textview_keep_learning_level);
        okButton = (TextView) findViewById(R.id.textview_ok);
        ytaxHintText = (TextView) findViewById(R.id.textview_ytax_hint);
        unlockBadgeFrame = (FrameLayout) findViewById(R.id.frame_unlock_badge);
        unlockLevelFrame = (FrameLayout) findViewById(R.id.frame_unlock_level);
        ytipFrame = (FrameLayout) findViewById(R.id.frame_ytip);
        // All three result frames start hidden so only the category grid shows until a summary
        // arrives.
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);

    }

    /**
     * Shows the badge, level or ytip for the solo summary, else opens the solo result
     */
    private void routeAfterModeSummary() {
        // Order of checks: a badge wins over a level, a level over a tip, and with none of these
        // the solo result screen opens. Example: badge name null and update level "2" shows the
        // level panel; level empty (treated as "0") and tipsAvailable "1" shows the tip.
        String newLevel = !TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : "0";
        // Copied into AppController so the panels and later screens read the same summary.
        app.commonLearningSummary = learningSummary;
        if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
            showBadgeUnlocked();
        } else if (!newLevel.equals("0")) {
            showLevelUnlocked();
        } else if (app.tipsAvailable.equals("1")) {
            showYtipImage();
        } else {
            startActivity(new Intent(this, ActivityGameModeSoloResult.class)
                    .putExtra(getString(R.string.bundle_typeofmodeline), typeOfModeLine));
            finish();
        }
    }
    /**
     * Call  APi to fetched the  category
     */

    final void requestCategories() {
        app.showLoader();
        loading = true;
        try {
            // Sends with no body; the auth key, user id, security hash and uuid come from fresh
            // AppPreferences instances. A thrown exception is only printed.
            PostApiRequest.configure("/Ytax/getallytaxcategory", null, new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew()).
                    send().setListener(new YtaxContributionCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back always asks for confirmation through the
        // dialog instead of closing the screen.
        showExitConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);

        // Language type 2 selects Hindi, 1 English and 3 Portuguese. The locale is applied to the
        // base resources before setContentView so the layout inflates with that language's
        // strings.
        if (preferences.getLanguageType() == 2) {

            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution);

        }

        else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution);

        }
         else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_ytax_contribution);

        }
        // app must be set before bindViews, which calls app.createLoader.
        app = (AppController) getApplicationContext();
        ButterKnife.inject(this);
        bindViews();
        // Looked up after bindViews and before the hint check, because both showHintLayout and
        // showMainLayout change this layout.
        mainLayout = (RelativeLayout) findViewById(R.id.relative_ytax_contribution);
        if (!preferences.isYtaxHint()) {
            showHintLayout();
        } else {
            showMainLayout(mainLayout);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each of the three selection name labels gets a quarter of the screen width, e.g. 1080 px
        // wide gives 270 px labels.
        int width = displayMetrics.widthPixels / 4;
        selectImageName1.getLayoutParams().width = width;
        selectImageName2.getLayoutParams().width = width;
        selectImageName3.getLayoutParams().width = width;
        // Without a network the categories are never requested, so the grid stays empty and only a
        // toast appears.
        if (app.isNetworkAvailable()) {
            requestCategories();
        } else {
            Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
        }
        selectImage1.setOnClickListener(new YtaxClearImageListener(this));
        selectImage2.setOnClickListener(new ImageRemoveClickListener(this));
        selectImage3.setOnClickListener(new YtaxContributionClearClickListener(this));
    }

    /**
     * Builds {"user_id":…,"YtaxCategory_id":categoryId}; the string of a JSON object is never
     * empty, so the isEmpty check in requestUserCategories always passes.
     */
    private String buildUserCategoryRequest(String categoryId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("user_id", new AppPreferences(this).getUserIdNew());
        obj.addProperty("YtaxCategory_id", categoryId);
        return obj.toString();
    }

    /**
     * The answer JSON is built twice, once for the emptiness check and once for encryption, and
     * each build rereads the database. If encryption throws, encryptedText becomes "" and the
     * request is still sent, because only null is checked.
     */
    final void submitChallengeSummary(String quitFlag) {
        CryptoHelper helper = new CryptoHelper();
        String encryptedText = "";
        if (!TextUtils.isEmpty(buildChallengeResponseJson(buildChallengeResponseArray(), quitFlag))) {
            try {
                encryptedText = helper.encrypt(buildChallengeResponseJson(buildChallengeResponseArray(), quitFlag));
            } catch (Exception e) {
                e.printStackTrace();
                encryptedText = "";
            }

        }

        if (encryptedText != null) {
            try {
                // The encrypted JSON goes in a form field named requestParams; the quit flag is
                // also handed to the callback.
                FormBody body = new FormBody.Builder().add(
                        "requestParams", encryptedText).build();

                PostApiRequest.configure("/Trivia/challengesummary", body,
                        session.getAuthorizationKeyNew(),
                        session.getUserIdNew(),
                        session.getSecurityHashNew(),
                        session.getUuidNew()).
                        send().setListener(new ContributionAuthCallback(this, quitFlag));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loader and marks loading; the encrypted JSON travels as the requestParams query
     * parameter with no body, and categoryId is passed to the callback.
     */
    final void requestUserCategories(String categoryId) {
        app.showLoader();
        loading = true;
        CryptoHelper helper = new CryptoHelper();
        String param = "";

        if (!TextUtils.isEmpty(buildUserCategoryRequest(categoryId))) {
            try {
                param = helper.encrypt(buildUserCategoryRequest(categoryId));
            } catch (Exception e) {
                e.printStackTrace();
                param = "";
            }
        }

        if (param != null) {
            try {
                PostApiRequest.configure("/Ytax/userytaxcategories?requestParams=" + param, null,
                        new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew()).
                        send().setListener(new YtaxContributionResponseListener(this, categoryId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Solo counterpart of submitChallengeSummary: it builds QuizResponse JSON from the stored
     * rows, encrypts it, and posts it as requestParams; the loader is shown just before sending.
     */
    final void submitQuizResponse(String quitFlag) {
        CryptoHelper helper = new CryptoHelper();
        String encryptedText = "";

        if (!TextUtils.isEmpty(buildQuizResponseJson(buildQuizResponseArray(), quitFlag))) {
            try {
                encryptedText = helper.encrypt(buildQuizResponseJson(buildQuizResponseArray(), quitFlag));
            } catch (Exception e) {
                e.printStackTrace();
                encryptedText = "";
            }
        }

        if (encryptedText != null) {
            try {
                FormBody body = new FormBody.Builder().add("requestParams", encryptedText).build();
                app.showLoader();
                PostApiRequest.configure("/Trivia/quizresponse", body,
                        session.getAuthorizationKeyNew(),
                        session.getUserIdNew(),
                        session.getSecurityHashNew(),
                        session.getUuidNew()).
                        send().setListener(new ContributionResponseCallback(this, quitFlag));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    final void handleChallengeSummary(String response) {
        PojoGameChallengeSummary summary = new Gson().fromJson(response, PojoGameChallengeSummary.class);

        // Both busy flags and the loader are cleared before branching, so the screen is usable
        // again on either outcome.
        submitting = false;
        loading = false;

        app.hideLoader();
        // Success needs both the result flag and a summary object; otherwise the server's error
        // message is shown, or a generic one when it is empty.
        if (summary.isResultFlag() && summary.getChallengeSummary() != null) {
            routeChallengeSummary(summary.getChallengeSummary());
        } else {
            if (!TextUtils.isEmpty(summary.getErrorMessage())) {
                AppUtils.showSnackbar(mainLayout, summary.getErrorMessage());
            } else {
                AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
            }
        }
    }


    /**
     * handleChallengeNotification: Handles the category save response and continues to the next screen
     *
     */

    final void handleChallengeNotification(String response) {
        PojoChallengeNotificationStatus yTaxChallengeNotificationModel = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        app.hideLoader();
        loading = false;
        canProceed = true;
        if (yTaxChallengeNotificationModel != null && yTaxChallengeNotificationModel.isResultFlag()) {
            // Marks the configuration step as done in preferences before leaving this screen.
            new AppPreferences(this).setYtaxConfiguration("0");
            // Without a user_from extra this screen is part of a game: the game type extra picks
            // the solo quiz upload or the challenge upload, each with quit flag "0". A missing
            // game type extra would make getStringExtra return null here.
            if (!getIntent().hasExtra("user_from")) {
                if (app.isNetworkAvailable()) {
                    app.showLoader();
                    if (getIntent().getStringExtra(getString(R.string.bundle_typeofgame)).equals(getString(R.string.gametype_solo))) {
                        submitQuizResponse("0");
                    } else {
                        submitChallengeSummary("0");
                    }
                } else {
                    app.showInternetDialog(this);
                }
            } else {

                // From game mode, the contest pool and contest ids are forwarded, and
                // contest_timed_out is set to "1" whenever the incoming intent has that extra,
                // whatever its value.
                if (getIntent().getStringExtra("user_from").equals("game_mode")) {
                    Intent intent = new Intent(this, ActivityContestSummry.class);
                    intent.putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id"));
                    intent.putExtra("contest_id", getIntent().getStringExtra("contest_id"));
                    if (getIntent().hasExtra("contest_timed_out")) {
                        intent.putExtra("contest_timed_out", "1");
                    }
                    startActivity(intent);
                    finish();
                } else {
                    // Any other user_from value opens the category screen when online, or shows
                    // the internet dialog; the activity finishes in both cases.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        Intent intent = new Intent(ActivityYtaxContribution.this, ActivityYtax.class);
                        startActivity(intent);
                    } else {
                        app.showInternetDialog(ActivityYtaxContribution.this);
                    }
                    finish();
                }
            }
        } else {
            showSomethingWrongError();
        }
    }

    final void handleGameModeSummary(String response) {
        PojoGameModeSummary modeSummary = new Gson().fromJson(response, PojoGameModeSummary.class);
        app.hideLoader();
        // A quiz response with its result flag set replaces learningSummary and routes to a panel;
        // otherwise the server message or a generic one is shown as a toast.
        if (modeSummary.isResultFlag() && modeSummary.getQuizResponse() != null) {
            learningSummary = modeSummary.getQuizResponse();
            routeAfterModeSummary();
        } else {
            if (!TextUtils.isEmpty(modeSummary.getErrorMessage())) {
                AppUtils.showToast(this, modeSummary.getErrorMessage());
            } else {
                AppUtils.showToast(this, getString(R.string.msg_something_wrong));
            }
        }
    }


    /**
     * Fills the category grid from the category API response
     *
     */

    final void handleCategoryResponse(String response) {
        PojoYtaxContributionGetCategory categoryResponse =
                new Gson().fromJson(response, PojoYtaxContributionGetCategory.class);
        app.hideLoader();
        // The static list is cleared only when a non-empty category list arrives, so a failed
        // response leaves the earlier entries in place.
        if (categoryResponse.getResultFlag() && categoryResponse.getYtaxCategory() != null && categoryResponse.getYtaxCategory().size() > 0) {
            categories.clear();
            for (int yTaxCategoryCount = 0; yTaxCategoryCount < categoryResponse.getYtaxCategory().size(); yTaxCategoryCount++) {
                // Every category starts with selected flag "1", which onBindViewHolder shows as a
                // visible container.
                YtaxCategoryItem item = new YtaxCategoryItem(categoryResponse.getYtaxCategory().get(yTaxCategoryCount).getYtaxCategoryID(),
                        categoryResponse.getYtaxCategory().get(yTaxCategoryCount).getYtaxCategoryName(),
                        categoryResponse.getYtaxCategory().get(yTaxCategoryCount).getYtaxCategoryImage(), "1");
                categories.add(item);
            }
            // Three-column vertical grid; a new adapter wraps the refreshed static list on each
            // successful response.
            layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new CategoryAdapter(this, categories);
            recyclerView.setAdapter(adapter);

            // One-element arrays let the scroll listener change these counters from outside this
            // method, because the array references are final but their contents are not.
            final boolean[] isFabVisible = {true};
            final int[] totalItemCount = new int[1];
            final int[] visibleItemCount = new int[1];
            final int[] firstVisibleItem = new int[1];
            recyclerView.addOnScrollListener(new ContributionScrollListener(this, totalItemCount, visibleItemCount, firstVisibleItem, isFabVisible));
        } else {
            if (!TextUtils.isEmpty(categoryResponse.getErrorMessage())) {
                AppUtils.showToast(this, categoryResponse.getErrorMessage());
            } else {
                AppUtils.showToast(this, getString(R.string.msg_something_wrong));
            }
        }
    }

    private void showExitConfirmDialog() {
        // Neither Back nor an outside touch closes the dialog, so only the cancel and OK buttons
        // end it.
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final TextView title = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        TextView desc = (TextView) dialog.findViewById(R.id.tv_description);
        title.setVisibility(View.GONE);
        // The message depends on whether the screen was opened from a game or from elsewhere,
        // matching the two paths in handleChallengeNotification.
        if (!getIntent().hasExtra("user_from")) {
            desc.setText(getString(R.string.text_ytax_end_confirm));
        } else {
            desc.setText(getString(R.string.text_ytax_end_confirm_user_from));
        }
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new YtaxContributionDismissClickListener(this, dialog));
        dialog.findViewById(R.id.ib_ok).setOnClickListener(new YtaxContinueClickListener(this, dialog));
        dialog.show();
    }

    final void showNoInternetDialog() {
        // Offers retry or ending the game; the listeners decide what each button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.text_no_internet_connection)
                .setPositiveButton(R.string.try_again, new ContributionDialogClickListener(this))
                .setNegativeButton(R.string.end_game, new FinishActivityClickListener(this));
        builder.create().show();

    }

    /**
     * Example result: {"QuizResponse":[{…},{…}],"Quit":"0"}.
     */
    private String buildQuizResponseJson(JsonArray responseArray, String quitFlag) {
        JsonObject mainObj = new JsonObject();

        mainObj.add("QuizResponse", responseArray);
        mainObj.addProperty("Quit", quitFlag);
        return mainObj.toString();
    }

    /**
     * Same shape as the quiz wrapper, with the array under ChallengeResponse.
     */
    private String buildChallengeResponseJson(JsonArray responseArray, String quitFlag) {
        JsonObject mainObj = new JsonObject();
        mainObj.add("ChallengeResponse", responseArray);
        mainObj.addProperty("Quit", quitFlag);
        return mainObj.toString();
    }

    /*show error toast and hide the loader*/
    final void showSomethingWrongError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    private void routeChallengeSummary(PojoGameChallengeSummary.ChallengeSummary challengeSummary) {
        // A null summary does nothing here; handleChallengeSummary already passes only non-null
        // ones.
        if (challengeSummary != null) {
            app.challengeSummary = challengeSummary;
            app.commonLearningSummary = challengeSummary.getLearningSummury();
            String newLevel = "";
            // The mode name is stored in AppController for screens that follow.
            app.gameModeName = getString(R.string.challenge);
            // Same priority as the solo route: badge, then level, then tip, then the challenge
            // result screen.
            newLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel() : "0";
            if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
                showChallengeBadgeUnlocked();
            } else if (!newLevel.equals("0")) {
                showChallengeLevelUnlocked();
            }
            /*show ytip if needed*/
            else if (app.tipsAvailable.equals("1")) {
                showChallengeYtipImage();
            } else {
                // The result screen gets the challenge user id forwarded from this screen's
                // intent, the mode-line flag, and the quit_challenge extra set to the continue
                // string.
                startActivity(new Intent(this, ActivityGameModeChallengeResult.class)
                        .putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                        .putExtra(getString(R.string.bundle_typeofmodeline), typeOfModeLine)
                        .putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge)));
                finish();
            }
        }
    }

    /**
     * Inner class, so it can set the activity's categoryList and proceedButton; the adapter and
     * activity work on one shared list object.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        ActivityYtaxContribution activity;

        public CategoryAdapter(ActivityYtaxContribution activity, ArrayList<YtaxCategoryItem> iconList) {
            this.activity = activity;
            // Writes the outer activity's field, not a field of the adapter.
            categoryList = iconList;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
            // Setting the imageView height according to screen dimensions
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Square cell image at a fifth of the screen width, e.g. 1080 px gives 216 x 216.
            int width = displayMetrics.widthPixels / 5;
            viewHolder.imageView.getLayoutParams().width = width;
            viewHolder.imageView.getLayoutParams().height = width;
            viewHolder.nameText.setText("" + categoryList.get(position).getName());
            // Flag "1" shows the container; any other value makes it INVISIBLE, which keeps its
            // space so cell sizes stay equal.
            if (categoryList.get(position).getSelectedFlag().equals("1")) {
                viewHolder.container.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setVisibility(View.INVISIBLE);
            }

            com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).
                    load(categoryList.get(position).getImageUrl());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(viewHolder.imageView);
            // Each bind attaches a fresh listener carrying this holder and its position.
            viewHolder.itemView.setOnClickListener(new VoucherSelectClickListener(this, viewHolder, position));
            // The proceed listener is replaced on every bind, so the one from the most recently
            // bound row is the one in effect.
            proceedButton.setOnClickListener(new ContributionAreaClickListener(this));
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so changes to categories show only after the
            // adapter is notified or replaced.
            return categoryList.size();
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gridview_ytax_contribution, parent, false);
            return new CategoryViewHolder(itemView);
        }

        /**
         * Caches the three child views looked up once per inflated item; its itemView field holds
         * the same view as the base class's itemView.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            ImageView imageView;
            LinearLayout container;
            View itemView;

            public CategoryViewHolder(View view) {
                super(view);
                nameText = (TextView) view.findViewById(R.id.tv_category_name);
                imageView = (ImageView) view.findViewById(R.id.iv_category_image);
                container = (LinearLayout) view.findViewById(R.id.linear_category);
                itemView = view;
            }
        }
    }
}
