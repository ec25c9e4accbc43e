/*
 * Owns the map overlays for buyout mode. The constructor creates a fence drawer and a
 * scheduling-point drawer, plus subscriptions that draw or clear scheduling markers and react to
 * light-navigation state. When light navigation turns on with a valid recommendation, a
 * SchedulingCard popup is lazily built and shown. Its handlers start or stop navigation through
 * NavigationManager. Callers drive it with onEnter, onPause, onResume and onDestroy, feed data
 * through updateFence and updateSchedulingInfo, and must call release to dispose the
 * subscriptions.
 */
package com.didi.map.sdk.homepage.buyout

import android.app.Activity
import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.buyout.fence.BuyoutFenceManager
import com.didi.map.sdk.homepage.buyout.fence.BuyoutFenceModel
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutLightNaviManager
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingManager
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel
import com.didi.map.sdk.homepage.buyout.scheduling.SchedulingCard
import com.didi.map.sdk.homepage.buyout.scheduling.SchedulingMarkers
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didichuxing.driver.sdk.BaseRawActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.core.log.DriverLogger
import app.navigation.NavigationManager

/**
 * 绘制物服务管理类，负责初始化、销毁以及 [CommonMap] 回调生命周期分发
 * @property mContext Context
 * @property mMap CommonMap
 * @constructor
 */
class BuyoutDrawerManager(internal val mContext: Context, private val mMap: CommonMap) {

    companion object {
        private val TAG = "BuyoutDrawerManager"
    }

    /**
     * 绘制物围栏
     */
    internal lateinit var mPolygonDrawer: BuyoutFenceManager

    /**
     * 绘制调度点
     */
    internal lateinit var mSchedulingDrawer: SchedulingMarkers

    /**
     * 调度信息点击后的气泡
     */
    internal var schedulingPopup: SchedulingCard? = null

    /**
     * 订阅[BuyoutSchedulingManager] 调度信息变化事件 回调
     */
    private var infoSubscription: Disposable? = null

    /**
     * 订阅[BuyoutSchedulingManager] 停止调度事件通知回调
     */
    private var hideSubscription: Disposable? = null

    /**
     * 订阅[BuyoutLightNaviManager] 是否是轻导航状态
     */
    private var lightNaviSubscription: Disposable? = null

    /**
     * The drawers must exist before subscribing, because the lateinit mSchedulingDrawer and
     * mPolygonDrawer are used by the subscription callbacks.
     */
    init {
        initDrawers()
        subscribeScheduling()
    }

    /**
     * 初始化绘制相关类
     */
    private fun initDrawers() {
        mPolygonDrawer = BuyoutFenceManager(mContext, mMap)
        mSchedulingDrawer = SchedulingMarkers(mContext, mMap)
    }

    /**
     * Builds the popup once; repeated calls change nothing. The context is the manager's Context
     * if it is an Activity, else the launched activity from BaseRawActivity, else the original
     * Context.
     */
    internal fun initSchedulingPopupWindow() {
        if (schedulingPopup == null) {
            val popContext = if (mContext is Activity) {
                mContext
            } else {
                if (BaseRawActivity.findLaunchedActivity() != null) {
                    BaseRawActivity.findLaunchedActivity()
                } else {
                    mContext
                }
            }
            schedulingPopup = SchedulingCard(popContext!!, mMap)
            // Tapping navigate stops any running navigation. A new one to the recommended position
            // is started and the click tracked only if the current scheduling info is valid.
            schedulingPopup!!.setOnNavigateListener {
                val locationFacade = NavigationManager.getInstance(mContext)
                // Throughout this class, a navState other than 0 is what triggers stop, pause or
                // resume.
                if (locationFacade.navState != 0) {
                    locationFacade.stopNavigation()
                }

                val bean = BuyoutSchedulingManager.getInstance().schedulingInfo
                if (bean.isRecomValid) {
                    locationFacade.setDestination(bean.positionLatLng)
                    // 开启导航
                    locationFacade.startNavigation()
                    // 点击了立即前往
                    DispatchTracker.trackInNaviShow(bean.recomId)
                }
            }
            // Closing the popup stops navigation if running and publishes false to
            // BuyoutLightNaviManager, the same manager forceEvent subscribes to.
            schedulingPopup!!.setOnDismissListener {
                val locationFacade = NavigationManager.getInstance(mContext)
                if (locationFacade.navState != 0) {
                    // 关闭轻导航
                    locationFacade.stopNavigation()
                }
                BuyoutLightNaviManager.getInstance().publish(false)
            }
        }
    }

    private fun subscribeScheduling() {
        val filter = RecomTypeFilter()
        // Both scheduling subscriptions use RecomTypeFilter, which accepts recomType 2. A null
        // info would throw at the !!.
        infoSubscription = BuyoutSchedulingManager.getInstance().subscribeScheduling(filter) { info -> mSchedulingDrawer.showScheduling(info!!) }
        hideSubscription = BuyoutSchedulingManager.getInstance().subscribeStopScheduling(filter) { mSchedulingDrawer.clearMarkers() }
        lightNaviSubscription = BuyoutLightNaviManager.getInstance()
            .subscribe(forceEvent())
    }

    /**
     * Disposes whichever subscriptions exist; the fields keep their references afterwards.
     */
    private fun disposeSubscriptions() {
        if (infoSubscription != null) {
            infoSubscription?.dispose()
        }
        if (hideSubscription != null) {
            hideSubscription?.dispose()
        }
        if (lightNaviSubscription != null) {
            lightNaviSubscription?.dispose()
        }
    }

    /**
     *进入服务管理
     */
    fun onEnter() {
        // Binds the map to NavigationManager and shows both drawers, then runs onResume so an
        // active navigation resumes.
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onEnter")
        NavigationManager.getInstance(mContext).setMap(mMap)
        setDrawersVisible(true)
        onResume()
    }

    /**
     * 退出服务管理
     */
    fun onDestroy() {
        // Dismisses the popup, hides the drawers, and stops and destroys navigation. Subscriptions
        // stay alive; only release disposes them.
        if (schedulingPopup != null) {
            schedulingPopup!!.dismiss()
        }

        DriverLogger.getInstance().debugMessageWithTag(TAG, "onDestroy")

        setDrawersVisible(false)
        val locationFacade = NavigationManager.getInstance(mContext)
        if (locationFacade.navState != 0) {
            locationFacade.stopNavigation()
        }
        // destroy runs even when no navigation was active.
        locationFacade.destroy()
    }

    fun onPause() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onPause")
        if (NavigationManager.getInstance(mContext).navState != 0) {
            NavigationManager.getInstance(mContext).pauseNavigation()
        }
    }

    fun onResume() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "onResume")
        if (NavigationManager.getInstance(mContext).navState != 0) {
            NavigationManager.getInstance(mContext).resumeNavigation()
        }
    }

    /**
     * 设置绘制物围栏、调度点显示隐藏
     *
     * @param visible
     */
    fun setDrawersVisible(visible: Boolean) {
        // Both drawers are always initialized here, because initDrawers runs in the constructor.
        mPolygonDrawer.setVisible(visible)
        mSchedulingDrawer.setVisible(visible)
    }

    /**
     * Light-navigation consumer. True marks the fence busy, hides scheduling markers and shows the
     * popup if the recommendation is valid. False unhides the markers, fits the camera to
     * scheduling points and dismisses the popup.
     */
    private fun forceEvent(): Consumer<Boolean> {
        return object : Consumer<Boolean> {
            override fun accept(aBoolean: Boolean?) {
                // Null is not handled directly; false is published in its place.
                if (aBoolean == null) {
                    BuyoutLightNaviManager.getInstance().publish(false)
                    return
                }

                mPolygonDrawer.setBusy(aBoolean)
                mSchedulingDrawer.setHidden(aBoolean)

                if (!aBoolean) {
                    // 只有在不显示轻导航的时候才进行地图还原
                    mSchedulingDrawer.fitCameraToScheduling()
                }

                val bean = BuyoutSchedulingManager.getInstance().schedulingInfo

                // Example: true with an invalid recommendation still dismisses any open popup.
                if (aBoolean && bean.isRecomValid) {
                    initSchedulingPopupWindow()
                    schedulingPopup?.bind(bean)
                    schedulingPopup?.show()
                } else {
                    if (schedulingPopup != null) {
                        schedulingPopup?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 设置绘制物围栏
     *
     * @param information
     */
    fun updateFence(information: BuyoutFenceModel?) {
        // A null model or null data leaves null, which is passed to updateFences as is.
        var dataList: List<BuyoutFenceModel.FenceItem>? = null
        if (information != null && information.data != null) {
            dataList = information.data.fenceInfo
        }
        mPolygonDrawer.updateFences(dataList)
    }

    /**
     * 更新所有的调度信息
     * @param information
     */
    fun updateSchedulingInfo(information: BuyoutSchedulingModel.SchedulingData?) {
        // A null model forwards null to onSchedulingList.
        val arrs = if (information != null) information.schedulingInfo else null
        BuyoutSchedulingManager.getInstance().onSchedulingList(arrs)
    }

    /**
     * Must be called to end the three subscriptions, since onDestroy does not.
     */
    fun release() {
        this.disposeSubscriptions()
    }

}
