/*
 * Opens the system share chooser with a plain-text message.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.Intent;

public final class NavigationUtils {

    private NavigationUtils() {

    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets this start from a non-Activity context such as the Application.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
