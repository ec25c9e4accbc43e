/*
 * Callback that hands over an Android Bitmap once it is ready.
 */
package map.listener;

import android.graphics.Bitmap;

public interface OnBitmapReadyListener {
    void onBitmap(Bitmap bitmap);
}
