/*
 * Stand-in for the map SDK's asset reader (the renderer is not rebuilt): an image from the app's
 * assets, or null when there is none.
 */
package com.didi.map.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class MapAssets {

    private MapAssets() {
    }

    public static Bitmap bitmap(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
