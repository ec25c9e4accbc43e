/*
 * Supplies bitmaps for regulation-reason bubbles. The constructor preloads and caches the large
 * type-1 icon and uses its size to set the full and 70% bubble dimensions that
 * RegulationReasonDelegate reads. loadBitmap takes the RegulationReasonBitmapOpt from the bubble
 * rect, maps its reason type to an asset file, loads the file through the cache, and scales it to
 * a square of 20 or 28 dp.
 */
package app.regulation;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;
import com.fenrano.navigation.utils.HWLogWrapper;

public class RegulationBitmapLoader extends BaseBubbleBitmapLoader {

    /**
     * These defaults apply only if the preload fails: 75x75, with scaled sizes of 52 (75 * 0.7 =
     * 52.5, truncated by the int cast). Otherwise the constructor replaces all four values.
     */
    public int width = 75;
    public int height = 75;
    public int scaledWidth = (int) (width * 0.7);
    public int scaledHeight = (int) (height * 0.7);

    RegulationBitmapLoader(Context ctx) {
        super(ctx);

        String fileName = "regulations/ic_type_1_day_big.webp";
        Bitmap b = MapAssets.bitmap(ctx, fileName);
        if (b != null) {
            b = BitmapUtil.adaptFromXXhResource(b);
        }

        putCacheBitmap(fileName, b);

        if (b != null) {
            width = b.getWidth();
            height = b.getHeight();
            // Example: a 100x100 adapted bitmap gives a scaled size of 70x70. The delegate uses
            // the full size for icon type 2 and the scaled size for every other type.
            scaledWidth = (int) (width * 0.7);
            scaledHeight = (int) (height * 0.7);
        }

    }

    @Override
    public Bitmap loadBitmap(Bubble bbl, int idx) {
        Bubble.OverlayRect rect = bbl.getOverlayRect(idx);
        HWLogWrapper.logDebug("RegulationReasonBitmapLoader", "loadBitmap -- bubble = " + bbl + "  rectIndex = " + idx + "  overlayRect = " + rect);
        if (rect == null) {
            return null;
        }

        // The cast expects resourcePaths to hold a RegulationReasonBitmapOpt, which is what
        // RegulationReasonDelegate stores. Any other type throws ClassCastException.
        RegulationReasonBitmapOpt opt = (RegulationReasonBitmapOpt) rect.resourcePaths;

        int iconTagType = opt.getReasonType();
        HWLogWrapper.logDebug("RegulationReasonBitmapLoader", "loadBitmap -- reasonIconType = " + iconTagType);

        // Reason types start at 1, and zero or negative values yield no icon. Type n reads
        // fileNames index n - 1; for example, type 6 reads index 5, the large type-2 icon.
        if (iconTagType < 1) {
            return null;
        }

        String fileName = opt.getFileName(iconTagType - 1);
        HWLogWrapper.logDebug("RegulationReasonBitmapLoader", "loadBitmap -- fileName = " + fileName);

        // Checks the cache first, including the icon preloaded in the constructor. A newly loaded
        // bitmap is cached only if it is non-null.
        Bitmap b = getCacheBitmap(fileName);
        if (b == null) {
            b = MapAssets.bitmap(this.context, fileName);
            if (b != null) {
                putCacheBitmap(fileName, b);
            }
        }

        HWLogWrapper.logDebug("RegulationReasonBitmapLoader", "loadBitmap -- bitmap = " + b);
        if (b == null) {
            return null;
        }

        // Types above 4 are the large variants and get 28 dp; the rest get 20 dp. After converting
        // to pixels, the icon is stretched to a size-by-size square whatever its original aspect
        // ratio.
        float tagSize = 20;
        if (iconTagType > 4) {
            tagSize = 28;
        }

        int size = DisplayUtils.dip2px(this.context, tagSize);
        Bitmap resizeBmp = Bitmap.createScaledBitmap(b, size, size, true);
        return resizeBmp;
    }
}
