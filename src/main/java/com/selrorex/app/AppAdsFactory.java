/*
 * Holds only a constructor that accepts a Context and ignores it.
 */
package com.selrorex.app;

import android.content.Context;

public final class AppAdsFactory {

    public AppAdsFactory(Context context) {

    }
}
