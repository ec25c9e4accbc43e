/*
 * Supplies a Map from MapType2 to marker sources through the g_2 method a(). Each call reads the
 * as_2 value from the stored supplier, converts it with SegmentMapHelper.toMap, and passes the
 * result through k_2.b. Nothing is cached, so the supplier is read and the map rebuilt on every
 * a() call.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.Map;

public final class StyleProvider implements g_2 {

    /**
     * Holds the supplier rather than its value, so each a() call sees the current as_2.
     */
    private final a_2<as_2<com.google.android.libraries.navigation.internal.aig.a_2<Marker>>> segmentProvider;

    private StyleProvider(
            a_2<as_2<com.google.android.libraries.navigation.internal.aig.a_2<Marker>>> segmentProvider) {
        this.segmentProvider = segmentProvider;
    }

    public static StyleProvider create(
            a_2<as_2<com.google.android.libraries.navigation.internal.aig.a_2<Marker>>> segmentProvider) {
        return new StyleProvider(segmentProvider);
    }

    private static Map<MapType2, com.google.android.libraries.navigation.internal.aig.a_2<Marker>> toMap(
            as_2<com.google.android.libraries.navigation.internal.aig.a_2<Marker>> segment) {
        return k_2.b(SegmentMapHelper.toMap(segment));
    }

    @Override
    public final Object a() {
        return getMap();
    }

    private final Map<MapType2, com.google.android.libraries.navigation.internal.aig.a_2<Marker>> getMap() {
        return toMap(segmentProvider.a());
    }


}
