package imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide: a url, a content uri or a drawable (gifs included), with
 * an optional placeholder shown while it loads.
 */
public final class ImageLoader {

    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public Request load(Object source) {
        return new Request(manager.load(source));
    }

    public Request loadUrl(String url) {
        return new Request(manager.load(url));
    }

    public Request loadUri(Uri uri) {
        return new Request(manager.load(uri));
    }

    public Request loadResource(@DrawableRes int resId) {
        return new Request(manager.load(resId));
    }

    /** One load, ended by {@link #into}. */
    public static final class Request {

        private RequestBuilder<?> builder;

        Request(RequestBuilder<?> builder) {
            this.builder = builder;
        }

        public Request placeholder(@DrawableRes int resId) {
            builder = builder.apply(RequestOptions.placeholderOf(resId));
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }
}
