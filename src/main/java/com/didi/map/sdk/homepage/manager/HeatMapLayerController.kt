/*
 * Starts the heat map and buyout map tasks from map gestures and camera events, and drives whether
 * the camera follows the driver's location. register attaches this object as gesture and position
 * listener, then runs onMapStable once. That first stable call only checks fences and, with the
 * homepage follow switch on, posts ResetShowEvent(false). Both tasks are started on every later
 * stable call. A touch down passes false to the follow setter and sets mapTouching, which keeps
 * onMapStable from changing following until touch up. Each position change is handed to a view
 * model once the home page controller is ready.
 */
package com.didi.map.sdk.homepage.manager

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.buyout.BuyoutMapTask
import com.didi.map.sdk.homepage.heatmap.HeatMapTask
import com.didi.map.sdk.homepage.util.isNearDriver
import com.didi.map.sdk.homepage.viewmodel.HeatMapDispatchViewModel
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import app.flag.ResetShowEvent
import map.gesture.GestureAdapter
import map.listener.LatLngCallback
import app.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus
import app.map.result.PlainResult

/**
 * 热力图 / 买断图任务的生命周期控制器。
 *
 * 负责地图手势监听、任务启停以及跟随定位状态。
 */
class HeatMapLayerController(
    private val context: Context,
    private val map: CommonMap
) : GestureAdapter(), LatLngCallback {

    private var heatMapTask = HeatMapTask(context, map)
    private var buyoutMapTask = BuyoutMapTask(context, map)

    private var mapTouching = false
    /**
     * release sets this back to true, so the next register call repeats the one-time fence check
     * instead of starting the tasks.
     */
    private var firstStablePending = true

    fun register() {
        map.addOnMapGestureListener(this)
        map.addOnLatLngListener(this)
        onMapStable()
    }

    fun release() {
        unregister()
        firstStablePending = true
    }

    fun unregister() {
        map.removeOnMapGestureListener(this)
        map.removeOnLatLngListener(this)
        heatMapTask.stop()
        buyoutMapTask.stop()
    }

    /**
     * Re-adds the listeners and resumes the tasks rather than starting them; unlike register it
     * does not run onMapStable.
     */
    fun enable() {
        map.addOnMapGestureListener(this)
        map.addOnLatLngListener(this)
        heatMapTask.resume()
        buyoutMapTask.resume()
    }

    /**
     * 停止热力图任务后按参数重新请求。
     *
     * @param offRefresh 为 true 时只停止，不再请求
     * @param restartIfIdle 为 true 时调用 [enableHeatMap]，否则重新启动任务
     */
    fun refreshHeatMap(offRefresh: Boolean, restartIfIdle: Boolean) {
        heatMapTask.stop()
        if (offRefresh) {
            return
        }
        if (restartIfIdle) {
            enableHeatMap()
        } else {
            heatMapTask.start()
        }
    }

    /**
     * 立即请求热力图数据。
     */
    fun enableHeatMap() {
        heatMapTask.start(true)
    }

    override fun onDown(x: Float, y: Float): Boolean {
        mapTouching = true
        if (!ApolloUtils.isHomepageFollowEnabled()) {
            NavigationManager.getInstance(context).setFollowMyLocation(false)
        } else {
            NavigationManager.getInstance(context).setFollowMyLocationWithMode(false, false)
        }
        return super.onDown(x, y)
    }

    override fun onMapStable() {
        if (handleFirstStable()) {
            heatMapTask.start()
            buyoutMapTask.start()
        }
        // With the follow switch off, following is set to isNearDriver (default zoom and driver
        // near the screen center), but only while no finger is down; the reset event is posted
        // even during a touch.
        if (!ApolloUtils.isHomepageFollowEnabled()) {
            val nearDriver = map.isNearDriver()
            if (!mapTouching) {
                NavigationManager.getInstance(context).setFollowMyLocation(nearDriver)
            }
            EventBus.getDefault().post(ResetShowEvent(!nearDriver))
        }
    }

    // 首次稳定时只做初始化并返回 false，之后返回 true
    private fun handleFirstStable(): Boolean {
        if (firstStablePending) {
            HomePageController.containsFence(PlainResult())
            if (ApolloUtils.isHomepageFollowEnabled()) {
                EventBus.getDefault().post(ResetShowEvent(false))
            }
            firstStablePending = false
            return false
        }
        return true
    }

    override fun onUp(x: Float, y: Float): Boolean {
        mapTouching = false
        // Posted on every touch up, whatever the follow switch says.
        EventBus.getDefault().post(ResetShowEvent(true))
        return super.onUp(x, y)
    }

    override fun onLatLngChanged(latLng: LatLng) {
        // The view model comes from a ViewModelProvider scoped to the home page controller, so
        // repeated position changes all reach the same instance.
        HomePageController.addInitCallback { homePageController ->
            ViewModelProvider(homePageController)
                .get(HeatMapDispatchViewModel::class.java)
                .addPoint(latLng)
        }
    }
}
