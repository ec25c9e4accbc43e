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

    /** An image from the app's assets, or null when there is none. */
    public static BitmapDescriptor fromAsset(Context context, String assetName) {
        try (java.io.InputStream in = context.getAssets().open(assetName)) {
            return fromBitmap(BitmapFactory.decodeStream(in));
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
