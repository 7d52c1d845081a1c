package com.gardador.yonomy.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import app.session.AppPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.gardador.yonomy.activities.ActivityChangeMobileNoStep1;
import com.gardador.yonomy.activities.ActivityChangeMobileNoStep2;
import com.gardador.yonomy.activities.ActivityLoginWithOtp;
import com.gardador.yonomy.activities.ActivityOtp;
import com.gardador.yonomy.activities.ActivityPostInviteCode;
import com.gardador.yonomy.activities.ActivityResetYPinForgotYPin;
import com.gardador.yonomy.activities.ActivitySignUpWithMobile;
import com.gardador.yonomy.activities.ActivityVerifyWithOTPForgotYPin;

/**
 * Reads incoming SMS PDUs. For a sender containing "Quillo" or "QUILLO", it passes the message's
 * code to the screen that AppPreferences names as the current OTP target.
 */
public class SmsOtpReceiver extends BroadcastReceiver {

    /**
     * Only three of these have setters. Any one still null is filled from that screen's
     * getInstance() on the first matching message and then kept for later messages.
     */
    private ActivityVerifyWithOTPForgotYPin forgotPinOtpActivity = null;
    private ActivityOtp otpActivity = null;
    private ActivityPostInviteCode postInviteOtpActivity = null;
    private ActivityResetYPinForgotYPin resetPinActivity = null;
    private ActivitySignUpWithMobile signUpActivity = null;
    private ActivityLoginWithOtp loginOtpActivity = null;
    private ActivityChangeMobileNoStep1 changeMobileStep1Activity = null;
    private ActivityChangeMobileNoStep2 changeMobileStep2Activity = null;

    public void setForgotPinOtpActivity(ActivityVerifyWithOTPForgotYPin forgotPinOtpActivity) {
        this.forgotPinOtpActivity = forgotPinOtpActivity;
    }

    public void setOtpActivity(ActivityOtp otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void setPostInviteOtpActivity(ActivityPostInviteCode postInviteOtpActivity) {
        this.postInviteOtpActivity = postInviteOtpActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                //The pdu key is the hardcoded key in each incoming SMS Intent object, used to retrieve the message body.
                Object[] smsextras = (Object[]) extra.get("pdus");
                // If there is no "pdus" array, the intent is ignored.
                if (smsextras != null) {
                    // The parts of a multipart SMS are joined, and the whole body is routed once
                    // after the last PDU.
                    StringBuilder body = new StringBuilder();
                    for (int i = 0; i < smsextras.length; i++) {
                        SmsMessage message = SmsMessage.createFromPdu((byte[]) smsextras[i]);
                        body.append(message.getDisplayMessageBody());
                        if (i < smsextras.length - 1) continue;
                        String messageText = body.toString();
                        // The code is the first run of four or more digits in the body. For example,
                        // "OTP 4821 valid 10 min" gives "4821"; a body without one gives "".
                        Matcher code = Pattern.compile("\\d{4,}").matcher(messageText);
                        String otp = code.find() ? code.group() : "";
                        try {
                            // This is a case-sensitive match on two spellings, so a sender written
                            // "quillo" is skipped. Each branch below creates a new AppPreferences
                            // and reads getOtpFile() again, and the first name that matches wins.
                            if (message.getDisplayOriginatingAddress().contains("Quillo") || message.getDisplayOriginatingAddress().contains("QUILLO")) {
                                //if forgot pin otp
                                if(new AppPreferences(context).getOtpFile().equals("ActivityVerifyWithOTPForgotYPin")){
                                    if(forgotPinOtpActivity!=null){
                                        forgotPinOtpActivity.setOtpText(""+otp);
                                    }else{
                                        // If getInstance() returns null, the next call throws, and
                                        // only this message is dropped by the inner catch.
                                        forgotPinOtpActivity = ActivityVerifyWithOTPForgotYPin.getInstance();
                                        forgotPinOtpActivity.setOtpText(""+otp);
                                    }
                                }
                                //else if signup fragment otp: ignored here
                                else if(new AppPreferences(context).getOtpFile().equals("FragmentStepTwo_OneSignUp")){
                                }
                                //else if otp screen
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityOtp")){
                                    // Each screen takes the code through its own method:
                                    // setOtpText, onOtpReceived, autoFillOtp or onSmsReceived.
                                    if(otpActivity!=null){
                                        otpActivity.setOtpText(""+otp);
                                    }else{
                                        otpActivity = ActivityOtp.getInstance();
                                        otpActivity.setOtpText(""+otp);
                                    }
                                }
                                //else if post invite otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityPostInviteOtp")){
                                    // The stored name "ActivityPostInviteOtp" routes to
                                    // ActivityPostInviteCode.
                                    if(postInviteOtpActivity!=null){
                                        postInviteOtpActivity.onOtpReceived(""+otp);
                                    }else{
                                        postInviteOtpActivity = ActivityPostInviteCode.getInstance();
                                        postInviteOtpActivity.onOtpReceived(""+otp);
                                    }
                                }
                                //else if reset pin otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityResetYPinForgotYPin")){
                                    if(resetPinActivity!=null){
                                        resetPinActivity.setOtpText(""+otp);
                                    }else{
                                        resetPinActivity = ActivityResetYPinForgotYPin.getInstance();
                                        resetPinActivity.setOtpText(""+otp);
                                    }
                                }
                                //else if sign up otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivitySignUpWithMobile")){
                                    if(signUpActivity!=null){
                                        signUpActivity.onOtpReceived(""+otp);
                                    }else{
                                        signUpActivity = ActivitySignUpWithMobile.getInstance();
                                        signUpActivity.onOtpReceived(""+otp);
                                    }
                                }
                                //else if login otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityLoginWithMobile")){
                                    // The stored name "ActivityLoginWithMobile" routes to
                                    // ActivityLoginWithOtp.
                                    if(loginOtpActivity!=null){
                                        loginOtpActivity.autoFillOtp(""+otp);
                                    }else{
                                        loginOtpActivity = ActivityLoginWithOtp.getInstance();
                                        loginOtpActivity.autoFillOtp(""+otp);
                                    }
                                }
                                //else if change mobile No. Step 1 otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityChangeMoNoStep1")){
                                    // The stored names use "MoNo", while the classes use
                                    // "MobileNo". The strings must match what AppPreferences
                                    // holds, not the class names.
                                    if(changeMobileStep1Activity!=null){
                                        changeMobileStep1Activity.onSmsReceived(""+otp);
                                    }else{
                                        changeMobileStep1Activity = ActivityChangeMobileNoStep1.getInstance();
                                        changeMobileStep1Activity.onSmsReceived(""+otp);
                                    }
                                }
                                //else if change mobile No. Step 2 otp
                                else if(new AppPreferences(context).getOtpFile().equals("ActivityChangeMoNoStep2")){
                                    if(changeMobileStep2Activity!=null){
                                        changeMobileStep2Activity.onSmsReceived(""+otp);
                                    }else{
                                        changeMobileStep2Activity = ActivityChangeMobileNoStep2.getInstance();
                                        changeMobileStep2Activity.onSmsReceived(""+otp);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while routing the message is printed, and the message is
                            // dropped.
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Covers bad extras, for example a "pdus" value that is not an Object array throws
            // ClassCastException here.
            e.printStackTrace();
        }
    }

}
