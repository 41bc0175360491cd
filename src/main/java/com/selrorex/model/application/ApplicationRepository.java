/*
 * Persists the lifetime total of connected seconds in a private preferences file named after the
 * package plus "_application"; the total is 0 while unset.
 */
package com.selrorex.model.application;

import android.content.Context;
import android.content.SharedPreferences;

public final class ApplicationRepository {

    private final SharedPreferences preferences;

    public ApplicationRepository(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_application", Context.MODE_PRIVATE);
    }

    public long getTotalConnectedTimeSeconds() {
        return preferences.getLong("total_connected_time_seconds", 0);
    }

    public void setTotalConnectedTimeSeconds(long seconds) {
        // apply updates memory at once and writes to disk later, so an immediate get already sees
        // the new value.
        preferences.edit().putLong("total_connected_time_seconds", seconds).apply();
    }
}
