/*
 * Final class whose only member is a constructor taking a Context.
 */
package com.selrorex.model.user;

import android.content.Context;

public final class UserLocalRepository {

    public UserLocalRepository(Context context) {

    }
}
