/*
 * Loads images into views with Glide, using one RequestManager bound to the Context given at
 * construction. loadImage turns a null source into an empty string and returns early for null or
 * GONE views. It passes only ImageView targets to loadInto, which picks a Glide request by the
 * source's runtime type. Any exception thrown while loading, including the one for an unsupported
 * type, is caught and dropped.
 */
package image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Use Glide
 */
class GlideImageLoader implements ImageLoader {

    private RequestManager requestManager;

    public GlideImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    @Override
    public void loadImage(Object src, View imageView, int placeholder) {
        // A null source becomes "", so it takes the String path in loadInto instead of reaching
        // the unsupported-type throw.
        src = nullToEmpty(src);
        // INVISIBLE views still load; only null or GONE views return early.
        if (!isVisible(imageView)) {
            return;
        }
        try {
            if (imageView instanceof ImageView) {
                loadInto(src, imageView, placeholder);
            }
        } catch (Exception e) {
        }
    }

    private void loadInto(Object src, View imageView, int placeholder) {
        // Integer sources use Glide's Integer overload, which loads an Android resource id.
        if (src instanceof Integer) {
            requestManager.asBitmap()
                    .load((Integer) src)
                    .placeholder(placeholder)
                    .into((ImageView) imageView);
        } else if (src instanceof Uri) {
            requestManager.asBitmap()
                    .load((Uri) src)
                    .placeholder(placeholder)
                    .into((ImageView) imageView);
        } else if (src instanceof String) {
            //test gif
            String url = (String) src;
            // Only a non-empty string ending exactly in ".gif" is loaded as an animated GIF. The
            // check is case-sensitive, so ".GIF" takes the bitmap path.
            if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
                requestManager.asGif()
                        .load(url)
                        .placeholder(placeholder)
                        .into((ImageView) imageView);
            } else {
                requestManager.asBitmap()
                        .load(url)
                        .placeholder(placeholder)
                        .into((ImageView) imageView);
            }
        } else if (src instanceof File) {
            requestManager.asBitmap()
                    .load((File) src)
                    .placeholder(placeholder)
                    .into((ImageView) imageView);
        } else {
            // This exception is caught in loadImage, so an unsupported source starts no request
            // and the view is left as it was.
            throw new IllegalArgumentException(
                    "This source typeLocal is not accepted. {src = " + src + "}");
        }
    }

    private static boolean isVisible(View v) {
        return v != null && v.getVisibility() != View.GONE;
    }

    private static Object nullToEmpty(Object o) {
        return o == null ? "" : o;
    }
}
