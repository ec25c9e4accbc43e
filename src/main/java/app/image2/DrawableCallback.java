package app.image2;

import android.graphics.drawable.Drawable;

/**
 * Callback that receives a loaded Drawable.
 */
public interface DrawableCallback {
    /**
     * Called with the loaded drawable.
     * @param drawable The loaded drawable.
     */
    void onDrawableLoaded(Drawable drawable);
}
