/*
 * Resolves a string by resource field name: reads the static int field of that name on the given
 * class and loads the string with that id through the Context.
 */
package com.selrorex.model.localization;

import android.content.Context;

public final class LocalizationResources {

    private final Context context;
    private final Class<?> strings;

    public LocalizationResources(Context context, Class<?> strings) {
        this.context = context;
        this.strings = strings;
    }

    public String getString(String name) {
        try {
            return context.getString(strings.getField(name).getInt(null));
        } catch (ReflectiveOperationException e) {
            // An unknown name becomes an IllegalArgumentException whose message is the name.
            throw new IllegalArgumentException(name, e);
        }
    }
}
