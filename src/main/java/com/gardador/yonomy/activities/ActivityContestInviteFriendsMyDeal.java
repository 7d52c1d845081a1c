/*
 * Shows the user's friends in a four-column grid so they can be invited to a contest deal, with a
 * search box that filters the list and dialogs for sharing the invite through other apps. onCreate
 * applies the stored language, inflates the layout, reads the contest ids from the launching
 * intent and then requests the friend list from the server. sendInvitation encrypts the chosen
 * friend ids together with the contest ids and posts them, handing the ids to a callback object.
 * showFriends, showEmptyView, showError and the dialog methods are not private, so code outside
 * this class can call them. logInviteEvent is static and records invite events to Flurry.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import app.ui.FriendListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

public class ActivityContestInviteFriendsMyDeal extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreate before initViews runs, because initViews passes it to the
     * AppPreferences constructor; set later, that constructor would get null.
     */
    Context context;
    private SearchView searchView;
    private RecyclerView recyclerView;
    AppController appController;
    private TextView inviteTextView, shareCodeView;
    private ImageView inviteImage;
    RelativeLayout rootLayout;
    FriendListAdapter friendsAdapter;
    /**
     * Full list that onQueryTextChange filters; while it is null or empty, typing in the search
     * box changes nothing.
     */
    PojoContestInviteFrndList friendList;
    private LinearLayout noRecordLayout;
    private AppPreferences session;
    /**
     * The three contest ids start empty and are filled from intent extras in initViews;
     * sendInvitation sends them unchanged as CONTEST_ID, CONTEST_SET_ID and CONTEST_POOL_ID.
     */
    private String contestId = "";
    private String contestSetId = "";
    private String contestPoolId = "";

    /**
     * Filled only when the intent has a "click_from" extra, otherwise stays empty.
     */
    String clickFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is switched before setContentView so the inflated layout and its strings use
        // the chosen language: type 2 selects "hi", 1 selects "en", 3 selects "pt", and any other
        // value leaves the current locale as it is.
        super.onCreate(savedInstanceState);

        /** Get preferences */
        AppPreferences appPreferences = new AppPreferences(this);

        /** Check selected language and update accordingly */
        if (appPreferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        // The order matters: views must exist before initViews looks them up, initViews must set
        // appController and the views before bindListeners attaches to them, and fetchFriendList
        // calls appController.showLoader.
        setContentView(R.layout.activity_contest_invite_friends_my_deals);
        context = this;
        initViews();
        bindListeners();
        fetchFriendList();
    }

    /**
     * Builds one JSON object with the ids array under FRIEND_IDS plus the three contest ids,
     * encrypts its text with CryptoHelper and posts the result as the single form field
     * "requestParams". Without a network it shows the internet dialog and sends nothing.
     */
    void sendInvitation(final JsonArray ids) {
        if (NetworkUtils.isNetworkAvailable(ActivityContestInviteFriendsMyDeal.this)) {
            appController.showLoader();
            String paramString = "";
            String encString = "";

            JsonObject jsonObject = new JsonObject();
            jsonObject.add("FRIEND_IDS", ids);
            jsonObject.addProperty("CONTEST_ID", contestId);
            jsonObject.addProperty("CONTEST_SET_ID", contestSetId);
            jsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            paramString = encString;
            if (paramString != null) {
                try {
                    // The request carries the session's authorization key, user id, security hash
                    // and uuid; the callback gets the same ids array that was sent, and any
                    // exception thrown while building or sending is printed and dropped.
                    PostApiRequest
                            .configure("/deal/sendjoininvitation", new FormBody.Builder()
                                    .add("requestParams", paramString)
                                    .build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new ContestInviteCallback(ActivityContestInviteFriendsMyDeal.this, ids));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityContestInviteFriendsMyDeal.this);
        }
    }

    private void bindListeners() {
        // Each listener object gets this activity, so it can call back into the methods here.
        inviteImage.setOnClickListener(new InviteFriendsCloseClickListener(ActivityContestInviteFriendsMyDeal.this));
        inviteTextView.setOnClickListener(new InviteTextClickListener(ActivityContestInviteFriendsMyDeal.this));
        shareCodeView.setOnClickListener(new InviteClickListener(ActivityContestInviteFriendsMyDeal.this));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Search setup runs only when the layout holds the search view; the activity itself
        // receives text changes through onQueryTextSubmit and onQueryTextChange.
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(ActivityContestInviteFriendsMyDeal.this);
        }
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        inviteImage = (ImageView) findViewById(R.id.imageview_select_frnd_to_inyt);
        searchView = (SearchView) findViewById(R.id.searchview_select_frnd_to_inyt);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_select_frnd_to_inyt);
        inviteTextView = (TextView) findViewById(R.id.textview_select_frnd_to_inyt);
        shareCodeView = (TextView) findViewById(R.id.textview_select_frnd_to_inyt_share_code);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_select_frnd_to_inyt);
        noRecordLayout = (LinearLayout) findViewById(R.id.linear_no_record);

        // Four columns per row; fixed size tells the RecyclerView that adapter changes do not
        // alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(ActivityContestInviteFriendsMyDeal.this, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        session = new AppPreferences(context);
        // The loader is created here so that the later showLoader and hideLoader calls have a
        // loader to act on.
        appController.createLoader(ActivityContestInviteFriendsMyDeal.this);
        noRecordLayout.setVisibility(View.GONE);
        try {
            // Bundle.getString gives null for a missing key, so an extras bundle without a contest
            // key leaves null in that field instead of the empty default.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                contestId = extras.getString("contest_id");
                contestSetId = extras.getString("contest_set_id");
                contestPoolId = extras.getString("contest_pool_id");
            }
            if (getIntent().hasExtra("click_from")) {
                clickFrom = getIntent().getStringExtra("click_from");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void fetchFriendList() {
        // Posts to the friend-list endpoint with no form body, authenticated with the stored
        // session values; the callback gets this activity. Offline, only the internet dialog is
        // shown.
        if (NetworkUtils.isNetworkAvailable(ActivityContestInviteFriendsMyDeal.this)) {
            appController.showLoader();
            PostApiRequest
                    .configure("/cash/frinedlist", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                    .send().setListener(new InviteFriendsResponseCallback(ActivityContestInviteFriendsMyDeal.this));

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityContestInviteFriendsMyDeal.this);

        }
    }

    void showFriends(PojoContestInviteFrndList response) {
        // A non-empty response hides the no-record view and gets a new adapter on each call; an
        // empty one only shows the no-record view and leaves any earlier adapter in place.
        if (response.getData().size() > 0) {
            noRecordLayout.setVisibility(View.GONE);
            friendsAdapter = new FriendListAdapter(ActivityContestInviteFriendsMyDeal.this, response.getData());
            recyclerView.setAdapter(friendsAdapter);
        } else {
            showEmptyView();
        }
    }

    final void showEmptyView() {
        noRecordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a generic error snackbar on the root layout and hides the loader started by a request.
     */
    final void showError() {
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Clearing focus closes the soft keyboard after submit; returning false leaves
        // SearchView's default handling in place.
        searchView.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every keystroke against the full list, so deleting characters widens
        // the result again; the adapter gets the query too.
        if (friendList != null && friendList.getData().size() > 0) {
            List<PojoContestInviteFrndList.Friend> filteredModelList = filterFriends(friendList.getData(), newText);
            friendsAdapter.setFriends(filteredModelList, newText);
        }
        return false;
    }

    private List<PojoContestInviteFrndList.Friend> filterFriends(List<PojoContestInviteFrndList.Friend> models, String query) {
        // Case-insensitive substring match on full name or username, lower-cased in the default
        // locale set in onCreate. For the query "Ra", a friend with full name "Ravi Kumar" or
        // username "xraj" is kept. Matches keep their input order.
        final String lowerCaseQuery = query.toLowerCase();
        final List<PojoContestInviteFrndList.Friend> filteredModelList = new ArrayList<>();
        for (PojoContestInviteFrndList.Friend model : models) {
            final String text = model.getFULLNAME().toLowerCase();
            final String uText = model.getUSERNAME().toLowerCase();
            if (text.contains(lowerCaseQuery) || uText.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * show alert to the user that the invitation to friends succeeded
     *
     * @param msg message text for popup
     */
    final void showInviteSuccessDialog(final String msg) {
        MessageLogger.log("Okhttp==", "==" + msg);
        // MessageLogger records the message before the dialog is built.
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invite_to_frnd_success);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtMessage = (TextView) dialog.findViewById(R.id.textview_dialog_message);
        txtMessage.setText(msg);
        TextView txtCool = (TextView) dialog.findViewById(R.id.textview_cool);
        txtCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityContestInviteFriendsMyDeal.this));
        txtCool.setOnClickListener(new DismissDialogClickListener(ActivityContestInviteFriendsMyDeal.this, dialog));
        // Showing a dialog for an activity that is finishing can fail on its dead window, so the
        // dialog is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the quit challenge message with an OK button
     *
     * @param msgJoinQuit dialog message
     */
    final void showQuitChallengeDialog(final String msgJoinQuit) {
        // The quit-challenge dialog cannot be dismissed by back or an outside touch; its OK view's
        // listener gets both this activity and the dialog.
        final Dialog dialogQuitChallenge = new Dialog(ActivityContestInviteFriendsMyDeal.this, R.style.appCompatDialogWithoutTitle);
        dialogQuitChallenge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuitChallenge.setContentView(R.layout.dialog_user_quit_challenge);
        dialogQuitChallenge.setCanceledOnTouchOutside(false);
        dialogQuitChallenge.setCancelable(false);
        dialogQuitChallenge.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtMessage = (TextView) dialogQuitChallenge.findViewById(R.id.textview_quit_challenge);
        TextView txtOK = (TextView) dialogQuitChallenge.findViewById(R.id.textview_ok);
        txtMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityContestInviteFriendsMyDeal.this));
        txtOK.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityContestInviteFriendsMyDeal.this));
        txtMessage.setText(msgJoinQuit);
        txtOK.setOnClickListener(new InviteFriendsDialogClickListener2(ActivityContestInviteFriendsMyDeal.this, dialogQuitChallenge));
        if (!isFinishing() && !dialogQuitChallenge.isShowing()) {
            dialogQuitChallenge.show();
        }

    }

    /**
     * Popup to ask the user where he wants to share the invitation
     */
    final void showShareDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share_invite_friends);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Shown before the views are looked up; findViewById works once setContentView has run.
        // Since the dialog is not cancelable, only its close, WhatsApp and Facebook views respond.
        dialog.show();
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.iv_cross_value);
        ImageView imgWhatApp = (ImageView) dialog.findViewById(R.id.imageview_share_whatsapp);
        ImageView imgfacebook = (ImageView) dialog.findViewById(R.id.imageview_share_facebook);
        imgClose.setOnClickListener(new DismissDealDialogClickListener(ActivityContestInviteFriendsMyDeal.this, dialog));
        imgWhatApp.setOnClickListener(new WhatsAppInviteClickListener(ActivityContestInviteFriendsMyDeal.this));
        imgfacebook.setOnClickListener(new InviteFriendsFacebookClickListener(ActivityContestInviteFriendsMyDeal.this));
    }

    /**
     * redirect to facebook, or to the app with the given package, with the invite message
     *
     * @param packageName package of the app to share with
     * @param appName     not used
     */
    void shareToApp(String packageName, String appName) {
        // The Facebook package goes through the Facebook SDK ShareDialog with a quote and link;
        // AUTOMATIC mode lets the SDK choose between the native app and the web dialog.
        if (packageName.equals("com.facebook.katana")) {
            String inviteMsg = AppUtils.getInviteMessage(ActivityContestInviteFriendsMyDeal.this);
            ShareLinkContent shareContent = new ShareLinkContent.Builder()
                    .setQuote(inviteMsg)
                    .setContentUrl(Uri.parse("https://downloads.example/app/release.apk"))
                    .build();
            ShareDialog shareDialog = new ShareDialog(ActivityContestInviteFriendsMyDeal.this);
            shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
        } else {
            String installMessage = AppUtils.getInstallMessage(ActivityContestInviteFriendsMyDeal.this);
            // Other targets get a plain-text ACTION_SEND with the install message; an empty
            // package name leaves the intent open to any app that handles text/plain.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            if (!TextUtils.isEmpty(packageName)) {
                share.setPackage(packageName);
            }
            share.putExtra(Intent.EXTRA_TEXT, installMessage);
            // If no app can take the intent, startActivity throws; the error is printed and a
            // snackbar is shown unless the activity is finishing.
            try {
                startActivity(share);
            } catch (Exception ex) {
                ex.printStackTrace();
                if (!isFinishing()) {
                    AppUtils.showSnackbar(rootLayout, context.getResources().getString(R.string.msg_something_wrong));
                }
            }
        }
    }

    /**
     * log an invite event with the user's details to flurry
     *
     * @param ctx            calling activity context
     * @param eventName      name of the event to log
     * @param fromMainScreen where the event was clicked from
     * @param invitationType type of the invitation
     */
    public static void logInviteEvent(Context ctx, String eventName, String fromMainScreen, String invitationType) {
        // Keys come from string resources; values come from the stored session, AppUtils and
        // today's date, and the user name is first and last name joined by one space.
        final AppPreferences session = new AppPreferences(ctx);
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ctx));
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_gender), session.getGender());
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        eventParams.put(ctx.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        // The two optional parameters are added only when non-empty, so null or blank values leave
        // those keys out of the event.
        if (!TextUtils.isEmpty(fromMainScreen)) {
            eventParams.put(ctx.getResources().getString(R.string.flurry_key_clicked_from), fromMainScreen);
        }
        if (!TextUtils.isEmpty(invitationType)) {
            eventParams.put("Invitation type", invitationType);
        }
        FlurryAgent.logEvent(eventName, eventParams);
    }
}
