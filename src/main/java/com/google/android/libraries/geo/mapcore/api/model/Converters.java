/*
 * Converts between the integer point and rectangle model and latitude/longitude value types:
 * points go through IntPoint3's degree helpers, rectangles are rebuilt by including both corners,
 * and quads combine the two.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class Converters {
    public static LatLng2 toLatLng(IntPoint3 point) {
        return new LatLng2(IntPoint3.latDegrees(point.y), IntPoint3.lngDegrees(point.x));
    }

    public static LatLngRect toRect(RectShape rect) {
        return new LatLngRectBuilder().include(toLatLng(rect.max)).include(toLatLng(rect.min)).build();
    }

    public static IntPoint3 toIntPoint(LatLng2 latLng) {
        return IntPoint3.fromDegrees(latLng.lat, latLng.lng);
    }

    public static LatLngQuad toQuad(QuadShape quad) {
        // Vertices 3 and 2 are passed in that swapped order, and the bounding rectangle comes from
        // the quad's own bounds.
        return new LatLngQuad(toLatLng(quad.vertices[0]), toLatLng(quad.vertices[1]), toLatLng(quad.vertices[3]), toLatLng(quad.vertices[2]), toRect(quad.getBounds()));
    }
}
