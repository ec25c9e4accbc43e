/*
 * Loads an image URL through Glide, either as an animated GIF or as a Bitmap, showing a
 * placeholder while it loads and caching the fetched source data on disk. The three target
 * callbacks are forwarded to an optional listener. When the listener is null the request still
 * runs, but its results are dropped. Because the target is not bound to a view, the caller must
 * display the resource itself in onSuccess.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object GlideImageLoader {
    @JvmStatic
    fun loadGif(
        context: Context,
        url: String,
        placeholder: Drawable?,
        listener: GifLoadListener?
    ) {
        Glide.with(context).asGif().load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder)
            .into(object : SimpleTarget<GifDrawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The target callback carries no cause, so listeners always get a new
                    // Exception with a fixed message, plus Glide's error drawable, which may be
                    // null.
                    if (listener != null) {
                        listener!!.onFailure(Exception("load image error"), errorDrawable)
                    }
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    if (listener != null) {
                        listener!!.onSuccess(resource)
                    }
                }

                // Receives the placeholder passed in above, so the listener can show it while the
                // request runs.
                override fun onLoadStarted(placeholder: Drawable?) {
                    if (listener != null) {
                        listener!!.onLoadStarted(placeholder)
                    }
                }
            })
    }

    /**
     * Same request pipeline as loadGif, but decodes the image into a static Bitmap.
     */
    @JvmStatic
    fun loadBitmap(
        context: Context,
        url: String,
        placeholder: Drawable?,
        listener: BitmapLoadListener?
    ) {
        Glide.with(context).asBitmap().load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (listener != null) {
                        listener.onFailure(Exception("load image error"), errorDrawable)
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (listener != null) {
                        listener!!.onSuccess(resource)
                    }
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    if (listener != null) {
                        listener!!.onLoadStarted(placeholder)
                    }
                }
            })
    }

    /**
     * All callback parameters are nullable, so implementations must handle missing values.
     */
    interface GifLoadListener {
        fun onFailure(e: Exception?, errorDrawable: Drawable?)
        fun onSuccess(gifDrawable: GifDrawable?)
        fun onLoadStarted(placeholder: Drawable?)
    }

    interface BitmapLoadListener {
        fun onFailure(e: Exception?, errorDrawable: Drawable?)
        fun onSuccess(bitmap: Bitmap?)
        fun onLoadStarted(placeholder: Drawable?)
    }
}
