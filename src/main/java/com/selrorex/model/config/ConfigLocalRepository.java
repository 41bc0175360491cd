/*
 * Caches a config in the given preferences under "config" as encrypted JSON.
 */
package com.selrorex.model.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selrorex.crypt.ICrypt;

public final class ConfigLocalRepository {

    private final ICrypt crypt;
    private final SharedPreferences preferences;

    public ConfigLocalRepository(ICrypt crypt, SharedPreferences preferences) {
        this.crypt = crypt;
        this.preferences = preferences;
    }

    public Config getConfig() {
        String stored = preferences.getString("config", null);
        // Returns null when nothing is stored; errors from decrypt or Gson on a stored value
        // propagate to the caller.
        return stored != null ? new Gson().fromJson(crypt.decrypt(stored), Config.class) : null;
    }

    public void setConfig(Config config) {
        preferences.edit().putString("config", crypt.encrypt(new Gson().toJson(config))).apply();
    }
}
