// Stand-in for the Google Mobile Ads SDK's LoadAdError (unserved SDK). FAILING_UNITS is the stand-in's
// switch: a load of a unit id in it ("*" = every unit) fails with code 3 "No fill."; all others succeed.
// SILENT_UNITS: a load of a unit id in it never answers, as on a network that does not.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoadAdError extends AdError {
    public static final Set<String> FAILING_UNITS = Collections.synchronizedSet(new HashSet<String>());

    public static final Set<String> SILENT_UNITS = Collections.synchronizedSet(new HashSet<String>());

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static boolean fails(String unitId) {
        return FAILING_UNITS.contains("*") || FAILING_UNITS.contains(unitId);
    }

    public static boolean silent(String unitId) {
        return SILENT_UNITS.contains("*") || SILENT_UNITS.contains(unitId);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
