/*
 * Whole app config as Gson reads it from JSON: domains to fetch updates from, the user service
 * domain, tracking, session timer, ads and locations.
 */
package com.selrorex.model.config;

import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.Location;
import com.selrorex.model.timer.SessionTimerConfig;

public class Config {

    private String[] domains;
    private String userServiceDomain;
    /**
     * Initialised so getTrackingConfig is non-null when the JSON omits trackingConfig, since Gson
     * keeps field initialisers when it uses the no-argument constructor.
     */
    private TrackingConfig trackingConfig = new TrackingConfig();
    private SessionTimerConfig sessionTimerConfig;
    private AdsConfig adsConfig;
    private Location[] locations;

    public String[] getDomains() {
        return domains;
    }

    public void setDomains(String[] domains) {
        this.domains = domains;
    }

    public String getUserServiceDomain() {
        return userServiceDomain;
    }

    public void setUserServiceDomain(String userServiceDomain) {
        this.userServiceDomain = userServiceDomain;
    }

    public TrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public void setSessionTimerConfig(SessionTimerConfig sessionTimerConfig) {
        this.sessionTimerConfig = sessionTimerConfig;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public Location[] getLocations() {
        return locations;
    }
}
