/*
 * Its constructor accepts a Context and a device id; the class has no other members.
 */
package com.selrorex.model.billing;

import android.content.Context;

public final class BillingUseCase {

    public BillingUseCase(Context context, String deviceId) {

    }
}
