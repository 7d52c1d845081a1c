/*
 * Shows the FAQ entries in the "Legals" category. onCreate applies the stored language, inflates
 * the layout, injects views with ButterKnife, sets up a vertical RecyclerView, starts the FAQ
 * request and logs a Flurry visit event. The reply goes to a LegalFaqResponseListener;
 * handleFaqResponse hides the loader and either sets a LegalFaqAdapter on the list or shows a
 * snackbar. The header back image closes the screen, while the header row restarts the app at the
 * home page.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.LegalFaqAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFaqLegal;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Displays frequently asked questions to user
 */
public class ActivityLegal extends AppCompatActivity {

    /**
     * Provides the loader and the no-internet dialog; createLoader must be called on it before
     * loadFaqs shows the loader.
     */
    AppController appController;
    /**
     * Created at the start of onCreate because the language choice and the request credentials
     * both read from it.
     */
    AppPreferences session;

    /* View Objects */

    @InjectView(R.id.relative_legals)
    RelativeLayout relative_legals;
    /* List of FAQ's from server */
    List<PojoFaqLegal.FAQ> faqs;
    /**
     * The injected fields are package-private so that ActivityLegal$$ViewInjector can assign them.
     */
    @InjectView(R.id.relative_legals_header)
    RelativeLayout relative_legals_header;
    @InjectView(R.id.imageview_legals)
    ImageView imageview_legals;
    @InjectView(R.id.textview_legals_header)
    TextView textview_legals_header;
    @InjectView(R.id.linear_legals_header)
    LinearLayout linear_legals_header;
    @InjectView(R.id.recyclerview_legals)
    RecyclerView recyclerview_legals;

    /* Helper Methods */

    final void handleFaqResponse(String response){

        // Parses the reply and hides the loader before branching, so the loader closes on both
        // paths. The FAQs are shown when the result flag is true and the FAQ list is non-null;
        // otherwise the server's error message or a generic message appears.
        PojoFaqLegal pojoFaqLegal = new Gson().fromJson(response, PojoFaqLegal.class);
        appController.hideLoader();

        if(pojoFaqLegal.getResultFlag() && pojoFaqLegal.getFAQ() != null){

            showFaqs(pojoFaqLegal);

        }  else {

            if(!(TextUtils.isEmpty(pojoFaqLegal.getErrorMessage()))){
                AppUtils.showSnackbar(relative_legals, pojoFaqLegal.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_legals, getString(R.string.msg_something_wrong));
            }

        }

    }

    /**
     * Builds the Flurry event parameters. The keys come from string resources, and the values are
     * the session's location, gender, name and user id, plus the age string and the current date.
     */
    private void logVisitEvent(){

        Map<String, String> parameters = new HashMap<String, String>();

        parameters.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        parameters.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        parameters.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        parameters.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        parameters.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        parameters.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_legals_visit), parameters);

    }

    /* Load the FAQ from server */
    final void loadFaqs(){

        // Without a network, only the internet dialog is shown and no loader is started.
        if(NetworkUtils.isNetworkAvailable(ActivityLegal.this)){

            appController.showLoader();

            // The body {"FCategoryName": "Legals"} is encrypted and appended to the URL as the
            // requestParams query value.
            JsonObject postParam = new JsonObject();
            postParam.addProperty("FCategoryName", "Legals");

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedString = "";

            if(!TextUtils.isEmpty(postParam.toString())){

                try {
                    encryptedString = cryptoHelper.encrypt(postParam.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if(encryptedString!=null){

                try{
                    AppPreferences appPreferences = new AppPreferences(this);
                    // The authorization key is read from a freshly created AppPreferences, while
                    // the other credentials come from session. The reply is delivered to a
                    // LegalFaqResponseListener that holds this activity.
                    PostApiRequest.configure("/User_setting/userhelp?requestParams=" + encryptedString, null,appPreferences.getAuthorizationKeyNew(),session.getUserIdNew(),
                            session.getSecurityHashNew(),session.getUuidNew()).send().setListener(new LegalFaqResponseListener(this));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

        } else {
            appController.showInternetDialog(ActivityLegal.this);
        }

    }

    /**
     * Failure path: shows the generic snackbar message and hides the loader.
     */
    final void showError(){

        AppUtils.showSnackbar(relative_legals, getString(R.string.msg_something_wrong));
        appController.hideLoader();

    }

    /* View Click Listeners */

    @OnClick(R.id.imageview_legals)
    public void back(){
        finish();
    }

    /**
     * Opens ActivityHomePage; CLEAR_TASK together with NEW_TASK clears the current task, so the
     * home page becomes its root. finish also closes this screen.
     */
    @OnClick(R.id.linear_legals_header)
    public void lEarn(){

        Intent dashboardIntent = new Intent(ActivityLegal.this,ActivityHomePage.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dashboardIntent);
        finish();

    }

    /* Activity Life Cycle */


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        //Multiple language changeLog
        session = new AppPreferences(ActivityLegal.this);

        // Types 2, 1 and 3 set Hindi, English and Portuguese before the layout is inflated, and
        // the layout is inflated only in these branches.
        if(session.getLanguageType() == 2){
            String languageToLoad  = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_legal);
        }else if(session.getLanguageType() == 1){
            String languageToLoad  = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_legal);
        }else if(session.getLanguageType() == 3){
            String languageToLoad  = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_legal);
        }

        // Order matters: injection needs the inflated layout, and the loader must exist before
        // loadFaqs calls showLoader.
        appController = (AppController) getApplicationContext();
        /* Inject view's */
        ButterKnife.inject(this);

        /* init loader */
        appController.createLoader(ActivityLegal.this);

        /* Setup list */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        // A LinearLayoutManager lays the FAQ items out as a vertical list.
        recyclerview_legals.setLayoutManager(linearLayoutManager);
        recyclerview_legals.setItemAnimator(new DefaultItemAnimator());

        /* Load faq's */
        loadFaqs();

        /* Log learner visiting details to flurry */
        logVisitEvent();

    }

    /**
     * Stores the list in faqs and attaches a new adapter each time a successful response arrives.
     */
    private void showFaqs(PojoFaqLegal pojoFaqLegal){

        faqs = pojoFaqLegal.getFAQ();
        LegalFaqAdapter mAdapter = new LegalFaqAdapter(ActivityLegal.this, faqs);
        recyclerview_legals.setAdapter(mAdapter);


    }

}
