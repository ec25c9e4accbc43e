package image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image address into a view through the app's image loader, with no placeholder.
 */
public class ImageHelper {

    public static void loadImage(Context context, ImageView imageView, String url) {
        ImageLoaderProvider.getImageLoader(context).loadImage(url, imageView, 0);
    }
}
