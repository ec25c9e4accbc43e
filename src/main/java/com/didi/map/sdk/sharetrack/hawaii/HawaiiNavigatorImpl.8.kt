package com.didi.map.sdk.sharetrack.hawaii

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.didi.common.map.DidiMap2
import com.didi.common.map.model.BitmapDescriptor
import com.didi.common.map.model.EdgePadding
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.LineOptions
import com.didi.common.map.model.Marker
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.DriverNavigator
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.external.NavFragmentApi
import com.didi.map.sdk.sharetrack.external.NavigatorHelper
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedViewV2
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didichuxing.routesearchsdk.CallFrom
import com.fenrano.navigation.base.ctx.INaviContext
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.mvp.INaviContract
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint

import app.debug2.DebugLog
import app.core.config.SimpleTimerScheduler
import app.map.eda.EdaDisplayCoordinator
import app.nav.overlay.MultiRouteChangeTipsView
import app.route.RouteLineManager
import app.sharetrack2.ShareTrackApolloConfig
import app.tripend2.NaviEventListener
import app.tripend2.TripEndTracker
import app.trip.state.TripStateTracker
import app.traffic.model2.PassPoint
import model.StreetViewInfo

import bluetooth.BluetoothStateChecker

import overlay.FenceOverlay

import nav.skin.LaneEnlargeView
import nav.skin.NavSkinMainView
import nav.skin.NavSkinView

import callback.BizCallback
import callback.MultiRouteChangeCallback
import callback.NavigationCallback
import callback.RouteListener
import callback.SearchOffRouteCallback

@Keep
class HawaiiNavigatorImpl(private val mContext: Context) : HawaiiNavigator, NaviEventListener {
    private var mPassPointList: List<INaviPoi>? = null

    private var mPassOrderList: List<IOrderPassPoint> = ArrayList()

    private var mRemainDistance = 0 // 剩余距离

    private var mRemainTime = 0 // 剩余时间

    private var mRemainDistanceForDisplay = 0 // 剩余距离展示值

    private var mNavStatus = CLOUD_NAVI_STATE_UNKNOWN

    private var mBluetoothState = false

    private var mOrderInfo: OrderInfo? = null

    private var mStart: GeoLocation? = null

    private var mDest: LatLng? = null

    private var mArrivedTerminal = false

    private var mIsNavGating = false

    private var mIsStop = false

    private var mNavigationCallback: NavigationCallback? = null

    private var mPickUpTipsHandler: PickUpTipsManager? = null

    /**
     * NONE thread-safety mode: these lazies assume creation happens on a single thread, normally
     * the UI thread.
     */
    private val mEnlargeViewDelegate = lazy(LazyThreadSafetyMode.NONE) {
        LaneEnlargeView(mContext)
    }
    private val mEnlargeView: LaneEnlargeView
        get() {
            return mEnlargeViewDelegate.value
        }

    private val mFullNavCardViewDelegate = lazy(LazyThreadSafetyMode.NONE) {
        NavSkinMainView(mContext)
    }
    private val mFullNavCardView: NavSkinMainView
        get() {
            return mFullNavCardViewDelegate.value
        }

    /**
     * The navi context is fetched from HawaiiCtxProvider on first use and then cached for this
     * instance.
     */
    private val mHawaiiNavContextDelegate = lazy(LazyThreadSafetyMode.NONE) {
        HawaiiCtxProvider.getNaviContext()
    }
    private val mHawaiiNavContext: INaviContext
        get() {
            return mHawaiiNavContextDelegate.value
        }

    // 限速组件
    private val mLimitSpeedViewDelegate = lazy(LazyThreadSafetyMode.NONE) {
        HawaiiLimitSpeedView(mContext)
    }
    private val mLimitSpeedView: HawaiiLimitSpeedView
        get() {
            return mLimitSpeedViewDelegate.value
        }

    // V2限速组件
    private var mLimitSpeedViewV2: HawaiiLimitSpeedViewV2? = null

    private var multiRouteChangeTooManyTipsView: MultiRouteChangeTipsView? = null

    private var multiRouteChangedTipsView: MultiRouteChangeTipsView? = null

    private var isNotMatchRoute = false

    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null

    private var mPassPointTimeStamp = 0L

    private var mDidiMap: DidiMap2? = null

    private val mNavSkinDelegate = lazy(LazyThreadSafetyMode.NONE) {
        NavSkinView(mContext)
    }
    private val mNavSkin: NavSkinView
        get() {
            return mNavSkinDelegate.value
        }

    /**
     * Default z-index for the car marker until setCarMarkerZindex overrides it.
     */
    private var mCarZIndex = 14f

    /**
     * 出行结束 -- 结束出行相关数据
     *
     * 每隔1s执行
     */
    private var mTimerTaskScheduler: SimpleTimerScheduler? = null

    private var mSearchOffRouteCallback: SearchOffRouteCallback? = null

    private var mSearchRouteCallback: RouteListener? = null

    private var mBizCallback: BizCallback? = null

    private var mHawaiiYawHandler: HawaiiYawHandler? = null

    private val mFullSkinCallback: FullSkinCallback
    private var mActivity: Activity? = null

    init {
        mFullSkinCallback = object : FullSkinCallback {
            override fun onBackClicked() {
                super.onBackClicked()
                mNavigationCallback?.onInterrupted()
            }

            override fun onStopClicked() {
                super.onStopClicked()
                mNavigationCallback?.onExit()
            }

            override fun onPermissionFix() {
                super.onPermissionFix()
                // The presenter is created after init, so it is read at click time and may still
                // be null.
                if (mHawaiiNavPresenter != null) {
                    mHawaiiNavPresenter?.setShowPermissionSetting(true)
                }
            }

            override fun onPermissionFixExit() {
                super.onPermissionFixExit()
                if (mHawaiiNavPresenter != null) {
                    mHawaiiNavPresenter?.setShowPermissionSetting(false)
                }
                // Passes an empty event to the skin after leaving permission repair.
                mNavSkin.handleEvent("")
            }
        }

        // The V2 limit-speed view exists only when either new-limit switch is on; all uses go
        // through a safe call.
        if (HawaiiUiConfig.isNewLimitEnabled() || HawaiiUiConfig.isNewLimitNew()) {
            mLimitSpeedViewV2 = HawaiiLimitSpeedViewV2(mContext)
        }
        // mEdaDisplayCoordinator is always null at this point in init, so only the Apollo switch
        // decides; mOrderInfo is also still null, which is why start() rebuilds it.
        if (mEdaDisplayCoordinator == null && ApolloUtils.isLeifengTreatment()) {
            mEdaDisplayCoordinator = EdaDisplayCoordinator(mOrderInfo)
        }
    }

    override fun setOrderPoints(list: List<PassPoint>?) {
        // Both lists derive from the same input, so pass points and order pass points stay in
        // step.
        mPassPointList = HawaiiRouteHelper.toNaviPois(list)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(list)

        // A null pass-point list leaves the yaw handler unchanged; an empty list drops it; a
        // non-empty list creates it once and then refreshes its points on every call.
        if (mPassPointList != null) {
            if (mPassPointList!!.size > 0) {
                if (this.mHawaiiYawHandler == null) {
                    this.mHawaiiYawHandler = HawaiiYawHandler()
                }
            } else {
                this.mHawaiiYawHandler = null
            }
            this.mHawaiiYawHandler?.setRoutePoints(list)
        }
    }

    override fun setTrafficBarVisibility(visible: Boolean) {
        // Showing the traffic bar clears the skin rather than calling show(); hiding acts only on
        // the status bar view.
        if (visible) {
            mNavSkin.onSkinClear()
        } else {
            mNavSkin.trafficStatusBarView.hide()
        }

    }

    override fun setTrafficReportEntryEnable(enable: Boolean) {
        DebugLog.debug(TAG, "setTrafficReportEntryEnable: enable = $enable")
        mIsTrafficReportEnable = enable
    }

    override fun start() {
        TripStateTracker.getInstance().start()
        // Start and destination are both required; returning early leaves mIsStop, the skin
        // callback and timers untouched, although the trip state tracker has already been started.
        if (mStart == null) {
            DebugLog.debug(TAG, "start() : mStart is null")
            return
        }

        if (mDest == null) {
            DebugLog.debug(TAG, "start() : mDest is null")
            return
        }
        // 每次start重新构造
        if (ApolloUtils.isLeifengTreatment()) {
            mEdaDisplayCoordinator = EdaDisplayCoordinator(mOrderInfo)
        }
        // A restart after reaching the terminal resets the flag first and then reports onRestart,
        // so the callback fires only once per arrival.
        if (mArrivedTerminal) {
            mArrivedTerminal = false
            mNavigationCallback?.onRestart()
        }

        mFullNavCardView.resetView()
        mLimitSpeedView.resetSpeed()
        mLimitSpeedViewV2?.reset()

        // 如果为空，那么去重置一下
        if (mHawaiiNavPresenter == null) {
            resetNav()
        }

        // 算路
        calculateRoute()

        // 如果已经导航了，不再去触发引导
        if (!mIsNavGating) {
            mHawaiiNavPresenter?.startNavi(null)
        }


        mIsStop = false
        mNavSkin.setFullNavSkinCallback(mFullSkinCallback)
        // Car info looping runs only for order status 1 or 4 (see shouldLoopCarInfo).
        if (shouldLoopCarInfo()) {
            startLoopCarInfo()
        }
        // Order status 1 or 2 creates the pick-up tips manager once and keeps it across restarts;
        // status 4 releases the shared manager; any other status leaves it as is.
        if (mOrderInfo != null) {
            if (mOrderInfo!!.orderStatus == 1 || mOrderInfo!!.orderStatus == 2) {
                if (mPickUpTipsHandler == null) {
                    mPickUpTipsHandler = PickUpTipsManager(mDidiMap, mContext, this)
                    mPickUpTipsHandler?.setBusinessEventCallback(mBizCallback)
                }
            } else if (4 == mOrderInfo!!.orderStatus) {
                PickUpTipsManager.release()
            }
        }
        // 如果开启
        if (TripEndTracker.getInstance().isMonitorEnabled()) {
            // Schedules the trip-end data task every 1000 ms; a new scheduler is made on every
            // start() and the previous one is simply replaced, not stopped here.
            mTimerTaskScheduler = SimpleTimerScheduler(endDataLoopTask, 1000)
            mTimerTaskScheduler?.start()
        }
        DebugLog.debug(TAG, "start")
    }

    /**
     * Stop hides every overlay view and clears tunnel data; mIsNavGating is reset so the next
     * start() triggers guidance again.
     */
    override fun stop() {
        DebugLog.debug(TAG, "stop")
        mHawaiiNavPresenter?.stopNavi()
        clearTunnelLinkInfo(2)
        mIsNavGating = false
        mIsStop = true
        // Touches mEnlargeView, which forces the lazy enlarge view to be created even if it was
        // never shown.
        hideVecEnlargeView(mEnlargeView.vecUrl, mEnlargeView.vecKey, 1)
        hideNormalEnlargeView(1)
        hideFennoLorView()
        hideTrafficReportView()
        hideHawkEyeView(true)
        hideYawReasonFeedbackView()

        mEdaDisplayCoordinator?.stopEda()
    }

    override fun updateBluetoothOpenState(isOpen: Boolean) {
        if (!ShareTrackApolloConfig.isBluetoothSecStageEnabled()) {
            return
        }

        // Bluetooth status is pushed only for order status 2, and only when the device supports
        // BLE, Bluetooth is on and setBluetoothState last reported true; the isOpen argument
        // itself is not used.
        if (mOrderInfo?.orderStatus == 2) {
            val bleState = BluetoothStateChecker.isBleSupported() && BluetoothStateChecker.isBluetoothOn(mContext) && mBluetoothState
            DebugLog.debug(TAG, "updateBluetoothOpenState bleState = $bleState")
            DebugLog.debug(TAG, "updateBluetoothOpenState mBluetoothState = $mBluetoothState")
            mHawaiiNavContext.userInfo?.setBluetoothstatus(bleState)
        }
    }

    // 带标点功能缩放行程路线
    override fun zoomToLeftRoute(
        markers: MutableList<FenceOverlay>?,
        viewPortLeftPadding: Int, viewPortTopPadding: Int,viewPortRightPadding: Int, viewPortBottomPadding: Int, viewPortZoomDura: Int
    ) {
        zoomToLeftRoute(markers, null, viewPortLeftPadding, viewPortTopPadding,viewPortRightPadding, viewPortBottomPadding, viewPortZoomDura)
    }

    // 正常行程进度态
    override fun zoomToNav() {
        // Local status and presenter status are set together so currentNaviStatus matches what the
        // presenter shows.
        mNavStatus = CLOUD_NAVI_STATE_TRIP_NAVING
        mHawaiiNavPresenter?.changeNaviStatus(CLOUD_NAVI_STATE_TRIP_NAVING)
        DebugLog.debug(TAG, "zoomToNav === ")
    }

    // 带标点功能缩放行程路线
    override fun zoomToLeftRoute(
        markers: MutableList<FenceOverlay>?, edgePadding: EdgePadding?,
        viewPortLeftPadding: Int, viewPortTopPadding: Int,viewPortRightPadding: Int, viewPortBottomPadding: Int, viewPortZoomDura: Int
    ) {
        // The visible pick-up marker, if any, is appended to the caller's list, so the passed list
        // is modified in place; with a null list the marker is dropped.
        var leadPointMarker: FenceOverlay? = null
        if (mPickUpTipsHandler != null) {
            leadPointMarker = mPickUpTipsHandler?.visibleMarker
        }

        if (leadPointMarker != null && markers != null) {
            markers.add(leadPointMarker)
        }
        // The presenter fits the view to the markers and switches to lead-navigation state;
        // mNavStatus is kept in step for currentNaviStatus.
        mHawaiiNavPresenter?.setOverlayForBestVision(null, markers)
        mHawaiiNavPresenter?.changeNaviStatus(CLOUD_NAVI_STATE_LEAD_NAVIGATION)
        mNavStatus = CLOUD_NAVI_STATE_LEAD_NAVIGATION
    }

    private fun canShowHawKEyeView(): Boolean {
        return true
    }

    private fun closeChangRoutePromptView(): Unit? {
        return multiRouteChangedTipsView?.dismiss()
    }

    private fun closeChangeTooManyTipsView(): Unit? {
        return multiRouteChangeTooManyTipsView?.dismiss()
    }

    private fun isFixRenviNiaReport(): Boolean {
        return isNotMatchRoute && HawaiiConfig.isFixRenviNiaEnabled()
    }

    private fun shouldLoopCarInfo() : Boolean {
        return (mOrderInfo?.orderStatus == 1 || mOrderInfo?.orderStatus == 4)
    }

    override fun syncMsg2Pax(cloudNaviOrderMsg: Boolean) {
    }

    override fun setEventGeoIndexFromServer(geoIndex: Int) {
        NavigatorHelper.setEventGeoIndexFromServer(this, geoIndex)
    }

    override fun setEDA2NextEventFromServer(eda2GeoIndex: Int) {
        NavigatorHelper.setEDA2NextEventFromServer(this, eda2GeoIndex)
    }

    override fun getMatchedPoint(): RouteGuidanceGPSPoint? {
        return getOriginMatchPoint()
    }

    override fun isHawaiiRouteDisplayed(): Boolean {
        return mHawaiiNavPresenter?.isRouteDisplayed ?: false
    }

    override fun isHawaiiCarDisplayed(): Boolean {
        return mHawaiiNavPresenter?.isVehicleDisplayed ?: false
    }

    override fun isVehicleRouteSeparated(): Boolean {
        return mHawaiiNavPresenter?.isVehicleRouteSeparated ?: false
    }

    fun isSctxStarted(): Boolean {
        return true
    }

    fun isLightNavSctxPaused(): Boolean {
        return true
    }

    override fun getCurOffset(): Int {
        return NavigatorHelper.getCurOffset(this)
    }

    override fun getCurSegIndex(): Int {
        return NavigatorHelper.getCurSegIndex(this)
    }

    override fun getOffRouteStateForUpload(): Boolean {
        return NavigatorHelper.getOffRouteStateForUpload(this)
    }

    override fun resumeRequestOra() {
        resumeNav()
    }

    override fun pauseRequestOra() {
        pauseNav()
    }

    override fun setBluetoothState(isOpen: Boolean) {
        mBluetoothState = isOpen
    }

    override fun isArriveDest(): Boolean {
        return false
    }

    override fun attachNewFragment(
        activity: FragmentActivity,
        @IdRes resId: Int,
        settingListener: INavSettingListener?,
        extraBundle: Bundle?
    ): NavFragmentApi {
        return NavigatorHelper.attachFragment(this, activity, resId, settingListener, extraBundle)
    }

    override fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun setAllEventPointsFromServer(getPoints: List<*>?) {
        NavigatorHelper.setAllEventPointsFromServer(this, getPoints)
    }

    override fun changePointType(style: Int) {
        NavigatorHelper.changePointType(this, style)
    }

    override fun setCarHeadMaxMapLevel(level: Double) {}

    override fun followMyLocation(followMyLocation: Boolean) {}

    override fun followMyLocation(followMyLocation: Boolean, animated: Boolean) {
        NavigatorHelper.followMyLocation(this, followMyLocation, animated)
    }

    override fun setGuideRouteLineOpt(lineOptions: LineOptions) {}

    override fun pause4Navigation() {}

    override fun setRetryCount(retryCount: Int) {}

    override fun setMultiSctxGroup(multiSctxGroup: String?) {}

    override fun startNav() {}

    override fun setLineOptions(lineOptions: LineOptions?, lineOptions2: LineOptions?) {}

    override fun setOutSideRoute(
        route: List<LatLng>?,
        routeSource: Int,
        routeId: Int,
        supplementId: Long,
        supplementName: GeoLocation?
    ) {

    }

    override fun setShouldAvoidHighway(shouldAvoid: Boolean) {
        NavigatorHelper.setShouldAvoidHighway(this, shouldAvoid)
    }

    override fun setCachedYawStateSecond(cachedYawStateSecond: Int) {
        NavigatorHelper.setCachedYawStateSecond(this, cachedYawStateSecond)
    }

    override fun setAutoArriveThreshold(autoArriveThresholdMeters: Int, autoArriveThresholdSeconds: Int) {
        NavigatorHelper.setAutoArriveThreshold(this, autoArriveThresholdMeters, autoArriveThresholdSeconds)
    }

    override fun setPlaceId(placeId: String?) {
        NavigatorHelper.setPlaceId(this, placeId)
    }

    override fun setSearchOffRouteCallback(searchOffRouteCallback: SearchOffRouteCallback?) {
        mSearchOffRouteCallback = searchOffRouteCallback
    }

    override fun setOnNavStatusChangedListener(listener: DriverNavigator.OnNavStatusChangedListener?) {
        NavigatorHelper.setOnNavStatusChangedListener(this, listener)
    }

    override fun setSearchRouteCallbck(searchRouteCallback: RouteListener?) {
        mSearchRouteCallback = searchRouteCallback
    }

    override fun getManeuverDrawable(maneuverid: Int): Drawable {
        return NavigatorHelper.getManeuverDrawable(this, maneuverid)
    }

    override fun setNavDelegateCallback(callback: NavigationCallback?) {
        mNavigationCallback = callback
    }

    override fun setSimulatorEnabled(enabled: Boolean) {
        NavigatorHelper.setSimulatorEnabled(this, enabled)
    }

    override fun syncMsg2PaxNew(isSync: Boolean, enableYawTts: Boolean) {
        NavigatorHelper.syncMsg2PaxNew(this, isSync, enableYawTts)
    }

    override fun updateRouteOption(audioFlag: Int) {
        NavigatorHelper.updateRouteOption(this, audioFlag)
    }

    override fun setCarMarkerZindex(zIndex: Float) {
        mCarZIndex = zIndex
    }

    override fun setCarMarkerEnabled(enable: Boolean) {}

    override fun setArriveStatus(isStart: Int) {}

    override fun setOutsideRouteId(routeId: Long) {
        NavigatorHelper.setOutsideRouteId(this, routeId)
    }

    override fun setIsPassNavi(isPassNavi: Boolean) {
    }

    override fun setCarMarkerBitmapNavFlat(bitmap: BitmapDescriptor?) {
        NavigatorHelper.setCarMarkerBitmapNavFlat(this, bitmap)
    }

    override fun setCarMarkerBitmapNavTilt(bitmap: BitmapDescriptor?) {
        NavigatorHelper.setCarMarkerBitmapNavTilt(this, bitmap)
    }

    override fun getRoadBind(): Int {
        return 1
    }

    override fun getOrderInfo(): OrderInfo? {
        return mOrderInfo
    }

    override fun getLine(): RouteLineManager? {
        return null
    }

    override fun getRemainStraightDistance(): Int {
        return 0
    }

    override fun getRemainSeconds(segIndex: Int): Int {
        return NavigatorHelper.getRemainSeconds(this, segIndex)
    }

    override fun getRemainMinutes(segIndex: Int): Int {
        // Rounds seconds to the nearest minute: 89 s gives (89+30)/60 = 1, 90 s gives 2, and 0 to
        // 29 s gives 0. The segment index is ignored.
        return (mRemainTime + 30) / 60
    }

    override fun getRemainMeters(segIndex: Int): Int {
        return mRemainDistance
    }

    override fun getRemainMetersForDisplay(segIndex: Int): Int {
        return mRemainDistanceForDisplay
    }

    override fun getStreetViewInfo(): StreetViewInfo? {
        return null
    }

    override fun getOriginGpsLocation(): GeoLocation? {
        return mStart
    }

    override fun getCarMarker(): Marker? {
        return null
    }

    override fun getDiDiMap(): DidiMap2? {
        return mDidiMap
    }

    override fun setDiDiMap(didiMap: DidiMap2?) {
        mDidiMap = didiMap
    }

    override fun setCaller(from: CallFrom) {
        NavigatorHelper.setCaller(this, from)
    }

    override fun setRouteLineVisible(isVisiable: Boolean) {}

    override fun getRouteEndPoint(): LatLng? {
        return null
    }

    /**
     * Despite the parameter name, the value is stored as the pass-point timestamp.
     */
    override fun setOrderPointsTimeStamp(eventListHash: Long) {
        mPassPointTimeStamp = eventListHash
    }

    override fun setMultiRouteChangeCallback(callback: MultiRouteChangeCallback?) {
        this.multiRouteChangeCallback = callback
    }

    override fun setMainRouteBubbleVisible(visible: Boolean) {
        mHawaiiNavContext.naviOption?.setMainRouteBubbleVisible(visible)
    }

    private var multiRouteChangeCallback: MultiRouteChangeCallback? = null

    override fun getNavSkin(): NavSkinView {
        return mNavSkin
    }

    private var mIsTrafficReportEnable = false

    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null

    private val TAG = HawaiiNavigatorImpl::class.java.simpleName

    val currentNaviStatus: Int
        get() = mNavStatus

    /**
     * Declared lateinit with no assignment in this class: start() reads it whenever trip-end
     * monitoring is enabled, so it must be assigned before then or construction of the scheduler
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var endDataLoopTask: Runnable

    /**
     * Values passed to changeNaviStatus and held in mNavStatus.
     */
    companion object {
        private const val CLOUD_NAVI_STATE_UNKNOWN = 0//未知态

        private const val CLOUD_NAVI_STATE_TRIP_NAVING = 1//行程进度态

        private const val CLOUD_NAVI_STATE_LEAD_NAVIGATION = 2//鹰眼进度态
    }
}
