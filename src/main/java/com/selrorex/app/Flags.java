/*
 * Maps two-letter location codes to flag drawables for location lists, falling back to a generic
 * optimal-location icon. The table is static and filled once when the class loads, getIcon is the
 * only way to read it, and the private constructor keeps the class from being instantiated.
 */
package com.selrorex.app;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class Flags {

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. Keys are case-sensitive,
     * so a lowercase "us" misses and gets the fallback icon.
     */
    private static Map<String, Integer> flags = new HashMap<String, Integer>() {
        {
            put("AU", R.drawable.ic_location_australia);
            put("BG", R.drawable.ic_location_bulgaria);
            put("CA", R.drawable.ic_location_canada);
            put("CZ", R.drawable.ic_location_czech_republic);
            put("FR", R.drawable.ic_location_france);
            put("DE", R.drawable.ic_location_germany);
            put("HK", R.drawable.ic_location_hong_kong);
            put("IE", R.drawable.ic_location_ireland);
            put("IT", R.drawable.ic_location_italy);
            put("LT", R.drawable.ic_location_lithuania);
            put("LU", R.drawable.ic_location_luxembourg);
            put("LV", R.drawable.ic_location_latvia);
            put("NL", R.drawable.ic_location_netherlands);
            put("NZ", R.drawable.ic_location_new_zealand);
            put("RO", R.drawable.ic_location_romania);
            put("RU", R.drawable.ic_location_russia);
            put("SG", R.drawable.ic_location_singapore);
            put("ZA", R.drawable.ic_location_south_africa);
            put("SE", R.drawable.ic_location_sweden);
            put("CH", R.drawable.ic_location_switzerland);
            put("UA", R.drawable.ic_location_ukraine);
            put("GB", R.drawable.ic_location_united_kingdom);
            // GB and UK both resolve to the same United Kingdom drawable, so either code a server
            // sends shows that flag.
            put("UK", R.drawable.ic_location_united_kingdom);
            put("US", R.drawable.ic_location_united_states);
            put("VN", R.drawable.ic_location_vietnam);
            put("AR", R.drawable.ic_location_argentina);
            put("AT", R.drawable.ic_location_austria);
            put("BY", R.drawable.ic_location_belarus);
            put("BE", R.drawable.ic_location_belgium);
            put("BR", R.drawable.ic_location_brazil);
            put("CM", R.drawable.ic_location_cameroon);
            put("CL", R.drawable.ic_location_chile);
            put("HR", R.drawable.ic_location_croatia);
            put("DK", R.drawable.ic_location_denmark);
            put("FI", R.drawable.ic_location_finland);
            put("GR", R.drawable.ic_location_greece);
            put("HU", R.drawable.ic_location_hungary);
            put("IS", R.drawable.ic_location_iceland);
            put("IL", R.drawable.ic_location_israel);
            put("JP", R.drawable.ic_location_japan);
            put("MX", R.drawable.ic_location_mexico);
            put("NO", R.drawable.ic_location_norway);
            put("PY", R.drawable.ic_location_paraguay);
            put("PL", R.drawable.ic_location_republic_of_poland);
            put("PT", R.drawable.ic_location_portugal);
            put("ES", R.drawable.ic_location_spain);
            put("TH", R.drawable.ic_location_thailand);
            put("TR", R.drawable.ic_location_turkey);
            put("UY", R.drawable.ic_location_uruguay);
            // XW is keyed to the Wales drawable, so a location carrying that code gets its own
            // icon rather than the United Kingdom one.
            put("XW", R.drawable.ic_location_wales);
        }
    };

    private Flags() {

    }

    @DrawableRes
    public static int getIcon(@Nullable String code) {
        // A null or empty code and a code missing from the map both return ic_optimal_location.
        // For example "US" gives the United States flag, while "ZZ" or "" gives the fallback. The
        // isEmpty check runs first, so a null code is rejected before any map lookup.
        return !TextUtils.isEmpty(code) && flags.containsKey(code) ? flags.get(code) : R.drawable.ic_optimal_location;
    }
}
