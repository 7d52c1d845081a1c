/*
 * Drives the friends screen: on creation it requests the user's pending connection requests, shows
 * at most two of them inline with accept and ignore buttons, and then fetches active connections
 * page by page into a four-column grid. Every server call follows the same path: build a small
 * JSON string, encrypt it with CryptoHelper, send it through PostApiRequest or DeleteApiRequest
 * with the session's credential values, and hand the reply to a listener object constructed with
 * this activity. The package-visible response methods such as onPendingConnectionsResponse and
 * onActiveConnectionsResponse parse the reply with Gson and update the views, the shared loader
 * and the lists. initViews must run first because it sets activity, appController, session and all
 * view references, which the other onCreate steps and every request method read.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.ActiveConnectionAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAcceptConnectRequest;
import com.gardador.yonomy.pojo.PojoConnectionActive;
import com.gardador.yonomy.pojo.PojoConnectionPending;
import com.gardador.yonomy.pojo.PojoSentRequest;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeleteApiRequest;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.PaginateScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for the five action views registered in setClickListeners; onClick
 * routes them by view ID.
 */
public class ActivityConnection extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the list is shared by every instance of this activity and outlives it.
     * fetchPendingRequests clears it before each fetch because onAllPendingConnectionsResponse
     * only appends, and the filled list is passed as an intent extra to
     * ActivityPendingRequestConnection.
     */
    static ArrayList<HashMap<String, String>> pendingConnectionsList = new ArrayList<>();
    /**
     * Rows for the sent-requests screen, one map per sent request; cleared in fetchSentRequests
     * and filled in onSentRequestsResponse, for the same append-only reason.
     */
    private final ArrayList<HashMap<String, String>> sentRequestsList = new ArrayList<>();
    /**
     * Created at construction with a reference to this activity; registered in
     * registerConnectionReceiver and unregistered in onDestroy.
     */
    private final BroadcastReceiver connectionReceiver = new ConnectionBroadcastReceiver(this);
    private RelativeLayout headerLayout;
    private ImageView backImage;
    private TextView headerText;
    private RelativeLayout connectionLayout;
    private TextView viewPendingRequests;
    private TextView sentRequests;
    private TextView searchAddFriends;
    private TextView pendingRequestsLabel;
    private TextView invitesLeft;
    private TextView youAreAllText;
    private TextView sortedForNowText;
    private TextView invitesLeftLabel;
    private RecyclerView activeConnectionList;
    ImageButton addUserButton;
    private ImageButton inviteEnabler;
    private LinearLayout pendingConnectionItems;
    private LinearLayout noPendingConnection;
    private LinearLayout pendingConnectionLayout;
    private ImageView searchConnection;
    RelativeLayout inviteUsersLayout;
    /**
     * Set true when fetchActiveConnections starts; together with isPendingLoaded it decides
     * whether a pending-connections reply triggers an active-connections fetch.
     */
    boolean isLoadingActive = false;
    boolean isPendingLoaded = false;
    /**
     * Page number that onPendingConnectionsResponse passes to fetchActiveConnections; starts at 1.
     */
    int currentPage = 1;
    TextView activeConnectionLabel;
    ActiveConnectionAdapter activeConnectionAdapter;
    private PaginateScrollView paginateScrollView;
    protected int pageOffset = 0;
    /**
     * Final, so the adapter created in initViews and this activity share one list object;
     * onActiveConnectionsResponse appends each page to it and then notifies the adapter.
     */
    private final ArrayList<PojoConnectionActive.ActiveConnection> activeConnections = new ArrayList<>();
    NestedScrollView scrollView;
    Activity activity;
    private LocalBroadcastManager localBroadcastManager;
    AppController appController;
    AppPreferences session;

    /**
     * Entry point from onCreate: without a network it shows the app's internet dialog and sends no
     * request.
     */
    private void loadPendingConnectionsIfLoggedIn() {
        if (appController.isNetworkAvailable()) {
            loadPendingConnections();
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Fetches the full pending list for the separate pending-requests screen. It uses the same
     * endpoint as loadPendingConnections but a different listener, ConnectionResponseHandler, and
     * clears the static pendingConnectionsList first so that appending the reply never mixes in
     * rows from an earlier tap.
     */
    final void fetchPendingRequests() {
        pendingConnectionsList.clear();
        appController.showLoader();

        // Starts as an empty string, so if encryption throws, the request still goes out with an
        // empty parameter; it is skipped only when encrypt returns null.
        String requestParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        // The JSON is built twice, once for the emptiness check and once for encryption; both
        // calls produce the same string from the current session user ID.
        if (!TextUtils.isEmpty(buildPendingRequestParams())) {
            try {
                requestParams = cryptoHelper.encrypt(buildPendingRequestParams());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                // The encrypted value goes into the query string with a null body; the credential
                // arguments come from the session's New getters.
                PostApiRequest.configure("/Registration/allpendingconnections?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ConnectionResponseHandler(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the requests this user has sent. Unlike the pending and active fetches, the
     * encrypted parameter travels in a form body field named requestParams, and the reply goes to
     * ConnectionResponseCallback2.
     */
    final void fetchSentRequests() {
        sentRequestsList.clear();
        appController.showLoader();

        String requestParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildSentRequestParams())) {
            try {
                requestParams = cryptoHelper.encrypt(buildSentRequestParams());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                RequestBody formBody = new FormBody.Builder().add("requestParams", requestParams).build();
                PostApiRequest.configure("/Registration/sentrequest", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ConnectionResponseCallback2(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Listens for local broadcasts whose action is the broadcast_from_connection string;
     * connectionReceiver handles them.
     */
    private void registerConnectionReceiver() {
        localBroadcastManager = appController.getBroadcastManager();

        IntentFilter filter = new IntentFilter(getString(R.string.broadcast_from_connection));

        localBroadcastManager.registerReceiver(connectionReceiver, filter);
    }

    /**
     * Applies Lato fonts through the app config's typeface lookup; it must run after initViews
     * because every target view is looked up there.
     */
    private void applyTypefaces() {
        searchAddFriends.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        pendingRequestsLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        sentRequests.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        youAreAllText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        sortedForNowText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        activeConnectionLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        invitesLeftLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        invitesLeft.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    }

    /**
     * The back arrow gets its own FinishClickListener in initViews, and the accept and ignore
     * buttons get per-row listeners in addPendingItems, so only these five views reach onClick.
     */
    private void setClickListeners() {
        inviteEnabler.setOnClickListener(this);
        addUserButton.setOnClickListener(this);
        sentRequests.setOnClickListener(this);
        viewPendingRequests.setOnClickListener(this);
        searchConnection.setOnClickListener(this);
    }

    /**
     * Starts with the invite layout hidden, the add-user button shown and the scroll view at the
     * top; ScrollChangedAnimationListener then receives every scroll change of scrollView.
     */
    private void setupScrollBehavior() {
        inviteUsersLayout.setVisibility(View.GONE);
        addUserButton.setVisibility(View.VISIBLE);

        scrollView.smoothScrollTo(0, 0 );

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedAnimationListener(this));
    }

    /**
     * Handles the sent-requests reply. A success flag with at least one item turns each item into
     * a string map and opens ActivitySentRequestConnection with the list; otherwise, unless the
     * activity is finishing, it reports the server message, or the generic error when there is
     * none.
     */
    final void onSentRequestsResponse(String response) {

        PojoSentRequest sentRequest = new Gson().fromJson(response, PojoSentRequest.class);

        if (sentRequest != null) {
            // All three conditions must hold; a success flag with an empty or missing list falls
            // to the error branch.
            if (sentRequest.isResultFlag() && sentRequest.getSentRequests() != null && sentRequest.getSentRequests().size() > 0) {

                for (int i = 0; i < sentRequest.getSentRequests().size(); i++) {
                    // These keys are the names under which each field arrives in the
                    // al_sent_requests_list extra; renaming one changes what the receiving screen
                    // gets.
                    HashMap<String, String> item = new HashMap<>();

                    item.put("user_name", sentRequest.getSentRequests().get(i).getName());
                    item.put("user_image", sentRequest.getSentRequests().get(i).getImage());
                    item.put("user_relationship", sentRequest.getSentRequests().get(i).getRelationship());
                    item.put("user_connection_id", sentRequest.getSentRequests().get(i).getConnectionID());
                    sentRequestsList.add(item);
                }
                try {
                    Intent intent = new Intent(ActivityConnection.this, ActivitySentRequestConnection.class);
                    // ArrayList and HashMap are Serializable, so the whole list travels in the
                    // intent as one serializable extra.
                    intent.putExtra("al_sent_requests_list", sentRequestsList);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!isFinishing()) {
                if (!TextUtils.isEmpty(sentRequest.getErrorMessage())) {
                    appController.hideLoader();
                    // Only this exact message text gets the dialog; any other server message
                    // becomes a snackbar.
                    if (sentRequest.getErrorMessage().equals("No Data Available")) {
                        // Reuses the linking-confirmation layout as a one-button notice: the title
                        // and cancel button are hidden and the description is replaced.
                        Dialog customAlertDialog = new Dialog(ActivityConnection.this);
                        customAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        customAlertDialog.setContentView(R.layout.dialog_confirm_linking);

                        Window window = customAlertDialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Outside touches do not cancel it; the OK button's
                        // ConnectionDismissClickListener is given the dialog.
                        customAlertDialog.setCanceledOnTouchOutside(false);
                        customAlertDialog.show();
                        ImageButton cancelButton = (ImageButton) customAlertDialog.findViewById(R.id.ib_cancel);
                        ImageButton okButton = (ImageButton) customAlertDialog.findViewById(R.id.ib_ok);
                        TextView title = (TextView) customAlertDialog.findViewById(R.id.tv_confirm_linking);
                        TextView desc = (TextView) customAlertDialog.findViewById(R.id.tv_description);

                        desc.setText("You have no pending sent request!");
                        title.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        okButton.setOnClickListener(new ConnectionDismissClickListener(this, customAlertDialog));
                    } else {
                        AppUtils.showSnackbar(connectionLayout, sentRequest.getErrorMessage());
                    }
                } else {
                    showSomethingWrongMessage();
                }
            }
        } else {
            showSomethingWrongMessage();
        }
    }

    /**
     * Opened from the add-user button: logs the invite tap, then opens ActivityInviteAndEarn. The
     * logging sits in its own try block so a logging failure cannot stop the navigation.
     */
    private void openInviteAndEarn() {
        try {
            AppUtils.logDetailedEvent(ActivityConnection.this, "What is Yen tapped", "", "", "", "", "Invite clicked  from friends screen", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }

    /**
     * Sends one Flurry event per screen creation, with keys from string resources and values from
     * the session; the user name value is the first name, a space, then the last name.
     */
    private void logFriendsPageVisit() {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_friends_page), articleParams);
    }

    /**
     * Both builders return the same JSON, an object holding only user_id from the session.
     */
    private String buildPendingRequestParams() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserId());
        return object.toString();
    }

    private String buildSentRequestParams() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserId());
        return object.toString();
    }

    /**
     * Must be the first setup step: it sets activity, appController and session that the other
     * methods read, and calls createLoader before any showLoader call. It also resets the
     * session's connection-updated flag and previous-screen value on each creation.
     */
    private void initViews() {
        activity = this;
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);
        session.setConnectionUpdated(false);
        session.setPreviousScreen("");
        appController.createLoader(activity);

        // The layout inflated in onCreate must contain every ID looked up here; a missing ID
        // leaves the field null and the later setter calls on it fail.
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        connectionLayout = (RelativeLayout) findViewById(R.id.relative_connection);
        viewPendingRequests = (TextView) findViewById(R.id.tv_view_pending_requests);
        sentRequests = (TextView) findViewById(R.id.tv_sent_requests);
        searchAddFriends = (TextView) findViewById(R.id.textview_search_add_friends);
        pendingRequestsLabel = (TextView) findViewById(R.id.textview_pending_requests);

        youAreAllText = (TextView) findViewById(R.id.textview_you_are_all);
        sortedForNowText = (TextView) findViewById(R.id.textview_sorted_for_now);
        activeConnectionLabel = (TextView) findViewById(R.id.textview_label_active_connection);
        invitesLeft = (TextView) findViewById(R.id.textview_invites_left);
        invitesLeftLabel = (TextView) findViewById(R.id.textview_label_invites_left);
        inviteUsersLayout = (RelativeLayout) findViewById(R.id.ll_invite_users);
        pendingConnectionItems = (LinearLayout) findViewById(R.id.ll_pending_connection_items);
        noPendingConnection = (LinearLayout) findViewById(R.id.ll_no_pending_connection);
        pendingConnectionLayout = (LinearLayout) findViewById(R.id.ll_pending_connection);
        inviteEnabler =  (ImageButton) findViewById(R.id.ib_invite_enabler);
        activeConnectionList = (RecyclerView) findViewById(R.id.recyclerview_active_connection);
        addUserButton = (ImageButton) findViewById(R.id.imagebutton_add_user);
        searchConnection = (ImageView) findViewById(R.id.imageview_search_connection);
        inviteEnabler = (ImageButton) findViewById(R.id.ib_invite_enabler);
        scrollView = (NestedScrollView) findViewById(R.id.sv_connetion);

        // Turns off the grid's own nested scrolling so it scrolls together with its enclosing
        // scroll view.
        activeConnectionList.setNestedScrollingEnabled(false);

        // The adapter is given activeConnections; later pages are appended to that list and the
        // adapter is notified in onActiveConnectionsResponse.
        activeConnectionAdapter = new ActiveConnectionAdapter(activity, activeConnections);
        activeConnectionList.setAdapter(activeConnectionAdapter);

        logFriendsPageVisit();

        paginateScrollView = (PaginateScrollView) findViewById(R.id.sv_main);
        paginateScrollView.setSmoothScrollingEnabled(true);
        // Reaching the bottom of the main scroll view calls ConnectionLoadMoreCallback, which is
        // constructed with this activity.
        paginateScrollView.setOnBottomReachedListener(new ConnectionLoadMoreCallback(this));

        // Four items per row, scrolling vertically, not reversed.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        activeConnectionList.setLayoutManager(mLayoutManager);
        activeConnectionList.setItemAnimator(new DefaultItemAnimator());

        activeConnectionList.canScrollHorizontally(0);
        activeConnectionList.canScrollVertically(0);

        // Shows the empty state until the pending reply arrives; onPendingConnectionsResponse
        // switches to the list when there is at least one request.
        noPendingConnection.setVisibility(View.VISIBLE);
        pendingConnectionLayout.setVisibility(View.GONE);
        // For example, a referral code of ABC123 shows as "referral code: ABC123".
        invitesLeft.setText(String.format("referral code: %s", session.getReferralCode()));
        backImage.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Same navigation as openInviteAndEarn, but it also logs a contest event for the
     * refer-and-earn page.
     */
    private void onInviteEnablerClicked() {
        try {
            AppUtils.logDetailedEvent(ActivityConnection.this, "What is Yen tapped", "", "", "", "", "Invite clicked  from friends screen", "", "", "");
            AppUtils.logContestEvent(ActivityConnection.this, "Refer & Earn page visited", "", "", "", "", " Friends tab(drawer)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(activity, ActivityInviteAndEarn.class));
    }

    /**
     * Loads the inline pending list at creation and again after each accepted request in
     * onAcceptResponse. The reply goes to ConnectionCallback; unlike fetchPendingRequests, it does
     * not touch pendingConnectionsList.
     */
    final void loadPendingConnections() {
        appController.showLoader();
        String requestParams = "";

        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildPendingRequestParams())) {
            try {
                requestParams = cryptoHelper.encrypt(buildPendingRequestParams());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                PostApiRequest.configure("/Registration/allpendingconnections?requestParams=" + requestParams, null,
                        session.getAuthorizationKeyNew(),
                        session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                        .send().setListener(new ConnectionCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every action needs a network connection; without one, any click only shows the internet
        // dialog.
        if (appController.isNetworkAvailable()) {
            switch (view.getId()) {
                case R.id.tv_view_pending_requests:
                    fetchPendingRequests();
                    break;

                case R.id.ib_invite_enabler:
                    onInviteEnablerClicked();
                    break;

                case R.id.tv_sent_requests:
                    fetchSentRequests();
                    break;

                case R.id.imageview_search_connection:
                    startActivity(new Intent(activity, ActivitySearchConnection.class));

                    // The previous-screen marker is written after startActivity returns, which is
                    // still before the search screen is created, because the new activity starts
                    // only after this click handler finishes.
                    session.setPreviousScreen("ActivityConnection");
                    break;

                case R.id.imagebutton_add_user:
                    openInviteAndEarn();
                    break;
                default:
                    break;
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Applies the stored language before inflating: preference 2 gives Hindi, 1 English and 3
     * Portuguese, each setting the default locale and the base resources' configuration and then
     * inflating activity_connection. The remaining setup runs in a fixed order: views, listeners,
     * fonts, the first request, scroll setup, then the receiver.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A local session object is used here because initViews has not yet set the field.
        AppPreferences session = new AppPreferences(ActivityConnection.this);
        if (session.getLanguagePreference() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_connection);
        } else if (session.getLanguagePreference() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_connection);


        } else if (session.getLanguagePreference() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_connection);
        }
        initViews();
        setClickListeners();
        applyTypefaces();
        loadPendingConnectionsIfLoggedIn();
        setupScrollBehavior();
        registerConnectionReceiver();
    }

    /**
     * Unregisters the receiver registered in registerConnectionReceiver so the broadcast manager
     * no longer holds this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    /**
     * For page 3 this yields a JSON object with user_id and "page":3; the page is added as a
     * number, not a string.
     */
    private String buildActiveConnectionParams(int pageNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserId());
        object.addProperty("page", pageNumber);
        return object.toString();
    }

    /**
     * Requests one page of active connections and sets isLoadingActive, so pending replies that
     * arrive while it stays true do not start another load. The reply goes to
     * ConnectionActiveResponseCallback along with the page number.
     */
    final void fetchActiveConnections(int currentPage) {
        isLoadingActive = true;
        appController.showLoader();
        RequestBody body = RequestBody.create(ContestConstants.JSON_MEDIA_TYPE, buildActiveConnectionParams(currentPage));
        String requestParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildActiveConnectionParams(currentPage))) {
            try {
                requestParams = cryptoHelper.encrypt(buildActiveConnectionParams(currentPage));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                PostApiRequest.configure("/Registration/activeconnection?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ConnectionActiveResponseCallback(this, currentPage));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Accept and cancel send the same one-field JSON: the connection ID under connection_id.
     */
    private String buildAcceptRequestParams(String connectionID) {
        JsonObject json = new JsonObject();
        json.addProperty("connection_id", connectionID);
        return json.toString();
    }

    private String buildCancelRequestParams(String connectionID) {
        JsonObject json = new JsonObject();
        json.addProperty("connection_id", connectionID);
        return json.toString();
    }

    /**
     * Appends one page of active connections. On success it hides the loader, appends the items,
     * sets the label to the friends title followed by the total count in parentheses, e.g. a total
     * of 37 gives "<title> (37)", and refreshes the grid. On failure it hides the label and grid
     * and shows the generic error unless the server message is the no-active-connection text.
     */
    final void onActiveConnectionsResponse(String response) {
        // Only malformed JSON and missing resources are caught; any other exception leaves this
        // method.
        try {
            PojoConnectionActive activeConnectionPojo = new Gson().fromJson(response, PojoConnectionActive.class);
            if (activeConnectionPojo != null) {
                if (activeConnectionPojo.isResultFlag() && activeConnectionPojo.getActiveConnection() != null && activeConnectionPojo.getActiveConnection().size() > 0) {
                    appController.hideLoader();
                    if (!isFinishing()) {
                        activeConnections.addAll(activeConnectionPojo.getActiveConnection());
                        activeConnectionLabel.setText(activity.getResources().getString(R.string.showcase_friends_title) + " (" + activeConnectionPojo.getTotalCount() + ")");
                    }
                    activeConnectionLabel.setVisibility(View.VISIBLE);
                    activeConnectionList.setVisibility(View.VISIBLE);
                    activeConnectionAdapter.notifyDataSetChanged();
                } else {
                    appController.hideLoader();
					activeConnectionLabel.setVisibility(View.GONE);
					activeConnectionList.setVisibility(View.GONE);
                    if (!isFinishing()) {
                        if (!TextUtils.isEmpty(activeConnectionPojo.getErrorMessage())) {
                            // An empty message or the known no-active-connection text leaves the
                            // screen without a message; any other message is treated as an error.
                            if (!activeConnectionPojo.getErrorMessage().equals(activity.getResources().getString(R.string.text_no_active_connection))) {
                                showSomethingWrongMessage();
                            }
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the inline pending section and, on the first reply, starts loading active
     * connections. With three or more requests it shows two rows plus a "View +N pending requests"
     * link; with one or two it shows them all and hides the link.
     */
    final void onPendingConnectionsResponse(String response) {
        PojoConnectionPending pendingConnections = new Gson().fromJson(response, PojoConnectionPending.class);

        if (pendingConnections != null) {
            if (pendingConnections.isResultFlag() && pendingConnections.getAllPendingConnections() != null && pendingConnections.getAllPendingConnections().size() > 0) {
                appController.hideLoader();
                noPendingConnection.setVisibility(View.GONE);
                pendingConnectionLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps a reload after an accept from stacking new rows on the old
                // ones.
                pendingConnectionItems.removeAllViews();

                // For example, 5 requests give limit 2, showMore true, and a link reading "View +3
                // pending requests".
                if (pendingConnections.getAllPendingConnections().size() > 2) {

                    int limit = 2;
                    addPendingItems(pendingConnections, limit, true);

                } else {
                    // Here showMore is false, so addPendingItems neither sizes nor loads the
                    // profile photos and does not make the rows clickable.
                    int limit = pendingConnections.getAllPendingConnections().size();
                    addPendingItems(pendingConnections, limit, false);
                    viewPendingRequests.setVisibility(View.GONE);

                }
                scrollView.smoothScrollTo(0,0); // scroll to top
            } else if (!isFinishing()) {
                if (!TextUtils.isEmpty(pendingConnections.getErrorMessage())) {
                    // Only the known none-found message switches back to the empty state; any
                    // other message shows the generic error.
                    if (pendingConnections.getErrorMessage().equals(getString(R.string.text_no_pending_connection_found))) {
                        noPendingConnection.setVisibility(View.VISIBLE);
                        pendingConnectionLayout.setVisibility(View.GONE);
                        appController.hideLoader();
                    } else {
                        showSomethingWrongMessage();
                    }
                }
            }
        } else {
            showSomethingWrongMessage();
        }

        // Runs after every reply, including error replies, so a failing pending request still lets
        // the first active page load, but only while no active load has started and
        // isPendingLoaded is false.
        if (!isLoadingActive && !isPendingLoaded) {
            fetchActiveConnections(currentPage);
        }

    }

    /**
     * Handles the full pending list fetched by fetchPendingRequests: each item becomes a map of
     * name, relationship, connection ID and mutual connection value as text, appended to the
     * static list, which is then sent to ActivityPendingRequestConnection.
     */
    final void onAllPendingConnectionsResponse(String response) {
        PojoConnectionPending allPendingConnections = new Gson().fromJson(response, PojoConnectionPending.class);
        if (allPendingConnections != null) {
            if (allPendingConnections.isResultFlag() && allPendingConnections.getAllPendingConnections() != null && allPendingConnections.getAllPendingConnections().size() > 0) {
                for (int i = 0; i < allPendingConnections.getAllPendingConnections().size(); i++) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("user_name", allPendingConnections.getAllPendingConnections().get(i).getName());
                    item.put("user_relationship", allPendingConnections.getAllPendingConnections().get(i).getRelationship());
                    item.put("user_connection_id", allPendingConnections.getAllPendingConnections().get(i).getConnectionID());
                    // Concatenating with an empty string turns the mutual connection value into
                    // text, e.g. 4 becomes "4".
                    item.put("mutual_connection", allPendingConnections.getAllPendingConnections().get(i).getMutualConnection() + "");
                    pendingConnectionsList.add(item);
                }
                appController.hideLoader();
                Intent intent = new Intent(ActivityConnection.this, ActivityPendingRequestConnection.class);
                intent.putExtra("al_pending_requests_list", pendingConnectionsList);
                startActivity(intent);
            } else if (!isFinishing()) {
                // A server message is shown as a snackbar; without one the generic error is shown.
                if (!TextUtils.isEmpty(allPendingConnections.getErrorMessage())) {
                    appController.hideLoader();
                    AppUtils.showSnackbar(connectionLayout, allPendingConnections.getErrorMessage());

                } else {
                    showSomethingWrongMessage();
                }
            }
        } else {
            showSomethingWrongMessage();
        }
    }

    /**
     * Sends a DELETE to cancelrequest with the encrypted connection ID in the form body; the row
     * view and ID go to ConnectionResponseCallback with the reply. Unlike the other calls, the
     * network check happens here rather than only at the click.
     */
    final void cancelRequest(String connectionID, View mainView) {
        appController.showLoader();
        String requestParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildCancelRequestParams(connectionID))) {
            try {
                requestParams = cryptoHelper.encrypt(buildCancelRequestParams(connectionID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Offline, it only hides the loader shown at the top, with no message.
        if (appController.isNetworkAvailable()) {
            appController.showLoader();

            if (requestParams != null) {
                try {
                    RequestBody formBody = new FormBody.Builder().add("requestParams", requestParams).build();
                    DeleteApiRequest.configure("/Registration/cancelrequest", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ConnectionResponseCallback(this, mainView, connectionID));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.hideLoader();
        }
    }

    /**
     * Inflates one row per pending request for indices 0 to limit minus 1, so limit must not
     * exceed the list size. Each row shows name and relationship, with empty text when either is
     * empty, and gets accept and ignore listeners bound to its connection ID and row view.
     */
    private void addPendingItems(PojoConnectionPending pendingConnections, int limit, boolean showMore) {
        for (int i = 0; i < limit; i++) {
            DisplayMetrics displaymetrics;
            LayoutInflater inflator;
            View mainView;
            LinearLayout.LayoutParams params;
            TextView tvItemHeader;
            TextView tvItemSubHeader;

            inflator = LayoutInflater.from(activity);

            // Inflated without a parent, so the row's root layout params are not applied; they are
            // set explicitly below: full width, wrapped height, and 5 pixel margins above and
            // below.
            mainView = inflator.inflate(R.layout.row_pending_connections, null, false);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            RoundedImageView iconImageItem = (RoundedImageView) mainView.findViewById(R.id.riv_item_profile_photo);
            tvItemHeader = (TextView) mainView.findViewById(R.id.tv_item_header);
            tvItemSubHeader = (TextView) mainView.findViewById(R.id.tv_item_subheader);
            Button acceptButton = (Button) mainView.findViewById(R.id.btn_accept);
            Button ignoreButton = (Button) mainView.findViewById(R.id.btn_ignore);

            tvItemHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            tvItemSubHeader.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            acceptButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            ignoreButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

            tvItemHeader.setText(!TextUtils.isEmpty(pendingConnections.getAllPendingConnections().get(i).getName()) ? pendingConnections.getAllPendingConnections().get(i).getName() : "");

            tvItemSubHeader.setText(!TextUtils.isEmpty(pendingConnections.getAllPendingConnections().get(i).getRelationship()) ? pendingConnections.getAllPendingConnections().get(i).getRelationship() : "");

            params.setMargins(0, 5, 0, 5);
            mainView.setLayoutParams(params);

            pendingConnectionItems.addView(mainView);
            String connectionID = pendingConnections.getAllPendingConnections().get(i).getConnectionID();

            acceptButton.setOnClickListener(new ConnectionClickListener2(this, connectionID, mainView));
            ignoreButton.setOnClickListener(new ConnectionClickListener(this, connectionID, mainView));
            // Photos are sized and loaded only in the showMore case; the photo is a square one
            // fifth of the screen width, e.g. a screen 1080 pixels wide gives 216 by 216.
            if (showMore) {
                displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;
                int dimen = screenWidth / 5;
                iconImageItem.getLayoutParams().width = dimen;
                iconImageItem.getLayoutParams().height = dimen;

                String image_url = "";

                if (!TextUtils.isEmpty(pendingConnections.getAllPendingConnections().get(i).getImage())) {

                    image_url = pendingConnections.getAllPendingConnections().get(i).getImage();
                }


                // Glide is not started for a finishing activity; the no_image drawable serves as
                // both the placeholder and the error image.
                if (!isFinishing()) {
                    DrawableTypeRequest request = Glide.with(this).load(image_url);
                    request.dontAnimate();
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);

                    request.into(iconImageItem);
                }

                // Only rows in the showMore case get a whole-row click listener.
                mainView.setOnClickListener(new ConnectionJoinClickListener(this, connectionID));
            }
        }
        // N is the total minus the two rows shown, e.g. 7 requests give "View +5 pending
        // requests".
        if (showMore) {

            int moreCount = pendingConnections.getAllPendingConnections().size() - 2;
            viewPendingRequests.setVisibility(View.VISIBLE);
            viewPendingRequests.setText("View +" + moreCount + " pending requests");
        }
    }

    /**
     * Common error path: it hides the loader and shows the generic error snackbar, and does
     * nothing while the activity is finishing.
     */
    final void showSomethingWrongMessage() {
        if (!isFinishing()) {
            appController.hideLoader();
            AppUtils.showSnackbar(connectionLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Posts the encrypted connection ID to acceptrequest; the row view and ID are passed on to
     * ConnectionAcceptCallback.
     */
    final void acceptRequest(String connectionID, View view) {
        String requestParams = "";
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildAcceptRequestParams(connectionID))) {
            try {
                requestParams = cryptoHelper.encrypt(buildAcceptRequestParams(connectionID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestParams != null) {
            try {
                RequestBody formBody = new FormBody.Builder().add("requestParams", requestParams).build();
                PostApiRequest.configure("/Registration/acceptrequest", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ConnectionAcceptCallback(this, view, connectionID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a success flag it removes the accepted row, reloads the inline pending list and shows a
     * snackbar whose text is the connection ID; a null parse result or a false flag shows the
     * generic error.
     */
    void onAcceptResponse(String response, View view, String connectionID) {
        PojoAcceptConnectRequest acceptPojo = new Gson().fromJson(response, PojoAcceptConnectRequest.class);

        if (acceptPojo != null && acceptPojo.getResultFlag()) {
            appController.hideLoader();
            // The reload below clears and rebuilds all rows; removing this one first takes it off
            // the screen before that reply arrives.
            pendingConnectionItems.removeView(view);
            loadPendingConnections();
            AppUtils.showSnackbar(connectionLayout, connectionID);
        } else {
            showSomethingWrongMessage();
        }
    }
}
