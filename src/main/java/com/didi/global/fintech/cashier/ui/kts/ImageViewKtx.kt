package com.didi.global.fintech.cashier.ui.kts

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads the image at [url] into the view, showing [defaultRes] while it loads, when it fails or when there is no url. */
fun ImageView.loadWithDefault(url: String?, @DrawableRes defaultRes: Int) {
    if (url.isNullOrEmpty()) {
        setImageResource(defaultRes)
        return
    }
    Glide.with(this).load(url).placeholder(defaultRes).error(defaultRes).into(this)
}

/** Loads the image at [url] into the view; no url clears it. */
fun ImageView.load(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}
