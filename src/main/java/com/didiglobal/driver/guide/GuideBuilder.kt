package com.didiglobal.driver.guide

import android.view.View

/**
 * Settings of one guide: the view it points at (a view, or the id of one in the window), the
 * highlight around it, the mask and how touches outside are handled, the contents shown under the
 * highlight and a listener told when the guide shows and goes.
 */
class GuideBuilder {

    interface GuideListener {
        fun onShown()
        fun onDismiss()
    }

    internal var targetId: Int = View.NO_ID
    internal var targetView: View? = null
    /** 1: a circle of [radius] around the target's centre; otherwise its bounds, corners of [radius]. */
    internal var highlightShape: Int = 0
    internal var radius: Int = 0
    internal var dismissOnTouchOutside: Boolean = false
    internal var outsideTouchable: Boolean = false
    internal var offsetX: Int = 0
    internal var offsetY: Int = 0
    internal var showMask: Boolean = true
    internal var listener: GuideListener? = null
    private val components: MutableList<GuideComponent?> = mutableListOf()

    fun setTargetId(id: Int) = apply { targetId = id }

    fun targetView(view: View?) = apply { targetView = view }

    fun setHighlightShape(shape: Int) = apply { highlightShape = shape }

    fun setRadius(radius: Int) = apply { this.radius = radius }

    fun setDismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

    fun outsideCancelable(cancelable: Boolean) = apply { dismissOnTouchOutside = cancelable }

    /** Touches outside the contents go on to the views under the mask. */
    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    fun clickThrough(through: Boolean) = apply { outsideTouchable = through }

    fun offsetX(x: Int) = apply { offsetX = x }

    fun offsetY(y: Int) = apply { offsetY = y }

    fun showMask(show: Boolean) = apply { showMask = show }

    fun setGuideListener(listener: GuideListener?) = apply { this.listener = listener }

    fun addComponent(component: GuideComponent?) = apply { components.add(component) }

    fun build(): Guide = Guide(this, components.toList())
}
