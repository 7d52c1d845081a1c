package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Log-in with mobile number and OTP, with a saved profile and its Y-PIN, and a forgotten Y-PIN. */
@RunWith(RobolectricTestRunner.class)
public class LogInJobsTest extends JobTest {

    /** The OTP that the server sends logs the number in; the session holds the server's user and home opens. */
    @Test
    public void mobileNumberAndOtpLogIn() throws Exception {
        storeDeviceToken();
        ActivityLoginWithOtp screen = Robolectric.buildActivity(ActivityLoginWithOtp.class).setup().get();

        ((EditText) screen.findViewById(R.id.et_mobile_number)).setText("9876543210");
        screen.findViewById(R.id.iv_mobile_verify).performClick();
        awaitRequest("/Registration/generateotpforlogin");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_time).getVisibility());

        ((EditText) screen.findViewById(R.id.et_otp)).setText("4321");
        screen.findViewById(R.id.textview_next).performClick();
        awaitRequest("/Registration/newlogin");

        startedScreen(screen, ActivityHomePage.class);
        assertEquals("1", session.getUserIdNew());
        assertEquals("learner1@example.com", session.getEmail());
        assertTrue(isLoggedIn());
    }

    /** The OTP text from the server fills the code, without the text's other number, and logs in. */
    @Test
    public void otpTextLogsIn() throws Exception {
        storeDeviceToken();
        ActivityLoginWithOtp screen = Robolectric.buildActivity(ActivityLoginWithOtp.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_mobile_number)).setText("9876543210");
        screen.findViewById(R.id.iv_mobile_verify).performClick();
        awaitRequest("/Registration/generateotpforlogin");

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("QUILLO", "Your OTP is 4321 valid for 10 min")});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        assertTrue(requestJson(awaitRequest("/Registration/newlogin")).contains("\"otp\":\"4321\""));
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender, in the GSM 7-bit alphabet (letters, digits and spaces only). */
    private static byte[] smsPdu(String sender, String text) {
        byte[] from = gsmPacked(sender);
        byte[] body = gsmPacked(text);
        byte[] pdu = new byte[4 + from.length + 9 + 1 + body.length];
        pdu[1] = 0x04;
        pdu[2] = (byte) ((sender.length() * 7 + 3) / 4);
        pdu[3] = (byte) 0xD0;
        System.arraycopy(from, 0, pdu, 4, from.length);
        System.arraycopy(new byte[] {0, 0, 0x52, 0x10, 0x11, 0x21, 0x43, 0x65, 0}, 0, pdu, 4 + from.length, 9);
        pdu[13 + from.length] = (byte) text.length();
        System.arraycopy(body, 0, pdu, 14 + from.length, body.length);
        return pdu;
    }

    private static byte[] gsmPacked(String text) {
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < text.length(); i++, bit += 7) {
            packed[bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
            if (bit % 8 > 1) {
                packed[bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
            }
        }
        return packed;
    }

    /** The server's profiles for this device are listed; a profile and its Y-PIN log in and open home. */
    @Test
    public void savedProfileAndYPinLogIn() throws Exception {
        storeDeviceToken();
        ActivityProfile screen = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        awaitRequest("/Registration/UserAccoicateWithDevice");
        assertEquals(2, screen.profileAdapter.getCount());

        View first = screen.profileAdapter.getView(0, null, null);
        assertEquals("User name 1", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) pin.findViewById(R.id.tv_yid)).getText().toString());
        ((EditText) pin.findViewById(R.id.et_ypin)).setText("123456");
        pin.findViewById(R.id.textview_login).performClick();
        awaitRequest("/Registration/login");

        startedScreen(screen, ActivityHomePage.class);
        assertEquals("1", session.getUserIdNew());
        assertTrue(isLoggedIn());
    }

    /** A profiles reply that is not JSON takes the loader down instead of closing the app. */
    @Test
    public void brokenProfilesReplyTakesTheLoaderDown() throws Exception {
        storeDeviceToken();
        serveChanged("{", "", "Registration/UserAccoicateWithDevice.json");
        Robolectric.buildActivity(ActivityProfile.class).setup();
        awaitRequest("/Registration/UserAccoicateWithDevice");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An empty log-in reply leaves the profile screen up, and a one-word display name with a trailing space still logs in. */
    @Test
    public void emptyReplyAndOneWordDisplayName() throws Exception {
        storeDeviceToken();
        ActivityProfile screen = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        awaitRequest("/Registration/UserAccoicateWithDevice");
        screen.handleLoginResponse("");
        assertFalse(isLoggedIn());

        String reply = new String(Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, "Registration/login.json").toPath()), "UTF-8");
        screen.handleLoginResponse(reply.replace("Display name 1", "Ann "));
        startedScreen(screen, ActivityHomePage.class);
    }

    /** The log-in screen stays up when the server answers its device's profiles with an empty body. */
    @Test
    public void emptyDeviceProfilesReplyKeepsLogInScreen() throws Exception {
        String file = "Registration/UserAccoicateWithDevice.json";
        serveChanged(new String(Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, file).toPath()), "UTF-8"), "", file);
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        awaitRequest("/Registration/UserAccoicateWithDevice");
        assertFalse(screen.isFinishing());
    }

    /** Name, surname and mobile ask the server for a Y-PIN reset; its token goes to the reset screen. */
    @Test
    public void forgottenYPinIsReset() throws Exception {
        ActivityForgotPassword options = Robolectric.buildActivity(ActivityForgotPassword.class).setup().get();
        options.findViewById(R.id.textview_forgot_pass_ypin).performClick();
        Intent forgot = startedScreen(options, ActivityForgotYPin.class);

        ActivityForgotYPin screen = Robolectric.buildActivity(ActivityForgotYPin.class, forgot).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_forgot_ypin_name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.edittext_forgot_ypin_surname)).setText("Rao");
        ((EditText) screen.findViewById(R.id.edittext_forgot_ypin_mob_email)).setText("9876543210");
        screen.findViewById(R.id.textview_forgot_ypin_proceed).performClick();
        awaitRequest("/Registration/forgotpassword");

        Intent reset = startedScreen(screen, ActivityResetYPinForgotYPin.class);
        assertEquals("1", reset.getStringExtra("token"));
        assertEquals("ActivityResetYPinForgotYPin", session.getOtpFile());
    }

    /** A number that isn't ten digits gets no OTP; the error shows under it. */
    @Test
    public void shortNumberGetsNoOtp() throws Exception {
        ActivityLoginWithOtp screen = Robolectric.buildActivity(ActivityLoginWithOtp.class).setup().get();
        awaitRequest("/Registration/appsetting");
        ((EditText) screen.findViewById(R.id.et_mobile_number)).setText("987654321");
        screen.findViewById(R.id.iv_mobile_verify).performClick();
        settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_mobile_no_error).getVisibility());
        for (StandInServer.Request request : server.requests()) {
            assertFalse(request.path.equals("/Registration/generateotpforlogin"));
        }
    }
}
