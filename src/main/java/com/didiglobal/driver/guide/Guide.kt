package com.didiglobal.driver.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * One guide: a layer over the window that dims everything but the target view and its padding
 * (when the mask is on and does not cover the target) and shows its contents under the target,
 * moved by the builder's and each content's offsets. A tap on the mask outside the contents tells
 * the blank-click listener and, with auto-dismiss, dismisses the guide.
 */
class Guide internal constructor(private val builder: GuideBuilder, val mComponents: List<GuideComponent?>) {

    var listener: GuideBuilder.GuideListener? = builder.listener

    /** Whether a touch outside the contents may dismiss the guide (with dismiss-on-touch-outside on). */
    var isCancelable: Boolean = false

    var isShow: Boolean = false
        private set

    private var layer: GuideLayer? = null

    fun show(activity: Activity, window: Window) {
        if (isShow) {
            return
        }
        val root = window.decorView as? ViewGroup ?: return
        val target = builder.targetView ?: root.findViewById<View?>(builder.targetId)
        val hole = Rect()
        if (target != null && target.isShown) {
            target.getGlobalVisibleRect(hole)
        }
        val rootOffset = IntArray(2)
        root.getLocationInWindow(rootOffset)
        hole.offset(-rootOffset[0], -rootOffset[1])
        if (!hole.isEmpty) {
            hole.set(hole.left - builder.paddingLeft, hole.top - builder.paddingTop,
                hole.right + builder.paddingRight, hole.bottom + builder.paddingBottom)
        }

        val guideLayer = GuideLayer(activity, hole)
        val inflater = LayoutInflater.from(activity)
        mComponents.forEach { component ->
            val view = component?.createView(inflater) ?: return@forEach
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = hole.left + builder.offsetX + component.getXOffset()
            lp.topMargin = hole.bottom + builder.offsetY + component.getYOffset()
            guideLayer.addView(view, lp)
        }
        root.addView(guideLayer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = guideLayer
        isShow = true
        listener?.onShown()
    }

    fun dismiss() {
        val guideLayer = layer ?: return
        (guideLayer.parent as? ViewGroup)?.removeView(guideLayer)
        layer = null
        isShow = false
        listener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideLayer(context: Context, private val hole: Rect) : FrameLayout(context) {

        private val maskPaint = Paint().apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            if (!builder.showMask) {
                return
            }
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            if (hole.isEmpty || builder.overlayTarget) {
                return
            }
            if (builder.highlightShape == 1) {
                canvas.drawCircle(hole.exactCenterX(), hole.exactCenterY(), builder.radius.toFloat(), holePaint)
            } else {
                val corner = builder.corner.toFloat()
                canvas.drawRoundRect(RectF(hole), corner, corner, holePaint)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Reached only by touches that no content took: outside the contents.
            if (event.action == MotionEvent.ACTION_DOWN) {
                builder.blankClickListener?.onBlankClick()
                if (builder.autoDismiss) {
                    dismiss()
                    return !builder.outsideTouchable
                }
            }
            if (event.action == MotionEvent.ACTION_UP && builder.dismissOnTouchOutside && isCancelable) {
                dismiss()
            }
            return !builder.outsideTouchable
        }
    }
}
