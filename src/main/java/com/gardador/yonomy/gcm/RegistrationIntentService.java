/*
 * Fetches the current Firebase instance token on the service's worker thread and saves it, with a
 * sent-to-server flag, in private shared preferences. It then broadcasts to both the login and
 * signup listeners. Requests tagged "onTokenRefresh" also set a push-token-update flag. On any
 * exception the sent flag is set to false.
 */
package com.gardador.yonomy.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.MessageLogger;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * This is not reset for each intent, so an intent without a "fromClass" extra uses whatever
     * value an earlier intent left on this instance.
     */
    private String fromClass="login";

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);

        try {
            if(intent.hasExtra("fromClass")){
                fromClass=intent.getStringExtra("fromClass");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Locking on the interned TAG literal serializes token work across threads.
            synchronized (TAG) {
                String token = FirebaseInstanceId.getInstance().getToken();
                // An empty token skips saving but still sends both broadcasts, while a null token
                // throws here and lands in the catch.
                if (token.length() > 0) {
                    MessageLogger.log(TAG, "GCM Registration Token: " + token);
                    sharedPreferences.edit().putString(getResources().getString(R.string.pref_devicetoken), token).apply();
                    sharedPreferences.edit().putBoolean(getResources().getString(R.string.pref_sentTokenToGoogleServer), true).apply();
                    if(fromClass.equalsIgnoreCase("onTokenRefresh")){
                        sharedPreferences.edit().putBoolean(getResources().getString(R.string.pref_pushnotificationTokenToUpdate), true).apply();
                    }
                }

                ((AppController)getApplicationContext()).getBroadcastManager().sendBroadcast(new Intent(getResources().getString(R.string.broadcastRegisterTokenLogin)));
                ((AppController)getApplicationContext()).getBroadcastManager().sendBroadcast(new Intent(getResources().getString(R.string.broadcastRegisterTokenSignup)));
            }
        } catch (Exception e) {
            MessageLogger.log(TAG, "Failed to complete token refresh");
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.pref_sentTokenToGoogleServer), false).apply();
        }
    }
}
