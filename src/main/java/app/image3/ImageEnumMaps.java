/*
 * Builds two lookup tables indexed by enum ordinal. QUALITY_MAP covers be_2.a_2 and SCALE_TYPE_MAP
 * covers ImageView.ScaleType, and each listed constant gets a small positive number. Unlisted
 * ordinals stay 0.
 */
package app.image3;

import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.messages6.be_2;

public final class ImageEnumMaps {
    public static final int[] QUALITY_MAP;
    public static final int[] SCALE_TYPE_MAP;

    static {
        int[] qualityMap = new int[be_2.a_2.values().length];
        // Each assignment has its own try. If a constant is absent at run time, the
        // NoSuchFieldError leaves only that slot at 0 and does not fail class initialization.
        try {
            qualityMap[be_2.a_2.BEST_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            qualityMap[be_2.a_2.GOOD_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            qualityMap[be_2.a_2.LOWER_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            qualityMap[be_2.a_2.LOW_QUALITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        QUALITY_MAP = qualityMap;
        // For example, CENTER_CROP reads 2, while FIT_CENTER, which is not listed, reads 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_XY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        SCALE_TYPE_MAP = scaleTypeMap;
    }
}
