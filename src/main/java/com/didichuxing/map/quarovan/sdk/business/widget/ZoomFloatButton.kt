/*
 * Extends a NavFloatButton so it can also serve as a ZoomButton. show and hide switch visibility
 * and tell a registered listener only when the visibility actually changes. Zoom counts as enabled
 * while the button is visible or while the flag set through setForceZoomBack is on.
 */
package com.didichuxing.map.quarovan.sdk.business.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.didi.map.sdk.sharetrack.external.view.NavFloatButton
import com.didichuxing.map.quarovan.sdk.widget.LayoutResolver
import com.didichuxing.map.quarovan.sdk.widget.ZoomButton

class ZoomFloatButton : NavFloatButton, ZoomButton {

    private var forceZoomBack = false

    private var zoomVisibilityListener: ZoomButton.VisibilityListener? = null

    constructor(context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    @LayoutRes
    fun getLayoutResId(): Int = LayoutResolver.getNavLayoutRes(this)

    override fun hide() {
        // The listener fires only on a real change, so repeated hide calls notify once. A button
        // that is INVISIBLE also counts as changing to GONE.
        if (visibility != GONE) zoomVisibilityListener?.onHidden(this)
        visibility = GONE
    }

    override fun show() {
        if (visibility != VISIBLE) zoomVisibilityListener?.onShown(this)
        visibility = VISIBLE
    }

    /**
     * A hidden button with the force flag on still reports true.
     */
    override fun isZoomEnabled(): Boolean =
        visibility == VISIBLE || forceZoomBack

    override fun getNavMoveTag(): Any? = tag

    override fun onChanged(hasZoom: Boolean, autoZoom: Boolean) {
        // Naming NavFloatButton picks that supertype's version explicitly, since more than one
        // supertype can supply this member.
        super<NavFloatButton>.onChanged(hasZoom, autoZoom)
    }

    override fun setForceZoomBack(forced: Boolean) {
        this.forceZoomBack = forced
    }

    override fun setOnZoomBtnVisiableChangeListener(listener: ZoomButton.VisibilityListener?) {
        this.zoomVisibilityListener = listener
    }

    /**
     * Passes visible on to setLandscape and returns this button so calls can be chained.
     */
    override fun setZoomState(visible: Boolean, animated: Boolean): ZoomButton {
        setLandscape(visible)
        return this
    }
}
