/*
 * Static helpers that start Glide image loads into views and set text, text color and visibility
 * on TextView. Every loader first runs the same skip check on the context and url, then builds a
 * Glide request, sends it to an ImageView or a custom target, and only after that reports an
 * analytics event for urls that start with http. The text helpers need no context and keep no
 * state. They only change a view when given usable input, or fall back to a caller-supplied
 * default.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.didi.sdk.view.ImageTransformation;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

public class ImageLoadHelper {

    /**
     * Returns true when the load must be skipped: a null context, an Activity that is finishing or
     * destroyed, or a null or empty url. Each loader returns early on true, so Glide.with never
     * sees a dead Activity.
     */
    private static boolean canLoad(Context context, String url) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Fires the event for both http and https urls. It runs only after the skip check has passed,
     * so url is never null here.
     */
    private static void trackImageUrl(String url) {
        if (url.startsWith("http")) {
            OmegaSDKAdapter.trackEvent("image_url_with_http");
        }
    }

    /**
     * Shows the placeholder while loading, then applies the caller's transformation before the
     * image reaches the view.
     */
    public static void loadTransformed(Context context, ImageView imageView, String url, @DrawableRes int placeholderResId, BitmapTransformation transformation) {
        if (canLoad(context, url)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).load(url).placeholder(placeholderResId);
        ((RequestBuilder) requestBuilder.transform(transformation)).into(imageView);
        trackImageUrl(url);
    }

    /**
     * Same as loadTransformed, but always uses an ImageTransformation built from this context.
     */
    public static void loadWithTransform(Context context, ImageView imageView, String url, @DrawableRes int placeholderResId) {
        if (canLoad(context, url)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).load(url).placeholder(placeholderResId);
        ((RequestBuilder) requestBuilder.transform(new ImageTransformation(context))).into(imageView);
        trackImageUrl(url);
    }

    /**
     * Decodes to a Bitmap and hands it to the caller's target instead of a view. dontAnimate skips
     * the crossfade, so the target gets the final bitmap directly.
     */
    public static void loadBitmapInto(Context context, String url, @DrawableRes int placeholderResId, BitmapTransformation transformation, CustomViewTarget<ImageView, Bitmap> target) {
        if (canLoad(context, url)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(url).placeholder(placeholderResId);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.transform(transformation)).dontAnimate()).into(target);
        trackImageUrl(url);
    }

    public static void loadNoAnimation(Context context, ImageView imageView, String url) {
        if (canLoad(context, url)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).load(url);
        ((RequestBuilder) requestBuilder.dontAnimate()).into(imageView);
        trackImageUrl(url);
    }

    public static void loadPlaceholderNoAnimation(Context context, ImageView imageView, String url, @DrawableRes int placeholderResId) {
        if (canLoad(context, url)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).load(url).placeholder(placeholderResId);
        ((RequestBuilder) requestBuilder.dontAnimate()).into(imageView);
        trackImageUrl(url);
    }

    /**
     * An empty colorText leaves the color untouched. An unparsable one, such as "red1", falls back
     * to defaultColor only when it is zero or positive.
     */
    public static void setTextColorFromString(TextView textView, String colorText, int defaultColor) {
        if (!TextUtils.isEmpty(colorText)) {
            try {
                textView.setTextColor(Color.parseColor(colorText));
            } catch (Exception e) {
                if (defaultColor >= 0) {
                    textView.setTextColor(defaultColor);
                }
            }
        }
    }

    /**
     * Passes -1 so that a parse failure keeps the current color rather than applying a fallback.
     */
    public static void setTextColorOrDefault(TextView textView, String colorText) {
        setTextColorFromString(textView, colorText, -1);
    }

    public static void setTextOrHide(TextView textView, String text) {
        setTextOrVisibility(textView, text, true);
    }

    /**
     * With empty text, the view is hidden when gone is true. Otherwise it stays visible with its
     * previous text, because setText is not called.
     */
    public static void setTextOrVisibility(TextView textView, String text, boolean gone) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
