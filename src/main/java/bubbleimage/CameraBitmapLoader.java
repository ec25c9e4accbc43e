/*
 * Turns a bubble overlay into a bitmap built from bundled assets, reading the CameraBitmapOpt
 * stored in the overlay's resourcePaths. Type 1 shows one asset; any other type draws two assets
 * combined into one image. Each asset, and the combined image, is looked up in the loader's bitmap
 * cache before MapAssets is read. The final bitmap is passed through MapUtil.adaptFromXhResource.
 */
package bubbleimage;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class CameraBitmapLoader extends BaseBubbleBitmapLoader {

    public CameraBitmapLoader(Context ctx) {
        super(ctx);
    }

    /**
     * Returns null when the bubble has no overlay at this position, or when no bitmap could be
     * produced.
     */
    @Override
    public Bitmap loadBitmap(Bubble bubble, int position) {
        Bubble.OverlayRect o = bubble.getOverlayRect(position);
        if (o == null) {
            return null;
        }

        Bitmap bmp = null;
        CameraBitmapOpt opt = (CameraBitmapOpt) o.resourcePaths;
        // type 1 uses a single asset, otherwise two assets are combined
        if (opt.getType() == 1) {
            String fileName = opt.getFileName(0);
            bmp = getCacheBitmap(fileName);
            if (bmp == null) {
                bmp = MapAssets.bitmap(context, fileName);
                putCacheBitmap(fileName, bmp);
            }
        } else {
            String fileName1 = opt.getFileName(0);
            String fileName2 = opt.getFileName(1);
            Bitmap bmp1 = getCacheBitmap(fileName1);
            if (bmp1 == null) {
                bmp1 = MapAssets.bitmap(context, fileName1);
                putCacheBitmap(fileName1, bmp1);
            }

            Bitmap bmp2 = getCacheBitmap(fileName2);
            if (bmp2 == null) {
                bmp2 = MapAssets.bitmap(context, fileName2);
                putCacheBitmap(fileName2, bmp2);
            }

            // The combined image is cached under the two file names joined, e.g. "a.png" and
            // "b.png" give "a.pngb.png", so a later call reuses it without combining again.
            String key = fileName1 + fileName2;
            bmp = getCacheBitmap(key);
            if (bmp == null) {
                bmp = BitmapUtil.combineBitmap(bmp1, bmp2);
                putCacheBitmap(key, bmp);
            }
        }

        if (bmp == null) {
            return null;
        }

        return MapUtil.adaptFromXhResource(bmp);
    }

    @Override
    public String toString() {
        return "CameraBitmapLoader";
    }
}
