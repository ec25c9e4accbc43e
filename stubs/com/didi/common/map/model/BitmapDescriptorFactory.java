/* Stand-in for the map SDK's marker image factory (the renderer is not rebuilt). */
package com.didi.common.map.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(Context context, int resId) {
        return fromBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
