package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import im.core2.AppInfoHelper;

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

    /** The loader on the messaging engine's application context. */
    public static ImageLoader getInstance() {
        return with(AppInfoHelper.getAppContext());
    }

    /** Loads the picture at the url as a bitmap and tells the callback. */
    public void loadBitmap(String url, final ImageLoadCallback callback) {
        callback.onStart();
        manager.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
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
