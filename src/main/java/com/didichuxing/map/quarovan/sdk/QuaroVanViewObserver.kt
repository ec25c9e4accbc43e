/*
 * Watches a QuaroVanView's lifecycle to track navigation voice volume changes and to report maps
 * that fail to finish loading in time. onCreate resolves the view and sets up either the older
 * volume manager or the shared V2 singleton, chosen by a config switch. onStart registers the
 * volume listener and arms a timeout on the main handler. A map-loaded callback cancels that
 * timeout, while a timeout that fires records a failure event. onStop cancels any pending timeout,
 * and onDestroy tears everything down and resets both flags so the cycle can start again.
 */
package com.didichuxing.map.quarovan.sdk

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.didi.common.map.CommonMap
import com.didi.common.map.MapVendor
import com.didi.map.common.NavVoiceTracker
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig
import com.didichuxing.map.quarovan.sdk.util.VolumeChangedManager
import com.didichuxing.map.quarovan.sdk.util.VolumeChangedManagerV2
import com.didichuxing.map.quarovan.sdk.util.MapUtils.logDebug
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import map.listener.MapLoadedListener
import settings.SettingsProvider

class QuaroVanViewObserver : ViewLifecycleObserver {

    private var volumeChangedManager: VolumeChangedManager? = null
    private var routerView: QuaroVanView? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reports a voice switch event only when the drive sound setting is on; with no view or
     * application context nothing happens.
     */
    private val volumeChangedListener = object : VolumeChangedManager.VolumeChangedListener {
        override fun onVolumeChanged(volume: Int) {
            logDebug(TAG, "onVolumeChanged: volume= ", volume)
            routerView?.applicationContext?.let { SettingsProvider.getInstance(it) }?.apply {
                if (isDriveSound) {
                    logDebug(TAG, "trackNavVoice")
                    NavVoiceTracker.trackVoiceSwitch(2, true, volume)
                }
            }
        }
    }

    /**
     * Once either flag is set, no further timeout is armed until onDestroy clears both.
     */
    private var mapLoaded: Boolean = false
    private var loadTimedOut: Boolean = false
    private val mapReadyListener = MapLoadedListener {
        handleMapLoaded()
    }

    /**
     * The same config switch picks the registration method here, and onDestroy reads it again to
     * decide whether to unregister.
     */
    override fun onMapLoaded(v: CommonMap?) {
        logDebug(TAG, "onMapReady")
        if (MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
            v?.setOnMapLoadedCallback(mapReadyListener)
        } else {
            v?.addMapLoadedListener(mapReadyListener)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        logDebug(TAG, "onCreate")
        routerView = owner.toQuaroVanView()
        if (!MapDriverApolloConfig.isFixAnrEnabled()) {
            routerView?.applicationContext?.let {
                volumeChangedManager = VolumeChangedManager(it)
            }
        } else {
            VolumeChangedManagerV2.getInstance(routerView?.applicationContext).init()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logDebug(TAG, "onDestroy")
        // Dropping every pending message first means no timeout can fire after teardown.
        mainHandler.removeCallbacksAndMessages(null)
        if (!MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
            routerView?.mapView?.map?.removeOnMapLoadedCallback(mapReadyListener)
        }

        if (MapDriverApolloConfig.isFixAnrEnabled()) {
            VolumeChangedManagerV2.getInstance(routerView?.applicationContext).release()
        } else {
            volumeChangedManager?.apply {
                unregisterListener()
                volumeChangedManager = null
            }
        }
        // Resetting both flags lets a later onStart arm the timeout again.
        mapLoaded = false
        loadTimedOut = false
        routerView = null
    }

    override fun onStart(owner: LifecycleOwner) {
        logDebug(TAG, "onStart")
        if (!MapDriverApolloConfig.isFixAnrEnabled()) {
            volumeChangedManager?.registerListener(volumeChangedListener)
        } else {
            VolumeChangedManagerV2.getInstance(routerView?.applicationContext).requestRegister()
        }
        // Runs on every start, but scheduling returns early once the map has loaded or a timeout
        // has already been recorded.
        scheduleMapLoadFailedTask()
    }

    override fun onStop(owner: LifecycleOwner) {
        logDebug(TAG, "onStop")
        // Only the pending timeout is cancelled; the volume listener stays registered until
        // onDestroy.
        clearMapLoadTask()
    }

    override fun onPause(owner: LifecycleOwner) {
        logDebug(TAG, "onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        logDebug(TAG, "onResume")
    }

    private val mapLoadFailedTask = Runnable {
        onMapLoadTimeout()
    }

    private fun clearMapLoadTask() {
        logDebug(TAG, "clearMapLoadTask")
        mainHandler.removeCallbacks(mapLoadFailedTask)
    }

    /**
     * Clearing first keeps at most one timeout pending even if onStart runs again. Only a Google
     * or DIDI vendor with its monitor enabled gets a timeout; any other vendor, or a null view,
     * arms nothing. The configured duration is passed to postDelayed, which reads it as
     * milliseconds.
     */
    private fun scheduleMapLoadFailedTask() {
        if (mapLoaded || loadTimedOut) {
            return
        }
        clearMapLoadTask()
        val mapVendor = routerView?.mapVendor
        if (mapVendor == MapVendor.GOOGLE && MapDriverApolloConfig.isGoogleMonitorEnabled()) {
            logDebug(TAG, "post MapLoadFailedTask Google")
            mainHandler.postDelayed(
                mapLoadFailedTask,
                MapDriverApolloConfig.getGoogleMonitorDuration().toLong()
            )
        } else if (mapVendor == MapVendor.DIDI && MapDriverApolloConfig.isHawaiiMonitorEnabled()) {
            logDebug(TAG, "post MapLoadFailedTask Hawaii")
            mainHandler.postDelayed(
                mapLoadFailedTask,
                MapDriverApolloConfig.getHawaiiMonitorDuration().toLong()
            )
        }
    }


    /**
     * Setting loadTimedOut means the failure is reported at most once per create and destroy
     * cycle, even across later starts.
     */
    private fun onMapLoadTimeout() {
        loadTimedOut = true
        trackMapLoadFailed()
    }

    /**
     * Runs from the map's loaded callback; cancelling here means a map that loads before the delay
     * ends produces no failure event.
     */
    private fun handleMapLoaded() {
        logDebug(TAG, "onMapLoaded")
        mapLoaded = true
        clearMapLoadTask()
    }

    private fun trackMapLoadFailed() {
        logDebug(TAG, "trackMapLoadFailed")
        // The vendor is read from the map view here, and a missing view or map view falls through
        // to -1.
        val vendorCode = when (routerView?.mapView?.getMapVendor()) {
            MapVendor.GOOGLE -> 0
            MapVendor.DIDI -> 1
            else -> -1
        }
        val params: MutableMap<String, Any> = HashMap()
        // Stored in whole seconds, so for example 12,345 ms becomes 12.
        params["local_timestamp"] = System.currentTimeMillis() / 1000
        params["map_vendor"] = vendorCode
        OmegaSDKAdapter.trackEvent("tech_map_tiles_load_fail", params)
    }

    /**
     * Safe cast: owners that are not a QuaroVanView give null, which quietly disables the volume
     * and timeout work.
     */
    private fun Any?.toQuaroVanView(): QuaroVanView? {
        return if (this is QuaroVanView) {
            this
        } else null
    }

    companion object {
        private const val TAG = "QuaroVanViewObserver"
    }
}
