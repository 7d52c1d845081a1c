/*
 * Shows the upcoming deals for one card, fetched from the server as an encrypted request. onCreate
 * runs in a fixed order: applyLocale sets the saved language and inflates the layout, initViews
 * binds the views, registers a local broadcast receiver and starts loadUpcomingDeals, then the
 * back button gets its listener. Each request goes through PostApiRequest with stored credentials,
 * and its response goes to a callback object that is handed this activity. showDeals, showError
 * and showQuitDialog are package-private final methods that such helper classes in this package
 * can call. The receiver registered in initViews is removed in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.Locale;

public class ActivityMyDealUpcomingList extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mainLayout, headerLayout;
    private ImageView backButton;
    private TextView headerText, statusText, noteText;
    private ListView dealsList;
    /**
     * Set in initViews; showQuitDialog, showError and both load methods use it, so none of them
     * may run before initViews.
     */
    AppController appController;
    private AppPreferences prefs;
    PojoMyActiveTemplates activeTemplates;
    /**
     * Replaced by a new adapter on every showDeals call rather than refilled.
     */
    GenericListAdapter<PojoMyDealActiveList.Datum> adapter;

    /**
     * Built when the instance is created and holds this activity; it is registered in initViews
     * and must stay paired with the unregister call in onDestroy.
     */
    private BroadcastReceiver receiver = new ShowDealListPageReceiver(this);

    /**
     * Builds a dialog that can't be dismissed by back or outside touch, so the OK button's
     * UpcomingDealClickListener, which is given the dialog, is the only way out of it.
     */
    final void showQuitDialog(String message){
        Dialog quitDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setContentView(R.layout.dialog_user_quit_challenge);
        quitDialog.setCanceledOnTouchOutside(false);
        quitDialog.setCancelable(false);
        // Colour 0 is fully transparent ARGB, so only the dialog layout's own background shows.
        quitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView quitChallengeText = (TextView)quitDialog.findViewById(R.id.textview_quit_challenge);
        TextView okButton = (TextView)quitDialog.findViewById(R.id.textview_ok);

        // Both typefaces come from the app config and need appController to be set already.
        Typeface regularTypeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityMyDealUpcomingList.this);
        Typeface boldTypeface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityMyDealUpcomingList.this);
        quitChallengeText.setTypeface(regularTypeface);
        okButton.setTypeface(boldTypeface);

        quitChallengeText.setText(message);

        okButton.setOnClickListener(new UpcomingDealClickListener(this, quitDialog));

        // Showing a dialog on a finishing activity can throw a window token error, so it is shown
        // only while the activity is alive and not already visible.
        if(!ActivityMyDealUpcomingList.this.isFinishing()){
            if(!quitDialog.isShowing()) quitDialog.show();
        }
    }

    private void initViews(){
        // The manifest's application class must be AppController, or this cast throws
        // ClassCastException.
        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(ActivityMyDealUpcomingList.this);
        // The loader has to exist before loadUpcomingDeals below calls showLoader.
        appController.createLoader(ActivityMyDealUpcomingList.this);

        mainLayout = (RelativeLayout)findViewById(R.id.rl_main);
        headerLayout = (RelativeLayout)findViewById(R.id.relative_header);
        backButton = (ImageView)findViewById(R.id.imageview_back);
        headerText = (TextView)findViewById(R.id.textview_header);
        statusText = (TextView)findViewById(R.id.textview_deal_status);
        dealsList = (ListView)findViewById(R.id.lv_deals);
        noteText = (TextView)findViewById(R.id.tv_note);
        // Listens for the "show_deal_list_page" action only while the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("show_deal_list_page"));

        // Without the extra, the header keeps whatever text the layout gives it.
        if (getIntent().hasExtra("card_name")){
            headerText.setText(getIntent().getStringExtra("card_name"));
        }

        statusText.setText(getResources().getString(R.string.text_upcoming));
        // Called last, once dealsList and mainLayout are bound, because showDeals and showError
        // use them.
        loadUpcomingDeals();
    }


    final void loadUpcomingDeals(){
        if (NetworkUtils.isNetworkAvailable(ActivityMyDealUpcomingList.this)){
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // A missing card_id is sent as "0", giving the payload
            // {"CARD_ID":"0","ACTIVE_TAB":"UPCOMING"} in insertion order.
            jsonObject.addProperty("CARD_ID", getIntent().hasExtra("card_id") ? getIntent().getStringExtra("card_id") : "0");
            jsonObject.addProperty("ACTIVE_TAB", "UPCOMING");
            // Request parameters are sent encrypted
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedKey = "";
            if(!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, encryptedKey stays an empty string, and the request
                    // below is still sent with an empty requestParams value.
                    encryptedKey = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedKey = "";
                }
            }
            if(encryptedKey != null) {
                try {
                    // The encrypted payload goes in the query string, and the four credential
                    // values are read from a new AppPreferences each time. The response is handled
                    // by MyDealListResponseCallback, which gets this activity.
                    PostApiRequest.configure("/deal/myactivepools?requestParams=" + encryptedKey,
                            null, new AppPreferences(ActivityMyDealUpcomingList.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getUserIdNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getSecurityHashNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getUuidNew())
                            .send().setListener(new MyDealListResponseCallback(ActivityMyDealUpcomingList.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController)getApplicationContext()).showInternetDialog(ActivityMyDealUpcomingList.this);
        }
    }

    /**
     * Sends the same two fields, in the other order, to the templates endpoint; its response goes
     * to UpcomingListCallback instead.
     */
    final void loadActiveTemplates(){
        if (NetworkUtils.isNetworkAvailable(ActivityMyDealUpcomingList.this)){
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ACTIVE_TAB", "UPCOMING");
            jsonObject.addProperty("CARD_ID", getIntent().hasExtra("card_id") ? getIntent().getStringExtra("card_id") : "0");
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedKey = "";
            if(!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedKey = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedKey = "";
                }
            }
            if(encryptedKey != null) {
                try {
                    PostApiRequest.configure("/deal/myactivetemplates?requestParams=" + encryptedKey,
                            null, new AppPreferences(ActivityMyDealUpcomingList.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getUserIdNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getSecurityHashNew(),
                            new AppPreferences(ActivityMyDealUpcomingList.this).getUuidNew())
                            .send().setListener(new UpcomingListCallback(ActivityMyDealUpcomingList.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController)getApplicationContext()).showInternetDialog(ActivityMyDealUpcomingList.this);
        }
    }

    // Language setting: 1 = English, 2 = Hindi, 3 = Portuguese
    private void applyLocale() {
        // Any language type other than 1, 2 or 3 leaves the current locale in place. Each branch
        // sets the JVM default locale and updates the base context's resources.
        AppPreferences appPreferences = new AppPreferences(ActivityMyDealUpcomingList.this);
        if (appPreferences.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources()
                    .updateConfiguration(config,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());

        } else if (appPreferences.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources()
                    .updateConfiguration(config,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 3) {
            String languageToLoad = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources()
                    .updateConfiguration(config,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());
        }
        // The layout is inflated only after the locale is updated, so its strings resolve in the
        // chosen language. This also means applyLocale must run before initViews calls
        // findViewById.
        setContentView(R.layout.activity_my_deal_active_past_upcoming_list);
    }

    private void setClickListeners(){
        backButton.setOnClickListener(ActivityMyDealUpcomingList.this);
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view given this listener, so any other view is ignored.
        if (view == backButton){
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: without the layout from applyLocale the findViewById calls return
        // null, and setClickListeners needs backButton from initViews.
        applyLocale();
        initViews();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initViews, so the manager no longer holds a destroyed
        // activity.
        LocalBroadcastManager.getInstance(ActivityMyDealUpcomingList.this).unregisterReceiver(receiver);
    }

    final void showError(){
        // Hiding the loader here ends the spinner that the load methods started.
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    final void showDeals(PojoMyDealActiveList activeDealsList) {
        // Builds the list from the response's data with the upcoming row layout. The layout id is
        // the only thing that ties these rows to the upcoming tab.
        adapter = new DealUpcomingAdapter(ActivityMyDealUpcomingList.this,
                ActivityMyDealUpcomingList.this, activeDealsList.getData(),
                R.layout.row_layout_upcoming_active_deals_contests);
            dealsList.setAdapter(adapter);
            dealsList.setVisibility(View.VISIBLE);
            // The list is made visible in case the layout starts it hidden, then redraws with the
            // new adapter's rows.
            adapter.notifyDataSetChanged();

    }
}
