/*
 * Draws a pill-shaped track and fills it from the left in proportion to a progress fraction; both
 * colours can be changed at run time.
 */
package com.didi.payment.pix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class CustomProgressBar @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
   defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

   private val backgroundPaint: Paint = Paint().apply {
      color = Color.parseColor("#F6F7FA")
   }

   private val progressPaint: Paint = Paint().apply {
      color = Color.parseColor("#0B0B0D")
   }

   /**
    * Fraction of the width to fill; 0 draws only the track.
    */
   private var progress: Float = 0f

   override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)

      // width and height
      val width = width.toFloat()
      val height = height.toFloat()

      // Draw background rounded rectangle
      canvas.drawRoundRect(
         0f, 0f, width, height,
         height / 2, height / 2,
         backgroundPaint
      )

      // Draw progress rounded rectangle
      canvas.drawRoundRect(
         0f, 0f, width * progress, height,
         height / 2, height / 2,
         progressPaint
      )
   }

   // set progress
   fun setProgress(progress: Float) {
      this.progress = progress
      invalidate()
   }

   /**
    * Returns this for chaining; no invalidate is called here, so the new colour appears on the
    * next redraw.
    */
   fun setBgColor(@ColorInt color: Int): CustomProgressBar {
      backgroundPaint.color = color
      return this;
   }

   fun setProgressColor(@ColorInt color: Int): CustomProgressBar {
      progressPaint.color = color
      return this;
   }
}
