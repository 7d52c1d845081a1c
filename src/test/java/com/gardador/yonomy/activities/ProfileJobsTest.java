package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile, the mobile number and email, the settings, the Y-PIN and the language. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends JobTest {

    /** The server's details fill the profile; an edited name is saved on the server and in the session. */
    @Test
    public void profileIsEditedAndSaved() throws Exception {
        session.setFirstName("Old");
        session.setLastName("Rao");
        session.setGender("Male");
        session.setDateOfBirth("2000-01-15");
        ActivitySelfProfile screen = Robolectric.buildActivity(ActivitySelfProfile.class).setup().get();
        awaitRequest("/Registration/searchuserdetails");
        awaitRequest("/Registration/getallstates");
        assertEquals("State name 1", ((AutoCompleteTextView) screen.findViewById(R.id.auto_complete_location_state)).getText().toString());

        ((EditText) screen.findViewById(R.id.edittext_first_name)).setText("Asha");
        screen.findViewById(R.id.textview_save).performClick();
        awaitRequest("/Registration/editprofile");

        assertEquals("Asha", session.getFirstName());
    }

    /** Tapping the photo fetches it off the main thread, then opens the chooser, without the remove row when it can't be had. */
    @Test
    public void photoTapOpensTheChooserWithoutBlockingTheMainThread() throws Exception {
        session.setProfilePicUrl(RuntimeEnvironment.getApplication().getString(R.string.server_base_url) + "/photos/1.png");
        ActivitySelfProfile screen = Robolectric.buildActivity(ActivitySelfProfile.class).setup().get();
        awaitRequest("/Registration/getallstates");
        refuseNetworkOnMainThread();
        screen.findViewById(R.id.rounded_profile_photo).performClick();
        settle();

        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals(View.GONE, chooser.findViewById(R.id.tv_remove_photo).getVisibility());
    }

    /** From the contact details, an OTP on the old number gives the token for the new number's step. */
    @Test
    public void mobileNumberChangeStartsWithAnOtpOnTheOldNumber() throws Exception {
        session.setMobileNumber("9876543210");
        ActivityContactDetail contact = Robolectric.buildActivity(ActivityContactDetail.class).setup().get();
        contact.findViewById(R.id.iv_mobile_no).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_ok).performClick();
        Intent stepOne = startedScreen(contact, ActivityChangeMobileNoStep1.class);

        ActivityChangeMobileNoStep1 screen = Robolectric.buildActivity(ActivityChangeMobileNoStep1.class, stepOne).setup().get();
        assertEquals("9876543210", ((EditText) screen.findViewById(R.id.et_mobile_number)).getText().toString());
        screen.findViewById(R.id.iv_mobile_verify).performClick();
        awaitRequest("/Registration/generateotpforupdatemobile");
        ((EditText) screen.findViewById(R.id.et_otp)).setText("4321");
        screen.findViewById(R.id.textview_next).performClick();
        awaitRequest("/Registration/updateusermobile");

        assertEquals("1", startedScreen(screen, ActivityChangeMobileNoStep2.class).getStringExtra("token"));
    }

    /** The Y-PIN, checked by the server, opens the new email; the server's answer to it opens the OTP check. */
    @Test
    public void emailChangeAfterThePinCheck() throws Exception {
        Intent start = new Intent().putExtra("key", "emailId");
        ActivityPassword password = Robolectric.buildActivity(ActivityPassword.class, start).setup().get();
        ((EditText) password.findViewById(R.id.edittext_ypass)).setText("123456");
        password.findViewById(R.id.button_proceed).performClick();
        awaitRequest("/Registration/verifypassword");
        Intent newEmail = startedScreen(password, ActivityNewEmailAddress.class);

        ActivityNewEmailAddress email = Robolectric.buildActivity(ActivityNewEmailAddress.class, newEmail).setup().get();
        ((EditText) email.findViewById(R.id.et_email_address)).setText("asha@example.com");
        email.findViewById(R.id.btn_send_link).performClick();
        awaitRequest("/Registration/changeemailmobile");

        Intent otp = startedScreen(email, ActivityOtp.class);
        assertEquals("asha@example.com", otp.getStringExtra("emailId"));
    }

    /** The server's settings open the settings screen; turning the sound off is saved on the server and in the session. */
    @Test
    public void settingsComeFromTheServerAndSoundIsTurnedOff() throws Exception {
        session.setSoundEffect("1");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppController) RuntimeEnvironment.getApplication()).fetchSettings(home);
        awaitRequest("/Registration/settings");
        Intent start = startedScreen(home, ActivitySettings.class);
        assertEquals("1", start.getStringExtra("notification"));

        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, start).setup().get();
        assertTrue(((Switch) settings.findViewById(R.id.toggle_settings_notification)).isChecked());
        settings.findViewById(R.id.switch_gen_setting_sound).performClick();
        awaitRequest("/Registration/changesettings");

        assertEquals("0", session.getSoundEffect());
    }

    /** A new Y-PIN is changed on the server, the session logged out there and here, and the profile picker opens. */
    @Test
    public void yPinChangeLogsOut() throws Exception {
        session.setUserIdNew("1");
        ActivityChangePassword screen = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_current_ypass)).setText("123456");
        ((EditText) screen.findViewById(R.id.edittext_new_ypass)).setText("654321");
        ((EditText) screen.findViewById(R.id.edittext_confirm_ypass)).setText("654321");
        screen.findViewById(R.id.button_save_password).performClick();
        awaitRequest("/Registration/changepassword");
        awaitRequest("/Registration/disablegamemode");
        awaitRequest("/Registration/logout");

        startedScreen(screen, ActivityProfile.class);
        assertEquals("", session.getUserIdNew());
        assertFalse(isLoggedIn());
    }

    /** Hindi, saved on the server, becomes the app's language and home opens again. */
    @Test
    public void languageIsChanged() throws Exception {
        ActivityLanguageSelection screen = Robolectric.buildActivity(ActivityLanguageSelection.class).setup().get();
        assertFalse("only the languages that the save sends are offered", screen.findViewById(R.id.rb_gujrati).isShown());
        screen.findViewById(R.id.rb_hindi).performClick();
        screen.findViewById(R.id.btn_save_changes).performClick();
        awaitRequest("/registration/updateuserslanguage");

        startedScreen(screen, ActivityHomePage.class);
        assertEquals(2, session.getLanguageType());
    }

    /** A new Y-PIN shorter than six, or unlike its confirmation, is refused before anything is sent. */
    @Test
    public void shortOrMismatchedYPinIsRefused() throws Exception {
        ActivityChangePassword screen = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_current_ypass)).setText("123456");
        ((EditText) screen.findViewById(R.id.edittext_new_ypass)).setText("12345");
        ((EditText) screen.findViewById(R.id.edittext_confirm_ypass)).setText("12345");
        screen.findViewById(R.id.button_save_password).performClick();
        TextView newError = (TextView) screen.findViewById(R.id.textview_new_pin_error);
        assertEquals(screen.getString(R.string.error_ypin_length), newError.getText().toString());

        ((EditText) screen.findViewById(R.id.edittext_new_ypass)).setText("654321");
        ((EditText) screen.findViewById(R.id.edittext_confirm_ypass)).setText("654320");
        screen.findViewById(R.id.button_save_password).performClick();
        assertEquals("Password does not match!", newError.getText().toString());
        settle();
        assertTrue(server.requests().isEmpty());
    }

    /** The Google switch signs the account in; its id is synced on the server and the account type becomes Google. */
    @Test
    public void googleSwitchSyncsTheSignedInAccount() throws Exception {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, new Intent().putExtra("notification", "1")
                .putExtra("google", "0").putExtra("facebook", "0")).setup().get();
        settings.findViewById(R.id.toggle_settings_google).performClick();
        // The device's sign-in screen answers with the account it signed in (made from the form Play services stores).
        ShadowActivity device = shadowOf(settings);
        device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa(
                        "{\"id\":\"g-7\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g-7\"}")));
        String sent = requestJson(awaitRequest("/Registration/changesettings"));
        assertTrue(sent, sent.contains("\"social_id\":\"g-7\",\"setting_status\":\"1\",\"setting_type\":\"SyncGoogle\"}"));
        assertEquals("gplus_account", session.getAccountType());
    }

    /** A Google sign-in cancelled with no answer puts the switch back, and nothing is sent. */
    @Test
    public void cancelledGoogleSignInPutsTheSwitchBack() throws Exception {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, new Intent().putExtra("notification", "1")
                .putExtra("google", "0").putExtra("facebook", "0")).setup().get();
        Switch google = (Switch) settings.findViewById(R.id.toggle_settings_google);
        google.performClick();
        ShadowActivity device = shadowOf(settings);
        device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertFalse(google.isChecked());
        settle();
        assertTrue(server.requests().isEmpty());
    }

    /** After Hindi is picked, the home that the language screen restarts reads its rewards tab in Hindi. */
    @Test
    public void homeReadsHindiAfterHindiIsPicked() throws Exception {
        logIn();
        ActivityLanguageSelection screen = Robolectric.buildActivity(ActivityLanguageSelection.class).setup().get();
        screen.findViewById(R.id.rb_hindi).performClick();
        screen.findViewById(R.id.btn_save_changes).performClick();
        Intent restart = startedScreen(screen, ActivityHomePage.class);

        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class, restart).setup().get();
        settle();
        assertEquals("इनाम", ((TextView) home.findViewById(R.id.textview_yrewards)).getText().toString());
    }
}
