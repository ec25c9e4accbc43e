/*
 * Immutable value holding a stroke width and a zoom level, created through StrokeWidthAtZoom.of.
 */
package com.google.android.libraries.navigation.internal.styling2;

final class StrokeWidthAtZoomLevel extends StrokeWidthAtZoom {
    private final int strokeWidthDp;
    private final int zoom;

    StrokeWidthAtZoomLevel(int i, int i2) {
        this.strokeWidthDp = i;
        this.zoom = i2;
    }

    /**
     * Any StrokeWidthAtZoom with the same width and zoom counts as equal, because the other object
     * is read only through its accessors.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StrokeWidthAtZoom)) {
            return false;
        }
        StrokeWidthAtZoom strokeWidthAtZoom = (StrokeWidthAtZoom) obj;
        return this.strokeWidthDp == strokeWidthAtZoom.strokeWidthDp() && this.zoom == strokeWidthAtZoom.zoom();
    }

    public final int hashCode() {
        // Follows the same pattern as IconUrls: the width is XORed with 1000003, multiplied by
        // 1000003 with int overflow allowed, and then XORed with the zoom.
        return ((this.strokeWidthDp ^ 1000003) * 1000003) ^ this.zoom;
    }

    public final int strokeWidthDp() {
        return this.strokeWidthDp;
    }

    public final int zoom() {
        return this.zoom;
    }

    public final String toString() {
        return "StrokeWidthAtZoomLevel{strokeWidthDp=" + this.strokeWidthDp + ", zoom=" + this.zoom + "}";
    }
}
