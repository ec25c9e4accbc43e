package com.didi.payment.utilities.scan.utils

import app.barcode.detect.BarcodeLocator

/** Checks camera preview frames for a bar code's strokes before any decoding. */
object PreviewImageUtils {

    /** Whether a frame shows a band of bar code strokes. */
    class BarcodeFeatureModel(@JvmField val hasBarcodeFeature: Boolean)

    /** The check of one frame (I420 or NV21 bytes); null when it shows no strokes at all. */
    @JvmStatic
    fun checkOneBarcodeFeature(data: ByteArray, width: Int, height: Int): BarcodeFeatureModel? {
        val located = BarcodeLocator.detect(data, width, height) ?: return null
        return BarcodeFeatureModel(located.valid)
    }
}
