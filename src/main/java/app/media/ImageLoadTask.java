/*
 * Decodes the image at a content Uri on a background thread, shrinking it by a power-of-two sample
 * size when it is larger than the screen, and rotating it to match its EXIF or MediaStore
 * orientation. Bounds come from ImageUtils.decodeBounds before a second stream is opened for the
 * full decode. If a FileNotFoundException is thrown, the result falls back to the "data" extra of
 * the activity's intent.
 */
package app.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final Activity activity;
    private final Uri uri;

    public ImageLoadTask(Activity activity, Uri imageUri) {
        this.activity = activity;
        this.uri = imageUri;
    }

    @Override
    protected final Bitmap doInBackground(Void... voids) {
        // A null Uri yields a null bitmap without touching the resolver.
        if (uri == null) {
            return null;
        }

        InputStream inputStream = null;

        try {
            BitmapFactory.Options options = ImageUtils.decodeBounds(activity, uri);
            float width = options.outWidth;
            float height = options.outHeight;

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            inputStream = activity.getContentResolver().openInputStream(uri);

            Bitmap bitmap;
            // Sampling applies only when the bounds are known (positive) and either side exceeds
            // the screen; otherwise the image is decoded at full size.
            if (width > 0 && height > 0 && (width > displayMetrics.widthPixels || height > displayMetrics.heightPixels)) {
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                float scaleFactor = Math.max(width / displayMetrics.widthPixels, height / displayMetrics.heightPixels);
                // Example: 4000x3000 on a 1080x1920 screen gives scale 3.70, log2 rounded up 2, so
                // sample size 4.
                int powerOfTwo = (int) Math.ceil(Math.log(scaleFactor) / Math.log(2));
                int sampleSize = (int) Math.pow(2, powerOfTwo);

                decodeOptions.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            } else {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }

            // The orientation is read through a separate stream, so it does not depend on the one
            // used for decoding.
            int orientation = MediaStorage.getExifOrientation(activity.getContentResolver(), uri);
            if (orientation != 0 && bitmap != null) {
                try {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(orientation);
                    // Only reached when decoding returned a bitmap.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    return rotatedBitmap;
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }

            return bitmap;

        } catch (FileNotFoundException e) {
            Log.e("ImageLoadTask", e.getLocalizedMessage(), e);
            // Returns null if the intent has no "data" extra.
            return (Bitmap) activity.getIntent().getParcelableExtra("data");
        } finally {
            // The stream opened for decoding is closed on every path, including the fallback.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
