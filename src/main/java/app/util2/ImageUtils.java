package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Camera frames (NV21) as bitmaps. The sensor's frame lies across: an upright card's frame is
 * turned a quarter, left for the front camera and right for the back one.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap yuvToBitmapRotatedLeft(byte[] data, int width, int height, boolean vertical, int quality) {
        return yuvToBitmap(data, width, height, vertical ? -90 : 0, quality);
    }

    public static Bitmap yuvToBitmapRotatedRight(byte[] data, int width, int height, boolean vertical, int quality) {
        return yuvToBitmap(data, width, height, vertical ? 90 : 0, quality);
    }

    /** The part of the bitmap inside the box, kept within the bitmap. */
    public static Bitmap crop(Bitmap bitmap, float x1, float y1, float x2, float y2) {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.min((int) x1, bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min((int) y1, bitmap.getHeight() - 1));
        int right = Math.max(left + 1, Math.min((int) x2, bitmap.getWidth()));
        int bottom = Math.max(top + 1, Math.min((int) y2, bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static Bitmap yuvToBitmap(byte[] data, int width, int height, int degrees, int quality) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!image.compressToJpeg(new Rect(0, 0, width, height), quality, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
