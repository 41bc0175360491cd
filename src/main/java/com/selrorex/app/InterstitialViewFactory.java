/*
 * Final class whose only member is a constructor taking a Context.
 */
package com.selrorex.app;

import android.content.Context;

public final class InterstitialViewFactory {

    public InterstitialViewFactory(Context context) {

    }
}
