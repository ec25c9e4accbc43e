package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes regions of an image.
 */
public interface RegionDecoder {

    /**
     * Prepares the decoder for the given uri.
     * @param context any context.
     * @param uri the uri of the image.
     * @return the dimensions of the image.
     */
    Point decodeSize(Context context, Uri uri) throws Exception;

    /**
     * Tells the caller whether this decoder may be kept and used again after decoding, rather than
     * created anew.
     */
    boolean isReusable();

    /**
     * Decode a region of the encoded image.
     * @param sRect the desired region as coordinates in the source image
     * @param sampleSize the sample size to use.
     * @return the decoded region.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Frees the resources held by this decoder.
     */
    void recycle();
}
