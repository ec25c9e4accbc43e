/*
 * Converts an Integer code to a Status through Status.a, returning Status.UNKNOWN when that yields
 * null; a null Integer throws NullPointerException on unboxing. ExperimentGroup uses it as its
 * converter.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.abp.Status;
import com.google.android.libraries.navigation.internal.style.bc_2;

final class AltStatusEnumMapper implements bc_2 {
    private static Status toStatus(Integer value) {
        Status result = Status.a(value.intValue());
        return result == null ? Status.UNKNOWN : result;
    }

    @Override
    public final Object a(Object obj) {
        return toStatus((Integer) obj);
    }
}
