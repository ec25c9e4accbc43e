/*
 * A stroke width in dp paired with a zoom level. of() creates the concrete StrokeWidthAtZoomLevel.
 */
package com.google.android.libraries.navigation.internal.styling2;

public abstract class StrokeWidthAtZoom {
    public static StrokeWidthAtZoom of(int i, int i2) {
        return new StrokeWidthAtZoomLevel(i, i2);
    }

    public abstract int strokeWidthDp();

    public abstract int zoom();
}
