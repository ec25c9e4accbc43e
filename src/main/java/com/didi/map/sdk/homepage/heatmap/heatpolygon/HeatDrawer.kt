/*
 * Abstract base for a map heat overlay that keeps the paused, hidden, visible and enabled flags
 * plus an optional centre point. Each flag setter stores its value and then calls refresh, so a
 * subclass redraws from the current flags. setCenter only stores the point, and recenter later
 * moves the map to it.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.util.animateTo
import app.navigation.NavigationManager

abstract class HeatDrawer(private val context: Context, private val map: CommonMap) {
    private var center: LatLng? = null
    private var paused: Boolean = false
    private var hidden: Boolean = false
    private var visible: Boolean = true
    private var enabled = true

    /**
     * Does nothing while no centre is stored or the subclass reports it is not showing. Otherwise
     * it animates the map there and turns off follow-my-location, so the camera stays on the
     * centre.
     */
    fun recenter() {
        val center: LatLng? = this.center
        if (center != null && isShowing) {
            map.animateTo(center)
            NavigationManager.getInstance(context).setFollowMyLocation(false)
        }
    }

    open fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        refresh()
    }

    open val isEnabled: Boolean
        get() = enabled

    abstract val isShowing: Boolean

    open val isVisible: Boolean
        get() = visible

    val isHidden: Boolean
        get() = hidden

    val isPaused: Boolean
        get() = paused

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        refresh()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        refresh()
    }

    open fun setVisible(visible: Boolean) {
        this.visible = visible
        refresh()
    }

    fun setCenter(center: LatLng?) {
        this.center = center
    }

    abstract fun updateHeatData(data: HeatData)

    /**
     *刷新
     */
    abstract fun refresh()

    /**
     *清理
     */
    abstract fun clear()
}
