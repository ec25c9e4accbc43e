/*
 * Draws the home-page map overlays and keeps them in step with incoming data: heat polygon layers,
 * separate price and order mix layers, an award-fence layer, scheduling markers and a dispatch
 * heat drawer. Construction builds every drawer, then subscribes to fence-activation, scheduling
 * and light-navigation streams and registers navigation and night-mode listeners. The host drives
 * it through onEnter, onPause/onResume, setVisible, onDestroy and onDispose, and pushes heat data
 * into onHeatDataChanged. That method routes the data to the layers and forwards it to the fence
 * and scheduling managers. Camera zoom gates the heat and fence layers, and a self-reposting
 * runnable redraws fence markers every 15 seconds while the layers are shown.
 */
package com.didi.map.sdk.homepage.manager

import android.app.Activity
import android.content.Context
import app.core.log.DriverLogger
import app.navigation.LocationConverter
import app.navigation.NavigationListener
import app.navigation.NavigationManager
import app.traffic.model2.PassPointItem
import com.didi.common.map.CommonMap
import com.didi.common.map.model.CameraPosition2
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.heatmap.awardfence.AwardFenceDrawer
import com.didi.map.sdk.homepage.heatmap.awardfence.BaseFenceDrawer
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceActiveManager
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceInfo2
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingData
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager
import com.didi.map.sdk.homepage.heatmap.driverscheduling.LightNaviManager
import com.didi.map.sdk.homepage.heatmap.driverscheduling.SchedulingDrawer
import com.didi.map.sdk.homepage.heatmap.driverscheduling.SchedulingPopupWindow
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatDrawer
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatMapDispatchDrawer
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatMixDrawerNew
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatPolygonDrawerNew
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import com.didi.map.sdk.homepage.util.getCameraZoom
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.nightmode.sdk.NightModeState
import map.gesture.LocationListenerAdapter
import map.listener.OnModelSelectedListener
import nightmode.NavSkinListener
import nightmode.NightModeManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ResourceDrawerManager(
    mContext: Context,
    mMap: CommonMap
) : LocationListenerAdapter(), OnModelSelectedListener {

    private val context = mContext
    private val map = mMap

    /**
     * Every lateinit drawer is assigned in initDrawers, which init runs before any subscription or
     * listener is registered.
     */
    private lateinit var mHeatPolygonDrawer: HeatDrawer
    private lateinit var mixOrderHeatDrawer: HeatDrawer
    private lateinit var mixPriceHeatDrawer: HeatDrawer
    private lateinit var mFenceDrawer: BaseFenceDrawer
    private lateinit var mSchedulingDrawer: SchedulingDrawer
    /**
     * Stays null until light navigation first turns on with a valid recommendation, which is why
     * it is always reached through ?. calls.
     */
    private var schedulingPopupWindow: SchedulingPopupWindow? = null

    /**
     * These handles are kept only so disposeSubscriptions can cancel them later.
     */
    private var fenceActiveSubscription: Disposable? = null
    private var schedulingSubscription: Disposable? = null
    private var schedulingDataSubscription: Disposable? = null
    private var lightNaviSubscription: Disposable? = null
    /**
     * The same listener instance is kept so onDestroy can remove exactly what
     * registerNightModeListener added.
     */
    private var nightModeListener: NavSkinListener? = null

    private lateinit var heatDispatchDrawer: HeatMapDispatchDrawer

    /**
     * Mirrors the last setVisible argument; setPartialVisible does not change it.
     * onHeatDataChanged reads it to decide whether to restart the fence refresh loop.
     */
    private var layersVisible = false

    // Refreshes the fence drawer and reschedules itself every 15 seconds
    private val refreshTask = object : Runnable {
        override fun run() {
            HandlerUtils.removeCallbacks(this)
            mFenceDrawer.updateFenceMarkers()
            // The loop ends only when setVisible(false) or setPartialVisible(true) removes the
            // pending callback; onDestroy reaches the first through setVisible(false).
            HandlerUtils.postDelayed(this, 15000L)
        }
    }

    /**
     * Drawers must exist first, because the subscriptions and listeners registered afterwards call
     * straight into them.
     */
    init {
        initDrawers()
        initRemainingTimeListener()
        initDataSubscriptions()
        registerNightModeListener()
    }

    /**
     * Passes only records whose recomType is 2; a record with recomType 1 never reaches the
     * scheduling drawer. The same filter instance guards both the add stream and the stop stream.
     */
    private class DriverSchedulingFilter : (DriverSchedulingData) -> Boolean {
        override fun invoke(driverSchedulingData: DriverSchedulingData): Boolean {
            return driverSchedulingData.recomType == 2
        }
    }

    private fun initDataSubscriptions() {
        fenceActiveSubscription = FenceActiveManager.instance.subscribe(createFenceActiveCallback())

        val filter = DriverSchedulingFilter()
        schedulingSubscription = DriverSchedulingManager.instance.subscribeScheduling(
            filter,
            Consumer { data: DriverSchedulingData -> onSchedulingAdded(data) }
        )
        schedulingDataSubscription = DriverSchedulingManager.instance.subscribeStopScheduling(
            filter,
            Consumer { data: DriverSchedulingData -> onSchedulingRemoved(data) }
        )
        lightNaviSubscription = LightNaviManager.instance.subscribeNaviState(createSchedulingCallback())
    }

    /**
     * Only the stream subscriptions are released here; listeners, the popup, navigation and
     * drawers are torn down separately in onDestroy.
     */
    fun onDispose() {
        disposeSubscriptions()
    }

    /**
     * Passes an empty list rather than null and clears the selection, so no fence remains
     * highlighted.
     */
    private fun clearFences() {
        mFenceDrawer.setFenceData(ArrayList())
        mFenceDrawer.setSelectedId(null)
    }

    private fun disposeSubscriptions() {
        fenceActiveSubscription?.dispose()
        schedulingSubscription?.dispose()
        schedulingDataSubscription?.dispose()
        lightNaviSubscription?.dispose()
    }

    private fun unregisterListeners() {
        LocationConverter.stopLocationUpdates(context, this)
        map.removeOnModelSelectedListener(this)
    }

    /**
     * A null list clears every fence. An empty non-null list goes to the drawer unchanged,
     * together with the given areaId.
     */
    private fun updateFences(list: List<FenceInfo2>?, areaId: String?) {
        if (list != null) {
            mFenceDrawer.setFenceData(list)
            mFenceDrawer.setSelectedId(areaId)
        } else {
            clearFences()
        }
    }

    // Heat and fence layers are shown only above zoom 13.2
    private fun updateZoomLevel(zoomLevel: Double) {
        // Example: zoom 12.5 disables both layers; zoom 15 enables them unless the map reports its
        // overlays hidden. Only the polygon and fence drawers are gated, and the mix layers are
        // left as they are.
        val enable = zoomLevel > 13.2f && !map.isOverlayHidden()
        mHeatPolygonDrawer.setEnabled(enable)
        mFenceDrawer.setInRange(enable)
    }

    private fun initDrawers() {
        mHeatPolygonDrawer = HeatPolygonDrawerNew(context, map)

        mFenceDrawer = AwardFenceDrawer(context, map)

        mSchedulingDrawer = SchedulingDrawer(context, map)

        mixPriceHeatDrawer = HeatMixDrawerNew(context, map)

        mixOrderHeatDrawer = HeatMixDrawerNew(context, map)

        heatDispatchDrawer = HeatMapDispatchDrawer(context, map)
    }

    /**
     * Only the remaining-time callback does any work. It pushes the current remaining metres into
     * the popup, and only after the popup has been created.
     */
    private fun initRemainingTimeListener() {
        NavigationManager.getInstance(context).setListener(object : NavigationListener {
            override fun onRouteEvent() {
            }

            override fun onRemainingTimeOrDistanceChanged() {
                schedulingPopupWindow?.let {
                    val remainMeters =
                        NavigationManager.getInstance(context).getRemainMeters(-1)
                    it.bindDistance(remainMeters.toDouble())
                }
            }

            override fun onStepChanged(step: Int) {
            }

            override fun onRouteSearched(
                linkPoints: ArrayList<PassPointItem>?,
                method: String?
            ) {
            }
        })
    }

    /**
     * Stores the listener so that onDestroy can remove the same instance.
     */
    private fun registerNightModeListener() {
        nightModeListener = NavSkinListener {
            onNightModeChanged(it)
        }
        NightModeManager.getInstance(context).addListener(nightModeListener, true)
    }

    /**
     * The state argument is not used. When the fence drawer is active it redraws the markers at
     * once and re-posts the refresh loop.
     */
    private fun onNightModeChanged(state: NightModeState) {
        if (mFenceDrawer.isActive) {
            mFenceDrawer.updateFenceMarkers()
            HandlerUtils.post(refreshTask)
        }
    }

    /**
     * Builds the popup only once. A non-Activity context is replaced by the launched activity when
     * one is found, and otherwise used as it is.
     */
    private fun initSchedulingPopupWindow() {
        if (schedulingPopupWindow == null) {
            val popupContext = if (context !is Activity) {
                BaseRawActivity.findLaunchedActivity() ?: context
            } else {
                context
            }

            schedulingPopupWindow = SchedulingPopupWindow(popupContext, map)
            schedulingPopupWindow?.setOnNavigateClickListener {
                val navigationManager = NavigationManager.getInstance(context)
                // A navigation state other than 0 is treated as an active session, so it is
                // stopped before a new destination is set.
                if (navigationManager.getNavState() != 0) {
                    navigationManager.stopNavigation()
                }

                val recom = DriverSchedulingManager.instance.currentData
                // If the current recommendation is invalid, the click does nothing beyond stopping
                // any running navigation.
                if (recom.isValid()) {
                    navigationManager.setDestination(recom.positionLatLng)
                    navigationManager.startNavigation()
                    DispatchTracker.trackDispatchColdZoneShow(recom.recomId)
                }
            }

            schedulingPopupWindow?.setOnCloseClickListener {
                val navigationManager = NavigationManager.getInstance(context)
                if (navigationManager.getNavState() != 0) {
                    navigationManager.stopNavigation()
                }
                // Closing stops navigation and also marks light navigation inactive in the
                // manager.
                LightNaviManager.instance.setNaviActive(false)
            }
        }
    }

    companion object {
        private const val TAG = "ResourceDrawerManager"
    }

    /**
     * Binds navigation to this map, starts the dispatch drawer, and shows the layers, which also
     * starts the fence refresh loop. It then runs onResume to register the location and camera
     * listeners.
     */
    fun onEnter() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onEnter")
        NavigationManager.getInstance(context).setMap(map)

        heatDispatchDrawer.start()
        setVisible(true)
        onResume()
    }

    /**
     * Runs teardown: listeners, the night-mode listener and the popup go first. The layers are
     * then hidden, which stops the refresh loop, and navigation is stopped and destroyed before
     * the fence markers and the dispatch drawer are cleared. Stream subscriptions stay active
     * until onDispose is called.
     */
    fun onDestroy() {
        unregisterListeners()
        NightModeManager.getInstance(context).removeListener(nightModeListener)
        schedulingPopupWindow?.dismiss()

        DriverLogger.getInstance().debugMessageWithTag(TAG, "onDestroy")

        setVisible(false)
        val navigationManager = NavigationManager.getInstance(context)
        if (navigationManager.getNavState() != 0) {
            navigationManager.stopNavigation()
        }
        navigationManager.destroy()
        mFenceDrawer.clearMarkerFences()
        heatDispatchDrawer.stop()
    }

    /**
     * Pauses navigation only when a session is active and detaches the location and camera
     * listeners. Drawers and the refresh loop are not touched.
     */
    fun onPause() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onPause")
        val navigationManager = NavigationManager.getInstance(context)
        if (navigationManager.getNavState() != 0) {
            navigationManager.pauseNavigation()
        }
        unregisterListeners()
    }

    fun onResume() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onResume")
        // Removing before adding keeps one registration even when onResume runs twice, for example
        // once from onEnter and once from the host.
        map.removeOnModelSelectedListener(this)
        map.addOnModelSelectedListener(this)
        LocationConverter.startLocationUpdates(
            context,
            HomePageController.locationIntervalMode,
            this
        )
        val navigationManager = NavigationManager.getInstance(context)
        if (navigationManager.getNavState() != 0) {
            navigationManager.resumeNavigation()
        }
    }

    /**
     * Only the three heat layers are cleared; fences, scheduling markers and the dispatch drawer
     * keep their content.
     */
    fun clearHeatData() {
        mHeatPolygonDrawer.clear()
        mixOrderHeatDrawer.clear()
        mixPriceHeatDrawer.clear()
    }

    /**
     * Applies to all heat layers plus the fence and scheduling drawers, and starts or stops the
     * fence refresh loop to match.
     */
    fun setVisible(visible: Boolean) {
        mHeatPolygonDrawer.setVisible(visible)
        mixPriceHeatDrawer.setVisible(visible)
        mixOrderHeatDrawer.setVisible(visible)
        layersVisible = visible
        if (visible) {
            HandlerUtils.post(refreshTask)
        } else {
            HandlerUtils.removeCallbacks(refreshTask)
        }

        mFenceDrawer.setEnabled(visible)
        mSchedulingDrawer.setEnabled(visible)
    }

    /**
     * The flag means hidden or suppressed, so true hides those layers and stops the refresh loop.
     * False does not restart the loop; it restarts on the next setVisible(true), on heat data
     * while layersVisible is true, or on a night-mode change.
     */
    fun setPartialVisible(visible: Boolean) {
        mHeatPolygonDrawer.setHidden(visible)
        mFenceDrawer.setHidden(visible)
        mSchedulingDrawer.setSuppressed(visible)
        if (visible) {
            HandlerUtils.removeCallbacks(refreshTask)
        }
    }

    fun onHeatDataChanged(heatInfo: HeatMapData, animate: Boolean) {
        var animate = animate
        // Data is drawn only when a stored request type is set (not -1) and equals the incoming
        // one. Example: with the stored type 1, a response of type 0 is not drawn, but it is still
        // forwarded to the managers below.
        if (DriverHeatMapPrefs.obtain().getReqType() != -1
            && heatInfo.reqType == DriverHeatMapPrefs.obtain().getReqType()
        ) {

            // Types 0 and 1 carry plain polygon data; recentering happens only when the caller
            // asked to animate.
            if (heatInfo.reqType == 0 && heatInfo.heatData != null || heatInfo.reqType == 1 && heatInfo.heatData != null) {
                // Plain heat data replaces the mix layers
                mixPriceHeatDrawer.clear()
                mixOrderHeatDrawer.clear()
                mHeatPolygonDrawer.updateHeatData(heatInfo.heatData)
                if (animate) {
                    mHeatPolygonDrawer.recenter()
                }
            } else if ((heatInfo.reqType == 2
                        || heatInfo.reqType == 6
                        || heatInfo.reqType == 4) && heatInfo.mixHeatData != null && !heatInfo.mixHeatData.isEmpty()
            ) {
                // Mix heat data: type 2 goes to the price layer, type 4 to the order layer; only the first one animates
                mHeatPolygonDrawer.clear()
                // Entries whose reqType is neither 2 nor 4 are skipped. Example: with entries [4,
                // 2] and animate true, the order layer updates and recenters, while the price
                // layer updates without recentering.
                for (data in heatInfo.mixHeatData) {
                    if (data.reqType == 2) {
                        mixPriceHeatDrawer.updateHeatData(data)
                        if (animate) {
                            mixPriceHeatDrawer.recenter()
                            animate = false
                        }
                    } else if (data.reqType == 4) {
                        mixOrderHeatDrawer.updateHeatData(data)
                        if (animate) {
                            mixOrderHeatDrawer.recenter()
                            animate = false
                        }
                    }
                }
            }
        }
        // These forwards and the zoom check run for every response, whether or not it matched the
        // stored request type.
        FenceActiveManager.instance.onHeatMapData(heatInfo)
        DriverSchedulingManager.instance.onRecomDataReceived(heatInfo)
        // Re-evaluates zoom gating with the current camera, so newly drawn layers respect the 13.2
        // threshold at once.
        updateZoomLevel(map.getCameraZoom())
        // Re-posts the 15-second fence refresh. refreshTask removes its own pending callback
        // first, so posting it again never doubles the loop. It is posted only while the layers are visible.
        if (layersVisible) {
            HandlerUtils.post(refreshTask)
        }
    }

    private fun onSchedulingAdded(data: DriverSchedulingData) {
        mSchedulingDrawer.show(data)
    }

    private fun onSchedulingRemoved(data: DriverSchedulingData) {
        mSchedulingDrawer.remove(data)
    }

    /**
     * Each event re-reads the manager's full fence list instead of using a list carried by the
     * event.
     */
    private fun createFenceActiveCallback(): Consumer<FenceActiveManager.FenceActiveInfo> =
        object : Consumer<FenceActiveManager.FenceActiveInfo> {
            override fun accept(activeInfo: FenceActiveManager.FenceActiveInfo) {
                val fences = FenceActiveManager.instance.getFenceList()

                // With no active fence, the list is shown with nothing selected and there is no
                // focusing.
                if (activeInfo.fenceInfo == null) {
                    updateFences(fences, null)
                    return
                }

                val areaId = activeInfo.fenceInfo!!.areaId
                updateFences(fences, areaId)
                // An unchanged activation only refreshes data and selection; focusing and the
                // activation effect run only when the fence changed.
                if (!activeInfo.changed) {
                    return
                }

                mFenceDrawer.focusFence(activeInfo.fenceInfo, activeInfo.location)
                mFenceDrawer.onFenceActivated(activeInfo)
            }
        }

    private fun createSchedulingCallback(): Consumer<Boolean> {
        return object : Consumer<Boolean> {
            /**
             * A null value only marks light navigation inactive and leaves the drawers and popup
             * as they are.
             */
            override fun accept(t: Boolean?) {
                if (t == null) {
                    LightNaviManager.instance.setNaviActive(false)
                    return
                }
                // True pauses the heat and fence layers and suspends scheduling markers while
                // light navigation runs; false resumes them and clears the scheduling markers.
                mHeatPolygonDrawer.setPaused(t)
                mixOrderHeatDrawer.setPaused(t)
                mixPriceHeatDrawer.setPaused(t)
                mFenceDrawer.setPaused(t)
                mSchedulingDrawer.setSuspended(t)
                if (!t) {
                    mSchedulingDrawer.clear()
                }

                val schedulingRecom = DriverSchedulingManager.instance.currentData
                // The popup appears only for true with a valid recommendation. In every other
                // case, including true with invalid data, an existing popup is dismissed.
                if (t && schedulingRecom.isValid()) {
                    initSchedulingPopupWindow()
                    schedulingPopupWindow?.bind(schedulingRecom)
                    schedulingPopupWindow?.show()
                } else {
                    schedulingPopupWindow?.dismiss()
                }
            }
        }
    }

    override fun onLocationChanged(location: DIDILocation) {
        // Each location fix goes to FenceActiveManager; nothing is drawn here directly.
        FenceActiveManager.instance.pushLocation(location)
    }

    override fun onSelected(cameraPosition: CameraPosition2?) {
        // A null camera is ignored. Otherwise the Float zoom is widened to Double for
        // updateZoomLevel.
        cameraPosition?.let { camera ->
            updateZoomLevel(camera.zoom.toDouble())
        }
    }
}
