/*
 * Process-wide registry: register files an instance under its runtime class, and get looks a type
 * up exactly or by assignability.
 */
package com.selrorex.arch;

import java.util.HashMap;
import java.util.Map;

public final class Provider {

    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private Provider() {

    }

    public static void register(Object instance) {
        // Keyed by runtime class, so registering a second instance of the same class replaces the
        // first.
        instances.put(instance.getClass(), instance);
    }

    // Else an instance that implements or extends that class.
    public static <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        // The first match in HashMap iteration order wins, and that order is unspecified when
        // several instances fit; with no match, get returns null.
        for (Object candidate : instances.values()) {
            if (instance == null && type.isInstance(candidate)) {
                instance = candidate;
            }
        }
        return type.cast(instance);
    }
}
