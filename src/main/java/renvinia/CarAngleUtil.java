/*
 * Maps a heading to one of carImageCount car images and caches a BitmapDescriptor per image index.
 * The static angleStep, angleOffset, carImageCount and carImageNames must hold values before
 * getAngleIndex or getCarBitmapDescriptor is used. clearBitmapCache recycles every cached bitmap,
 * empties the cache and resets the shared RouteAnimationState.
 */
package renvinia;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.util.DLog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import maputils.BitmapUtils;

public class CarAngleUtil {
    protected static float angleStep;
    protected static float angleOffset;
    protected static int carImageCount;
    protected static List<String> carImageNames;
    protected static ConcurrentHashMap<Integer, BitmapDescriptor> bitmapCache = new ConcurrentHashMap<>();

    public static void clearBitmapCache() {
        if (bitmapCache != null && bitmapCache.size() > 0) {
            for (BitmapDescriptor descriptor : bitmapCache.values()) {
                if (descriptor != null) {
                    if (descriptor.getBitmap() != null) {
                        descriptor.getBitmap().recycle();
                    }
                }
            }
            bitmapCache.clear();
        }
        RouteAnimationState.getInstance().reset();
    }

    public static BitmapDescriptor getCarBitmapDescriptor(Context context, int index) {
        try {
            if (index < 0 || index >= carImageCount) {
                index = 0;
            }

            BitmapDescriptor desc = bitmapCache.get(index);
            // Descriptors whose bitmaps were recycled by clearBitmapCache are caught here and
            // rebuilt from the asset.
            if (desc == null || desc.getBitmap() == null || desc.getBitmap().isRecycled()) {
                Bitmap carBitmap = BitmapDescriptorFactory.fromAsset(context, carImageNames.get(index)).getBitmap();
                desc = BitmapDescriptorFactory.fromBitmap(BitmapUtils.adjustBitmap(context, carBitmap));
                bitmapCache.put(index, desc);
            }
            return desc;
        } catch (Exception e) {
            DLog.d("CarAngleUtil", "getCarBitmapDescriptor : %s", e.toString());
            return null;
        }
    }


    public static int getAngleIndex(float overviewCameraHeading) {
        if (overviewCameraHeading < 0) {
            overviewCameraHeading = overviewCameraHeading + 360;
        } else if (overviewCameraHeading > 360) {
            overviewCameraHeading = overviewCameraHeading - 360;
        }
        // Example: heading -30 becomes 330, and with offset 5 and step 10 it gives index 33. Only
        // one 360 wrap is applied, and an out-of-range result falls back to index 0.
        int index = (int) ((overviewCameraHeading + angleOffset) / angleStep);
        if (index < 0 || index >= carImageCount) {
            index = 0;
        }
        return index;
    }

}
