/*
 * Builds this package's Play Store link with the encrypted device id as the referrer.
 */
package com.selrorex.utils;

import android.content.Context;
import android.net.Uri;

import com.selrorex.crypt.ICrypt;

public final class ReferrerUtils {

    private ReferrerUtils() {

    }

    public static String getGooglePlayAppUrl(Context context, ICrypt crypt, String deviceId) {
        // Uri.encode escapes characters such as +, / and = that the encrypted text may contain, so
        // the referrer stays one query value.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&referrer=" + Uri.encode(crypt.encrypt(deviceId));
    }
}
