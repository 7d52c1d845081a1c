/*
 * Loads the user's friend list from the server, shows it in a four-column grid that a search box
 * can narrow, and sends the chosen friend IDs, with contest, set and pool IDs read from the
 * launching intent, as one encrypted form field. onCreate applies the stored language, then runs
 * initViews, setListeners and fetchFriendList in that order, because the listeners and the request
 * need the views, preferences and loader that initViews sets up. Network results and clicks are
 * handled by separate listener objects that are given this activity; the non-private methods here
 * are what they can call. It also shares an invite message to a chosen app and logs invite events
 * to Flurry.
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
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.FriendListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Allows user to invite friends to contest
 */
public class ActivityContestInviteFriends extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Assigned in onCreate just before initViews, which uses it to build the AppPreferences held
     * in userSession, so that order must stay.
     */
    Context context;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private ImageView selectFriendImage;
    private TextView selectFriendText, shareCodeText;
    private AppPreferences userSession;
    AppController appController;
    RelativeLayout relativeLayout;
    /**
     * Built only in showFriends and only when at least one friend came back; onQueryTextChange
     * then swaps filtered results into this same adapter instead of creating a new one.
     */
    FriendListAdapter friendsAdapter;
    /**
     * Read by onQueryTextChange as the full, unfiltered source list; search filtering does nothing
     * while it is null or empty.
     */
    PojoContestInviteFrndList friendList;
    /**
     * The empty defaults hold only when no extras bundle exists; Bundle.getString returns null for
     * a missing key, and Gson's addProperty then writes a JSON null for that ID in
     * sendInvitations.
     */
    private String contestId = "", contestSetId = "", contestPoolId = "";
    /**
     * Stays empty unless the intent carries a "click_from" extra.
     */
    String clickFrom = "";
    private LinearLayout noRecordLayout;

    /**
     * Needs initViews to have run first, since every view used here is looked up there.
     */
    private void setListeners() {
        selectFriendImage.setOnClickListener(new InviteFriendsFinishClickListener(this));
        selectFriendText.setOnClickListener(new InviteFriendsClickListener3(this));
        shareCodeText.setOnClickListener(new ContestInviteFriendsClickListener(this));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Listen to search query changes
        if (searchView != null) {
            // Attaching searchable info from this component lets the SearchView take its search
            // configuration from this activity's manifest entry.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(this);
        }
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        selectFriendImage = findViewById(R.id.imageview_select_frnd_to_inyt);
        searchView = findViewById(R.id.searchview_select_frnd_to_inyt);
        recyclerView = findViewById(R.id.recycler_select_frnd_to_inyt);
        selectFriendText = findViewById(R.id.textview_select_frnd_to_inyt);
        shareCodeText = findViewById(R.id.textview_select_frnd_to_inyt_share_code);
        relativeLayout = findViewById(R.id.relative_select_frnd_to_inyt);
        noRecordLayout = findViewById(R.id.linear_no_record);
        // A fixed-size grid of four columns per row; setHasFixedSize lets the RecyclerView skip a
        // relayout when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses the context field, which is why onCreate assigns it before calling initViews.
        userSession = new AppPreferences(context);
        // The loader must exist before fetchFriendList or sendInvitations call showLoader.
        appController.createLoader(this);
        noRecordLayout.setVisibility(View.GONE);
        // If reading extras throws, the stack trace is printed and the IDs keep whatever values
        // were assigned before the failure.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                contestId = bundle.getString("contest_id");
                contestSetId = bundle.getString("contest_set_id");
                contestPoolId = bundle.getString("contest_pool_id");
            }
            if (this.getIntent().hasExtra("click_from")) {
                clickFrom = this.getIntent().getStringExtra("click_from");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Load friends from api
     */
    final void fetchFriendList() {
        // With no connection, no request is sent and the app-wide internet dialog is shown
        // instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            // The list request carries no body, only the authorization key, user ID, security hash
            // and UUID from preferences; the callback object receives this activity so it can show
            // the result.
            PostApiRequest.configure("/cash/frinedlist", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new InviteFriendsCallback(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    final void showEmptyView() {
        noRecordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Show share dialog
     */
    final void showShareDialog() {
        // Back presses and outside taps cannot close this dialog; only the three image views
        // inside it get click listeners.
        Dialog inviteDialog = new Dialog(this);
        inviteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inviteDialog.setContentView(R.layout.dialog_share_invite_friends);
        // A transparent window background lets only the dialog layout's own shape show instead of
        // the default dialog frame.
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.setCancelable(false);
        inviteDialog.show();
        ImageView closeImage = inviteDialog.findViewById(R.id.iv_cross_value);
        ImageView imageShareWhatsApp = inviteDialog.findViewById(R.id.imageview_share_whatsapp);
        ImageView imageShareFacebook = inviteDialog.findViewById(R.id.imageview_share_facebook);
        closeImage.setOnClickListener(new DialogDismissListener4(this, inviteDialog));
        imageShareWhatsApp.setOnClickListener(new WhatsAppInviteClickListener2(this));
        imageShareFacebook.setOnClickListener(new FacebookInviteClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese; the default locale and
        // resource configuration are changed before setContentView so the layout inflates with
        // strings for that language.
        if (preferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_invite_friends);
        } else if (preferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_invite_friends);
        } else if (preferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_invite_friends);
        }
        // Must come before initViews, which reads this field.
        context = this;
        initViews();
        setListeners();
        fetchFriendList();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change filters the full list again rather than the last result, so deleting
        // characters widens the matches.
        if (friendList != null) {
            if (friendList.getData().size() > 0) {
                List<PojoContestInviteFrndList.Friend> filterFriends = filterFriends(friendList.getData(), newText);
                friendsAdapter.setFriends(filterFriends, newText);
            }
        }
        // Returning false leaves the SearchView's own default handling of text changes in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering has already happened on each text change, so submitting only clears focus,
        // which hides the soft keyboard.
        searchView.clearFocus();
        return false;
    }

    /**
     * Send invitation to selected friends from network
     * @param jsonArray  selected userIds list
     */
    void sendInvitations(JsonArray jsonArray) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            // The JSON sent looks like
            // {"FRIEND_IDS":[...],"CONTEST_ID":...,"CONTEST_SET_ID":...,"CONTEST_POOL_ID":...},
            // with the friend IDs passed in as an array.
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("FRIEND_IDS", jsonArray);
            jsonObject.addProperty("CONTEST_ID", contestId);
            jsonObject.addProperty("CONTEST_SET_ID", contestSetId);
            jsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);

            // Encrypting params
            CryptoHelper cryptoHelper = new CryptoHelper();
            // If encrypt throws, this stays empty and the request still goes out with an empty
            // requestParams value.
            String encryptedString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedString != null) {
                try {
                    // Building request body
                    FormBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedString).build();
                    // With or without the "deal_invitation" extra, the request goes to the same
                    // endpoint, and the response listener receives the same ID array that was
                    // sent.
                    if (this.getIntent().hasExtra("deal_invitation")) {
                        PostApiRequest.configure("/cash/sendjoininvitation", requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                                .setListener(new InviteFriendsResponseListener(this, jsonArray));
                    } else {
                        PostApiRequest.configure("/cash/sendjoininvitation", requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                                .setListener(new InviteFriendsResponseListener(this, jsonArray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Show generic error message and hide loader
     */
    final void showErrorMessage() {
        // Also hides the loader, so a failed request does not leave the progress indicator
        // showing.
        AppUtils.showSnackbar(relativeLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Show friends on recycler view
     */
    void showFriends(PojoContestInviteFrndList friendList) {
        // Each call builds a new adapter from the given list and hides the empty-state layout; an
        // empty list instead shows the "no record" layout and leaves any existing adapter in
        // place.
        if (friendList.getData().size() > 0) {
            noRecordLayout.setVisibility(View.GONE);
            friendsAdapter = new FriendListAdapter(this, friendList.getData());
            recyclerView.setAdapter(friendsAdapter);
        } else {
            showEmptyView();
        }
    }

    /**
     * Share app to Whatsapp and Facebook
     * @param appPackage package of the target app
     */
    void shareToApp(String appPackage, String amount) {
        // The Facebook package goes through the Facebook SDK's ShareDialog with the invite message
        // as quote and a fixed link; every other package gets a plain-text send intent with the
        // install message.
        if (appPackage.equals("com.facebook.katana")) {
            String message = AppUtils.getInviteMessage(this);
            ShareLinkContent content = new ShareLinkContent.Builder().setQuote(message).setContentUrl(Uri.parse("https://files.example/downloads/app-release.apk")).build();
            ShareDialog dialog = new ShareDialog(this);
            dialog.show(content, ShareDialog.Mode.AUTOMATIC);
        } else {
            String message = AppUtils.getInstallMessage(this);
            Intent intent;
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // An empty package leaves the target unset, so the system picks or offers the
            // receiving app.
            if (!TextUtils.isEmpty(appPackage)) {
                intent.setPackage(appPackage);
            }
            intent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                // startActivity throws when no installed app can handle the intent, for example
                // when the given package is absent; that failure is turned into a snackbar.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // A snackbar is not shown while the activity is finishing.
                if (!isFinishing())
                    AppUtils.showSnackbar(relativeLayout, context.getResources().getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Show message dialog to user
     * @param message message to be displayed
     */
    final void showQuitChallengeDialog(final String message) {
        // Not cancelable by back press or outside tap; the OK text's listener, which receives the
        // dialog, is its only dismissal route shown here.
        final Dialog quitChallengeDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        quitChallengeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitChallengeDialog.setContentView(R.layout.dialog_user_quit_challenge);
        quitChallengeDialog.setCanceledOnTouchOutside(false);
        quitChallengeDialog.setCancelable(false);
        quitChallengeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewMessage = quitChallengeDialog.findViewById(R.id.textview_quit_challenge);
        TextView textViewOkay = quitChallengeDialog.findViewById(R.id.textview_ok);

        textViewMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textViewOkay.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        textViewMessage.setText(message);

        textViewOkay.setOnClickListener(new InviteFriendsDialogClickListener(this, quitChallengeDialog));
        // Showing a dialog for a finishing activity can fail because its window is going away, so
        // the dialog is shown only while the activity is alive.
        if (!isFinishing()) {
            if (!quitChallengeDialog.isShowing()) {
                quitChallengeDialog.show();
            }
        }
    }

    /**
     *  Show invite success dialog
     * @param message message to be displayed
     */
    final void showInviteSuccessDialog(String message) {
        // The message is logged before the dialog is built, so it is recorded even when the
        // activity is finishing and the dialog is never shown.
        MessageLogger.log("Okhttp==", "==" + message);
        final Dialog inviteDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        inviteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inviteDialog.setContentView(R.layout.dialog_invite_to_frnd_success);
        // This dialog is shown only while the activity is not finishing.
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.setCancelable(false);
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewMessage = inviteDialog.findViewById(R.id.textview_dialog_message);
        textViewMessage.setText(message);
        TextView textViewCool = inviteDialog.findViewById(R.id.textview_cool);
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        // The listener receives both this activity and the dialog, so it can dismiss the dialog
        // and act on the activity.
        textViewCool.setOnClickListener(new InviteFriendsDialogListener(this, inviteDialog));
        if (!isFinishing()) {
            inviteDialog.show();
        }
    }

    /**
     * Filter friends list for particular text
     * @param currentFilteredList list of friends
     * @param character text to be filtered
     * @return valid friend list for said text
     */
    private List<PojoContestInviteFrndList.Friend> filterFriends(List<PojoContestInviteFrndList.Friend> currentFilteredList, String character) {
        // Matching is case-insensitive and by substring on either full name or username; for
        // example the query "Ab" becomes "ab" and keeps a friend whose username is "crabby". An
        // empty query matches every friend, since any string contains "". Both name getters must
        // return non-null values.
        String characterLowerCase = character.toLowerCase();
        final List<PojoContestInviteFrndList.Friend> filteredList = new ArrayList<>();
        for (int i = 0; i < currentFilteredList.size(); i++) {
            // toLowerCase uses the default locale, which onCreate may have switched to Hindi,
            // English or Portuguese.
            String fullNameLowerCase = currentFilteredList.get(i).getFULLNAME().toLowerCase();
            String userNameLowerCase = currentFilteredList.get(i).getUSERNAME().toLowerCase();
            if (fullNameLowerCase.contains(characterLowerCase) || userNameLowerCase.contains(characterLowerCase)) {
                filteredList.add(currentFilteredList.get(i));
            }
        }
        return filteredList;
    }

    /**
     * Log invite event to be sent to Flurry
     * @param eventName name of the event
     * @param clickFrom the screen from which event is triggered
     * @param invitationType type of invitation
     */
    public static void logInviteEvent(Context context, String eventName, String clickFrom, String invitationType) {
        // Static so any screen can log with just a context; each parameter key comes from string
        // resources, so the names sent to Flurry follow those resources.
        AppPreferences preferences = new AppPreferences(context);
        Map eventParams = new HashMap<>();
        eventParams.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        eventParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        eventParams.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        eventParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are joined with one space, giving " " when both are empty.
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_id), preferences.getUserIdNew());
        // Clicked-from and invitation type are added only when non-empty, so events from callers
        // without them carry just the six user fields.
        if (!TextUtils.isEmpty(clickFrom)) {
            eventParams.put(context.getResources().getString(R.string.flurry_key_clicked_from), clickFrom);
        }
        if (!TextUtils.isEmpty(invitationType)) {
            eventParams.put("Invitation type", invitationType);
        }
        // FlurryAgent sends the event name together with the collected parameter map.
        FlurryAgent.logEvent(eventName, eventParams);
    }
}
