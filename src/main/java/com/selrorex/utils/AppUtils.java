/*
 * Provides a device id that stays the same for each install.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppUtils {

    private AppUtils() {

    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_device", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        // The first call creates a random UUID and saves it; later calls return the saved value,
        // so it survives restarts until the app's data is cleared.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }
}
