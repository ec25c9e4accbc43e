package com.didi.payment.commonsdk.ui.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/** Pictures of views, e.g. a page's card to share. */
object NViewHelper {

    /**
     * Draws [view] as it is laid out into a new bitmap; with [whiteBackground] its transparent parts
     * come out white. A view not yet laid out is measured at its context's screen width.
     */
    fun genBitmap(context: Context, view: View, whiteBackground: Boolean): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val width = context.resources.displayMetrics.widthPixels
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (whiteBackground) {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }
}
