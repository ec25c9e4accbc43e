/*
 * Stand-in for the DiDi map renderer's bitmap adapter (the renderer is not rebuilt): an image drawn
 * for xhdpi (density 2) is scaled to the screen's density.
 */
package com.didi.map.alpha.adapt;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class MapUtil {

    private MapUtil() {
    }

    public static Bitmap adaptFromXhResource(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float ratio = Resources.getSystem().getDisplayMetrics().density / 2f;
        if (ratio == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }
}
