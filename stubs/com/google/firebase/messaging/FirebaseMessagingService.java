// A stand-in for Firebase's FirebaseMessagingService, which isn't served here: a Service to whose onMessageReceived a caller or test hands a RemoteMessage; no push arrives by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
