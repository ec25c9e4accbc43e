/*
 * A contract for loading images by URL or by resource id, either into an ImageView or through a
 * DrawableCallback. Some methods take placeholder or error images, and several also take a
 * JsEngineHost.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.jsbridge.JsEngineHost;

public interface ImageLoader {
    void loadUrlDrawable(String url, DrawableCallback callback);
    void loadUrlInto(String url, ImageView imageView);
    void loadUrlWithPlaceholder(String url, int placeholderResId, ImageView imageView, JsEngineHost env);
    void loadUrlWithFallbacks(String url, Drawable placeholder, Drawable errorImg, ImageView imageView, JsEngineHost env);
    void loadUrlIntoWithOptions(String url, ImageView imageView, JsEngineHost hostImageOptions);
    void loadResourceInto(int srcResourceId, ImageView imageView, JsEngineHost env);
    void loadResourceDrawable(int resourceId, DrawableCallback callback);
    void loadResourceWithPlaceholder(int resourceId, int placeholderResId, ImageView imageView, JsEngineHost env);
    /**
     * Delivers the image's width and height through SizeCallback.
     */
    void fetchSize(String imageUrl, SizeCallback callback);
}
