/*
 * Turns two parallel lists of integer deltas into one flat array of positions. Each pair of
 * running sums is set into a reused IntPoint3, and its x and y are written at indices 2i and 2i+1.
 * The totals carry over from one pair to the next, so the order of the input entries matters. The
 * two overloads do the same work on different source types.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.guidance2.AvoidedFeatures;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

class DeltaEncoder {
    static int[] encodeDeltas(AvoidedFeatures avoidedFeatures) {
        // Only as many pairs as the shorter list holds are encoded, and the rest of the longer
        // list is ignored; two empty lists give an empty array.
        int iMin = Math.min(avoidedFeatures.avoidedTypes.size(), avoidedFeatures.avoidedFeatures.size());
        int[] iArr = new int[iMin * 2];
        IntPoint3 intPoint3 = new IntPoint3();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < iMin; i3++) {
            i += avoidedFeatures.avoidedTypes.getInt(i3);
            // Unlike the first total, this one is brought back into range by wrapAdd after every
            // step.
            i2 = wrapAdd(i2, avoidedFeatures.avoidedFeatures.getInt(i3));
            intPoint3.set(i, i2);
            int i4 = i3 << 1;
            iArr[i4] = intPoint3.x;
            iArr[i4 + 1] = intPoint3.y;
        }
        return iArr;
    }

    static int[] encodeDeltas(RoutingProtos.PathSegments pathSegments) {
        int iMin = Math.min(pathSegments.indices.size(), pathSegments.distances.size());
        int[] iArr = new int[iMin * 2];
        IntPoint3 intPoint3 = new IntPoint3();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < iMin; i3++) {
            i += pathSegments.indices.getInt(i3);
            i2 = wrapAdd(i2, pathSegments.distances.getInt(i3));
            intPoint3.set(i, i2);
            int i4 = i3 << 1;
            iArr[i4] = intPoint3.x;
            iArr[i4 + 1] = intPoint3.y;
        }
        return iArr;
    }

    // Adds the delta and wraps the sum into (-1800000000, 1800000000].
    private static int wrapAdd(int i, int i2) {
        // Summing in a long keeps the intermediate from overflowing int; for example 1700000000 +
        // 200000000 = 1900000000 lies above the upper limit, so 3600000000 is subtracted to give
        // -1700000000.
        long j = (long) i + i2;
        if (j <= -1800000000) {
            return (int) (j + 3600000000L);
        }
        return j > 1800000000 ? (int) (j - 3600000000L) : (int) j;
    }
}
