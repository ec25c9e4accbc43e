/*
 * Reports whether the segment found for a key has both of the two lowest flag bits set; for
 * example, flags 7 passes, while flags 6 or 2 fails.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.lookup.SegmentLookup;

final class AccountFlags {

    public static boolean hasRequiredFlags(String key) {
        Geo.Segment2 segment = SegmentLookup.lookup(key);
        // A key with no segment gives false rather than an exception.
        if (segment != null) {
            int flags = segment.flags;
            if ((flags & 2) != 0 && (flags & 1) != 0) {
                return true;
            }
        }
        return false;
    }
}
