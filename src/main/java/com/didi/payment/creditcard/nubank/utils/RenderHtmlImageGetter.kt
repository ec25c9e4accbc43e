/*
 * Supplies drawables for Html image tags, with the bitmaps loaded asynchronously by Glide.
 * getDrawable returns an empty LevelListDrawable at once. When the bitmap arrives it is added as
 * level 1, given fixed 30 by 20 dp bounds, and the TextView is redrawn.
 */
package com.didi.payment.creditcard.nubank.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.payment.base.utils.UIUtil

class RenderHtmlImageGetter(val ctx: Context, val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        // Nothing is registered at level 0, so the drawable draws nothing until the load succeeds,
        // and a failed load leaves it that way.
        val drawable = LevelListDrawable()
        Glide.with(ctx)
            .asBitmap()
            .load(source)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val d = BitmapDrawable(null, resource)
                    drawable.addLevel(1, 1, d)
                    drawable.setBounds(0, 0, UIUtil.dp2px(30F), UIUtil.dp2px(20F))
                    drawable.level = 1
                    textView.invalidate()
                    // Re-set the text so the loaded image gets laid out
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        return drawable
    }
}
