// Stand-in for the Google Mobile Ads service: it keeps what it is given and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static String appId;
    public static float volume = 1;
    public static boolean muted;

    private MobileAds() {

    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    public static void setAppVolume(float appVolume) {
        volume = appVolume;
    }

    public static void setAppMuted(boolean appMuted) {
        muted = appMuted;
    }
}
