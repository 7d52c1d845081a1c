/*
 * Shows the list of opponents a player can challenge on the current topic, and turns a chosen or
 * server-picked opponent into a new challenge. On creation it applies the saved app language,
 * binds the views and posts an encrypted request for the opponent list. The reply fills a
 * four-column grid split into online, offline and social sections, and the search view narrows
 * that grid by name. Tapping an opponent, or receiving a random one from the server, records both
 * players in the shared AppController and posts a generate-challenge request. A successful reply
 * opens the go-first screen and closes this one.
 */
package com.gardador.yonomy.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeSelectOpponent;
import com.gardador.yonomy.pojo.PojoChallengeSelectOpponentInternal;
import com.gardador.yonomy.pojo.PojoChallengeSelectOpponentRandom;
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoGenerateChallenge;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.HeaderAdapterWrapper;
import app.ui.HeaderAdapterWrapper.Header;
import app.ui.OpponentGridAdapter;
import app.ui.OpponentGridAdapter.OpponentSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own grid selection listener and search-query listener, so list taps and typing come
 * back into the methods below.
 */
public class ActivityGameModeSelectOpponent extends AppCompatActivity implements OpponentSelectListener, SearchView.OnQueryTextListener
{
  private boolean connectionsLoaded     = false;
  /**
   * Opponent's user id, empty until a grid tap or a random match sets it; requestGenerateChallenge
   * sends it, and the success handler forwards it to the next activity.
   */
  private String  selectedOpponentId    = "";
  View.OnClickListener clickListener    = new SelectOpponentClickListener(this);
  Context         context;
  TextView        findOpponentButton;
  TextView        inviteFriendButton;

  TextView                          searchFriendButton;
  private OpponentGridAdapter       opponentAdapter;
  private RecyclerView              opponentRecycler;
  /**
   * Real opponents only, with no section rows; search filters this list.
   */
  private ArrayList<PojoChallengeSelectOpponentInternal> opponents     = new ArrayList<>();
  /**
   * The same opponents in display order, with one placeholder header row before each non-empty
   * section.
   */
  private ArrayList<PojoChallengeSelectOpponentInternal> allOpponents  = new ArrayList<>();
  private RelativeLayout rootLayout;
  AppPreferences    userSession;
  private LinearLayout  noRecordLayout;
  ImageView  searchImage;
  private SearchView     searchView;
  /**
   * Set when a random-opponent request starts and cleared on every failure path; a successful
   * random match leaves it set while the challenge is generated.
   */
  boolean    requestInFlight = false;
  AppController appController;


  /**
   * Method to send POST request to fetch random opponent
   */
  final void requestRandomOpponent()
  {
    // Offline, no request is sent and the shared no-internet dialog is shown instead.
    if (NetworkUtils.isNetworkAvailable(context)) {
      appController.showLoader();
      requestInFlight = true;

      JSONObject userData = new JSONObject();
      try {
        // The server expects the user and topic ids from the saved session; a put failure is only
        // logged and the request still goes out.
        userData.put("user_id", userSession.getUserIdNew());
        userData.put("topic_id", userSession.getTopicId());
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
      CryptoHelper cryptoHelper = new CryptoHelper();
      String encrypted = "";
      if (!TextUtils.isEmpty(userData.toString()))
        try {
          // The JSON payload is encrypted before posting; if encryption throws, the stack trace is
          // printed and an empty string is sent.
          encrypted = cryptoHelper.encrypt(userData.toString());
        }
        catch (Exception e) {
          e.printStackTrace();
        }

      if (!(encrypted == null)) {
        try {
          // The encrypted payload travels in the form field requestParams, with the session's
          // authorization key, user id, security hash and uuid passed alongside it.
          PostApiRequest.configure("/Registration/challengerandomuser",
                                   new FormBody.Builder().add("requestParams", encrypted).build(),
                                   userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(),
                                   userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new OpponentSelectCallback(this));
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    else {
      appController.showInternetDialog(this);
    }
  }

  /**
   * Bind event buttons to onClick events
   */
  private void bindListeners()
  {
    // All four tappable views share one click listener, which is built with this activity.
    searchImage.setOnClickListener(clickListener);
    findOpponentButton.setOnClickListener(clickListener);
    inviteFriendButton.setOnClickListener(clickListener);
    searchFriendButton.setOnClickListener(clickListener);

    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

    // Wiring is skipped when the layout has no search view, so the grid can never be filtered by
    // name.
    if (searchView != null) {
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
      searchView.setOnQueryTextListener(this);
    }
  }

  /**
   * Hides both loaders and dismisses any open no-internet dialog on the shared AppController
   * before another screen is started.
   */
  private void resetAppState()
  {
    AppController.getInstance().getBroadcastManager();
    AppController.getInstance().dismissInternetDialog();
    AppController.getInstance().isNetworkAvailable();
    AppController.getInstance().hideDetailsLoader();
    AppController.getInstance().getAppConfig();
    AppController.getInstance().hideLoader();
  }

  /**
   * Sends one Flurry event for a challenge to a chosen friend; keys come from string resources,
   * and values are topic, location, age, gender, current date, full name and user id. A failure is
   * only printed, so analytics never blocks the challenge.
   */
  private void logChallengeToFriendsEvent()
  {
    try {
      Map<String, String> articleParams = new HashMap<>();
      articleParams.put(context.getResources().getString(R.string.flurry_key_topic_small),
                        userSession.getTopicName());
      articleParams.put(context.getResources().getString(R.string.flurry_key_topic_id), userSession.getTopicId());
      articleParams.put(context.getResources().getString(R.string.flurry_key_location_small),
                        userSession.getLocation());
      articleParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
      articleParams.put(context.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
      articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
      articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName()
                                                                                        + " "
                                                                                        + userSession.getLastName());
      articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
      FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_key_challenge_to_friends),
                           articleParams);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the same parameters as the friend-challenge event, but logs them under the
   * random-challenge event name.
   */
  final void logRandomChallengeEvent()
  {
    try {
      Map<String, String> articleParams = new HashMap<>();
      articleParams.put(context.getResources().getString(R.string.flurry_key_topic_small),
                        userSession.getTopicName());
      articleParams.put(context.getResources().getString(R.string.flurry_key_topic_id), userSession.getTopicId());
      articleParams.put(context.getResources().getString(R.string.flurry_key_location_small),
                        userSession.getLocation());
      articleParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
      articleParams.put(context.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
      articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
      articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName()
                                                                                        + " "
                                                                                        + userSession.getLastName());
      articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
      FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_key_random_challenge),
                           articleParams);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initialise activity layout elements
   */
  private void initViews()
  {
    // The application object is used as the shared AppController for loaders, dialogs and the
    // challenge user list.
    appController = (AppController) getApplicationContext();
    searchImage = (ImageView) findViewById(R.id.imageview_chall_select_opponent);
    searchView = (SearchView) findViewById(R.id.searchview_chall_select_opponent);
    opponentRecycler = (RecyclerView) findViewById(R.id.recycler_chall_select_opponent);
    findOpponentButton = (TextView) findViewById(R.id.textview_chall_select_opponent_find);
    inviteFriendButton = (TextView) findViewById(R.id.textview_invite_friend);
    searchFriendButton = (TextView) findViewById(R.id.textview_search_friend);
    rootLayout = (RelativeLayout) findViewById(R.id.relative_chall_select_opponent);
    noRecordLayout = (LinearLayout) findViewById(R.id.linear_no_record);

    opponentRecycler.setHasFixedSize(true);
    // Four opponents per row.
    opponentRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    opponentRecycler.setItemAnimator(new DefaultItemAnimator());

    // Reads the context field, so onCreate must set context before calling this method.
    userSession = new AppPreferences(context);
    appController.createLoader(this);
    noRecordLayout.setVisibility(View.GONE);
  }

  /**
   * Method to send POST request to fetch opponent list
   */
  final void requestOpponentList()
  {
    if (NetworkUtils.isNetworkAvailable(context)) {
      appController.showLoader();

      // Uses a Gson JsonObject, unlike the random request's org.json object, but sends the same
      // user_id and topic_id pair.
      JsonObject requestJson = new JsonObject();
      requestJson.addProperty("user_id", userSession.getUserIdNew());
      requestJson.addProperty("topic_id", userSession.getTopicId());
      CryptoHelper cryptoHelper = new CryptoHelper();
      String encrypted = "";


      if (!TextUtils.isEmpty(requestJson.toString()))
        try {
          encrypted = cryptoHelper.encrypt(requestJson.toString());
        }
        catch (Exception e) {
          e.printStackTrace();
        }

      // The same encrypted form post as the random request, but sent to the opponent-list
      // endpoint.
      if (!(encrypted == null)) {
        try {
          PostApiRequest.configure("/Registration/challengeoppenent",
                                   new FormBody.Builder().add("requestParams", encrypted).build(),
                                   userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(),
                                   userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new GameModeOpponentResponseCallback(this));
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    else {
      appController.showInternetDialog(this);
    }
  }

  /**
   * Method to send POST request to generate challenge for selected opponent
   */
  final void requestGenerateChallenge()
  {
    if (NetworkUtils.isNetworkAvailable(context)) {
      appController.showLoader();

      JsonObject requestJson = new JsonObject();
      requestJson.addProperty("user_id", userSession.getUserIdNew());
      // Callers must set selectedOpponentId before calling; both shown callers assign it just
      // before the call.
      requestJson.addProperty("opponent_id", selectedOpponentId);
      requestJson.addProperty("topic_id", userSession.getTopicId());
      // The yupees_type comes from the session and is sent unchanged.
      requestJson.addProperty("yupees_type", userSession.getYupeesType());
      CryptoHelper cryptoHelper = new CryptoHelper();
      String encrypted = "";


      if (!TextUtils.isEmpty(requestJson.toString()))
        try {
          encrypted = cryptoHelper.encrypt(requestJson.toString());
        }
        catch (Exception e) {
          e.printStackTrace();
        }

      if (!(encrypted == null)) {
        try {
          // The same encrypted form post, but sent to the challenge-generation endpoint.
          PostApiRequest.configure("/Trivia/generatechallenge",
                                   new FormBody.Builder().add("requestParams", encrypted).build(),
                                   userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(),
                                   userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new GameModeOpponentSelectCallback(this));
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    else {
      appController.showInternetDialog(this);
    }
  }

  /**
   * Activity creation methods
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The saved language type selects the locale before the layout is inflated, so the resource
    // strings load in that language.
    AppPreferences appPref = new AppPreferences(this);
    if (appPref.getLanguageType() == 2) {
      // language change in app
      Locale myLocale = new Locale("hi");
      Locale.setDefault(myLocale);
      Configuration config = new Configuration();
      config.locale = myLocale;
      getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      setContentView(R.layout.activity_challenge_select_opponent);
    }
    else if (appPref.getLanguageType() == 1) {
      // language change in app
      Locale myLocale = new Locale("en");
      Locale.setDefault(myLocale);
      Configuration config = new Configuration();
      config.locale = myLocale;
      getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      setContentView(R.layout.activity_challenge_select_opponent);
    }
    else if (appPref.getLanguageType() == 3) {
      // language change in app
      Locale myLocale = new Locale("pt");
      Locale.setDefault(myLocale);
      Configuration config = new Configuration();
      config.locale = myLocale;
      getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      setContentView(R.layout.activity_challenge_select_opponent);
    }
    // Order matters: context feeds AppPreferences in initViews, the views must exist before
    // bindListeners, and appController must be set before requestOpponentList shows the loader.
    context = this;
    initViews();
    bindListeners();
    requestOpponentList();
  }

  @Override
  public boolean onQueryTextChange(String newText)
  {
    // Filters only the real opponents and ignores the header rows; the adapter receives both the
    // matches and the query text. Returning false leaves the search view to run its default
    // handling.
    if (opponents != null && opponents.size() > 0) {
      List<PojoChallengeSelectOpponentInternal> filteredModelList = filterOpponents(opponents, newText);
      opponentAdapter.setOpponents(filteredModelList, newText);
    }
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query)
  {
    // Submitting only removes focus from the search field, because filtering already happens as
    // the user types.
    searchView.clearFocus();
    return false;
  }

  /**
   * Method to handle POST API response for generate challenge request Sets the data received from server into
   * relevant view elements
   *
   * @param generateChallengeResponse received response
   */
  final void onGenerateChallengeResponse(String generateChallengeResponse)
  {
    // Gson returns null for an empty response body, and that case goes to showError.
    PojoGenerateChallenge generateChallenge = new Gson().fromJson(generateChallengeResponse,
                                                                  PojoGenerateChallenge.class);
    appController.hideLoader();
    if (generateChallenge != null) {
      // Success needs both the result flag and a non-empty challenge id; otherwise the server's
      // error message is shown, or a generic one if the server sent none.
      if (generateChallenge.isResultFlag() && !(TextUtils.isEmpty(generateChallenge.getChallengeId()))) {
        resetAppState();
        // The go-first screen receives the opponent id, the new challenge id, a false mode-line
        // flag and the challenge game type as the learning mode.
        startActivity(new Intent(context, ActivityGameModeGoFirst.class).putExtra(
            getString(R.string.bundleChallengeUserId), selectedOpponentId)
                          .putExtra(getString(R.string.bundleChallengeId), generateChallenge.getChallengeId())
                          .putExtra(getString(R.string.bundle_typeofmodeline), false).
                              putExtra(getResources().getString(R.string.bundleLearningMode), getResources().getString(R.string.gametype_challenge)));
        // Finishing removes this screen from the back stack, so returning does not reopen opponent
        // selection for the challenge just created.
        this.finish();
      }
      else if (!TextUtils.isEmpty(generateChallenge.getErrorMessage())) {
        AppUtils.showSnackbar(rootLayout, generateChallenge.getErrorMessage());
      }
      else {
        AppUtils.showSnackbar(rootLayout, this.getString(R.string.msg_something_wrong));
      }
    }
    else {
      showError();
    }
  }

  /**
   * Method to handle POST API response for opponent list request Sets the data received from server into relevant
   * view elements
   *
   * @param opponentListResponse received response
   */
  final void onOpponentListResponse(String opponentListResponse)
  {
    // The loader is hidden before the reply is checked, so every outcome below leaves it hidden.
    PojoChallengeSelectOpponent opponentList = new Gson().fromJson(opponentListResponse,
                                                                   PojoChallengeSelectOpponent.class);
    appController.hideLoader();
    if (opponentList != null) {
      // The grid is rebuilt only when the flag is set and the result object exists; a failed reply
      // leaves any earlier grid untouched.
      if (opponentList.isResultFlag() && opponentList.getOppenentResult() != null) {
        populateOpponents(opponentList.getOppenentResult());
      }
      else if (!TextUtils.isEmpty(opponentList.getErrorMessage())) {
        AppUtils.showSnackbar(rootLayout, opponentList.getErrorMessage());
      }
      else {
        AppUtils.showSnackbar(rootLayout, this.getString(R.string.msg_something_wrong));
      }
    }
    else {
      showError();
    }
  }

  /**
   * Method to handle POST API response for random opponent request Sets the data received from server into relevant
   * view elements
   *
   * @param randomOpponentResponse received response
   */
  final void onRandomOpponentResponse(String randomOpponentResponse)
  {
    // Unlike the other handlers, this one hides the loader only on failure. On success
    // requestGenerateChallenge shows it again, and its response handler hides it.
    PojoChallengeSelectOpponentRandom opponentList = new Gson().fromJson(randomOpponentResponse,
                                                                         PojoChallengeSelectOpponentRandom.class);
    if (opponentList != null) {
      if (opponentList.isResultFlag() && opponentList.getChalengeRandom() != null
          && opponentList.getChalengeRandom().size() > 0) {
        // Only the first opponent in the random list is used, and it gets the same setup as a
        // manual grid pick.
        setupChallengeUsers(opponentList.getChalengeRandom().get(0).getName(),
                            opponentList.getChalengeRandom().get(0).getImage(),
                            opponentList.getChalengeRandom().get(0).getUserID()
                           );
        selectedOpponentId = opponentList.getChalengeRandom().get(0).getUserID();
        requestGenerateChallenge();
      }
      else {
        requestInFlight = false;
        appController.hideLoader();
        if (!TextUtils.isEmpty(opponentList.getErrorMessage())) {
          AppUtils.showSnackbar(rootLayout, opponentList.getErrorMessage());
        }
        else {
          AppUtils.showSnackbar(rootLayout, this.getString(R.string.msg_something_wrong));
        }
      }
    }
    else {
      showError();
    }
  }

  /**
   * Show error message when some error occurs
   */
  final void showError()
  {
    requestInFlight = false;
    AppUtils.showSnackbar(rootLayout, this.getString(R.string.msg_something_wrong));
    appController.hideLoader();
    noRecordLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Sets data to headers defined for opponent list
   */
  private void populateOpponents(PojoChallengeSelectOpponent.OppenentResult opponentList)
  {
    // Rebuilds both lists and the header positions from a server result, then attaches a new
    // adapter each time. Header positions count real opponents only. For example, 3 online, 2
    // offline and 4 social opponents give headers at 0, 3 and 5.
    List<Header> headers = new ArrayList<Header>();
    int count = 0;
    // Clearing first makes a repeated reply replace the grid instead of appending to it.
    opponents.clear();
    allOpponents.clear();
    final int onlineIndex = 1;
    final int offlineIndex = 2;
    final int socialIndex = 3;
    // Ends as 1, 2 or 3 for the last non-empty section, or 0 when all three are empty; it is
    // passed to the grid adapter.
    int maxHeaderIndex = 0;
    if (opponentList.getOnlineConnected() != null && opponentList.getOnlineConnected().size() > 0) {
      // A placeholder row whose ids and name are "-1" stands for the online section header in
      // allOpponents; the offline and social sections use "-2" and "-3".
      PojoChallengeSelectOpponentInternal opponent = new PojoChallengeSelectOpponentInternal();
      opponent.setYid("-1");
      opponent.setName("-1");
      opponent.setUserID("-1");
      opponent.setImage("");
      opponent.setOnline(true);
      opponent.setHeader(true);
      opponent.setType("");
      opponent.setLoginStatus("");
      opponent.setLoginGameMode("");
      allOpponents.add(opponent);
      // count tracks how many real opponents come before the next section, and each later header's
      // position comes from it.
      count = opponentList.getOnlineConnected().size();
      maxHeaderIndex = onlineIndex;
      for (int i = 0; i < opponentList.getOnlineConnected().size(); i++) {
        opponent = new PojoChallengeSelectOpponentInternal();
        opponent.setYid(opponentList.getOnlineConnected().get(i).getYid());
        opponent.setName(opponentList.getOnlineConnected().get(i).getName());
        opponent.setUserID(opponentList.getOnlineConnected().get(i).getUserID());
        opponent.setImage(opponentList.getOnlineConnected().get(i).getImage());
        opponent.setOnline(true);
        opponent.setHeader(false);
        opponent.setType(opponentList.getOnlineConnected().get(i).getLoginThrough());
        opponent.setLoginStatus(opponentList.getOnlineConnected().get(i).getLoginStatus());
        opponent.setLoginGameMode(opponentList.getOnlineConnected().get(i).getIsInGameMode());
        opponents.add(opponent);
        allOpponents.add(opponent);
      }
      // The online section always starts at position 0, with an empty title.
      headers.add(new Header(0, ""));
      noRecordLayout.setVisibility(View.GONE);
    }
    else {
      // Only the online list decides this: with no online opponents the no-record view is shown,
      // even when the sections below fill in.
      noRecordLayout.setVisibility(View.VISIBLE);
    }

    if (opponentList.getOfflineConnected() != null && opponentList.getOfflineConnected().size() > 0) {
      PojoChallengeSelectOpponentInternal opponent = new PojoChallengeSelectOpponentInternal();
      opponent.setYid("-2");
      opponent.setName("-2");
      opponent.setUserID("-2");
      opponent.setImage("");
      opponent.setOnline(true);
      opponent.setHeader(true);
      opponent.setType("");
      opponent.setLoginStatus("");
      opponent.setLoginGameMode("");
      allOpponents.add(opponent);
      for (int i = 0; i < opponentList.getOfflineConnected().size(); i++) {
        opponent = new PojoChallengeSelectOpponentInternal();
        opponent.setYid(opponentList.getOfflineConnected().get(i).getYid());
        opponent.setName(opponentList.getOfflineConnected().get(i).getName());
        opponent.setUserID(opponentList.getOfflineConnected().get(i).getUserID());
        opponent.setImage(opponentList.getOfflineConnected().get(i).getImage());
        opponent.setOnline(false);
        opponent.setHeader(false);
        opponent.setType(opponentList.getOfflineConnected().get(i).getLoginThrough());
        opponent.setLoginStatus(opponentList.getOfflineConnected().get(i).getLoginStatus());
        opponent.setLoginGameMode(opponentList.getOfflineConnected().get(i).getIsInGameMode());
        opponents.add(opponent);
        allOpponents.add(opponent);
      }
      // Placed after all online opponents; if there were none, count is 0 and this header starts
      // the grid.
      headers.add(new Header(count, getString(R.string.text_offlineconnections)));
      count = count + opponentList.getOfflineConnected().size();
      maxHeaderIndex = offlineIndex;
    }

    // Social connections are listed only for accounts of type fb_account or gplus_account,
    // compared without regard to case.
    if (userSession.getAccountType().equalsIgnoreCase("fb_account") ||
        userSession.getAccountType().equalsIgnoreCase("gplus_account")) {
      if (opponentList.getSocialConnected() != null && opponentList.getSocialConnected().size() > 0) {
        PojoChallengeSelectOpponentInternal opponent = new PojoChallengeSelectOpponentInternal();
        opponent.setYid("-3");
        opponent.setName("-3");
        opponent.setUserID("-3");
        opponent.setImage("");
        opponent.setOnline(true);
        opponent.setHeader(true);
        opponent.setType("");
        opponent.setLoginStatus("");
        opponent.setLoginGameMode("");
        allOpponents.add(opponent);
        for (int i = 0; i < opponentList.getSocialConnected().size(); i++) {
          opponent = new PojoChallengeSelectOpponentInternal();
          opponent.setYid(opponentList.getSocialConnected().get(i).getYid());
          opponent.setName(opponentList.getSocialConnected().get(i).getName());
          opponent.setUserID(opponentList.getSocialConnected().get(i).getUserID());
          opponent.setImage(opponentList.getSocialConnected().get(i).getImage());
          opponent.setOnline(false);
          opponent.setHeader(false);
          opponent.setType(opponentList.getSocialConnected().get(i).getLoginThrough());
          opponent.setLoginStatus(opponentList.getSocialConnected().get(i).getLoginStatus());
          opponent.setLoginGameMode(opponentList.getSocialConnected().get(i).getIsInGameMode());
          opponents.add(opponent);
          allOpponents.add(opponent);
        }
        headers.add(new Header(count, getString(R.string.text_socialconnections)));
        maxHeaderIndex = socialIndex;
      }
    }

    // The adapter keeps both lists, and the header wrapper inserts titled rows at the recorded
    // positions around it.
    opponentAdapter = new OpponentGridAdapter(this, opponents, allOpponents, maxHeaderIndex);

    HeaderAdapterWrapper adapter = new HeaderAdapterWrapper(this, R.layout.item_challenge_select_opponent_header,
                                                R.id.tv_connections_title, opponentRecycler, opponentAdapter);
    adapter.setHeaders(headers.toArray(new Header[headers.size()]));
    opponentRecycler.setAdapter(adapter);
    // The listener is attached after the adapter is installed, so taps reach onOpponentSelected.
    opponentAdapter.setOnOpponentSelectedListener(this);
  }

  /**
   * Called when an opponent is selected from the list Sets properties to challenge users
   *
   * @param selectedOpponent selected opponent
   */
  @Override
  public void onOpponentSelected(PojoChallengeSelectOpponentInternal selectedOpponent)
  {
    // Logs the event, stores both players, then requests the challenge; selectedOpponentId must be
    // assigned before requestGenerateChallenge reads it.
    logChallengeToFriendsEvent();
    setupChallengeUsers(selectedOpponent.getName(), selectedOpponent.getImage(), selectedOpponent.getUserID());
    selectedOpponentId = selectedOpponent.getUserID();
    requestGenerateChallenge();
  }

  private List<PojoChallengeSelectOpponentInternal> filterOpponents(List<PojoChallengeSelectOpponentInternal> models, String query)
  {
    // Matches by case-insensitive substring of the name, so "lay" matches "Player One". An empty
    // query matches everyone and restores the full list.
    final String lowerCaseQuery = query.toLowerCase();
    MessageLogger.log("query in opponent", lowerCaseQuery);
    final List<PojoChallengeSelectOpponentInternal> filteredModelList = new ArrayList<>();
    for (PojoChallengeSelectOpponentInternal model : models) {
      final String text = model.getName().toLowerCase();
      MessageLogger.log("name in opponent", text);
      if (text.contains(lowerCaseQuery)) {
        MessageLogger.log("contains in opponent", text);
        filteredModelList.add(model);
      }
    }
    return filteredModelList;
  }

  private void setupChallengeUsers(String name, String url, String id)
  {
    // Replaces the shared two-entry list: the signed-in user always goes at index 0 and the
    // opponent at index 1.
    appController.challengeUsers.clear();
    PojoChallengeUserData user = new PojoChallengeUserData();
    user.setName(userSession.getFirstName() + " " + userSession.getLastName());
    user.setUrl(userSession.getProfileString());
    user.setUserId(userSession.getUserIdNew());
    appController.challengeUsers.add(user);
    user = new PojoChallengeUserData();
    user.setName(name);
    user.setUrl(url);
    user.setUserId(id);
    appController.challengeUsers.add(user);
  }

}
