/*
 * Loads marker bitmaps from map assets and caches them through the base class cache, keyed by
 * asset path. loadCombinedBitmap fetches two assets, caching each one, and merges them with
 * BitmapMerger. It caches the merged result under the two paths joined together. Any error while
 * loading or merging makes these methods return null instead of throwing.
 */
package app.navi.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.map.sdk.sharetrack.net.BitmapMerger;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class CameraBitmapLoader extends BaseBubbleBitmapLoader {


    /**
     * Always returns null; callers here use the path-based loaders below instead.
     */
    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        return null;
    }

    @SuppressWarnings("deprecation")
    public Bitmap loadCombinedBitmap(String resFile, String secondResFile) {
        try {
            Bitmap bitmap = getCacheBitmap(resFile);
            if (bitmap == null) {
                bitmap = MapAssets.bitmap(context, resFile);
                putCacheBitmap(resFile, bitmap);
            }


            Bitmap offset = getCacheBitmap(secondResFile);
            if (offset == null) {
                offset = MapAssets.bitmap(context, secondResFile);
                putCacheBitmap(secondResFile, offset);
            }

            // The key is the two paths concatenated, e.g. "navi/camera_bubble_bg.webp" +
            // "navi/camera_speed_60_1.webp", so each background and icon pair is merged once and
            // then served from cache.
            String combinedKey = resFile + secondResFile;
            Bitmap image = getCacheBitmap(combinedKey);
            if (image == null) {
                image = BitmapMerger.INSTANCE.mergeBitmaps(bitmap, offset);
                putCacheBitmap(combinedKey, image);
            }
            return image;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same cache-then-load pattern as the first half of loadCombinedBitmap, for a single asset.
     */
    @SuppressWarnings("deprecation")
    public Bitmap loadAssetBitmap(String resFile) {
        try {
            Bitmap bitmap = getCacheBitmap(resFile);
            if (bitmap == null) {
                bitmap = MapAssets.bitmap(context, resFile);
                putCacheBitmap(resFile, bitmap);
            }
            return bitmap;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public CameraBitmapLoader(@NonNull Context context) {
        super(context);
    }
}
