package com.didi.payment.base.utils

/** Told how an image load into a view ended: loaded, failed, or cleared back to its placeholder. */
interface IImageLoadCallback {

    fun onLoadSuccess()

    fun onLoadFailed()

    fun onPlaceHold() {
    }
}
