package com.didi.payment.base.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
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

    private fun loadCorners(context: Context?, url: String?, radius: Float, corners: CornerType, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(url).transform(GlideRoundedCornersTransform(radius, corners)).into(view!!)
    }
}
