/*
 * Runs the earn home screen: it loads the list of channels, and the redirect type of the selected
 * channel decides which of three card lists appears. The three lists are pre-earn cards (with
 * areas and category tabs), express cards and quiz cards. Every load method checks connectivity,
 * shows AppController's shared loader, encrypts a small JSON request with CryptoHelper, and sends
 * it through PostApiRequest with the session's authorization values to a callback object built
 * around this presenter. The show methods store the returned list, give each card a colour, build
 * an adapter that reports clicks back here, and hand that adapter to the EarnHomeView. A card
 * click either shows a not-yet-active dialog or fetches the card's ranking leaderboard into
 * AppController's three lists and opens the ranking screen. A like click posts a status change
 * and, once the server confirms it, flips the stored like flag at that position.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.CardListAdapter;
import app.ui.CategoryAdapter;
import app.ui.CategoryCardAdapter2;
import app.ui.CategoryTabAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.config.ContestConstants;
import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCategoryDetail;
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.views.EarnHomeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * One instance serves as the like, more, leaderboard or card, and share listener for all three
 * card adapters, so every click from the pre-earn, express and quiz lists comes back into this
 * class.
 */
class EarnHomePresenter implements CategoryCardAdapter2.LikeListener,
        CategoryCardAdapter2.MoreListener,
        CategoryCardAdapter2.LeaderboardListener,
        CategoryCardAdapter2.ShareListener,
        CardListAdapter.OnLikeClickListener,
        CardListAdapter.OnMoreClickListener,
        CardListAdapter.OnLeaderboardClickListener,
        CardListAdapter.OnShareClickListener,
        CategoryAdapter.LikeClickListener,
        CategoryAdapter.TopicClickListener,
        CategoryAdapter.CardClickListener,
        CategoryAdapter.ShareClickListener {

    /**
     * Used as the Android context for intents, resources, dialogs and Glide, and also, through
     * view, as the screen interface.
     */
    ActivityEarnYupeeHomePage activity;
    /**
     * Holds the same object as activity, typed as EarnHomeView; the constructor assigns it, so the
     * activity passed in must implement that interface.
     */
    EarnHomeView view;
    AppPreferences userSession;
    AppController appController;
    /**
     * Refilled in place by showChannels. getActiveChannelId scans this list, so the ChannelID sent
     * by the category, area and open-area calls depends on its active flags.
     */
    List<PojoYupeeCardsChannel.Channel> channels = new ArrayList<>();
    List<PojoCategoryDetail> categoryDetails = new ArrayList<>();
    /**
     * Stays null until showPreEarnCards runs. After that it is the same list object the pre-earn
     * adapter shows, and onLikeClick2, togglePreEarnLike and updatePreEarnLike index it by adapter
     * position.
     */
    List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> preEarnCards;
    /**
     * Replaced by showQuizCards with the list the quiz adapter shows. The quiz like handlers read
     * and flip entries here by position.
     */
    List<PojoQuizAEarnYupeeHomePage.Datum.CategoryCard> quizCards = new ArrayList<>();
    List<PojoNewEarningBasedOnChannel.LandingPageDatum> areas = new ArrayList<>();
    private List<PojoCategoryDetail> detailsCache = new ArrayList<>();
    CategoryCardAdapter2 preEarnAdapter;
    CategoryAdapter quizCardAdapter;
    GenericListAdapter<PojoYupeeCardsChannel.Channel> channelAdapter;
    CategoryTabAdapter categoryAdapter;
    private GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> areaAdapter;
    private RelativeLayout selectedNotSelectedLayout;
    private ImageView howToEarnImage;
    private TextView howToEarnTitle;
    private TextView howToEarnDescription;
    private LinearLayout howToEarnLayout;
    /**
     * Starts empty and is changed only by setSelectedArea. onAreaSelected passes it, not its own
     * area argument, to view.showCategories.
     */
    String selectedArea = "";
    private CardListAdapter expressCardAdapter;
    /**
     * Stays null until showExpressCards runs, which always assigns it a list, empty if the
     * response had none. toggleExpressLike and updateExpressLike index it by position.
     */
    private List<PojoExpressAndEarnYupeeHome.Datum.CategoryCard> expressCards;
    TextView cardTextView;
    ImageView cardImageView;

    /**
     * The view is taken from the activity itself rather than passed separately. createLoader runs
     * once here, before any load method calls showLoader.
     */
    public EarnHomePresenter(ActivityEarnYupeeHomePage activity, AppController appController,
                             AppPreferences appPreferences) {
        this.activity = activity;
        this.userSession = appPreferences;
        this.appController = appController;
        this.view = activity;
        appController.createLoader(activity);
    }

    /**
     * Switches the view to the pre-earn card section, then requests the cards for this area and
     * category. The category strip is drawn from the stored selectedArea and the current areas
     * list; the card request's answer comes later through its callback.
     */
    public void onAreaSelected(String area, String categoryId) {
        view.showPreEarnCards();
        loadAreaCategoryCards(area, categoryId);
        view.showCategories(selectedArea, areas);
    }

    /**
     * Returns the ID of the first channel whose active flag is set, in list order, or null when
     * none is active or the list is empty. Callers put the result straight into ChannelID.
     * selectChannel sets flags without clearing others, so when several channels are active the
     * earliest one wins.
     */
    private String getActiveChannelId() {
        for (PojoYupeeCardsChannel.Channel channel : channels) {
            if (channel.isActive()) {
                return channel.getChannelID();
            }
        }
        return null;
    }

    /**
     * Picks between the not-yet-active dialog and the leaderboard. Only the lock type
     * "cardNotActive" (any letter case) shows the dialog; every other case opens the card's
     * ranking, including an empty type or a locked card with a different type. Example: an
     * unlocked card whose locks are [unlocked, locked "cardNotActive"] shows the dialog with that
     * lock's message. The analytics event is logged afterwards in both outcomes.
     */
    @Override
    public void onCardClick(PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard cardDetails) {
        if (cardDetails.isCardLocked()) {
            String lockType = "", message = "";
            if (!TextUtils.isEmpty(cardDetails.getLockType())) {
                lockType = cardDetails.getLockType();
                message = cardDetails.getMessage();
                if (lockType.equalsIgnoreCase("cardNotActive")) {
                    this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());

            }

        } else {
            // When the card itself is not locked, its list of locks decides. A null or empty list
            // opens the card directly.
            if (cardDetails.getLocks() != null && cardDetails.getLocks().size() > 0) {
                String lockType = "", message = "";
                // Stops at the first locked entry, so its type and message win over any later
                // locked entries.
                for (int index = 0; index < cardDetails.getLocks().size(); index++) {
                    if (cardDetails.getLocks().get(index).isCardLocked()) {
                        lockType = cardDetails.getLocks().get(index).getLockType();
                        message = cardDetails.getLocks().get(index).getMessage();
                        break;
                    }
                }
                // lockType is still empty if no entry was locked, or if the locked entry had an
                // empty type; both cases open the card.
                if (!TextUtils.isEmpty(lockType)) {
                    if (lockType.equalsIgnoreCase("cardNotActive")) {
                        this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                    } else {
                        this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                    }
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
            }
        }

        // Logging runs after navigation has started. A failure in building the event, such as a
        // resource lookup, is printed and does not affect the click.
        try {
            logCardLeaderboardEvent(cardDetails.getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a plain-text share message that includes the card name, with a fixed subject, and
     * lets the user pick the target app through the system chooser. onShareClick and onShareClick3
     * build the same message.
     */
    @Override
    public void onShareClick2(String cardName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSub = "Yonomy";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        String shareBody =
                "I am Earning on " + cardName + " in Yonomy and it’s a lot of fun!\n\nY not join me?\nInstall @ https://install.example/app";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Only cards whose type equals the text_free string resource can be liked. Other types are
     * ignored silently, and an out-of-range position, a null list or a null type ends in the
     * printed exception.
     */
    @Override
    public void onLikeClick2(int position) {

        try {
            if (preEarnCards.get(position).getCardType().equals(activity.getResources().getString(R.string.text_free))) {
                togglePreEarnLike(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the card details screen with the card ID under the bundleCard_Id key and "isFrom" set
     * to "AllClick".
     */
    @Override
    public void onMoreClick2(String cardId, boolean isFromTopic) {
        activity.startActivity(new Intent(activity, ActivityCardDetails.class)
                .putExtra(activity.getString(R.string.bundleCard_Id), cardId)
                .putExtra("isFrom", "AllClick"));
    }

    /**
     * Opens the card details screen with the same extras as onMoreClick2.
     */
    @Override
    public void onTopicClick(String cardId, boolean isFromTopic) {
        activity.startActivity(new Intent(activity, ActivityCardDetails.class).putExtra(
                activity.getString(R.string.bundleCard_Id),
                cardId).putExtra("isFrom", "AllClick"));
    }

    /**
     * Request body for the ranking dashboard. Unlike the like requests, which use userID and
     * cardID, the keys here are user_id and card_id.
     */
    private String buildCardJson(String cardId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userSession.getUserIdNew());
        json.addProperty("card_id", cardId);
        return json.toString();
    }

    /**
     * Requires connectivity before fetching the leaderboard; when offline it shows AppController's
     * internet dialog and does nothing else.
     */
    private void openCard(String cardId, String cardName) {
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            loadRankingDashboard(cardId, cardName);
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * The three shared leaderboard lists are cleared before the request. showLeaderboard only
     * appends to them, so without this step entries from a previously opened card would mix with
     * the new card's.
     */
    final void loadRankingDashboard(final String cardId, final String cardName) {

        appController.showLoader();
        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();

        RequestBody body = RequestBody.create(ContestConstants.JSON_MEDIA_TYPE, buildCardJson(cardId));
        CryptoHelper encrypt = new CryptoHelper();
        String requestParams = "";
        // The card JSON is encrypted and sent as the requestParams query parameter, with a null
        // body. If encryption throws, the stack trace is printed and requestParams keeps its
        // empty-string value for the send below.
        if (!TextUtils.isEmpty(buildCardJson(cardId))) {
            try {
                requestParams = encrypt.encrypt(buildCardJson(cardId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                // The handler is given this presenter plus the card name and ID, so the response
                // can be tied back to the tapped card.
                PostApiRequest.configure(
                        "/Registration/rankingdashboard?requestParams=" + requestParams, null,
                        userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(),
                        userSession.getSecurityHashNew(),
                        userSession.getUuidNew()).send()
                        .setListener(new ParameterizedResponseHandler(this,
                                cardName,
                                cardId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the pre-earn landing data for a channel. The prep area level is set to 1 before the
     * connectivity check, so it is reset even when the device is offline.
     */
    final void loadPreEarnCards(final String channelId) {

        userSession.setPrepAreaLevel(1);

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            // Only ChannelID varies between calls. cards "0", ChannelIdentifier "1" and AreaID "0"
            // are sent as fixed strings.
            JsonObject json = new JsonObject();
            json.addProperty("cards", "0");
            json.addProperty("ChannelID", channelId);
            json.addProperty("ChannelIdentifier", "1");
            json.addProperty("AreaID", "0");
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    // The callback receives the channel ID it was asked for alongside this
                    // presenter.
                    PostApiRequest.configure(
                            "/Registration/newgetearningbasedonchannel?requestParams=" + requestParams,
                            null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()).send()
                            .setListener(new EarningChannelCallback2(this, channelId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);

        }
    }

    /**
     * Shows the generic something-wrong message and hides the loader. When activity is null,
     * neither step runs.
     */
    final void showErrorMessage() {
        if (activity != null) {
            view.showMessage(
                    activity.getResources().getString(R.string.msg_something_wrong));
            appController.hideLoader();
        }
    }

    /**
     * Parses the leaderboard JSON with Gson and hides the loader before checking the result.
     * Success needs resultFlag true and a non-null contribution block. Each of the connections,
     * local and global lists is appended to AppController only when it is non-empty, and those
     * lists stay on AppController rather than going into the intent. The ranking screen is then
     * opened with the card name, the success message as the leaderboard name, the leaderboard
     * message and the visibility flag.
     */
    final void showLeaderboard(String json, String cardName) {
        PojoLeaderboard response = new Gson().fromJson(json, PojoLeaderboard.class);
        appController.hideLoader();
        if (response.isResultFlag() && response.getYtaxContribution() != null) {
            if (response.getYtaxContribution().getConnections() != null && response.getYtaxContribution().getConnections().size() > 0) {
                appController.connectionsLeaderboard.addAll(response.getYtaxContribution().getConnections());

            }
            if (response.getYtaxContribution().getLocal() != null && response.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(response.getYtaxContribution().getLocal());
            }
            if (response.getYtaxContribution().getGlobal() != null && response.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(response.getYtaxContribution().getGlobal());

            }
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), cardName)
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName), response.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage), response.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity), response.isLeaderboardVisibility())
            );
        } else {
            showErrorMessage();
        }
    }

    /**
     * Same share message and chooser as onShareClick2, for express cards.
     */
    @Override
    public void onShareClick(String cardName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        String shareBody =
                "I am Earning on " + cardName + " in Yonomy and it’s a lot of fun!\n\nY not join me?\nInstall @ https://install.example/app";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * The free-type check reads the card object passed in, but toggleExpressLike looks the card up
     * again in expressCards by position. The two must therefore refer to the same entry.
     */
    @Override
    public void onLikeClick(int position, PojoExpressAndEarnYupeeHome.Datum.CategoryCard cardDetails) {

        try {
            if (cardDetails.getCardType().equals(activity.getResources().getString(R.string.text_free))) {
                toggleExpressLike(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens card details the same way as onMoreClick2, for express cards.
     */
    @Override
    public void onMoreClick(String cardId, boolean isFromTopic) {
        activity.startActivity(new Intent(activity, ActivityCardDetails.class)
                .putExtra(activity.getString(R.string.bundleCard_Id), cardId)
                .putExtra("isFrom", "AllClick"));
    }

    /**
     * Applies the same lock rules as the pre-earn onCardClick to an express card: only a
     * "cardNotActive" lock shows the dialog, everything else opens the leaderboard, and the
     * analytics event is logged afterwards.
     */
    @Override
    public void onCardClick(PojoExpressAndEarnYupeeHome.Datum.CategoryCard cardDetails) {
        if (cardDetails.isCardLocked()) {
            String lockType = "", message = "";
            if (!TextUtils.isEmpty(cardDetails.getLockType())) {
                lockType = cardDetails.getLockType();
                message = cardDetails.getMessage();
                if (lockType.equalsIgnoreCase("cardNotActive")) {
                    this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());

            }

        } else {
            if (cardDetails.getLocks() != null && cardDetails.getLocks().size() > 0) {
                String lockType = "", message = "";
                for (int index = 0; index < cardDetails.getLocks().size(); index++) {
                    if (cardDetails.getLocks().get(index).isCardLocked()) {
                        lockType = cardDetails.getLocks().get(index).getLockType();
                        message = cardDetails.getLocks().get(index).getMessage();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(lockType)) {
                    if (lockType.equalsIgnoreCase("cardNotActive")) {
                        this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                    } else {
                        this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                    }
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
            }
        }

        try {
            logCardLeaderboardEvent(cardDetails.getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same lock rules to a quiz card: the card's own lock flag first, then the first
     * locked entry in its locks. Only "cardNotActive" shows the dialog.
     */
    @Override
    public void onCardClick(PojoQuizAEarnYupeeHomePage.Datum.CategoryCard cardDetails) {
        if (cardDetails.isCardLocked()) {
            String lockType = "", message = "";
            if (!TextUtils.isEmpty(cardDetails.getLockType())) {
                lockType = cardDetails.getLockType();
                message = cardDetails.getMessage();
                if (lockType.equalsIgnoreCase("cardNotActive")) {
                    this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
            }
        } else {
            if (cardDetails.getLocks() != null && cardDetails.getLocks().size() > 0) {
                String lockType = "", message = "";
                for (int index = 0; index < cardDetails.getLocks().size(); index++) {
                    if (cardDetails.getLocks().get(index).isCardLocked()) {
                        lockType = cardDetails.getLocks().get(index).getLockType();
                        message = cardDetails.getLocks().get(index).getMessage();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(lockType)) {
                    if (lockType.equalsIgnoreCase("cardNotActive")) {
                        this.showCardTimeUpDialog(cardDetails.getCardName(), message, cardDetails.getUnlockedOn());
                    } else {
                        this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                    }
                } else {
                    this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
                }
            } else {
                this.openCard(cardDetails.getCardID(), cardDetails.getCardName());
            }
        }

        try {
            logCardLeaderboardEvent(cardDetails.getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests express cards for a channel, sending only ChannelID to the /yupee/cards path. The
     * response is handled by a callback that also carries the channel ID.
     */
    final void loadExpressCards(final String channelId) {

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            JsonObject json = new JsonObject();

            json.addProperty(
                    "ChannelID",
                    channelId);
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure(
                            "/yupee/cards?requestParams=" + requestParams,
                            null,
                            userSession.getAuthorizationKeyNew() ,
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send()
                            .setListener(new ExpressYupeeHomeCallback(this,
                                    channelId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);

        }
    }

    /**
     * Requests quiz cards for a channel through the /yupee/next path, sending only ChannelID.
     */
    final void loadQuizCards(final String channelId) {

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            JsonObject json = new JsonObject();
            json.addProperty("ChannelID", channelId);
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/yupee/next?requestParams=" + requestParams,
                            null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()).send().setListener(
                            new ChannelCategoryCallback(this, channelId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * Sends one analytics event for opening a card's leaderboard from the home page. Both the
     * event name and the map keys come from string resources. The user name is first and last name
     * joined with a space, so it contains the space even when a part is empty. Callers wrap this
     * call, so an exception here does not reach the click handling.
     */
    private void logCardLeaderboardEvent(String cardName) {
        Map<String, String> map = new HashMap<>();
        map.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        map.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        map.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        map.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        map.put(activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        map.put(activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        map.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_leaderboard_via_homepage), map);
    }

    /**
     * Loads the cards of one category in the active channel, using the same /yupee/cards path as
     * the express and area loads but a different callback. The category ID goes along to that
     * callback. With no active channel, ChannelID is sent as null.
     */
    final void loadCategoryCards(final String categoryId) {

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            JsonObject json = new JsonObject();

            json.addProperty("ChannelID", getActiveChannelId());
            json.addProperty("CategoryID", categoryId);
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure(
                            "/yupee/cards?requestParams=" + requestParams,
                            null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()).send()
                            .setListener(new QuizHomePageCallback(this,
                                    categoryId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * Called with the like-change response for a pre-earn card. The flag is flipped only after the
     * server reports success, so the screen shows the confirmed state. position is the index
     * captured when the request was sent, and the flip assumes preEarnCards still holds the same
     * card there. The flag is a string: "1" becomes "0", and any other value, such as "0" or "",
     * becomes "1". A failure shows the server's error message, or the generic one when the server
     * gave none.
     */
    void updatePreEarnLike(String json, int position) {
        PojoPostQuery response = new Gson().fromJson(json, PojoPostQuery.class);
        appController.hideLoader();
        if (response.getResultFlag()) {
            if (preEarnCards != null && preEarnCards.size() > 0) {

                if (preEarnCards.get(
                        position).getCardLike().
                        equalsIgnoreCase("1")) {
                    preEarnCards.get(position).setCardLike("0");
                } else {
                    preEarnCards.get(position).setCardLike("1");
                }
                // The whole list is redrawn rather than one row.
                preEarnAdapter.notifyDataSetChanged();
            }
        } else {
            if (!TextUtils.isEmpty(response.getErrorMessage()))
                view.showMessage(response.getErrorMessage());
            else {
                view.showMessage(activity.getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Quiz version of the like update. Here the flag is an int: 1 becomes 0, and any other value
     * becomes 1. It is applied only on server success, at the position captured when the request
     * was sent.
     */
    void updateQuizLike(String json, int position) {
        PojoPostQuery response = new Gson().fromJson(json, PojoPostQuery.class);
        appController.hideLoader();
        if (response.getResultFlag()) {
            if (quizCards != null && quizCards.size() > 0) {
                if (quizCards.get(
                        position).getCardLike() == 1) {
                    quizCards.get(position).setCardLike(0);
                } else {
                    quizCards.get(position).setCardLike(1);
                }
                quizCardAdapter.notifyDataSetChanged();
            }
        } else {
            if (!TextUtils.isEmpty(response.getErrorMessage()))
                view.showMessage(response.getErrorMessage());
            else {
                view.showMessage(activity.getString(R.string.msg_something_wrong));
            }
        }

    }

    /**
     * Express version of the like update, with the same int flag handling as the quiz version.
     * Failure messages follow the same server-or-generic rule.
     */
    void updateExpressLike(String json, int position) {
        PojoPostQuery response = new Gson().fromJson(json, PojoPostQuery.class);
        appController.hideLoader();
        if (response.getResultFlag()) {
            if (expressCards != null && expressCards.size() > 0) {
                if (expressCards.get(
                        position).getCardLike() == 1) {
                    expressCards.get(position).setCardLike(0);
                } else {
                    expressCards.get(position).setCardLike(1);
                }
                expressCardAdapter.notifyDataSetChanged();
            }
        } else {
            if (!TextUtils.isEmpty(response.getErrorMessage()))
                view.showMessage(response.getErrorMessage());
            else {
                view.showMessage(activity.getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Shows a modal that can only be closed through the OK text. Back and outside touches are
     * disabled, and the dismiss listener is given the dialog. The window background is made
     * transparent so only the layout's own shape shows, and the image is hidden.
     */
    private void showCardTimeUpDialog(String cardName, String message, String time) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView textview_card_time_up = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        TextView textview_ok = (TextView) dialog.findViewById(R.id.textview_ok);
        ImageView imageview_card_time_up = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);

        textview_card_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        imageview_card_time_up.setVisibility(View.GONE);
        // The unlock time must arrive as "yyyy-MM-dd HH:mm:ss". It is shown as day, full month
        // name, year and hours and minutes, with the month name taken from the device's default
        // locale.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date d = null;
        try {
            if (!TextUtils.isEmpty(time)) {
                d = fmt.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty time, or one that fails to parse, gives an empty date string. The fallback text
        // then ends with "activated on !".
        String dateFormated = d != null ? fmtOut.format(d) : "";

        // A server message takes priority and is rendered as HTML, with ListTagHandler handling
        // list tags. The built date sentence is used only when no message came back.
        if (!TextUtils.isEmpty(message)) {
            textview_card_time_up.setText(Html.fromHtml(message, null, new ListTagHandler()));
        } else {
            textview_card_time_up.setText(cardName + " Card will be activated on "
                    + dateFormated + "!");
        }


        textview_ok.setOnClickListener(new DialogDismissClickListener6(this, dialog));

        // Showing the dialog is skipped once the activity is finishing, which avoids showing a
        // window on a closing screen.
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Fetches the channel list with no request parameters. isOpenManual is passed through the
     * callback to showChannels, where it decides which channel is selected first.
     */
    public void loadChannels(boolean isOpenManual) {

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            PostApiRequest.configure("/yupee/channels", null,
                    userSession.getAuthorizationKeyNew(),
                    userSession.getUserIdNew(),
                    userSession.getSecurityHashNew(),
                    userSession.getUuidNew()).send()
                    .setListener(new YupeeCardsChannelResponseCallback(this, isOpenManual));
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);

        }
    }

    /**
     * Sends the like toggle for a pre-earn card. The card is read from preEarnCards before any
     * request, and the connectivity check goes through AppController here instead of NetworkUtils.
     * Unlike the load calls, the encrypted JSON travels as a requestParams form field in the POST
     * body. The callback keeps the position so updatePreEarnLike can flip the right entry.
     */
    void togglePreEarnLike(int position) {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject json = new JsonObject();
            json.addProperty("userID", this.userSession.getUserIdNew());
            json.addProperty("cardID", preEarnCards.get(position).getCardID());
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/Trivia/changestatusforcard",
                            new FormBody.Builder().add("requestParams", requestParams).build(),
                            this.userSession.getAuthorizationKeyNew(), this.userSession.getUserIdNew(),
                            this.userSession.getSecurityHashNew(), this.userSession.getUuidNew()
                    ).send()
                            .setListener(
                                    new PasswordCallbackIndexed(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * The list is stored by reference, so the adapter, the like toggle and the like update all
     * work on the same card objects. A new adapter is built on every call, with this presenter set
     * as all four of its listeners. A null or empty list shows the empty state instead.
     */
    void showPreEarnCards(List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> preEarnCards) {
        MessageLogger.log("EARN==YUPEE", "setPreEarnCardsData");

        this.preEarnCards = preEarnCards;
        if (this.preEarnCards != null && this.preEarnCards.size() > 0) {
            MessageLogger.log("okhttp===", "if part");
            // Give each card a random colour, retrying while it matches the previous card's colour
            for (int i = 0; i < this.preEarnCards.size(); i++) {
                int[] colors = activity.getResources().getIntArray(R.array.randomcolors);
                int randomColorNew = colors[new Random().nextInt(colors.length)];
                if (i != 0) {
                    if (this.preEarnCards.get(i - 1).getRandomColor() != randomColorNew) {
                        this.preEarnCards.get(i).setRandomColor(randomColorNew);
                    } else {
                        // Decrementing i cancels the loop's increment, so the same card gets a
                        // fresh draw. Example: if card 0 is colour A and card 1 draws A, i goes
                        // back to 1 and card 1 is drawn again until it differs from A.
                        --i;
                    }
                } else {
                    this.preEarnCards.get(i).setRandomColor(randomColorNew);
                }
            }
            preEarnAdapter = new CategoryCardAdapter2(activity, this.preEarnCards);
            preEarnAdapter.setLikeListener(this);
            preEarnAdapter.setMoreListener(this);
            preEarnAdapter.setLeaderboardListener(this);
            preEarnAdapter.setShareListener(this);
            view.setPreEarnAdapter(preEarnAdapter);
            preEarnAdapter.notifyDataSetChanged();
        } else {
            MessageLogger.log("okhttp===", "else part");
            view.showPreEarnEmpty();
        }

    }

    /**
     * Same flow as showPreEarnCards for quiz cards. The list is stored by reference, neighbouring
     * cards get different random colours, and a new adapter is built with this presenter as its
     * like, topic, card and share listener. A null or empty list shows the quiz empty state.
     */
    void showQuizCards(List<PojoQuizAEarnYupeeHomePage.Datum.CategoryCard> quizCards) {

        this.quizCards = quizCards;
        if (this.quizCards != null && this.quizCards.size() > 0) {
            for (int i = 0; i < this.quizCards.size(); i++) {
                int[] colors = activity.getResources().getIntArray(R.array.randomcolors);
                int randomColor = colors[new Random().nextInt(colors.length)];
                if (i != 0) {
                    if (this.quizCards.get(i - 1).getRandomColor() != randomColor) {
                        this.quizCards.get(i).setRandomColor(randomColor);
                    } else {
                        --i;
                    }
                } else {
                    this.quizCards.get(i).setRandomColor(randomColor);
                }
            }

            quizCardAdapter = new CategoryAdapter(activity, this.quizCards);
            quizCardAdapter.setLikeClickListener(this);
            quizCardAdapter.setTopicClickListener(this);
            quizCardAdapter.setCardClickListener(this);
            quizCardAdapter.setShareClickListener(this);
            view.setCategoryCardAdapter(quizCardAdapter);
            quizCardAdapter.notifyDataSetChanged();
        } else {
            view.showQuizEmpty();
        }
    }

    /**
     * Starts from an empty list, so a null response leads to the express empty state. A non-null
     * response is adopted by reference. The colour loop reads and writes through the argument,
     * which is then the same list object as expressCards. The loader is hidden at the end in both
     * branches.
     */
    void showExpressCards(List<PojoExpressAndEarnYupeeHome.Datum.CategoryCard> expressAndEarnYupeeHomePage) {
        expressCards = new ArrayList<>();

        if (expressAndEarnYupeeHomePage != null) {
            MessageLogger.log("okhttp category card==", "==" + expressAndEarnYupeeHomePage.size());

            this.expressCards = expressAndEarnYupeeHomePage;
        }
        if (expressCards != null && expressCards.size() > 0) {
            MessageLogger.log("okhttp category card if==", "==" + expressCards.size());

            for (int i = 0; i < expressCards.size(); i++) {
                int[] colors = activity.getResources().getIntArray(R.array.randomcolors);
                int randomColor = colors[new Random().nextInt(colors.length)];
                if (i != 0) {
                    if (expressAndEarnYupeeHomePage.get(i - 1).getRandomColor() != randomColor) {
                        expressAndEarnYupeeHomePage.get(i).setRandomColor(randomColor);
                    } else {
                        --i;
                    }
                } else {
                    this.expressCards.get(i).setRandomColor(randomColor);
                }
            }

            expressCardAdapter = new CardListAdapter(activity, expressCards);
            expressCardAdapter.setLikeListener(this);
            expressCardAdapter.setMoreListener(this);
            expressCardAdapter.setLeaderboardListener(this);
            expressCardAdapter.setShareListener(this);
            view.setCardListAdapter(expressCardAdapter);
        } else {
            view.showExpressEmpty();
        }
        appController.hideLoader();
    }

    /**
     * The channel list is refilled in place from the response. In manual mode the channel whose
     * name equals the stored manual-redirect name, ignoring case, is selected, and when no name
     * matches none is selected. Otherwise the first channel is selected. The index found in
     * channels is applied to response.getData(), which has the same order because addAll copied
     * it. The grid adapter is built after the selection, so the active flag is already set when
     * items bind, and it is built even when the list is empty.
     */
    void showChannels(PojoYupeeCardsChannel response, boolean isOpenManual) {
        channels.clear();
        channels.addAll(response.getData());
        if (channels != null && channels.size() > 0) {
            if (isOpenManual) {
                for (int i = 0; i < channels.size(); i++) {
                    if (channels.get(i)
                            .getChannelName()
                            .equalsIgnoreCase(userSession.getManualRedictonBasedOnChannel())) {
                        selectChannel(response.getData().get(i));
                        break;
                    }
                }
            } else {
                selectChannel(response.getData().get(0));
            }

        }

        channelAdapter = new ChannelListAdapter(this, activity, channels, R.layout.grid_item_channels_top_bar);
        view.setChannelGridAdapter(channelAdapter);
    }

    /**
     * Marks the channel active and sets the header. The redirect type is then compared exactly,
     * case-sensitively, with the three EarnMode codes to show the matching tab and load its cards.
     * A null, empty or unknown type leaves only the flag and the header changed.
     */
    void selectChannel(PojoYupeeCardsChannel.Channel item) {
        item.setActive(true);
        view.setChannelHeader(item.getChannelName());
        if (item.getRedirectType() != null && !TextUtils.isEmpty(item.getRedirectType())) {
            String type = item.getRedirectType();
            if (type.equals(ContestConstants.EarnMode.PRE_AND_EARN.code)) {
                view.showEarnTab();
                loadPreEarnCards(item.getChannelID());
            } else if (type.equals(ContestConstants.EarnMode.EXPRESS_AND_EARN.code)) {
                view.showExpressTab();
                loadExpressCards(item.getChannelID());
            } else if (type.equals(ContestConstants.EarnMode.QUIZ_AND_EARN.code)) {
                view.showQuizTab();
                loadQuizCards(item.getChannelID());
            }
        }
    }

    /**
     * Loads the cards for one area and category within the active channel through /yupee/cards.
     * Both IDs are handed to the callback along with this presenter.
     */
    public void loadAreaCategoryCards(final String areaId, final String categoryId) {

        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(activity)) {

            appController.showLoader();
            JsonObject json = new JsonObject();
            json.addProperty("ChannelID", getActiveChannelId());
            json.addProperty("CategoryID", categoryId);
            json.addProperty("AreaID", areaId);

            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/yupee/cards?requestParams=" + requestParams,
                            null,
                            userSession.getAuthorizationKeyNew() ,
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()).send()
                            .setListener(new EarnCategoryCardsCallback(this,
                                    areaId,
                                    categoryId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    /**
     * Same share message and chooser as the other share handlers, for quiz cards.
     */
    @Override
    public void onShareClick3(String cardName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        String shareBody =
                "I am Earning on " + cardName + " in Yonomy and it’s a lot of fun!\n\nY not join me?\nInstall @ https://install.example/app";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Quiz like click. Only cards of the free type go on to toggleQuizLike; other types are just
     * logged. A bad position or a null type is caught and printed.
     */
    @Override
    public void onLikeClick(int position) {

        MessageLogger.log("okhttp==", "===listern called"+position);
        try {
            MessageLogger.log("okhttp==", "get card type=="+quizCards.get(position).getCardType());

            if (quizCards.get(position).getCardType().equals(activity.
                    getResources().getString(R.string.text_free))) {
                MessageLogger.log("okhttp==", "===quiz and earn new if");

                toggleQuizLike(position);
            }else {
                MessageLogger.log("okhttp==", "===quiz and earn new else");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Quiz version of the like toggle. It reads the card ID from quizCards at the position, posts
     * the encrypted JSON as a form field, and gives the callback the position for updateQuizLike.
     */
    private void toggleQuizLike(int position) {
        if (appController.isNetworkAvailable()) {

            appController.showLoader();
            MessageLogger.log("okhttp==", "===quiz and earn new if post loader");
            JsonObject json = new JsonObject();
            json.addProperty("userID", this.userSession.getUserIdNew());
            json.addProperty("cardID", quizCards.get(position).getCardID());
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/Trivia/changestatusforcard",
                            new FormBody.Builder().add("requestParams", requestParams).build(),
                            this.userSession.getAuthorizationKeyNew(), this.userSession.getUserIdNew(),
                            this.userSession.getSecurityHashNew(), this.userSession.getUuidNew()
                    ).send()
                            .setListener(
                                    new QuizAndEarnResponseCallback(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Express version of the like toggle, reading the card ID from expressCards at the position.
     * The request is shaped like the other like toggles.
     */
    private void toggleExpressLike(int position) {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject json = new JsonObject();
            json.addProperty("userID", this.userSession.getUserIdNew());
            json.addProperty("cardID", expressCards.get(position).getCardID());
            CryptoHelper encrypt = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    requestParams = encrypt.encrypt(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/Trivia/changestatusforcard",
                            new FormBody.Builder().add("requestParams", requestParams).build(),
                            this.userSession.getAuthorizationKeyNew(), this.userSession.getUserIdNew(),
                            this.userSession.getSecurityHashNew(), this.userSession.getUuidNew()
                    ).send()
                            .setListener(
                                    new GbResultCallback(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Only stores the ID. onAreaSelected reads it later when redrawing the category strip.
     */
    public void setSelectedArea(String id) {
        selectedArea = id;
    }

    /**
     * The areas list is refilled in place rather than replaced, so the same instance is given to
     * the adapter and later to showCategories.
     */
    void showAreas(List<PojoNewEarningBasedOnChannel.LandingPageDatum> list) {
        view.showPreEarnArea();
        areas.clear();
        areas.addAll(list);
        // A new area adapter is built on every call, with this presenter passed in alongside the
        // list.
        areaAdapter = new LandingPageCategoryAdapter(this, activity, areas, R.layout.grid_item_area_selection);
        view.setAreaAdapter(areaAdapter);
    }

    /**
     * Opens the area selection screen with the category title, the category ID under "area_id",
     * and the active channel ID, which may be null.
     */
    public void openArea(PojoNewEarningBasedOnChannel.LandingPageDatum item) {
        Intent intent = new Intent(activity, ActivityYupeeSelectPrepAndEarnArea.class);
        intent.putExtra("title", item.getCategoryTitle());
        intent.putExtra("area_id", item.getCategoryID());
        intent.putExtra("channel_id", getActiveChannelId());
        activity.startActivity(intent);
    }

    /**
     * Caches view references from one item holder into shared fields. bindChannelView writes into
     * whatever these fields hold, so each item must call this with its own holder right before
     * bindChannelView, or it draws into the last bound item.
     */
    void bindHowToEarnViews(ViewHolder holder) {

        howToEarnImage = (ImageView) holder.findViewById(R.id.imageview_howto_earn);
        howToEarnTitle = (TextView) holder.findViewById(R.id.tv_title_how_to_earn);
        howToEarnDescription = (TextView) holder.findViewById(R.id.tv_title_how_to_earn_description);
        howToEarnLayout = (LinearLayout) holder.findViewById(R.id.ll_main_how_to_earn);
        selectedNotSelectedLayout = (RelativeLayout) holder.findViewById(R.id.relative_selected_not_selected);
    }

    /**
     * Picks the image URL. An active channel with a non-empty active image uses that image;
     * otherwise the plain channel image is used. An empty channel image leaves the URL null, even
     * when an active image exists, and Glide then falls back to the placeholder and error
     * drawable. The title is set only when the name is non-empty, so an empty name keeps the
     * view's existing text. The description is always hidden, and the active channel gets a grey
     * background while the others stay transparent.
     */
    void bindChannelView(PojoYupeeCardsChannel.Channel item) {
        String imageUrl = null;
        if (!TextUtils.isEmpty(item.getChannelImage())) {
            imageUrl = item.getChannelImage();
            if (item.isActive()) {
                if (!TextUtils.isEmpty(item.getChannelActiveImage())) {
                    imageUrl = item.getChannelActiveImage();
                }
            } else {
                imageUrl = item.getChannelImage();
            }
        }
        DrawableTypeRequest imageRequest = Glide.with(activity).load(imageUrl);
        imageRequest.placeholder(R.drawable.placeholder_y_how_to_earn);
        imageRequest.error(R.drawable.placeholder_y_how_to_earn);
        imageRequest.into(howToEarnImage);

        if (!TextUtils.isEmpty(item.getChannelName())) {
            howToEarnTitle.setText(item.getChannelName());
        }
        howToEarnDescription.setVisibility(View.GONE);

        if (item.isActive()) {
            selectedNotSelectedLayout.setBackgroundColor(activity.getResources().getColor(R.color.cb_grey));
        } else {
            selectedNotSelectedLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

    }

    /**
     * The category list is rebuilt in place from the landing items, and a fresh tab adapter is set
     * each time. Selection changes are routed through CategorySelectCallback, which is given this
     * presenter. An empty item list starts no card load and gives an empty tab strip.
     */
    void showCategories(List<PojoNewEarningBasedOnChannel.LandingPageDatum> items) {
        categoryDetails.clear();
        for (int i = 0; i < items.size(); i++) {
            PojoNewEarningBasedOnChannel.LandingPageDatum item = items.get(i);
            PojoCategoryDetail category;
            if (i == 0) {
                // The first category starts selected and its cards are loaded right away
                category = new PojoCategoryDetail(item.getCategoryID(), item.getCategoryTitle(), "0", 0, "", true);
                try {
                    loadCategoryCards(item.getCategoryID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                category = new PojoCategoryDetail(item.getCategoryID(), item.getCategoryTitle(), "0", 0, "", false);
            }
            categoryDetails.add(category);
        }
        categoryAdapter = new CategoryTabAdapter(activity, categoryDetails);
        categoryAdapter.setOnCategorySelectedListener(new CategorySelectCallback(this));

        view.setCategoryTabAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }
}
