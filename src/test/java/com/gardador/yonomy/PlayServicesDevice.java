package com.gardador.yonomy;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services, which Robolectric's device lacks: present and up to
 * date, as on the phones the app runs on. It answers the check that GoogleApiAvailability (the app's own
 * calls) and the Play services clients (GoogleApiClient's sign-in, through BaseGmsClient) both end in.
 * Used with {@code @Config(shadows = PlayServicesDevice.class, instrumentedPackages = "com.google.android.gms.common")}.
 */
@Implements(value = GoogleApiAvailabilityLight.class, isInAndroidSdk = false)
public class PlayServicesDevice {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
