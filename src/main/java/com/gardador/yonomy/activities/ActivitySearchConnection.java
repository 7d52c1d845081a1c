/*
 * Drives a connection-search screen. On create it applies the saved language, binds the views,
 * logs an analytics event and requests a location list that fills the location autocomplete.
 * Pressing search checks the keyword, clears the eight result lists and posts an encrypted JSON
 * request built from the keyword, date of birth, user id and location. handleSearchResponse parses
 * a reply into those lists, copies them as arrays into shared AppController fields and starts
 * ActivitySearchResultConnection with the display keyword. The searching flag is set when a
 * request goes out and cleared by handleSearchResponse or showError, and it blocks a second search
 * meanwhile.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.pojo.PojoSearchGen;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for searching connections by keyword, date of birth and location.
 * The results are handed to ActivitySearchResultConnection.
 */
public class ActivitySearchConnection extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application object, cast in initViews; it owns the loader, the internet dialog, the font
     * lookup and the shared arrays that handleSearchResponse writes.
     */
    AppController appController;
    /**
     * The four connected lists are parallel: one index gives the name, yid, image and user id of
     * one connected user. All four grow together in handleSearchResponse and are cleared together
     * before each search.
     */
    ArrayList<String> connectedNames = new ArrayList<>();
    ArrayList<String> connectedYids = new ArrayList<>();
    ArrayList<String> connectedImages = new ArrayList<>();
    ArrayList<String> connectedUserIds = new ArrayList<>();
    /**
     * The four not-connected lists are parallel in the same way as the connected ones, one index
     * per user who is not connected.
     */
    ArrayList<String> notConnectedNames = new ArrayList<>();
    ArrayList<String> notConnectedYids = new ArrayList<>();
    ArrayList<String> notConnectedImages = new ArrayList<>();
    ArrayList<String> notConnectedUserIds = new ArrayList<>();
    private ImageView backButton, refreshButton, dobIcon;
    private TextView headerText;
    TextView dobText;
    private Button searchButton;
    private EditText keywordField;
    private AutoCompleteTextView locationInput;
    private RelativeLayout searchLayout;
    private AppPreferences session;
    /**
     * True while a search request is outstanding; onClick ignores the search button while it is
     * set, and handleSearchResponse and showError reset it.
     */
    private boolean searching = false;

    /**
     * Build the parameters to be sent to server in form of a string.
     *
     * @return string of parameters.
     */
    private String buildRequestJson(String keyword) {
        // dob is sent exactly as the text view shows it, so it is an empty string when no date was
        // picked or after refresh. Location is trimmed but the keyword is not. Example: keyword
        // "ravi", no date, location " Pune " gives keyword "ravi", dob "", location "Pune".
        JsonObject request = new JsonObject();
        request.addProperty("keyword", keyword);
        request.addProperty("dob", dobText.getText().toString());
        request.addProperty("user_id", session.getUserId());
        request.addProperty("location", locationInput.getText().toString().trim());
        return request.toString();
    }

    /**
     * This method is used to log an analytics event to Flurry when
     * search connections page opens
     */
    private void logSearchEvent() {
        // Keys come from string resources and values from the stored session. The user name is
        // first and last name joined by one space.
        Map<String, String> parameters = new HashMap<>();
        parameters.put(getResources().getString(R.string.flurry_key_location_small),
                session.getLocation());
        parameters.put(getResources().getString(R.string.flurry_key_age),
                com.gardador.yonomy.utils.AppUtils.getAgeString(ActivitySearchConnection.this));
        parameters.put(getResources().getString(R.string.flurry_key_gender),
                session.getGender());
        parameters.put(getResources().getString(R.string.flurry_key_date),
                TimeFormatter.currentDate());
        parameters.put(getResources().getString(R.string.flurry_key_user_name),
                session.getFirstName() + " " + session.getLastName());
        parameters.put(getResources().getString(R.string.flurry_key_user_id),
                session.getUserId());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_search_friends_page), parameters);
    }

    /**
     * Initialise views
     */
    private void initViews() {
        // createLoader runs here, before fetchLocations and the search path call showLoader.
        appController = ((AppController) getApplicationContext());
        appController.createLoader(ActivitySearchConnection.this);

        // session must be assigned before logSearchEvent, buildRequestJson and fetchLocations read
        // it.
        session = new AppPreferences(ActivitySearchConnection.this);
        backButton = (ImageView) findViewById(R.id.imageview_back_search_connection);
        refreshButton = (ImageView) findViewById(R.id.imageview_refresh_search_connection);
        dobIcon = (ImageView) findViewById(R.id.iv_dob);
        headerText = (TextView) findViewById(R.id.textview_search_connection_header);
        dobText = (TextView) findViewById(R.id.textview_dob);
        keywordField = (EditText) findViewById(R.id.et_keyword);
        locationInput = (AutoCompleteTextView) findViewById(R.id.act_location);
        searchLayout = (RelativeLayout) findViewById(R.id.relative_search_connection);
        searchButton = (Button) findViewById(R.id.btn_search_connection);
        // Runs last so that session is already set when the event values are read.
        logSearchEvent();
    }

    /**
     * This method fetches location list from server and shows it in dropdown.
     */
    final void fetchLocations() {
        // Without network only the internet dialog appears, and the location input gets no
        // suggestions.
        if (NetworkUtils.isNetworkAvailable(ActivitySearchConnection.this)) {
            appController.showLoader();

            try {
                // The request has a null body, and its four header values come from the session.
                // The SearchLocationResultCallback is given this activity.
                PostApiRequest.configure("/Registration/getlocationlist",
                                null,
                                session.getAuthorizationKeyNew(),
                                session.getUserIdNew(),
                                session.getSecurityHashNew(),
                                session.getUuidNew()).
                        send().setListener(new SearchLocationResultCallback(this));

            } catch (Exception e) {
                // Exceptions from configuring or sending are printed to the log only.
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(ActivitySearchConnection.this);
        }
    }

    /**
     * This method sets click listeners to different views.
     */
    private void setClickListeners() {
        // All six views route to onClick, which dispatches on the view id. The location input is
        // not registered here.
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keywordField.setOnClickListener(this);
        dobText.setOnClickListener(this);
        dobIcon.setOnClickListener(this);
    }

    /**
     * This method shows date picker when dob field is clicked and sets the
     * dob to the field once user selects it from calendar.
     */
    private void showDatePicker() {
        // A new Dialog is built on every call. The DatePickerDoneListener receives this activity,
        // the picker and the dialog when Done is pressed.
        final Dialog datePickerDialog = new Dialog(ActivitySearchConnection.this);

        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        datePickerDialog.setTitle("Set Date of Birth");

        final DatePicker datePicker = (DatePicker) datePickerDialog.findViewById(R.id.dp_date_picker);

        Button btnDone = (Button) datePickerDialog.findViewById(R.id.btn_set_dob);
        btnDone.setOnClickListener(new DatePickerDoneListener(this, datePicker, datePickerDialog));

        datePickerDialog.show();
    }

    /**
     * This method sets fonts to different views.
     */
    private void applyFonts() {
        // The header and the search button get the bold face; the three input fields get the
        // regular face.
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivitySearchConnection.this));
        keywordField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivitySearchConnection.this));
        dobText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivitySearchConnection.this));
        locationInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivitySearchConnection.this));
        searchButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivitySearchConnection.this));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.imageview_back_search_connection:
                finish();
                break;

            // Clears all three inputs, so the next buildRequestJson sends an empty dob and
            // location.
            case R.id.imageview_refresh_search_connection:
                keywordField.setText("");
                dobText.setText("");
                locationInput.setText("");
                break;

            // Restores the normal background and clears the error that an empty search leaves on
            // this field.
            case R.id.et_keyword:
                focusEditText(keywordField);
                break;

            // The icon and the date text both open the same picker.
            case R.id.iv_dob:
                showDatePicker();
                break;

            case R.id.textview_dob:
                showDatePicker();
                break;

            case R.id.btn_search_connection:
                // Repeated taps while a request is outstanding do nothing.
                if (!searching) {
                    if (((AppController) getApplicationContext()).isNetworkAvailable()) {
                        // A keyword made only of spaces counts as empty. The field is marked with
                        // an error text and error background, and the 50/15 padding is set again
                        // after the background change.
                        if (TextUtils.isEmpty(keywordField.getText().toString().trim())) {
                            keywordField.setError("Please enter any keyword");
                            keywordField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                            keywordField.setPadding(50, 15, 15, 15);
                        } else {
                            appController.showLoader();

                            String searchKeyword;
                            // Only an exactly empty location is skipped; a location of spaces is
                            // still appended. Example: keyword "ravi" with location "Pune" gives
                            // "ravi, Pune"; with an empty location it gives "ravi".
                            if (locationInput.getText().toString().equals("")) {
                                searchKeyword = keywordField.getText().toString();
                            } else {
                                searchKeyword = keywordField.getText().toString() + ", " + locationInput.getText().toString();
                            }

                            // handleSearchResponse appends to these lists, so they are cleared
                            // here; otherwise results from an earlier search would pile up.
                            searching = true;
                            connectedNames.clear();
                            connectedYids.clear();
                            connectedImages.clear();
                            connectedUserIds.clear();
                            notConnectedNames.clear();
                            notConnectedYids.clear();
                            notConnectedImages.clear();
                            notConnectedUserIds.clear();

                            // The raw keyword goes into the request JSON. searchKeyword is only
                            // carried to the callback and on to the result screen.
                            performSearch(keywordField.getText().toString(), searchKeyword);
                        }
                    } else {
                        appController.showInternetDialog(ActivitySearchConnection.this);
                    }
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language preference is read from a fresh AppPreferences, because session is created
        // later in initViews.
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);

        // Codes 2, 1 and 3 select Hindi, English and Portuguese. The default locale and the base
        // context resources are updated before setContentView, so the layout inflates with that
        // language's strings.
        if (appPreferences.getLanguage() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_search_connection);
        } else if (appPreferences.getLanguage() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_search_connection);
        } else if (appPreferences.getLanguage() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_search_connection);
        }

        // initViews comes first because every later step uses the views, appController or session
        // it assigns.
        initViews();
        setClickListeners();
        applyFonts();
        fetchLocations();
        // The same 50/15 padding is reapplied in onClick and focusEditText after background swaps.
        keywordField.setPadding(50, 15, 15, 15);
        dobText.setPadding(50, 15, 15, 15);
        locationInput.setPadding(50, 15, 15, 15);
    }

    /**
     * This method handles the search response received from the server.
     * If the result flag is set, the connected and not connected users are
     * stored and ActivitySearchResultConnection is opened; otherwise the
     * error message is shown to the user.
     *
     * @param response      JSON response from the server
     * @param searchKeyword text passed on to the result screen
     */
    final void handleSearchResponse(String response, String searchKeyword) {
        // Gson returns null for an empty or null response, and that case goes to showError;
        // malformed JSON throws instead.
        PojoSearchGen pojoSearchGen = new Gson().fromJson(response, PojoSearchGen.class);
        // The loader is hidden and the flag cleared before branching, so every parsed outcome
        // makes search available again.
        appController.hideLoader();
        searching = false;

        if (pojoSearchGen != null) {
            if (pojoSearchGen.isResultFlag()) {
                int i, j;
                // A missing or empty list leaves that side empty. Example: two not-connected users
                // and one connected user give four lists of size 2 and four of size 1.
                if (pojoSearchGen.getSearchResult() != null) {
                    if (pojoSearchGen.getSearchResult().getNotConnected() != null &&
                            pojoSearchGen.getSearchResult().getNotConnected().size() > 0) {
                        for (i = 0; i < pojoSearchGen.getSearchResult().getNotConnected().size(); i++) {

                            String name = pojoSearchGen.getSearchResult().getNotConnected().get(i).getName();
                            String yid = pojoSearchGen.getSearchResult().getNotConnected().get(i).getYid();
                            String image = pojoSearchGen.getSearchResult().getNotConnected().get(i).getImage();
                            String userId = pojoSearchGen.getSearchResult().getNotConnected().get(i).getUserID();

                            notConnectedNames.add(name);
                            notConnectedYids.add(yid);
                            notConnectedImages.add(image);
                            notConnectedUserIds.add(userId);
                        }
                    }

                    if (pojoSearchGen.getSearchResult().getConnected() != null &&
                            pojoSearchGen.getSearchResult().getConnected().size() > 0) {
                        for (j = 0; j < pojoSearchGen.getSearchResult().getConnected().size(); j++) {

                            String name = pojoSearchGen.getSearchResult().getConnected().get(j).getName();
                            String yid = pojoSearchGen.getSearchResult().getConnected().get(j).getYid();
                            String image = pojoSearchGen.getSearchResult().getConnected().get(j).getImage();
                            String userId = pojoSearchGen.getSearchResult().getConnected().get(j).getUserID();

                            connectedNames.add(name);
                            connectedYids.add(yid);
                            connectedImages.add(image);
                            connectedUserIds.add(userId);
                        }
                    }
                }

                // Not-connected users go to the friend fields and connected users to the user
                // fields. In both, yid becomes the subtitle and the user id goes into the
                // alternate-names array. toArray makes new arrays, so later clears of the lists
                // leave them unchanged.
                appController.friendNames = notConnectedNames.toArray(new String[notConnectedNames.size()]);
                appController.friendSubtitles = notConnectedYids.toArray(new String[notConnectedYids.size()]);
                appController.friendPhotoUrls = notConnectedImages.toArray(new String[notConnectedImages.size()]);
                appController.friendAlternateNames = notConnectedUserIds.toArray(new String[notConnectedUserIds.size()]);

                appController.userNames = connectedNames.toArray(new String[connectedNames.size()]);
                appController.userSubtitles = connectedYids.toArray(new String[connectedYids.size()]);
                appController.userPhotoUrls = connectedImages.toArray(new String[connectedImages.size()]);
                appController.userAlternateNames = connectedUserIds.toArray(new String[connectedUserIds.size()]);

                // The result screen starts even when both lists are empty, with empty arrays.
                Intent intent = new Intent(ActivitySearchConnection.this, ActivitySearchResultConnection.class);
                intent.putExtra("keyword", searchKeyword);
                startActivity(intent);
            } else {
                // Shows the server's error text when present, otherwise the generic message.
                if (!TextUtils.isEmpty(pojoSearchGen.getErrorMessage())) {
                    com.gardador.yonomy.utils.AppUtils.showToast(this, pojoSearchGen.getErrorMessage());
                } else {
                    com.gardador.yonomy.utils.AppUtils.showToast(ActivitySearchConnection.this,
                            getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            // Reached when Gson produced no object.
            showError();
        }
    }

    /**
     * This method shows user the list of locations that can be used for
     * searching the friends.
     *
     * @param pojo location list received from the server
     */
    void showLocationSuggestions(PojoLocation pojo) {
        // A null pojo shows the error. A non-null pojo with null or empty content leaves the input
        // without an adapter and shows nothing.
        if (pojo != null) {
            List<PojoLocation.Content> contentList = pojo.getContent();
            ArrayList<String> locations = new ArrayList<>();
            if (contentList != null && contentList.size() > 0) {
                for (int i = 0; i < contentList.size(); i++) {
                    locations.add(contentList.get(i).getLocationName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>
                        (ActivitySearchConnection.this, android.R.layout.simple_list_item_1, locations);
                locationInput.setAdapter(adapter);
                // With a threshold of 1, suggestions appear after the first typed character.
                locationInput.setThreshold(1);
            }
        } else {
            showError();
        }
    }

    /**
     * This method shows error message to the user, if something goes wrong.
     */
    final void showError() {
        // Also hides the loader and clears searching, so it ends the state of either request.
        com.gardador.yonomy.utils.AppUtils.showSnackbar(searchLayout,
                getString(R.string.msg_something_wrong));
        appController.hideLoader();
        searching = false;
    }

    /**
     * This method request focus to keyword field when user clicks on it and
     * opens up the keyboard.
     *
     * @param editText field to focus
     */
    private void focusEditText(EditText editText) {
        // If EditText is requesting Focus
        if (editText.requestFocus()) {
            // Open Keyboard
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Swaps back to the normal border after an error background and reapplies the padding
            // that the background change replaces.
            editText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            editText.setPadding(50, 15, 15, 15);
            // Remove Error Message
            editText.setError(null);
        }
    }

    /**
     * Encrypts the search parameters and sends the search request to the server.
     */
    final void performSearch(final String keyword, final String searchKeyword) {
        // Shows the loader and marks the search as in progress.
        appController.showLoader();
        searching = true;
        // If encrypt throws, requestData keeps this empty value.
        String requestData = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        if (!TextUtils.isEmpty(buildRequestJson(keyword))) {
            try {
                requestData = cryptoHelper.encrypt(buildRequestJson(keyword));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestData != null) {
            try {
                // The encrypted text is appended unchanged as the requestParams query value. The
                // callback gets the display text and the raw keyword.
                PostApiRequest.configure("/Registration/searchgen?requestParams=" + requestData,
                        null,
                        new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew()).
                        send().setListener(new SearchConnectionResultCallback(this, searchKeyword, keyword));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
