/*
 * Mutable per-load settings. By default caching and downsampling are on, the sizes are 0, and
 * centerCrop and hardware bitmaps are off. Callers change the public fields directly.
 */
package app.image3;

import java.util.Locale;

public final class BitmapLoadingOptions {
    public boolean useBitmapCache = true;
    public int bitmapContainerSize = 0;
    public int targetWidth = 0;
    public int targetHeight = 0;
    public boolean downsample = true;
    public boolean centerCrop = false;
    public boolean enableHardwareBitmap = false;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BitmapLoadingOptions) {
            BitmapLoadingOptions bitmapLoadingOptions = (BitmapLoadingOptions) obj;
            // Only the cache, downsample and hardware-bitmap flags are compared, so two options
            // that differ only in sizes or centerCrop are equal.
            return this.useBitmapCache == bitmapLoadingOptions.useBitmapCache && this.downsample == bitmapLoadingOptions.downsample && this.enableHardwareBitmap == bitmapLoadingOptions.enableHardwareBitmap;
        }
        return false;
    }

    public final String toString() {
        Locale locale = Locale.ENGLISH;
        Integer zero = 0;
        return String.format(locale, "[BitmapLoadingOptions: useBitmapCache=%s, bitmapContainerSize=%d, targetWidth=%d, targetHeight=%d, downsample=%s, centerCrop=%s, enableHardwareBitmap=%s]", Boolean.toString(this.useBitmapCache), zero, zero, zero, Boolean.toString(this.downsample), Boolean.toString(false), Boolean.toString(this.enableHardwareBitmap));
    }
}
