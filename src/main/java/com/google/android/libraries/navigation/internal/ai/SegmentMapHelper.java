/*
 * Turns an as_2 holding one marker source into a Map keyed by MapType2; StyleProvider calls this
 * for each value it supplies.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.Map;

public class SegmentMapHelper {

    static Map<MapType2, a_2<Marker>> toMap(
        as_2<a_2<Marker>> segment) {
        // When c() is true, the value from a() is passed to ef_2.a under the GMM_VECTOR_BASE key.
        // Otherwise kw_2.b is returned, cast through the raw Map type to fit the generic return
        // type.
        return segment.c()
            ? ef_2.a(MapType2.GMM_VECTOR_BASE, (a_2<Marker>) segment.a())
            : (Map<MapType2, a_2<Marker>>) (Map) kw_2.b;
    }

}
