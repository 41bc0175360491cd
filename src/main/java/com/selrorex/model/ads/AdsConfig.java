/*
 * Ads settings read from config JSON by Gson, with network entries keyed by type and timings in
 * milliseconds. There are no setters, so only deserialization fills these fields.
 */
package com.selrorex.model.ads;

import java.util.Map;

public final class AdsConfig {

    // AdMob is the only ad network.
    private Map<AdNetwork.Type, AdMobNetwork> networks;
    private long intervalMillis;
    private long coverDurationMillis;
    private boolean showOnScreenOff;

    public Map<AdNetwork.Type, AdMobNetwork> getNetworks() {
        return networks;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getCoverDurationMillis() {
        return coverDurationMillis;
    }

    public boolean isShowOnScreenOff() {
        return showOnScreenOff;
    }
}
