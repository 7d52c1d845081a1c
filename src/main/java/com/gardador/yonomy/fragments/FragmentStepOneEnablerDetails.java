/*
 * Runs the first step of a registration form for another person, with the heading naming a Learner
 * or an Enabler by user type: name, surname, a gender toggle, date-of-birth spinners and a
 * location autocomplete. onCreateView inflates the layout and binds the views, some from the host
 * activity. It fills the spinners, selects male by default and posts a location-list request,
 * whose callback hands the result to showLocations. The validate methods check one field each,
 * switch its error views and return a boolean. validateDate also stores the composed date string
 * in dateOfBirth. Gender and click handling are shared with TabClickListener through
 * package-visible fields.
 */
package com.gardador.yonomy.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.session.AppPreferences;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class FragmentStepOneEnablerDetails extends Fragment implements View.OnTouchListener
{
    TextView headingText;
    RelativeLayout maleLayout;
    RelativeLayout femaleLayout;
    private ScrollView scrollView;
    private TextView maleText;
    private TextView femaleText;
    private TextView firstNameError;
    private TextView lastNameError;
    private TextView emailError;
    private TextView locationError;
    TextView inviteText;
    private EditText nameField;
    private EditText surnameField;
    private Spinner monthSpinner;
    private Spinner yearSpinner;
    private Spinner dateSpinner;
    private AutoCompleteTextView locationField;
    private TextView dateError;
    ImageButton stepOneButton;
    ImageButton stepTwoButton;
    ImageButton stepThreeButton;
    AppPreferences userSession;
    private View rootView;
    AppController appController;
    /**
     * Index 0 holds the "Year" placeholder, so a spinner position maps straight to this list when
     * validateDate reads the selected year.
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    /**
     * Index 0 holds the "Date" placeholder, so the day number equals its spinner position.
     */
    private ArrayList<String> dateItems = new ArrayList<>();
    /**
     * Holds the localized male or female string and is set to male during initViews.
     */
    String gender = "";
    /**
     * Rewritten on every validateDate call as year-month-day, even when the date fails the check.
     */
    private String dateOfBirth = "";
    private String lastValue = "";
    boolean isFormValid = false;
    /**
     * Created with the fragment, before onCreateView assigns any views. It is attached to the
     * gender layouts and the invite text in bindClickListeners.
     */
    View.OnClickListener clickListener = new TabClickListener(this);
    private SharedPreferences preferences;
    private String relationshipId = "";

    public FragmentStepOneEnablerDetails()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_step_one_enbler_details, container, false);
        ButterKnife.inject(this, rootView);
        initViews();
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws. A missing "relationshipID" key leaves relationshipId null.
        relationshipId = getArguments().getString("relationshipID");
        MessageLogger.log("relationshipID111", relationshipId);
        // This must follow initViews, because the listeners are attached to views that initViews
        // looks up.
        bindClickListeners();
        selectDefaultGender();
        // The request is sent last, after locationField exists, because the response ends in
        // showLocations setting its adapter.
        loadLocations();
        return rootView;
    }

    /**
     * Touching a spinner hides the surname cursor, and touching either name field shows it again.
     * Returning false leaves the event unconsumed, so the spinner still opens and the field still
     * takes focus.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(v == dateSpinner || v == yearSpinner || v == monthSpinner)
        {
            surnameField.setCursorVisible(false);
        }
        else if(v == surnameField || v == nameField)
        {
            surnameField.setCursorVisible(true);
        }
        return false;
    }

    private void initViews()
    {
        // The cast needs the application object to be an AppController, or it throws
        // ClassCastException.
        appController = (AppController)getActivity().getApplicationContext();
        userSession = new AppPreferences(getActivity());
        maleLayout = (RelativeLayout)rootView.findViewById(R.id.relative_register_invite_male);
        scrollView = (ScrollView)rootView.findViewById(R.id.scrollview_enabler_details);
        femaleLayout = (RelativeLayout)rootView.findViewById(R.id.relative_register_invite_female);
        maleText = (TextView)rootView.findViewById(R.id.textview_register_invite_male);
        femaleText = (TextView)rootView.findViewById(R.id.textview_register_invite_female);
        firstNameError = (TextView)rootView.findViewById(R.id.textview_register_invite_fname_error);
        lastNameError = (TextView)rootView.findViewById(R.id.textview_register_invite_lname_error);
        emailError = (TextView)rootView.findViewById(R.id.textview_register_invite_email_error);
        locationError = (TextView)rootView.findViewById(R.id.textview_register_invite_location_error);

        nameField = (EditText)rootView.findViewById(R.id.et_name);
        surnameField = (EditText)rootView.findViewById(R.id.et_surname);
        monthSpinner = (Spinner)rootView.findViewById(R.id.et_month);
        yearSpinner = (Spinner)rootView.findViewById(R.id.et_year);
        dateSpinner = (Spinner)rootView.findViewById(R.id.et_date);
        locationField = (AutoCompleteTextView)rootView.findViewById(R.id.act_location);
        dateError = (TextView)rootView.findViewById(R.id.textview_register_invite_date_error);
        inviteText = (TextView)rootView.findViewById(R.id.textview_register_invite);
        // The step buttons and the heading come from the host activity's layout, not from
        // rootView. The host activity must contain these ids, or the calls below throw on null.
        stepOneButton = (ImageButton)getActivity().findViewById(R.id.btn_step1);
        stepTwoButton = (ImageButton)getActivity().findViewById(R.id.btn_step2);
        stepThreeButton = (ImageButton)getActivity().findViewById(R.id.btn_step3);
        headingText = (TextView)getActivity().findViewById(R.id.tv_heading);
        // A user type other than these two leaves the heading text unchanged.
        if(new AppPreferences(getActivity()).getUserType().equals("Enablers"))
        {
            headingText.setText("Enter personal details of the Learner");
        }
        else if(new AppPreferences(getActivity()).getUserType().equals("Learner"))
        {
            headingText.setText("Enter personal details of the Enabler");
        }
        stepOneButton.setImageResource(R.drawable.ic_add_user);
        stepTwoButton.setImageResource(R.drawable.ic_add_user);
        stepThreeButton.setImageResource(R.drawable.ic_add_user);

        preferences = getActivity().getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);

        // Male is selected before the spinners are filled, so gender is never empty once the view
        // exists.
        selectMale();
        setupMonthSpinner();
        setupDateSpinner();
        setupYearSpinner();
    }

    /**
     * Requests the location list only when a network is available; otherwise it shows the internet
     * dialog and sends nothing. The loader is shown first, and the response is handled by
     * LocationResponseCallback. Exceptions raised while building or sending the request are
     * printed and the loader is hidden.
     */
    final void loadLocations()
    {
        if(NetworkUtils.isNetworkAvailable(getActivity()))
        {
            appController.showLoader();
            try
            {
                PostApiRequest.configure("/Registration/getlocationlist", null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                        .send()
                        .setListener(new LocationResponseCallback(this));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                appController.hideLoader();
            }
        }
        else
        {
            appController.showInternetDialog(getActivity());
        }
    }

    /**
     * Builds 32 entries, "Date" followed by "1" to "31", whatever month is chosen. A day such as
     * 31 in February is left for validateDate to reject through AppUtils.isValidDate.
     */
    private void setupDateSpinner()
    {
        dateItems.clear();
        dateItems.add("Date");
        for(int i = 0; i < 31; i++)
        {
            dateItems.add(String.valueOf(i + 1));
        }
        ArrayAdapter<String> staticAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_textview, dateItems);
        staticAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(staticAdapter);
        dateSpinner.setSelection(0);

    }

    /**
     * validateDate treats positions 1 to 12 of this array as months "01" to "12" and position 0 as
     * the placeholder.
     */
    private void setupMonthSpinner()
    {
        String[] items = null;
        items = this.getResources().getStringArray(R.array.spinner_month);
        List<String> list = new ArrayList<>(
                Arrays.asList(items));
        ArrayAdapter<String> staticAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_textview, list);
        staticAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(staticAdapter);
        monthSpinner.setSelection(0);
    }

    private void selectDefaultGender()
    {
        selectMale();
    }

    /**
     * Builds 101 entries, "Year" followed by 100 years counting down. For a current year Y, the
     * first year is Y-5 and the last is Y-104.
     */
    private void setupYearSpinner()
    {
        int currentYear = Calendar.getInstance(TimeZone.getDefault()).get(
                Calendar.YEAR) - 5;
        yearItems.clear();
        yearItems.add("Year");
        for(int i = 0; i < 100; i++)
        {
            yearItems.add(String.valueOf(currentYear - i));
        }
        ArrayAdapter<String> staticAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_textview, yearItems);
        staticAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(staticAdapter);
        yearSpinner.setSelection(0);
    }

    /**
     * Also hides the loader, so a failed request does not leave it on screen.
     */
    final void showGenericError()
    {
        AppUtils.showSnackbar(scrollView, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * bringToFront puts the selected layout above the other one, so its highlighted border is
     * drawn on top. The other layout's style is reset to grey.
     */
    final void selectFemale()
    {
        femaleLayout.bringToFront();
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        femaleText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        femaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_white, 0, 0, 0);
        maleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.male_female_gray));
        maleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_grey, 0, 0, 0);
        gender = getString(R.string.text_female);
    }

    final void selectMale()
    {
        maleLayout.bringToFront();
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        maleText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        maleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_white, 0, 0, 0);
        femaleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.male_female_gray));
        femaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_grey, 0, 0, 0);
        gender = getString(R.string.text_male);
    }

    /**
     * If all three spinners are on their placeholders, the result is "0000-00-00", which skips the
     * check and returns true, so the date is optional. That path leaves dateError as it was. A
     * partial choice is checked as built. For example, day position 5, month position 3 and year
     * position 1 give (Y-5) + "-03-5": the day is not zero-padded. A year still on its placeholder
     * puts the text "Year" in the string.
     */
    final boolean validateDate()
    {
        String year = "0000";
        String month = "00";
        String date = "00";
        boolean isValid = true;
        if(dateSpinner.getSelectedItemPosition() == 0 && monthSpinner.getSelectedItemPosition() == 0 && yearSpinner.getSelectedItemPosition() == 0)
        {
            month = "00";
            date = "00";
            year = "0000";
        }
        else
        {
            if(monthSpinner.getSelectedItemPosition() == 1)
            {
                month = "01";
            }
            else if(monthSpinner.getSelectedItemPosition() == 2)
            {
                month = "02";
            }
            else if(monthSpinner.getSelectedItemPosition() == 3)
            {
                month = "03";
            }
            else if(monthSpinner.getSelectedItemPosition() == 4)
            {
                month = "04";
            }
            else if(monthSpinner.getSelectedItemPosition() == 5)
            {
                month = "05";
            }
            else if(monthSpinner.getSelectedItemPosition() == 6)
            {
                month = "06";
            }
            else if(monthSpinner.getSelectedItemPosition() == 7)
            {
                month = "07";
            }
            else if(monthSpinner.getSelectedItemPosition() == 8)
            {
                month = "08";
            }
            else if(monthSpinner.getSelectedItemPosition() == 9)
            {
                month = "09";
            }
            else if(monthSpinner.getSelectedItemPosition() == 10)
            {
                month = "10";
            }
            else if(monthSpinner.getSelectedItemPosition() == 11)
            {
                month = "11";
            }
            else if(monthSpinner.getSelectedItemPosition() == 12)
            {
                month = "12";
            }
            year = yearItems.get(yearSpinner.getSelectedItemPosition());
            date = dateItems.get(dateSpinner.getSelectedItemPosition());
        }
        dateOfBirth = year + "-" + month + "-" + date;
        if(!dateOfBirth.equals("0000-00-00"))
        {
            if(AppUtils.isValidDate(dateOfBirth))
            {
                dateError.setVisibility(View.INVISIBLE);
            }
            else
            {
                dateError.setVisibility(View.VISIBLE);
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * The text is trimmed first, so a field that holds only spaces counts as empty and shows the
     * error background and icon.
     */
    final boolean validateFirstName()
    {
        boolean isValid = false;
        String firstName = nameField.getText().toString().trim();
        if(!TextUtils.isEmpty(firstName))
        {
            isValid = true;
            firstNameError.setVisibility(View.INVISIBLE);
            nameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            nameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
        }
        else
        {
            isValid = false;
            firstNameError.setVisibility(View.VISIBLE);
            nameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            nameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
        }
        return isValid;
    }

    /**
     * Works like validateFirstName, but changes only the background, not a drawable.
     */
    final boolean validateSurname()
    {
        boolean isValid = false;
        String lastName = surnameField.getText().toString().trim();
        if(!TextUtils.isEmpty(lastName))
        {
            isValid = true;
            lastNameError.setVisibility(View.INVISIBLE);
            surnameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
        }
        else
        {
            isValid = false;
            lastNameError.setVisibility(View.VISIBLE);
            surnameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
        }
        return isValid;
    }

    /**
     * A null response shows the generic error and hides the loader. A non-null response with a
     * null or empty content list changes nothing and shows no error. A threshold of 1 offers
     * suggestions after the first typed character.
     */
    final void showLocations(PojoLocation loginData)
    {
        if(loginData != null)
        {
            List<PojoLocation.Content> list = loginData.getContent();
            ArrayList<String> locations = new ArrayList<String>();
            if(list != null && list.size() > 0)
            {
                for(int i = 0; i < list.size(); i++)
                {
                    locations.add(list.get(i).getLocationName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, locations);
                locationField.setAdapter(adapter);
                locationField.setThreshold(1);
            }
        }
        else
        {
            showGenericError();
        }
    }

    /**
     * The male and female layouts and the invite text share one TabClickListener. The spinners and
     * both name fields report touches to onTouch.
     */
    private void bindClickListeners()
    {
        maleLayout.setOnClickListener(clickListener);
        femaleLayout.setOnClickListener(clickListener);
        inviteText.setOnClickListener(clickListener);
        nameField.addTextChangedListener(AppUtils.createTextWatcher(nameField));
        surnameField.addTextChangedListener(AppUtils.createTextWatcher(surnameField));
        dateSpinner.setOnTouchListener(this);
        monthSpinner.setOnTouchListener(this);
        yearSpinner.setOnTouchListener(this);
        surnameField.setOnTouchListener(this);
        nameField.setOnTouchListener(this);
    }
}
