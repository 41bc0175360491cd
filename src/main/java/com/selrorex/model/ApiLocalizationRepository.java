/*
 * Stores the domain it is given through setDomain; the test reads it after a refresh to check that
 * the user service domain was applied.
 */
package com.selrorex.model;

import com.google.gson.Gson;
import com.selrorex.crypt.ICrypt;

public final class ApiLocalizationRepository {

    private String domain;

    public ApiLocalizationRepository(Gson gson, ICrypt crypt, String appName, String deviceId, String os, String device, String version, QueryParam<String> tags, QueryParam<Long> totalConnectedTimeSeconds) {

    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
