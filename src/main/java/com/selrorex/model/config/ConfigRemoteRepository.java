/*
 * Fetches a config from a domain over HTTP and decrypts the body as JSON, and any failure yields
 * null. The fixed app and device fields are encoded once, while tags and connected time are read
 * fresh for each request.
 */
package com.selrorex.model.config;

import android.net.Uri;

import com.google.gson.Gson;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.QueryParam;

import java.net.URL;
import java.util.Scanner;

public final class ConfigRemoteRepository {

    private final ICrypt crypt;
    private final String query;
    private final QueryParam<String> tags;
    private final QueryParam<Long> totalConnectedTimeSeconds;

    public ConfigRemoteRepository(ICrypt crypt, String appName, String deviceId, String os, String device, String version, QueryParam<String> tags, QueryParam<Long> totalConnectedTimeSeconds) {
        this.crypt = crypt;
        // Kept already encoded, so it goes into the URL verbatim.
        query = new Uri.Builder().appendQueryParameter("app_name", appName).appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("os", os).appendQueryParameter("device", device).appendQueryParameter("version", version).build().getEncodedQuery();
        this.tags = tags;
        this.totalConnectedTimeSeconds = totalConnectedTimeSeconds;
    }

    public Config getConfig(String domain) {
        Uri uri = Uri.parse(domain + "/config?" + query).buildUpon().appendQueryParameter("tags", tags.getValue())
                .appendQueryParameter("total_connected_time", String.valueOf(totalConnectedTimeSeconds.getValue())).build();
        // Blocks on the network, so callers must stay off the main thread.
        try (Scanner scanner = new Scanner(new URL(uri.toString()).openStream(), "UTF-8")) {
            return new Gson().fromJson(crypt.decrypt(scanner.useDelimiter("\\A").next()), Config.class);
        } catch (Exception e) {
            return null;
        }
    }
}
