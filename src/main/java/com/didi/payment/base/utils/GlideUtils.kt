package com.didi.payment.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.didi.payment.base.utils.GlideRoundedCornersTransform.CornerType

/**
 * Image loading for the payment pages through Glide: plain, rounded (all or some corners), circular,
 * or with a fallback image. A gone context (finished activity) or a missing view loads nothing.
 */
object GlideUtils {

    private fun usable(context: Context?, view: ImageView?): Boolean {
        if (context == null || view == null) return false
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }

    /** Loads url (a link, or a drawable resource id) into the view. */
    @JvmStatic
    fun with2load2into(context: Context?, url: Any?, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).into(view!!)
    }

    /** Loads url into the view, telling the callback whether it loaded or failed. */
    @JvmStatic
    fun loadImageWithTarget(context: Context?, url: String?, view: ImageView?, callback: IImageLoadCallback) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).into(GlideImageViewTarget(view!!, callback))
    }

    /** Loads with all corners rounded by radius dp. */
    @JvmStatic
    fun loadRoundImage(context: Context?, url: Any?, radiusDp: Int, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).transform(RoundedCorners(maxOf(1, UIUtil.dp2px(radiusDp.toFloat())))).into(view!!)
    }

    /** Loads url, showing defaultRes while it loads and when it fails or is empty. */
    @JvmStatic
    fun loadImageWithDefaultImg(context: Context?, url: String?, view: ImageView?, @DrawableRes defaultRes: Int) {
        if (!usable(context, view)) return
        if (url.isNullOrEmpty()) {
            view!!.setImageResource(defaultRes)
            return
        }
        Glide.with(context!!).load(url).placeholder(defaultRes).error(defaultRes).into(view!!)
    }

    @JvmStatic
    fun loadRightRoundImage(context: Context?, url: String?, radius: Float, view: ImageView?) =
        loadCorners(context, url, radius, CornerType.RIGHT, view)

    @JvmStatic
    fun loadLeftRoundImage(context: Context?, url: String?, radius: Float, view: ImageView?) =
        loadCorners(context, url, radius, CornerType.LEFT, view)

    @JvmStatic
    fun loadRightBottomRoundImage(context: Context?, url: String?, radius: Float, view: ImageView?) =
        loadCorners(context, url, radius, CornerType.BOTTOM_RIGHT, view)

    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).transform(CircleCrop()).into(view!!)
    }

    /**
     * Loads url with all corners rounded by radiusDp (0: square), a thumbnail of sizeMultiplier
     * first (0: none), the listener told of the outcome, placeholder while loading and error on
     * failure (0: none).
     */
    @JvmStatic
    fun loadX(
        context: Context?, url: Any?, view: ImageView?, radiusDp: Int, sizeMultiplier: Float,
        listener: RequestListener<Drawable>?, @DrawableRes placeholder: Int, @DrawableRes error: Int
    ) {
        if (!usable(context, view)) return
        var request = Glide.with(context!!).load(url).listener(listener)
        if (radiusDp > 0) request = request.transform(RoundedCorners(UIUtil.dp2px(radiusDp.toFloat())))
        if (sizeMultiplier > 0f) request = request.thumbnail(Glide.with(context).load(url).sizeMultiplier(sizeMultiplier))
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        request.into(view!!)
    }

    /**
     * Loads url with its top corners rounded by radius pixels over fillColor, cropped to the
     * centre when isCenterCrop; errorPlaceholder (-1: none) shows on failure.
     */
    @JvmStatic
    fun loadTopRoundImageMix(
        context: Context?, fillColor: Int, url: String?, radius: Float, view: ImageView?,
        isCenterCrop: Boolean = true, @DrawableRes errorPlaceholder: Int = -1
    ) {
        if (!usable(context, view)) return
        view!!.scaleType = if (isCenterCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        val corners = GlideRoundedCornersTransform(CornerType.TOP, radius).apply { setFillColor(fillColor) }
        var request = Glide.with(context!!).load(url).transform(corners)
        if (errorPlaceholder != -1) request = request.error(errorPlaceholder)
        request.into(view)
    }

    private fun loadCorners(context: Context?, url: String?, radius: Float, corners: CornerType, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).transform(GlideRoundedCornersTransform(radius, corners)).into(view!!)
    }
}
