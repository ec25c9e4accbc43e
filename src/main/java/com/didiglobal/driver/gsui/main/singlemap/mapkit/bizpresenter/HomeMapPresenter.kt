/*
 * Drives the home map scene: onCreate starts a sticky default home scene, registers with EventBus,
 * and adds an orientation listener when ChatSettings reports the feature enabled. Map viewport
 * refreshes all go through one Runnable posted on a main-thread Handler; scene entry, resume and
 * orientation changes schedule it, and each new schedule cancels the pending one. The EventBus
 * subscribers send heat map and traffic settings to HomePageController and save them in
 * HomePreferences, restart the home scene, or reset the fence. onDestroy reverses the
 * registrations and drops pending posts.
 */
package com.didiglobal.driver.gsui.main.singlemap.mapkit.bizpresenter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.didi.map.sdk.homepage.HomePageController
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import melbeza.HomePreferences
import map.settings.MapDisplaySettings
import map.settings.Sentinel
import map.settings.Stub
import map.settings.TrafficEnableEvent
import app.map.result.EmptyResult
import app.map.scene.MapScenePresenter
import landscape.ChatSettings
import landscape.TabletLandscapeListeners
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.map.contract.HomeScene
import app.map.viewport.ViewportAdapter

class HomeMapPresenter(context: Context, presenter: `IQuaroVanContract$IPresenter`?) :
    MapScenePresenter(context, presenter) {

    // Passes the right pane's width (the map's right padding in the landscape layout) to the map
    // only when requested, otherwise null.
    inner class DelayedRefresher : Runnable {
        /**
         * Written by scheduleRefresh just before each post and read when run() fires on the main
         * thread.
         */
        var shouldRefresh = false

        /**
         * The ChatSettings value is read when the task runs, not when it is scheduled; with
         * shouldRefresh false the adapter gets null instead.
         */
        override fun run() {
            HomePageController.containsFence(
                ViewportAdapter(
                    when (shouldRefresh) {
                        true -> ChatSettings.getInstance().heightOf(context)
                        false -> null
                    }
                )
            )
        }
    }

    /**
     * Sticky scene started by onReEnterHomeScene; unlike the default scene in onCreate it does not
     * override onEnter, so entering it schedules no refresh.
     */
    class ReEnterHomeAction : HomeScene() {
        override fun isSticky(): Boolean = true

    }

    class OrientationChangeListener(private val presenter: HomeMapPresenter, context: Context) :
        TabletLandscapeListeners.OrientationListener(context) {
        /**
         * Acts only while the current scene is a SceneInfo2.ReloadEvent and ignores the change
         * otherwise; e.g. turning to landscape in that scene schedules a run 300 ms later with
         * shouldRefresh true.
         */
        override fun onOrientationChanged(isLandscape: Boolean) {
            val sceneInfo = BaseApplication.getViewModel().currentScene;
            if (sceneInfo is SceneInfo2.ReloadEvent) {
                presenter.scheduleRefresh(isLandscape, 300L)
            }
        }
    }

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread no matter which thread
     * scheduled it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so the listener is built only when onCreate registers it; onDestroy touches it only
     * when listenerRegistered is true.
     */
    private val orientationChangeListener by lazy {
        OrientationChangeListener(this, this.context)
    }
    /**
     * A single shared Runnable: removeCallbacks matches this instance, so at most one refresh is
     * pending.
     */
    private val refreshTask = DelayedRefresher()
    private var listenerRegistered = false

    // Replaces any pending refresh with a new one after the given delay.
    private fun scheduleRefresh(shouldRefresh: Boolean, delayMillis: Long) {
        // This coalesces calls made inside the delay window; e.g. a resume at 0 ms and an
        // orientation change at 100 ms give one run at 400 ms, using the later flag.
        mainHandler.removeCallbacks(refreshTask)
        refreshTask.shouldRefresh = shouldRefresh
        mainHandler.postDelayed(refreshTask, delayMillis)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The default scene schedules a refresh each time it is entered, using
        // ChatSettings.shouldHide as the flag.
        startDefaultScene(object : HomeScene() {
            override fun onEnter() {
                super.onEnter()
                scheduleRefresh(
                    ChatSettings.getInstance().shouldHide(context),
                    300L
                )
            }

            override fun isSticky(): Boolean = true
        })
        // Turns on the @Subscribe methods below; onDestroy unregisters this instance.
        EventBus.getDefault().register(this)
        // The listener is registered only when the feature is enabled at create time; onDestroy
        // unregisters it whenever it was registered here.
        if (context != null && ChatSettings.getInstance().isEnabled(context)) {
            ChatSettings.getInstance()
                .addListener(orientationChangeListener)
            listenerRegistered = true
        }
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacks(refreshTask)
        // Clears every pending post on this handler, so refreshTask cannot run after the presenter
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        if (listenerRegistered) {
            ChatSettings.getInstance()
                .removeListener(orientationChangeListener)
            listenerRegistered = false
        }
    }

    @Subscribe
    fun setHeatMapAndTrafficStatus(settings: MapDisplaySettings) {
        // Sends all three overlay flags together; the traffic type is stored as 0 here and 1 in
        // setTrafficEnable, so the preference records which event last wrote map_traffic_enable.
        HomePageController.updateLocationMode(
                settings.priceHeatMapOn,
                settings.orderHeatMapOn,
                settings.trafficModeOn
        )
        HomePreferences.getInstance().putInt("map_traffic_type", 0)
        HomePreferences.getInstance().putBoolean("map_traffic_enable", settings.trafficModeOn)
    }

    @Subscribe
    fun setTrafficEnable(event: TrafficEnableEvent?) {
        if (event != null) {
            // Null events are ignored; when clearResources is set, drawers are cleared before the
            // map mode update runs.
            if (event.clearResources) {
                HomePageController.clearResourceDrawers()
            }
            HomePageController.updateMapMode(event.enabled, event.forceUpdate)
            HomePreferences.getInstance().putInt("map_traffic_type", 1)
            HomePreferences.getInstance().putBoolean("map_traffic_enable", event.enabled)
        }
    }

    public override fun onPause() {

    }

    fun refreshOnResume() {
        // Uses the same flag source and 300 ms delay as the default scene's onEnter, replacing any
        // pending refresh.
        scheduleRefresh(ChatSettings.getInstance().shouldHide(context), 300L)
    }

    @Subscribe
    fun onReEnterHomeScene(sentinel: Sentinel?) {
        if (sentinel != null) {
            // Starts a new ReEnterHomeAction on each non-null Sentinel.
            startDefaultScene(ReEnterHomeAction())
        }
    }

    @Subscribe
    fun onResetLocation(stub: Stub?) {
        if (stub != null) {
            // Passes an EmptyResult to the same call the refresh task feeds with a
            // ViewportAdapter.
            HomePageController.containsFence(EmptyResult())
        }
    }
}
