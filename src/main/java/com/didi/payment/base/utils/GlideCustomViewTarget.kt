/*
 * Glide target that puts a loaded drawable onto any kind of view and relays each load stage to an
 * optional IImageLoadCallback, reporting both loading and clearing as onPlaceHold.
 */
package com.didi.payment.base.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class GlideCustomViewTarget(private val target: View,
                            private val callback: IImageLoadCallback?) : CustomViewTarget<View, Drawable>(target) {


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // An ImageView gets the drawable as its content, while every other view gets it as its
        // background, replacing whatever background it had.
        if (target is ImageView) {
            target.setImageDrawable(resource)
        } else {
            target.background = resource
        }
        callback?.onLoadSuccess()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback?.onLoadFailed()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        callback?.onPlaceHold()
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        callback?.onPlaceHold()
    }
}
