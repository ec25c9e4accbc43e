/*
 * Starts the broad heat map task when the map settles, using a gesture listener. start registers
 * the listener and runs the stable check at once; detach removes it and stops the task; reset also
 * re-arms the first-load check. Unless the experiment toggle turns the wait off, the first load
 * waits until the map is near the driver.
 */
package app.heatmap

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.map.sdk.soltetix.HeatMapTaskBroad
import com.didi.map.sdk.homepage.util.isNearDriver
import com.didi.map.sdk.homepage.util.moveToDriverLocation
import experiment.ExperimentManager
import map.gesture.GestureAdapter

class HeatMapBroadController(private val mContext: Context, private val mMap: CommonMap) : GestureAdapter() {
    private var heatMapTask: HeatMapTaskBroad
    private var firstLoadData = true

    // Cached experiment result; when true, drawing does not wait for the map to reach the driver
    private var isNewBroadLogicBestView: Boolean? = null

    /**
     * The toggle is read once and cached. While the wait is on and the map is not near the driver,
     * each check moves the camera toward the driver and reports not ready. firstLoadData clears
     * only after a check finds the map near the driver.
     */
    private val isReadyToDraw: Boolean
        get() {
            if (isNewBroadLogicBestView == null) {
                isNewBroadLogicBestView = !ExperimentManager.getToggle("gd_heatmap_broad_bestview_needed").allow()
            }
            if (isNewBroadLogicBestView == true) {
                return true
            }
            if (firstLoadData) {
                if (!mMap.isNearDriver()) {
                    mMap.moveToDriverLocation()
                    return false
                }
                firstLoadData = false
            }
            return true
        }

    fun start() {
        mMap.addGestureListener(this)
        onMapStable()
    }

    fun reset() {
        detach()
        firstLoadData = true
    }

    fun detach() {
        mMap.removeGestureListener(this)
        heatMapTask.stop()
    }

    override fun onMapStable() {
        if (isReadyToDraw) {
            heatMapTask.start()
        }
    }

    fun refreshTask() {
        // Starts the task directly, skipping the readiness check.
        heatMapTask.start(true)
    }

    init {
        heatMapTask = HeatMapTaskBroad(mContext, mMap)
    }
}
