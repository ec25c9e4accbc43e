/*
 * Holds heat-map dispatch state in LiveData, changing the single state instance in place and
 * reassigning it so observers hear about each change.
 */
package com.didi.map.sdk.homepage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.common.map.model.LatLng
import driver.support.GeoUtils
import heatmap.HeatMapDispatchState

class HeatMapDispatchViewModel : ViewModel() {
    private val state = MutableLiveData<HeatMapDispatchState>()

    init {
        state.value = HeatMapDispatchState()
    }

    fun addPoint(latLng: LatLng) {
        val state = state.value ?: return
        // Invalid coordinates are dropped silently and trigger no notification.
        if (GeoUtils.isValidCoordinate(latLng.latitude, latLng.longitude)) {
            state.addPoint(latLng)
            // Setting the same object again is what notifies observers; LiveData.setValue must be
            // called on the main thread.
            this.state.value = state
        }
    }

    /**
     * 设置是否显示 reward 区域
     * @param visible 显示
     */
    fun setVisible(visible: Boolean) {
        val state = state.value ?: return
        state.setVisible(visible)
        this.state.value = state
    }

    fun setEnabled(enabled: Boolean) {
        val state = state.value ?: return
        state.setEnabled(enabled)
        this.state.value = state
    }

    fun getState(): MutableLiveData<HeatMapDispatchState> {
        return state
    }

}
