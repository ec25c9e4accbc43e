/*
 * Stand-in for the map SDK's bubble image loader (the renderer is not rebuilt): a subclass makes a
 * bubble's images; the base keeps them in a cache under their names and measures asset images.
 */
package com.didi.map.base.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseBubbleBitmapLoader {

    protected final Context context;
    private final Map<String, Bitmap> cache = new HashMap<>();

    protected BaseBubbleBitmapLoader(Context context) {
        this.context = context;
    }

    public abstract Bitmap loadBitmap(Bubble bubble, int position);

    protected Bitmap getCacheBitmap(String name) {
        return cache.get(name);
    }

    protected void putCacheBitmap(String name, Bitmap bitmap) {
        cache.put(name, bitmap);
    }

    /** The width and height in pixels of an asset image, or 0 and 0 when it can't be read. */
    public int[] getBitmapWH(String assetName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetName)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
