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

    /** Told of a tap on the mask outside the contents. */
    fun interface OnBlankClickListener {
        fun onBlankClick()
    }

    internal var targetId: Int = View.NO_ID
    internal var targetView: View? = null
    /** 1: a circle of [radius] around the target's centre; otherwise its bounds, corners of [corner]. */
    internal var highlightShape: Int = 0
    internal var radius: Int = 0
    internal var dismissOnTouchOutside: Boolean = false
    internal var outsideTouchable: Boolean = false
    internal var offsetX: Int = 0
    internal var offsetY: Int = 0
    internal var showMask: Boolean = true
    internal var listener: GuideListener? = null
    /** The mask's alpha, 0 to 255. */
    internal var alpha: Int = 0x99
    /** Corner radius of a rectangular highlight. */
    internal var corner: Int = 0
    internal var paddingLeft: Int = 0
    internal var paddingTop: Int = 0
    internal var paddingRight: Int = 0
    internal var paddingBottom: Int = 0
    /** The mask covers the target too: no highlight is cut out. */
    internal var overlayTarget: Boolean = false
    /** A tap on the mask outside the contents dismisses the guide. */
    internal var autoDismiss: Boolean = false
    internal var blankClickListener: OnBlankClickListener? = null
    private val components: MutableList<GuideComponent?> = mutableListOf()

    fun setTargetId(id: Int) = apply { targetId = id }

    fun setTargetViewId(id: Int) = apply { targetId = id }

    fun targetView(view: View?) = apply { targetView = view }

    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

    fun setHighlightCorner(corner: Int) = apply { this.corner = corner }

    fun setHighlightPadding(padding: Int) = apply {
        paddingLeft = padding
        paddingTop = padding
        paddingRight = padding
        paddingBottom = padding
    }

    fun setHighlightPaddingLeft(padding: Int) = apply { paddingLeft = padding }

    fun setHighlightPaddingTop(padding: Int) = apply { paddingTop = padding }

    fun setHighlightPaddingRight(padding: Int) = apply { paddingRight = padding }

    fun setHighlightPaddingBottom(padding: Int) = apply { paddingBottom = padding }

    fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

    fun setAutoDismiss(dismiss: Boolean) = apply { autoDismiss = dismiss }

    fun setOnBlankClickListener(listener: OnBlankClickListener?) = apply { blankClickListener = listener }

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
