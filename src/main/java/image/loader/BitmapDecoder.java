package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Decodes a whole bitmap from a uri.
 */
public interface BitmapDecoder {

    /**
     * Decode a picture.
     * @param context context to read the data
     * @param uri uri to read from.
     * @return bitmap.
     */
    public Bitmap decodeBitmap(Context context, Uri uri) throws Exception;
}
