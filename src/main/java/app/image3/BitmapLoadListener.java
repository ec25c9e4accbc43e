/*
 * Base listener for bitmap loads; the start and end hooks do nothing.
 */
package app.image3;

import android.graphics.Bitmap;

public class BitmapLoadListener {

    public void onStart() {
    }

    public void onSuccess(Bitmap bitmap) {
        throw null;
    }

    public void onEnd() {
    }
}
