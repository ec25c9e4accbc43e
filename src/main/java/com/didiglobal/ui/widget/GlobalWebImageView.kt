/*
 * An image view that loads remote images through Glide, either as a static bitmap or as an
 * animated GIF. Both loaders first call shouldSkipLoad. When it returns true, they clear the view
 * with a null bitmap and return without starting a request. Otherwise the request is bound to the
 * view's own context, applies the optional transformation, and uses the same drawable as both
 * placeholder and error image.
 */
package com.didiglobal.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class GlobalWebImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Returns true when there is no context, when the context is an Activity that is finishing or
     * destroyed, or when the URL is null, empty or only whitespace. For example, "  " skips the
     * load.
     */
    private fun shouldSkipLoad(context: Context?, url: String?): Boolean {
        if (context == null) return true
        if ((context as? Activity)?.run { isFinishing || isDestroyed } == true) {
            return true
        }
        if (url.isNullOrBlank()) {
            return true
        }
        return false
    }

    /**
     * 使用URL加载
     * @param url 地址
     * @param errorDrawable 错误占位图片
     * @param transformation 图片变换
     */
    @JvmOverloads
    fun setBitmapImageUrl(
        url: String?,
        transformation: Transformation<Bitmap>? = null,
        @DrawableRes errorDrawable: Int = 0,
        callback: ((Bitmap) -> Unit)? = null
    ) {
        if (shouldSkipLoad(context, url)) {
            setImageBitmap(null)
            return
        }
        // thumbnail(0.5f) also requests a half-size version that is shown until the full image
        // arrives. The custom target keeps the default display behavior and then hands the decoded
        // bitmap to callback, so callback runs only when a bitmap is actually delivered.
        Glide.with(context).asBitmap().load(url).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).apply {
            // transform is added only when a transformation is passed, so null leaves Glide's
            // default processing.
            transformation?.also { transform(it) }
        }.placeholder(errorDrawable).error(errorDrawable).into(object : BitmapImageViewTarget(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                callback?.invoke(resource)
            }
        })
    }

    @JvmOverloads
    fun setGifImageUrl(
        url: String?,
        transformation: Transformation<GifDrawable>? = null,
        @DrawableRes errorDrawable: Int = 0,
    ) {
        if (shouldSkipLoad(context, url)) {
            setImageBitmap(null)
            return
        }

        // Unlike the bitmap path, this request sets no thumbnail and no explicit disk cache
        // strategy.
        Glide.with(context).asGif().load(url).apply {
            // The transformation is registered for the GifDrawable resource class only.
            transformation?.also { transform(GifDrawable::class.java, it) }
        }.placeholder(errorDrawable).error(errorDrawable).into(this)
    }
}
