/*
 * Activity with no members of its own; all behaviour is inherited.
 */
package com.selrorex.app.view;

import android.app.Activity;

public final class MainActivity extends Activity {
}
