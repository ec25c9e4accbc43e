/*
 * Builds the bitmap for one overlay of a map bubble. The overlay's MissionBitmapOpt decides
 * whether one asset or two are loaded. Each asset and each combined pair goes through the base
 * class bitmap cache, so repeated requests reuse earlier loads. The result is scaled with
 * MapUtil.adaptFromXhResource.
 */
package bubbleimage;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class MissionBitmapLoader extends BaseBubbleBitmapLoader {

    public MissionBitmapLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        Bubble.OverlayRect overlayRect = bubble.getOverlayRect(index);
        if (overlayRect == null) {
            return null;
        }

        Bitmap bitmap = null;
        // The cast requires every overlay rect given to this loader to carry a MissionBitmapOpt;
        // any other type throws ClassCastException.
        MissionBitmapOpt bitmapOptInfo = (MissionBitmapOpt) overlayRect.resourcePaths;
        // Any count other than 1, including 0, takes the two-file branch and reads file names 0
        // and 1.
        if (bitmapOptInfo.getCount() == 1) {
            String bubbleName = bitmapOptInfo.getFileName(0);
            bitmap = getCacheBitmap(bubbleName);
            if (bitmap == null) {
                bitmap = MapAssets.bitmap(context, bubbleName);
                putCacheBitmap(bubbleName, bitmap);
            }
        } else {
            String bubbleName1 = bitmapOptInfo.getFileName(0);
            String bubbleName2 = bitmapOptInfo.getFileName(1);
            Bitmap bitmap1 = getCacheBitmap(bubbleName1);
            if (bitmap1 == null) {
                bitmap1 = MapAssets.bitmap(context, bubbleName1);
                putCacheBitmap(bubbleName1, bitmap1);
            }
            Bitmap bitmap2 = getCacheBitmap(bubbleName2);
            if (bitmap2 == null) {
                bitmap2 = MapAssets.bitmap(context, bubbleName2);
                putCacheBitmap(bubbleName2, bitmap2);
            }
            // The combined bitmap is cached under the two names joined together, so names a.png
            // and b.png give the key a.pngb.png.
            String bubbleNameCache = bubbleName1 + bubbleName2;
            bitmap = getCacheBitmap(bubbleNameCache);
            if (bitmap == null) {
                bitmap = BitmapUtil.combineBitmap(bitmap1, bitmap2);
                putCacheBitmap(bubbleNameCache, bitmap);
            }
        }

        if (bitmap == null) {
            return null;
        }
        return MapUtil.adaptFromXhResource(bitmap);
    }

    @Override
    public String toString() {
        return "MissionBitmapLoader";
    }
}
