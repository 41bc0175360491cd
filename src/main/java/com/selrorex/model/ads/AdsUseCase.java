/*
 * Final class whose constructor takes an AppAdsFactory and does nothing else.
 */
package com.selrorex.model.ads;

import com.selrorex.app.AppAdsFactory;

public final class AdsUseCase {

    public AdsUseCase(AppAdsFactory adsFactory) {

    }
}
