/* Stand-in for the map SDK's marker image (the renderer is not rebuilt): it holds the bitmap. */
package com.didi.common.map.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
