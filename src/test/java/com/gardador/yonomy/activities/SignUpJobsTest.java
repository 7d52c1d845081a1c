/*
 * Checks the sign-up screens in Robolectric against JobTest's server: the intro's buttons set by
 * the app settings reply, the hand-off to Facebook's log-in, mobile sign-up with an OTP, refusal
 * of an impossible date, and the last step's request for a Facebook account. Later screens are
 * built directly, with the Intent extras the earlier screen would pass, so each test starts at the
 * screen it checks. Requests are matched by path. The last test reads the sent JSON through
 * requestJson.
 */
package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.gardador.yonomy.R;
import com.gardador.yonomy.temproryintro.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The intro's sign-up options, and sign-up with mobile number, OTP and birth date. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest extends JobTest {

    /** The server's app settings decide which sign-up buttons the intro shows; Mobile opens the mobile sign-up. */
    @Test
    public void introShowsTheSignUpOptionsThatTheServerEnables() throws Exception {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // The appsetting reply must have arrived before the visibility checks, since those read
        // what it set.
        awaitRequest("/Registration/appsetting");

        // The reply's mobile sign-up setting is kept in the session as "1".
        assertEquals("1", session.getSignupWithMobile());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_signup_facebook).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_signup_google).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_singup_mobile).getVisibility());

        intro.findViewById(R.id.tv_singup_mobile).performClick();
        Intent next = startedScreen(intro, ActivitySignUpWithMobile.class);
        // The default 0 makes a missing signupTypeExtra fail, since the intro must pass 1 for
        // mobile.
        assertEquals(1, next.getIntExtra(ActivityPostInviteCode.signupTypeExtra, 0));
    }

    /** Continue with Facebook hands the log-in to the Facebook SDK's own screen. */
    @Test
    public void facebookSignUpOpensTheFacebookLogIn() throws Exception {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        awaitRequest("/Registration/appsetting");
        intro.findViewById(R.id.tv_signup_facebook).performClick();

        // Only the started activity's class is checked; nothing is sent to Facebook within the
        // test.
        startedScreen(intro, com.facebook.FacebookActivity.class);
    }

    /** The number gets an OTP from the server; number, OTP and birth date sign up and open the last step. */
    @Test
    public void mobileNumberOtpAndBirthDateSignUp() throws Exception {
        // signupTypeExtra 1 matches what the intro passes for mobile sign-up, and show_hint is
        // "0".
        Intent start = new Intent().putExtra(ActivityPostInviteCode.signupTypeExtra, 1).putExtra("show_hint", "0");
        ActivitySignUpWithMobile screen = Robolectric.buildActivity(ActivitySignUpWithMobile.class, start).setup().get();

        ((EditText) screen.findViewById(R.id.et_mobile_number)).setText("9876543210");
        screen.findViewById(R.id.iv_mobile_verify).performClick();
        awaitRequest("/Registration/generateotp");
        // tv_time turning visible after generateotp shows that the OTP step began.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_time).getVisibility());

        ((EditText) screen.findViewById(R.id.et_otp)).setText("4321");
        ((Spinner) screen.findViewById(R.id.spin_date)).setSelection(7);
        ((Spinner) screen.findViewById(R.id.spin_month)).setSelection(3);
        ((Spinner) screen.findViewById(R.id.spin_year)).setSelection(20);
        // Day spinner position 7 and month position 3 become day 7 and month 03, which the
        // birth_date check below expects at its end; the year part is not pinned.
        screen.findViewById(R.id.textview_next).performClick();
        StandInServer.Request signUp = awaitRequest("/Registration/signupregisteredguestmobileno");
        // Only the presence of requestParams is checked, not its encrypted content.
        assertTrue(signUp.parameters.containsKey("requestParams"));

        Intent next = startedScreen(screen, ActivitySignUpLastStep.class);
        assertEquals("9876543210", next.getStringExtra("mobile_no"));
        assertEquals("4321", next.getStringExtra("otp"));
        assertTrue(next.getStringExtra("birth_date").endsWith("-03-7"));
    }

    /** A birth date that doesn't exist (31 February) is refused before anything is sent. */
    @Test
    public void impossibleBirthDateIsRefused() throws Exception {
        // mo_no supplies the number up front, so the test can go straight to Next without asking
        // for an OTP.
        Intent start = new Intent().putExtra(ActivityPostInviteCode.signupTypeExtra, 1).putExtra("show_hint", "0")
                .putExtra("mo_no", "9876543210");
        ActivitySignUpWithMobile screen = Robolectric.buildActivity(ActivitySignUpWithMobile.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.et_otp)).setText("4321");
        ((Spinner) screen.findViewById(R.id.spin_date)).setSelection(31);
        ((Spinner) screen.findViewById(R.id.spin_month)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spin_year)).setSelection(20);
        screen.findViewById(R.id.textview_next).performClick();
        // Day position 31 with month position 2 gives 31 February; the date error shows, and the
        // server's request list must stay empty.
        settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error_date).getVisibility());
        assertTrue(server.requests().isEmpty());
    }

    /** A new Facebook user's last step sends the first name that the Facebook log-in stored. */
    @Test
    public void facebookSignUpSendsTheFacebookFirstName() throws Exception {
        session.setLanguageType(1);
        // Account type fb_account and the stored Facebook first name lead the last step to send
        // "Ann". registration_type 3 and the number and birth date extras are what the earlier
        // step passes.
        session.setAccountType("fb_account");
        session.setFbFirstName("Ann");
        Intent start = new Intent().putExtra("mobile_no", "9876543210").putExtra("birth_date", "2010-09-14")
                .putExtra("registration_type", 3);
        ActivitySignUpLastStep screen = Robolectric.buildActivity(ActivitySignUpLastStep.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.et_ref_code_editable)).setText("REF1");
        screen.findViewById(R.id.textview_sign_up).performClick();

        String sent = requestJson(awaitRequest("/Registration/newsignupregisteredguest"));
        // The sent JSON is the assertion's message, so a failure shows what was sent; the first
        // name must appear under the key yutibprmt.
        assertTrue(sent, sent.contains("\"yutibprmt\":\"Ann\""));
    }
}
