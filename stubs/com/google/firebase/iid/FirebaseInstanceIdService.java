// A stand-in for Firebase's FirebaseInstanceIdService, which isn't served here: a Service whose onTokenRefresh a caller may invoke; nothing here refreshes the token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
