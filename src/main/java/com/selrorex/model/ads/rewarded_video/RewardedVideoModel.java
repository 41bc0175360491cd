/*
 * Its constructor takes a rewarded video factory and an AdsMonitor; the class has no other
 * members.
 */
package com.selrorex.model.ads.rewarded_video;

import com.selrorex.app.RewardedVideoFactory;
import com.selrorex.model.ads.AdsMonitor;

public final class RewardedVideoModel {

    public RewardedVideoModel(RewardedVideoFactory videoFactory, AdsMonitor adsMonitor) {

    }
}
