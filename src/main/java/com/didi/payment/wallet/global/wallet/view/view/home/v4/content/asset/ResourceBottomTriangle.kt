/*
 * Custom view that draws a small, filled, anti-aliased triangle pointing down inside a fixed 10.5
 * by 5 dp box. The path is built once, and colour comes from either setBgColor overload, each of
 * which stores the colour and invalidates so that onDraw repaints.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.didi.payment.wallet_ui.dp2px

class ResourceBottomTriangle @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
  private val viewWidth = dp2px(10.5f)
  private val viewHeight = dp2px(5f)
  /**
   * The path runs from (0,0) to (width,0) to (width/2,height), so the top edge spans the full
   * width and the tip is centred at the bottom.
   */
  private val path = Path().apply {
    lineTo(viewWidth, 0f)
    lineTo(viewWidth / 2, viewHeight)
    lineTo(0f, 0f)
    close()
  }

  private val paint = Paint().apply {
    style = Paint.Style.FILL
    isAntiAlias = true
    strokeCap = Paint.Cap.ROUND
  }

  @ColorInt
  private var bgColor: Int = 0

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    canvas?.drawPath(
      path,
      paint.apply {
        color = bgColor
      },
    )
  }

  /**
   * Parent specs are ignored: the view always measures exactly the dp size, truncated to whole
   * pixels.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(viewWidth.toInt(), MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(viewHeight.toInt(), MeasureSpec.EXACTLY),
    )
  }

  fun setBgColor(@ColorInt bgColor: Int) {
    this.bgColor = bgColor
    invalidate()
  }

  fun setBgColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
    val newColor = try {
      // This takes the colour halfway between start and end; if evaluation throws, startColor is
      // used instead.
      ArgbEvaluator().evaluate(0.5f, startColor, endColor) as Int
    } catch (ignore: Exception) {
      startColor
    }
    this.bgColor = newColor
    invalidate()
  }
}
