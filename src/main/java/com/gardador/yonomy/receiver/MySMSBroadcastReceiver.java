package com.gardador.yonomy.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardador.yonomy.activities.ActivityChangeMobileNoStep1;
import com.gardador.yonomy.activities.ActivityChangeMobileNoStep2;
import com.gardador.yonomy.activities.ActivityLoginWithOtp;
import com.gardador.yonomy.activities.ActivitySignUpWithMobile;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the OTP SMS that the SMS Retriever API hands over (the OTP screens ask the server for
 * it with "sms_retriever_api":"1") and passes the code, the first run of four or more digits, to
 * the OTP screen that handed itself in last. The manifest registers this receiver, so that screen
 * is kept in a static field: the instance the system creates is not the one the screens create.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {
    private static final Pattern OTP = Pattern.compile("\\d{4,}");
    private static Activity otpScreen;

    public void init(Activity activity) {
        otpScreen = activity;
    }

    public void setLoginOtpActivity(ActivityLoginWithOtp activity) {
        otpScreen = activity;
    }

    public void setSignUpActivity(ActivitySignUpWithMobile activity) {
        otpScreen = activity;
    }

    public void setChangeMobileStep2Activity(ActivityChangeMobileNoStep2 activity) {
        otpScreen = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS || message == null) {
            return;
        }
        Matcher matcher = OTP.matcher(message);
        if (!matcher.find()) {
            return;
        }
        String otp = matcher.group();
        if (otpScreen instanceof ActivityLoginWithOtp) {
            ((ActivityLoginWithOtp) otpScreen).autoFillOtp(otp);
        } else if (otpScreen instanceof ActivitySignUpWithMobile) {
            ((ActivitySignUpWithMobile) otpScreen).onOtpReceived(otp);
        } else if (otpScreen instanceof ActivityChangeMobileNoStep1) {
            ((ActivityChangeMobileNoStep1) otpScreen).onSmsReceived(otp);
        } else if (otpScreen instanceof ActivityChangeMobileNoStep2) {
            ((ActivityChangeMobileNoStep2) otpScreen).onSmsReceived(otp);
        }
    }
}
