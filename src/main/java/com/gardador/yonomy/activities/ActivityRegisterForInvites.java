/*
 * Collects an invite registration form: first and last name, mobile, email, location, gender and a
 * date of birth picked from three spinners. onCreate applies the language stored in preferences,
 * inflates the layout, then calls bindViews (looks up views, selects male by default, fills the
 * spinners and location suggestions), applyTypefaces and setListeners, in that order. Clicks on
 * the gender tiles, back image and invite button go to one shared RegisterForInvitesClickListener
 * that holds this activity. Each validate method shows or hides its error label, restyles its
 * field and returns whether the field passes; validateDob also stores the assembled date in
 * selectedDob.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class ActivityRegisterForInvites extends AppCompatActivity implements
        View.OnTouchListener {
    /**
     * Application object cast in onCreate; applyTypefaces reads fonts through its app config, so
     * it must be set before that call.
     */
    AppController appController;
    RelativeLayout maleLayout;
    RelativeLayout femaleLayout;
    LinearLayout inviteLayout;
    ImageView backImage;
    TextView inviteButton;
    private TextView maleLabel;
    private TextView femaleLabel;
    private EditText emailEdit;
    private EditText surnameEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private AutoCompleteTextView locationEdit;
    private Spinner dateSpinner;
    private Spinner monthSpinner;
    private Spinner yearSpinner;
    private TextView titleText;
    private TextView enterDetailText;
    private TextView header;
    private TextView firstNameError;
    private TextView lastNameError;
    private TextView mobileError;
    private TextView emailError;
    private TextView locationError;
    private TextView dateError;
    /**
     * Year labels backing the year spinner; index 0 is the "Year" placeholder, so a spinner
     * position is also the index into this list, which validateDob relies on.
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    /**
     * Day labels backing the day spinner; index 0 is the "Date" placeholder and index n holds the
     * text of day n.
     */
    private ArrayList<String> dateItems = new ArrayList<>();
    /**
     * Holds the localized male or female string set by selectMale or selectFemale, so its text
     * depends on the active locale rather than being a fixed code.
     */
    String gender = "";
    /**
     * Set only when validateDob succeeds, as year-month-day text; it keeps its previous value
     * (initially empty) when validation fails.
     */
    private String selectedDob = "";
    /**
     * Created during field initialisation with a reference to this activity; setListeners attaches
     * this same instance to the gender tiles, back image and invite button.
     */
    View.OnClickListener clickListener = new RegisterForInvitesClickListener(this);
    /**
     * Assigned to this activity in onCreate before applyTypefaces, which passes it to every font
     * lookup.
     */
    private Context context;

    /**
     * Select male view.
     */
    final void selectMale() {
        // Raises the male tile above the female tile in its parent's drawing order so its
        // highlighted border is drawn on top.
        maleLayout.bringToFront();
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        maleLabel.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        maleLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_white, 0, 0, 0);
        femaleLabel.setTextColor(ContextCompat.getColor(this, R.color.male_female_gray));
        femaleLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_grey, 0, 0, 0);
        // Stores the localized label, not a constant, so the value sent later follows the chosen
        // language.
        this.gender = this.getString(R.string.text_male);
    }

    /**
     * Validate date of birth and store it as yyyy-MM-dd.
     *
     * @return the boolean
     */
    final boolean validateDob() {
        String month;
        // Position 0 in each of the three spinners is a placeholder, so any unpicked part shows
        // the shared date error and fails without building a date.
        if (dateSpinner.getSelectedItemPosition() == 0) {
            dateError.setVisibility(View.VISIBLE);
            return false;
        } else if (monthSpinner.getSelectedItemPosition() == 0) {
            dateError.setVisibility(View.VISIBLE);
            return false;
        } else if (yearSpinner.getSelectedItemPosition() == 0) {
            dateError.setVisibility(View.VISIBLE);
            return false;
        } else {
            // Maps spinner positions 1 to 12 to two-digit months, e.g. position 3 gives "03"; this
            // assumes the month array resource lists months in calendar order after its
            // placeholder.
            if (monthSpinner.getSelectedItemPosition() == 1) {
                month = "01";
            } else if (monthSpinner.getSelectedItemPosition() == 2) {
                month = "02";
            } else if (monthSpinner.getSelectedItemPosition() == 3) {
                month = "03";
            } else if (monthSpinner.getSelectedItemPosition() == 4) {
                month = "04";
            } else if (monthSpinner.getSelectedItemPosition() == 5) {
                month = "05";
            } else if (monthSpinner.getSelectedItemPosition() == 6) {
                month = "06";
            } else if (monthSpinner.getSelectedItemPosition() == 7) {
                month = "07";
            } else if (monthSpinner.getSelectedItemPosition() == 8) {
                month = "08";
            } else if (monthSpinner.getSelectedItemPosition() == 9) {
                month = "09";
            } else if (monthSpinner.getSelectedItemPosition() == 10) {
                month = "10";
            } else if (monthSpinner.getSelectedItemPosition() == 11) {
                month = "11";
            } else if (monthSpinner.getSelectedItemPosition() == 12) {
                month = "12";
            } else {
                month = "";
            }
            // Builds the candidate from list text at the selected positions; the day is not
            // zero-padded, so year item Y, month position 3 and day position 5 give "Y-03-5".
            // Whether a combination such as the 31st of a 30-day month is accepted is left to
            // AppUtils.isValidDate.
            if (AppUtils.isValidDate(yearItems.get(yearSpinner.getSelectedItemPosition()) + "-" + month + "-" + dateItems.get(dateSpinner.getSelectedItemPosition()))) {
                selectedDob = yearItems.get(yearSpinner.getSelectedItemPosition()) + "-" + month + "-" + dateItems.get(dateSpinner.getSelectedItemPosition());
                // INVISIBLE rather than GONE keeps the label's space so the form does not shift as
                // errors come and go.
                dateError.setVisibility(View.INVISIBLE);
                return true;
            } else {
                dateError.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }

    /**
     * Validate email.
     *
     * @return the boolean
     */
    final boolean validateEmail() {
        // The empty check on trimmed text runs first so a blank field gets the "enter email"
        // message rather than the "invalid" one.
        if (TextUtils.isEmpty(emailEdit.getText().toString().trim())) {
            emailError.setVisibility(View.VISIBLE);
            emailError.setText(getString(R.string.error_enter_email));
            emailEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            emailEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dob_2, 0, 0, 0);
            return false;
        } else if (AppUtils.isInvalidEmail(emailEdit.getText().toString())) {
            emailError.setVisibility(View.VISIBLE);
            emailError.setText(getString(R.string.error_email_invalid));
            emailEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            emailEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dob_2, 0, 0, 0);
            return false;
        } else {
            emailError.setVisibility(View.INVISIBLE);
            // Clearing the text along with hiding it means a later failure always sets a fresh
            // message.
            emailError.setText("");
            emailEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            emailEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_dob, 0, 0, 0);
            return true;
        }
    }

    /**
     * Validate first name.
     *
     * @return the boolean
     */
    final boolean validateFirstName() {
        // Whitespace-only input counts as empty because the text is trimmed first.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            nameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
            firstNameError.setVisibility(View.VISIBLE);
            return false;
        } else {
            firstNameError.setVisibility(View.INVISIBLE);
            nameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
            return true;
        }
    }

    /**
     * Validate last name.
     *
     * @return the boolean
     */
    final boolean validateLastName() {
        // Only the background and error label change here; the surname field gets no left icon
        // swap.
        if (TextUtils.isEmpty(surnameEdit.getText().toString().trim())) {
            surnameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            lastNameError.setVisibility(View.VISIBLE);
            return false;
        } else {
            lastNameError.setVisibility(View.INVISIBLE);
            surnameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            return true;
        }
    }

    /**
     * Validate location boolean.
     *
     * @return the boolean
     */
    final boolean validateLocation() {
        if (TextUtils.isEmpty(locationEdit.getText().toString().trim())) {
            locationError.setVisibility(View.VISIBLE);
            locationEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            locationEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, 0, 0);
            return false;
        } else {
            locationError.setVisibility(View.INVISIBLE);
            locationEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            locationEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, 0, 0);
            return true;
        }
    }

    /**
     * Validate mobile.
     *
     * @return the boolean
     */
    final boolean validateMobile() {
        // Blank input (after trimming) gets the "enter mobile" message before the length rule is
        // tried.
        if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
            mobileError.setVisibility(View.VISIBLE);
            mobileError.setText(getString(R.string.error_enter_mobile));
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_mobile_error, 0, 0, 0);
            return false;
        } else if (mobileEdit.getText().toString().trim().length() < 10) {
            mobileError.setVisibility(View.VISIBLE);
            mobileError.setText(getString(R.string.error_mobile_length));
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_mobile_error, 0, 0, 0);
            return false;
        } else {
            mobileError.setVisibility(View.INVISIBLE);
            mobileError.setText("");
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_mobile, 0, 0, 0);
            return true;
        }
    }

    /**
     * Sets listeners.
     */
    private void setListeners() {
        // The four clickable views share one listener instance, which tells them apart itself.
        maleLayout.setOnClickListener(clickListener);
        femaleLayout.setOnClickListener(clickListener);
        backImage.setOnClickListener(clickListener);
        inviteButton.setOnClickListener(clickListener);
        // Each field gets its own watcher built by AppUtils for that field.
        nameEdit.addTextChangedListener(AppUtils.createTextWatcher(nameEdit));
        surnameEdit.addTextChangedListener(AppUtils.createTextWatcher(surnameEdit));
        mobileEdit.addTextChangedListener(AppUtils.createTextWatcher(mobileEdit));
        emailEdit.addTextChangedListener(AppUtils.createTextWatcher(emailEdit));
        // Touch handling on the spinners and both name fields drives only the surname cursor; see
        // onTouch.
        dateSpinner.setOnTouchListener(this);
        monthSpinner.setOnTouchListener(this);
        yearSpinner.setOnTouchListener(this);
        surnameEdit.setOnTouchListener(this);
        nameEdit.setOnTouchListener(this);
    }

    /**
     * Bind views.
     */
    private void bindViews() {
        maleLayout = (RelativeLayout) findViewById(R.id.relative_register_invite_male);
        femaleLayout = (RelativeLayout) findViewById(R.id.relative_register_invite_female);
        maleLabel = (TextView) findViewById(R.id.textview_register_invite_male);
        femaleLabel = (TextView) findViewById(R.id.textview_register_invite_female);
        inviteLayout = (LinearLayout) findViewById(R.id.linear_register_invite);
        firstNameError = (TextView) findViewById(R.id.textview_register_invite_fname_error);
        lastNameError = (TextView) findViewById(R.id.textview_register_invite_lname_error);
        mobileError = (TextView) findViewById(R.id.textview_register_invite_mob_error);
        emailError = (TextView) findViewById(R.id.textview_register_invite_email_error);
        locationError = (TextView) findViewById(R.id.textview_register_invite_location_error);
        backImage = (ImageView) findViewById(R.id.imageview_register_invite_back);
        nameEdit = (EditText) findViewById(R.id.et_name);
        surnameEdit = (EditText) findViewById(R.id.et_surname);
        mobileEdit = (EditText) findViewById(R.id.et_mobile_number);
        emailEdit = (EditText) findViewById(R.id.et_email);
        monthSpinner = (Spinner) findViewById(R.id.et_month);
        yearSpinner = (Spinner) findViewById(R.id.et_year);
        dateSpinner = (Spinner) findViewById(R.id.et_date);
        locationEdit = (AutoCompleteTextView) findViewById(R.id.act_location);
        dateError = (TextView) findViewById(R.id.textview_register_invite_date_error);
        inviteButton = (TextView) findViewById(R.id.textview_register_invite);
        titleText = (TextView) findViewById(R.id.textview_register_for_invite_title);
        enterDetailText = (TextView) findViewById(R.id.textview_register_for_invite_enterdetail);
        header = (TextView) findViewById(R.id.textview_register_invite_header);
        // Selecting male here makes male the default gender, so gender is never empty once the
        // views are bound.
        selectMale();
        // Month, day and year lists are built before any validation can run; validateDob indexes
        // dateItems and yearItems by spinner position.
        setupMonthSpinner();
        setupDateSpinner();
        setupYearSpinner();
        // Suggestions come from a fixed string-array resource; typed text outside the list is
        // still accepted, since validateLocation only checks for emptiness.
        locationEdit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.location)));
    }

    /**
     * Setup date spinner.
     */
    private void setupDateSpinner() {
        // Clearing first keeps repeated calls from appending a second set of days.
        dateItems.clear();
        dateItems.add("Date");
        // Always offers days 1 to 31 whatever month is chosen; impossible combinations are caught
        // only in validateDob.
        for (int counter = 0; counter < 31; counter++) {
            dateItems.add(String.valueOf(counter + 1));
        }
        ArrayAdapter<String> domainAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, dateItems);
        domainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(domainAdapter);
        // Starts on the placeholder so the user must pick a day explicitly.
        dateSpinner.setSelection(0);
    }

    /**
     * Apply typefaces.
     */
    private void applyTypefaces() {
        // The title, header, gender labels, error labels, input fields and invite button each get
        // a Lato font; the header and invite button use the bold file, passed without the "fonts/"
        // prefix the others use.
        titleText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        header.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        enterDetailText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        maleLabel.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        femaleLabel.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        firstNameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        lastNameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        mobileError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        emailError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        locationError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        nameEdit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        surnameEdit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        mobileEdit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        emailEdit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        locationEdit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        dateError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        inviteButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    /**
     * Setup month spinner.
     */
    private void setupMonthSpinner() {
        String[] items = getResources().getStringArray(R.array.spinner_month);
        // Copying into an ArrayList gives the adapter a list of its own; validateDob assumes
        // position 0 of this resource is a placeholder.
        ArrayList<String> newList = new ArrayList<>(Arrays.asList(items));
        ArrayAdapter<String> adapterNew = new ArrayAdapter<>(this, R.layout.spinner_textview, newList);
        adapterNew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(adapterNew);
        monthSpinner.setSelection(0);
    }

    /**
     * Setup year spinner.
     */
    private void setupYearSpinner() {
        // The newest selectable year is five years before the current year in the default time
        // zone.
        int currentYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR) - 5;
        yearItems.clear();
        yearItems.add("Year");
        // Fills 100 descending years after the placeholder; if the current year is C, positions 1
        // to 100 hold C-5 down to C-104.
        for (int counter = 0; counter < 100; counter++) {
            yearItems.add(String.valueOf(currentYear - counter));
        }
        ArrayAdapter<String> domainAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, yearItems);
        domainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(domainAdapter);
        yearSpinner.setSelection(0);
    }

    /**
     * Select female view.
     */
    final void selectFemale() {
        // Mirror of selectMale: raises and highlights the female tile, greys the male tile and
        // stores the localized female label.
        femaleLayout.bringToFront();
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        femaleLabel.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        femaleLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_white, 0, 0, 0);
        maleLabel.setTextColor(ContextCompat.getColor(this, R.color.male_female_gray));
        maleLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_grey, 0, 0, 0);
        this.gender = this.getString(R.string.text_female);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences newPreferences = new AppPreferences(this);
        // Language type values 1, 2 and 3 select English, Hindi and Portuguese; each branch sets
        // the default locale and updates resources before setContentView so the layout inflates
        // with strings in that language.
        if (newPreferences.getLanguageType() == 2) {
            Locale localeNew = new Locale("hi");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_register_for_invites);
        } else if (newPreferences.getLanguageType() == 1) {
            Locale localeNew = new Locale("en");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_register_for_invites);
        } else if (newPreferences.getLanguageType() == 3) {
            Locale localeNew = new Locale("pt");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_register_for_invites);
        }
        // appController and context are assigned before bindViews and applyTypefaces because the
        // font lookups use both.
        appController = (AppController) getApplicationContext();
        context = this;
        // Views must be bound before fonts and listeners are applied, since both dereference the
        // view fields.
        bindViews();
        applyTypefaces();
        setListeners();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching a date spinner hides the surname cursor; returning false lets the spinner still
        // handle the touch and open its list.
        if (v == dateSpinner || v == yearSpinner || v == monthSpinner) {
            surnameEdit.setCursorVisible(false);
            return false;
        } else if (v == surnameEdit || v == nameEdit) {
            // Touching either name field turns the surname cursor back on; only the surname
            // field's cursor is ever toggled.
            surnameEdit.setCursorVisible(true);
        }
        return false;
    }
}
