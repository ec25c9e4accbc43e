/*
 * Contract for loading an image by URL into an ImageView with a listener and options, and for
 * cancelling work tied to a view.
 */
package app.image3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public interface ImageLoader {
    void load(String url, BitmapLoadListener bitmapLoadListener, BitmapLoadingOptions bitmapLoadingOptions, String tag, ImageView imageView, Drawable drawable, int flags, boolean immediate);

    void cancel(View view);
}
