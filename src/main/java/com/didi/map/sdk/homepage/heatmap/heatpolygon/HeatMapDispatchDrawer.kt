/*
 * Shows a car landmark marker on the map from heat-map dispatch state and a toast when that state
 * is adsorbed. The drawer is its own lifecycle owner: start raises it to STARTED and subscribes
 * once to the state LiveData of a view model scoped to the home page controller. Each emitted
 * state redraws or clears the single marker; stop unsubscribes and clears it, so start must run
 * again to resume.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.viewmodel.HeatMapDispatchViewModel

import heatmap.HeatMapDispatchState

import app.ui.util.ToastUtil

internal class HeatMapDispatchDrawer(
    private val context: Context,
    private val map: CommonMap
) : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var viewModel: HeatMapDispatchViewModel? = null

    private var dispatchMarker: Marker? = null

    /**
     * Guards against registering the observer twice when start is called repeatedly.
     */
    private var observing: Boolean = false

    /**
     * Kept as one instance so stop removes exactly the observer that start registered.
     */
    private val dispatchObserver = Observer<HeatMapDispatchState> { updateState(it) }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    // 先移除旧的 marker，再在新位置添加
    private fun updateMarker(info: HeatMapDispatchState) {
        // Removing first keeps at most one marker on the map.
        dispatchMarker?.let {
            map.remove(it)
            dispatchMarker = null
        }
        createMarkerOptions(info.getPosition())?.let {
            dispatchMarker = map.addMarker(it)
        }
    }

    private fun createMarkerOptions(curPos: LatLng): MarkerOptions2? {
        try {
            val option = MarkerOptions2()
            option.icon(BitmapDescriptorFactory.fromResource(context, R.drawable.icon_common_marker_car_landmark)).position(curPos)
                .anchor(0.5f, 0.77f)
                .zIndex(2).draggable(false)
            return option
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    private fun updateState(it: HeatMapDispatchState) {
        // Every state other than enabled, valid and not adsorbed clears the marker.
        if (it.isEnabled() && !it.isAdsorbed() && it.isValid()) {
            //显示landMark
            updateMarker(it)
        } else {
            clearMarker()
        }
        // Fires on each such emission, and the marker is already cleared in this case.
        if (it.isEnabled() && it.isAdsorbed() && it.isValid()) {
            //显示提示toast
            ToastUtil.showMessageRes(R.string.dispatch_clickloc_toast)
        }
    }

    fun start() {
        // LiveData only delivers to an owner at least STARTED, so the state is raised before
        // observing.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        if (!observing) {
            val homePageController = HomePageController.getInstance(context, map)
            viewModel =
                ViewModelProvider(homePageController).get(HeatMapDispatchViewModel::class.java)
            viewModel?.getState()?.observe(this, dispatchObserver)
            observing = true
        }
    }

    fun stop() {
        viewModel?.getState()?.removeObserver(dispatchObserver)
        clearMarker()
        observing = false
    }

    private fun clearMarker() {
        // The reference is cleared after remove, so later updates do not pass the removed marker
        // to remove again.
        dispatchMarker?.let { map.remove(it) }
        dispatchMarker = null
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
