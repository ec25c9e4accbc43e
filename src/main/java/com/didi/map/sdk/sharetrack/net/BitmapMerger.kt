/*
 * Draws one bitmap over another onto a new bitmap that has the background's size and config, and
 * returns null if creation or drawing throws.
 */
package com.didi.map.sdk.sharetrack.net

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

object BitmapMerger {

    fun mergeBitmaps(backgroundBitmap: Bitmap, frontBitmap: Bitmap): Bitmap? {
        return try {
            val result = Bitmap.createBitmap(backgroundBitmap.width, backgroundBitmap.height, backgroundBitmap.config)
            val canvas = Canvas(result)
            val matrix = Matrix()
            canvas.drawBitmap(backgroundBitmap, matrix, null)
            // The front bitmap is drawn unscaled from the top-left corner, so any part that
            // extends past the background's size is clipped.
            canvas.drawBitmap(frontBitmap, 0f, 0f, null)
            result
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }
}
