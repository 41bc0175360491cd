/*
 * Its constructor takes preferences and a Gson instance; the class has no other members.
 */
package com.selrorex.model.localization;

import android.content.SharedPreferences;
import com.google.gson.Gson;

public final class SharedPreferencesRepository {

    public SharedPreferencesRepository(SharedPreferences preferences, Gson gson) {

    }
}
