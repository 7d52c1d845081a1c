package com.gardador.yonomy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

public class DeviceInfo {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private final UUID deviceId;

    public DeviceInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            deviceId = UUID.fromString(id);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))) : UUID.randomUUID();
        prefs.edit().putString(PREFS_DEVICE_ID, deviceId.toString()).apply();
    }

    public UUID getDeviceId() {
        return deviceId;
    }
}
