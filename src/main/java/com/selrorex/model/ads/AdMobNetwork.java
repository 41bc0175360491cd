/*
 * Ad network entry carrying an app id that Gson fills from config JSON.
 */
package com.selrorex.model.ads;

public final class AdMobNetwork extends AdNetwork {

    private String appId;

    public String getAppId() {
        return appId;
    }
}
