/*
 * Glide target bound to an ImageView that sets the loaded drawable and reports success, failure or
 * clearing to a required callback.
 */
package com.didi.payment.base.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/***
 * 图片加载成功,失败，或者占位
 */
class GlideImageViewTarget(private val imageView: ImageView,
                           private val callback: IImageLoadCallback) : CustomViewTarget<ImageView, Drawable>(imageView) {


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        callback.onLoadSuccess()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onLoadFailed()
    }

    /**
     * Only clearing triggers onPlaceHold here, because there is no onResourceLoading override and
     * so the start of a load reports nothing.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        callback.onPlaceHold()
    }
}
