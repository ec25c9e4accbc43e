/*
 * Draws board heat maps on the map through three drawers: one grid polygon drawer and two mix
 * drawers, one for price entries (reqType 2) and one for order entries (reqType 4). updateHeatData
 * sends incoming HeatMapData to one style and clears the other. It acts only when the board heat
 * map pref is on and the data's reqType matches the stored request type. The grid drawer is also
 * enabled only above a zoom threshold, rechecked after each update and in onSelected. onEnter
 * shows the drawers and calls onResume, which attaches the camera listener and location updates;
 * onDestroy detaches both and hides the drawers.
 */
package app.heatmap

import android.content.Context
import app.core.log.DriverLogger
import app.navigation.LocationConverter
import com.didi.common.map.CommonMap
import com.didi.common.map.model.CameraPosition2
import com.didi.map.sdk.soltetix.SolteTixController
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatData
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatDrawer
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatMixDrawerNew
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatPolygonDrawerNew
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import com.didi.map.sdk.homepage.util.getCameraZoom
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import map.gesture.LocationListenerAdapter
import map.listener.OnModelSelectedListener

class BroadResourceDrawerManager(private val mContext: Context, private val mMap: CommonMap) : LocationListenerAdapter(), OnModelSelectedListener {
    private lateinit var mHeatPolygonDrawer: HeatDrawer
    private lateinit var mixPriceHeatDrawer: HeatDrawer
    private lateinit var mixOrderHeatDrawer: HeatDrawer
    /**
     * The drawers are built at construction, so the lateinit fields are set before any public
     * method can touch them.
     */
    init{
        initDrawers()
    }
    private fun initDrawers() {
        mHeatPolygonDrawer = HeatPolygonDrawerNew(mContext, mMap)
        mixPriceHeatDrawer = HeatMixDrawerNew(mContext, mMap)
        mixOrderHeatDrawer = HeatMixDrawerNew(mContext, mMap)
    }
    /**
     * Undoes the two registrations that onResume makes.
     */
    private fun unregisterListeners() {
        LocationConverter.stopLocationUpdates(mContext, this)
        mMap.removeCameraChangeListener(this)
    }
    /**
     * animation is copied to a local so that, among mix entries, only the first matching drawer
     * recenters. For example, entries [2, 4] with animation true recenter the price drawer only.
     */
    fun updateHeatData(data: HeatMapData?, animation: Boolean) {
        var animation = animation
        // This early return also skips the zoom check at the end, so grid visibility is left
        // unchanged.
        if (!DriverHeatMapPrefs.obtain().isShowBoardHeatMap()) {
            return
        }
        val currentType = DriverHeatMapPrefs.obtain().getReqType()
        // A stored type of -1, null data, or data for another request type draws nothing, but the
        // zoom-based visibility below is still recomputed.
        if (currentType != -1 && data != null && currentType == data.reqType) {
            when (data.reqType) {
                // Grid types clear both mix drawers first so the two styles never show together; a
                // null heatData leaves every drawer untouched.
                0, 1 -> if (data.heatData != null) {
                    // 网格热力图
                    mixPriceHeatDrawer.clear()
                    mixOrderHeatDrawer.clear()
                    val heatData: HeatData
                    heatData = data.heatData
                    mHeatPolygonDrawer.updateHeatData(heatData)
                    if (animation) {
                        mHeatPolygonDrawer.recenter()
                    }
                }
                // The outer reqType only selects the mixed branch; each entry goes to a drawer by
                // its own reqType, and entries that are neither 2 nor 4 are skipped.
                6, 2, 4 -> {
                    run {   // 聚合热力图
                        // A null or empty list exits the run block before the grid drawer is
                        // cleared, so the current drawing stays.
                        if (data.mixHeatData == null || data.mixHeatData.isEmpty()) {
                            return@run
                        }
                        mHeatPolygonDrawer.clear()
                        for (boardHeatData in data.mixHeatData!!) {
                            val reqType = boardHeatData.reqType
                            if (reqType == 2) {
                                mixPriceHeatDrawer.updateHeatData(boardHeatData)
                                if (animation) {
                                    mixPriceHeatDrawer.recenter() // 播放动画
                                    animation = false
                                }
                            } else if (reqType == 4) {
                                mixOrderHeatDrawer.updateHeatData(boardHeatData)
                                if (animation) {
                                    mixOrderHeatDrawer.recenter() // 播放动画
                                    animation = false
                                }
                            }
                        }
                    }
                }
            }
        }
        updatePolygonVisibility(mMap.getCameraZoom())
    }

    fun onEnter() {
        DriverLogger.getInstance().debugMessageWithTag("BroadResourceDrawerManager", "onEnter")
        setDrawersVisible(true)
        onResume()
    }

    /**
     * Listeners are removed and the drawers hidden, but their contents are not cleared.
     */
    fun onDestroy() {
        unregisterListeners()
        DriverLogger.getInstance().debugMessageWithTag("BroadResourceDrawerManager", "onDestroy")
        setDrawersVisible(false)
    }

    fun onResume() {
        DriverLogger.getInstance().debugMessageWithTag("BroadResourceDrawerManager", "onResume")
        // Removing before adding keeps repeated onResume calls from leaving the listener
        // registered twice.
        mMap.removeCameraChangeListener(this)
        mMap.addCameraChangeListener(this)
        LocationConverter.startLocationUpdates(mContext, SolteTixController.getIntervalMode(), this)
    }

    fun clearAll() {
        mHeatPolygonDrawer.clear()
        mixOrderHeatDrawer.clear()
        mixPriceHeatDrawer.clear()
    }

    /**
     * Visibility applies to all three drawers, while the zoom rule only sets the grid drawer's
     * enabled state.
     */
    fun setDrawersVisible(visible: Boolean) {
        mHeatPolygonDrawer.setVisible(visible)
        mixPriceHeatDrawer.setVisible(visible)
        mixOrderHeatDrawer.setVisible(visible)
    }

    override fun onSelected(cameraPosition2: CameraPosition2?) {
        cameraPosition2?.let {
            updatePolygonVisibility(it.zoom.toDouble())
        }
    }

    private fun updatePolygonVisibility(zoom: Double) {
        // The float literal widens to slightly under 13.2, so a zoom of exactly 13.2 passes; 13.0
        // fails. A hidden overlay disables the grid at any zoom.
        val shouldShow = zoom > 13.2f && !mMap.isOverlayHidden()
        mHeatPolygonDrawer.setEnabled(shouldShow)
    }

    /**
     * Location updates are started in onResume, but this class does nothing with them.
     */
    override fun onLocationChanged(didiLocation: DIDILocation) {}
    companion object {
    }
}
