package com.didi.payment.commonsdk.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil

/**
 * Fills a view from server data: a text or picture that is there shows, one that is empty hides
 * the view (GONE, or the visibility the caller gives).
 */
object NViewUtils {

    @JvmStatic
    @JvmOverloads
    fun setText(view: TextView?, text: CharSequence?, emptyVisibility: Int = View.GONE) {
        view ?: return
        if (text.isNullOrEmpty()) {
            view.visibility = emptyVisibility
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    @JvmStatic
    fun setImage(view: ImageView?, url: String?) {
        view ?: return
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            GlideUtils.with2load2into(view.context, url, view)
        }
    }

    /** Shows [text] in the view's own colour with its {marked} parts in the wallet's primary colour. */
    @JvmStatic
    fun setText2HighLight(view: TextView?, text: String?) {
        view ?: return
        setText2HighLight(view, text, view.currentTextColor, view.context.getColor(com.didi.payment.commonsdk.R.color.wallet_primary))
    }

    /** Shows [text] in [normalColor] with its {marked} parts in [highlightColor], the braces dropped. */
    @JvmStatic
    fun setText2HighLight(view: TextView?, text: String?, normalColor: Int, highlightColor: Int) {
        view ?: return
        view.setTextColor(normalColor)
        view.text = TextHighlightUtil.highlight(text, highlightColor, false)
    }
}
