/*
 * Its constructor takes an interstitial view factory and an AdsMonitor; the class has no other
 * members.
 */
package com.selrorex.model.ads.interstitial;

import com.selrorex.app.InterstitialViewFactory;
import com.selrorex.model.ads.AdsMonitor;

public final class InterstitialModel {

    public InterstitialModel(InterstitialViewFactory viewFactory, AdsMonitor adsMonitor) {

    }
}
