/*
 * When Firebase reports a new instance token, hands the work to RegistrationIntentService and tags
 * the request as coming from a token refresh.
 */
package com.gardador.yonomy.gcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        try {
            FirebaseInstanceId.getInstance().getToken();
            startService(new Intent(this,RegistrationIntentService.class).putExtra("fromClass","onTokenRefresh"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
