/*
 * Reads enum settings from a private preferences file named after the package plus "_settings",
 * where each value is stored as its constant name.
 */
package com.selrorex.model.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsRepository {

    private final SharedPreferences preferences;

    public SettingsRepository(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_settings", Context.MODE_PRIVATE);
    }

    <T extends Enum<T>> T get(String key, T defaultValue) {
        String name = preferences.getString(key, null);
        // The enum type comes from defaultValue, so it must not be null, and a stored name
        // matching no constant throws IllegalArgumentException. Example: "OPEN_VPN" yields
        // VpnClientType.OPEN_VPN.
        return name != null ? Enum.valueOf(defaultValue.getDeclaringClass(), name) : defaultValue;
    }
}
