/*
 * Paints a screen-wide background for the freeze content. It first fills a rectangle, then draws a
 * decoded and scaled freeze icon against the right edge, lowered by the top offset. The size, icon
 * position and bounds are fixed at construction. The paints and the bitmap are built lazily on the
 * first draw.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.freeze

import com.didi.payment.wallet.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet_ui.UiUtils

/**
 * topOffset moves the icon down and adds to the drawable's height, while the two colors feed only
 * the background paint.
 */
class FreezeBgDrawable(
    topOffset: Int,
    @ColorInt
    private val bgStartColor: Int = Color.parseColor("#FFEBEF"),
    @ColorInt
    private val bgEndColor: Int = Color.parseColor("#FAFAFA")
) : Drawable() {

    // Declared before bgRect, which reads it during construction
    val height = (targetWidth * 2) + topOffset

    /**
     * Spans the full screen width, because width here is the companion's screen width, not a
     * Drawable property.
     */
    private val bgRect = Rect(0, 0, width, height)

    private val bgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            // Brazil clients get a vertical gradient: the start color holds over the top half
            // (stops 0 and 0.5), then blends into the end color over the bottom half. Other
            // clients get a flat start color.
            if (WalletCommonParamsUtil.isBrazilClient()) {
                shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    intArrayOf(bgStartColor, bgStartColor, bgEndColor),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
            } else {
                color = bgStartColor
            }
        }
    }

    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val freezeIcon: Bitmap by lazy {
        UiUtils.scaleBitmap(
            BitmapFactory.decodeResource(
                ApplicationContextProvider.context.resources,
                R.drawable.one_pay_freeze_content_freeze_icon
            ),
            targetWidth,
            targetWidth
        )
    }

    /**
     * Places the icon so that 84% of its width lies inside the screen. For example, with
     * targetWidth 300 px the icon starts 252 px from the right edge, and its last 48 px fall past
     * that edge.
     */
    private val bitmapLeft = width - (targetWidth * 0.84f)
    private val bitmapTop = topOffset.toFloat()

    init {
        // Bounds match bgRect, so callers can draw this drawable without setting bounds first.
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        // The background is drawn first so the icon paints on top of it.
        canvas.drawRect(bgRect, bgPaint)
        canvas.drawBitmap(
            freezeIcon,
            bitmapLeft,
            bitmapTop,
            bitmapPaint
        )
    }

    override fun getOpacity() = PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    companion object {
        /**
         * Read once when the companion initializes, and shared by every instance.
         */
        private val width = UiUtils.getScreenWidth()

        val targetWidth = UiUtils.intSize(306)
    }
}
