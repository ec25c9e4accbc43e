/*
 * Contract for a drawer that draws onto a canvas from an attached bitmap and can be recycled.
 */
package app.egg;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface EggDrawer {
    boolean isActive();

    void draw(Canvas canvas);

    void attachBitmap(Bitmap bitmap, int width, int height);

    void recycle();
}
