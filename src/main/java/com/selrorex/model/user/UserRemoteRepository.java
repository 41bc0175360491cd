/*
 * Its constructor takes a crypt, app and device details, a user id, tags and a connected-time
 * parameter; the class has no other members.
 */
package com.selrorex.model.user;

import com.selrorex.crypt.ICrypt;
import com.selrorex.model.QueryParam;

public final class UserRemoteRepository {

    public UserRemoteRepository(ICrypt crypt, String appName, String deviceId, String os, String device, String userId, String version, QueryParam<String> tags, QueryParam<Long> totalConnectedTimeSeconds) {

    }
}
