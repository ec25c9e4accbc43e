package com.didi.map.sdk.sharetrack.hawaii

import androidx.annotation.Keep
import app.debug2.DebugLog
import app.core.config.SimpleTimerScheduler
import app.map.eda.EdaDisplayCoordinator
import app.map.route.TripEndRepeatStartOptimizer
import app.navconfig.MapMargins
import app.tripend2.NaviEventListener
import app.traffic.model2.PassPoint
import com.didi.common.map.DidiMap2
import com.didi.common.map.model.BitmapDescriptor
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.hawaii.utils.DriverAnimOptApollo
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.map.DidiMapExt
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.mvp.NaviFactory
import com.fenrano.navigation.utils.HawaiiYawApollo
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint
import geo.GeoUtils
import business.BizCallback
import session.DriverSession

@Keep
class HawaiiNavigatorImpl : HawaiiNavigator, NaviEventListener {

    private val TAG = "HawaiiNavigatorImpl"

    private var mNaviPlannerApi: INaviPlanner? = null

    private var mBizCallback: BizCallback? = null

    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null

    private var mMapMargins: MapMargins? = null

    private var mStart: GeoLocation? = null

    private var mDest: LatLng? = null

    private var mRemainDistance: Int = 0

    private var mOrderInfo: OrderInfo? = null

    private var mDidiMap: DidiMap2? = null

    private var mNavEndName: String? = null

    private var mTimerTaskScheduler: SimpleTimerScheduler? = null

    private var mIsNight = false

    private var mIsNavGating = false

    private var mArrivedTerminal = false

    private var mCurRoute: IRoute? = null

    private var mPassPointList: List<INaviPoi>? = null

    private var mPassOrderList: List<IOrderPassPoint> = ArrayList()

    private var mPassPointTimeStamp: Long = 0

    private var mHawaiiYawHandler: HawaiiYawHandler? = null

    private var mNavStatus = 1

    private var mIsTrafficReportEnable = false

    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null

    private var mPickUpTipsHandler: PickUpTipsManager? = null

    private var repeatStartOptimizer: TripEndRepeatStartOptimizer? = TripEndRepeatStartOptimizer()

    override fun destroy() {
        DebugLog.debug(TAG, "destroy")
        // The timer and car info loop are stopped first, so no scheduled work touches views or the
        // presenter while they are torn down.
        mTimerTaskScheduler?.stop()
        stopLoopCarInfo()
        hideVecEnlargeView(mEnlargeView.getVecUrl(), mEnlargeView.getVecKey(), 1)
        hideNormalEnlargeView(1)
        hideFennoLorView()
        hideTrafficReportView()
        hideHawkEyeView(true)
        hideYawReasonFeedbackView()
        closeChangRoutePromptView()
        closeChangeTooManyTipsView()
        // The planner is cancelled before the presenter is destroyed, so a pending plan cannot
        // call back into a destroyed presenter.
        mNaviPlannerApi?.cancel()
        mNaviPlannerApi = null

        mHawaiiNavPresenter?.destroy()
        // mDidiMap is cleared here, so getCarMarkerLatLng returns null after destroy.
        mDidiMap = null

        mNavSkin.destroy()
        mNavSkin.trafficStatusBarView?.destroy()
        mPickUpTipsHandler?.destroy()

        clearTunnelLinkInfo(3)

        mEdaDisplayCoordinator?.stopEda()
        mEdaDisplayCoordinator = null
    }

    override fun getCarMarkerEDA(): Int {

        // While the fixed car-animation report is active, both EDA getters return -1 rather than a
        // distance.
        if (isFixRenviNiaReport()) {
            DebugLog.debug(TAG, "getCarMarkerEDA isFixReport  = true")
            return -1
        }
        val fromMarkerPosition = getCarMarkerLatLng()
        val fromMatchPointPosition = getOriginMatchPointLatLng()
        // Returns -1 when either position is unknown, matching the sentinel used when the report
        // is fixed, so callers always treat -1 as "no EDA".
        return if (fromMarkerPosition == null || fromMatchPointPosition == null) {
            -1
        } else {
            // The result is the straight-line gap from the drawn car marker to the matched point,
            // plus the route distance still left from that point. For example, a 40 m gap with
            // 1200 m remaining gives 1240.
            GeoUtils.getDistance(fromMarkerPosition, fromMatchPointPosition).toInt() + getOriginMatchPointEDA()
        }
    }

    override fun getCarMarkerLatLng(): LatLng? {
        // This yields null unless the underlying map is a DidiMapExt. In that case the marker
        // position is reported as unknown.
        val latLng = (mDidiMap?.getOriginalMap() as? DidiMap) as? DidiMapExt
        val markerLat = latLng?.getMyLocation()?.getPosition()?.latitude
        val markerLng = latLng?.getMyLocation()?.getPosition()?.longitude
        return if (markerLat != null && markerLng != null) {
            LatLng(markerLat, markerLng)
        } else {
            null
        }
    }

    override fun getOriginMatchPoint(): RouteGuidanceGPSPoint? {
        val routeProgress = mHawaiiNavPresenter?.getRouteProgress()

        if (routeProgress != null) {
            val lastBindLocation = routeProgress.getLastBindLocation()
            val lastBindIndex = routeProgress.getLastBindIndex()
            return HawaiiRouteHelper.toRouteGuidancePoint(lastBindLocation, lastBindIndex)
        }
        return null
    }

    override fun getOriginMatchPointEDA(): Int {
        if (isFixRenviNiaReport()) {
            DebugLog.debug(TAG, "getOriginMatchPointEDA isFixReport  = true")
            return -1
        }
        return mRemainDistance
    }

    override fun getOriginMatchPointLatLng(): LatLng? {
        val location = this.mHawaiiNavPresenter?.getRouteProgress()?.getLastBindLocation()
        val latLng = location?.getLatLng()
        val lat = latLng?.getLat()
        val lng = latLng?.getLng()
        return if (lat != null && lng != null) {
            LatLng(lat, lng)
        } else {
            null
        }
    }

    override fun getPassPoints(): List<PassPoint>? {
        val passPointList = mutableListOf<PassPoint>()
        // Route pass points that are null or have no position are skipped. The result is never
        // null and is empty when there is no route.
        mCurRoute?.getRoutePassPoints()?.forEach {
            val passPoint = PassPoint()
            if (it != null && it.getLatLng() != null) {
                passPoint.latLng = LatLng(it.getLatLng().latitude, it.getLatLng().longitude)
                passPointList.add(passPoint)
            }
        }
        return passPointList
    }

    override fun modifyRoutes(dest: LatLng?, passPointList: MutableList<PassPoint>?, timestamp: Long) {
        mPassPointList = HawaiiRouteHelper.toNaviPois(passPointList)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(passPointList)
        mDest = dest
        repeatStartOptimizer?.setPassengerLocation(dest)
        mPassPointTimeStamp = timestamp
        // A null pass-point list leaves the yaw handler untouched. An empty list drops the
        // handler, so onLocationChanged stops feeding yaw state.
        if (mPassPointList != null) {
            if (mPassPointList!!.size > 0) {
                if (mHawaiiYawHandler == null) {
                    mHawaiiYawHandler = HawaiiYawHandler()
                }
                mHawaiiYawHandler?.setRoutePoints(passPointList)
            } else {
                mHawaiiYawHandler = null
            }
        }
        // 开启passPointYaw优化且时间戳有效时，重置并重新开始导航，不再往下执行
        if (HawaiiYawApollo.getInstance().isOptPassPointYaw && mPassPointTimeStamp > 0) {
            DebugLog.debug(TAG, "modifyRoutes restartNav  mPassPointTimeStamp = $mPassPointTimeStamp")
            // The gating flag is cleared before start() so the restart is not blocked by a
            // previous gate.
            mIsNavGating = false
            resetNav()
            start()
        } else {
            // A new route after arrival must turn auto-forced arrival back off. Otherwise the
            // presenter could end the trip at the old terminal.
            if (mArrivedTerminal) {
                mArrivedTerminal = false
                mHawaiiNavPresenter?.setAutoForceArrived(false)
            }
            calculateRoute()
        }
    }

    override fun onChanged(isNight: Boolean, isTrafficChanged: Boolean) {
        mHawaiiNavPresenter?.onChanged(isNight, isTrafficChanged)
        mPickUpTipsHandler?.onChanged(isNight, isTrafficChanged)
        if (isTrafficChanged) {
            hideHawkEyeView(false)
        }
    }

    override fun onLocationChanged(location: GeoLocation?, bindLocations: MutableList<GeoLocation>?) {
        this.mStart = location
        mStart?.let {
            repeatStartOptimizer?.setCurrentLocation(LatLng(it.latitude, it.longitude))
        }
        // After arriving, navigation is restarted only once the driver has moved more than the
        // restart threshold away from the end point. The distance is rounded down to whole metres.
        if (mArrivedTerminal) {
            val passenger: LatLng?
            if (ApolloUtils.isRestartPointChangeEnabled()) {
                val currentRoute = mCurRoute
                if (currentRoute != null) {
                    val routePoints = currentRoute.getRoutePoints()
                    if (routePoints?.size ?: 0 > 0) {
                        DebugLog.debug(TAG, "Current route has route points.")
                        passenger = routePoints?.get(routePoints.size - 1) ?: mDest
                    } else {
                        passenger = mDest
                    }
                } else {
                    passenger = mDest
                }
                DebugLog.debug(TAG, "Compute distance by route end point, end point = $passenger")
            } else {
                passenger = mDest
            }
            if (mStart != null && passenger != null) {
                val driver = LatLng(mStart!!.latitude, mStart!!.longitude)
                if (GeoUtils.getDistance(driver, passenger).toInt() > getRestartThreshold()) {
                    manualStartNavWithInterceptor()
                }
            }
        }
        // Yaw blocking is re-evaluated on every fix, using the remaining distance from the
        // previous progress update.
        mHawaiiYawHandler?.let {
            it.onLocationUpdate(mStart, mRemainDistance)
            val isOpen = it.isBlockYaw(null)
            mHawaiiNavPresenter?.updatePassPointYawState(isOpen)
        }
    }

    override fun onNewMargin(left: Int, right: Int, top: Int, bottom: Int) {
        // The margins are kept so resetNav can apply them again to a newly created presenter.
        mMapMargins = MapMargins(left, top, right, bottom)
        mHawaiiNavPresenter?.setNavigationLineMargin(left, top, right, bottom)
        DebugLog.debug(TAG, "onNewMargin === $mMapMargins")
        // Re-zooming is done only in head-up mode with zoom unlocked and the animation
        // optimization off. Otherwise a margin change leaves the camera where the user put it.
        if (!DriverAnimOptApollo.getInstance().isOptHawaiiAnim &&
            mNavSkin.isVisible &&
            mNavSkin.getCameraMode() == CameraMode.CAR_HEAD_UP &&
            !mNavSkin.isZoomLocked()
        ) {
            zoomToNav()
        }
    }

    override fun playOpenningVoice() {
        mHawaiiNavPresenter?.playOpenningVoice()
        updateView()
    }

    /**
     * This rebuilds the presenter from scratch. Each teardown step is guarded on its own, so a
     * failure in stopNavi or destroy does not stop the new presenter from being created.
     */
    fun resetNav() {
        try {
            mHawaiiNavPresenter?.stopNavi()
        } catch (e: Exception) {
            DebugLog.debug(TAG, "resetNav() : stopNavi exception = $e")
        }
        try {
            mHawaiiNavPresenter?.destroy()
        } catch (e: Exception) {
            DebugLog.debug(TAG, "resetNav() : destroy exception = $e")
        }
        // Night mode is set on the map before the presenter is created, so the new presenter
        // starts on a night-styled map.
        if (mIsNight) {
            try {
                mDidiMap?.setNightMode(true)
            } catch (e: Exception) {
                DebugLog.debug(TAG, "resetNav() : update Night exception = $e")
            }
        }
        // Every setting the old presenter held (day/night, road name position, margins, mission
        // events, callbacks) must be reapplied below. The new instance does not inherit them.
        mHawaiiNavPresenter = NaviFactory.createNaviPresenter(mHawaiiNavContext, mDidiMap)

        mHawaiiNavPresenter?.setDayNight(mIsNight)

        if (mNavSkin.roadNameBottom > 0) {
            mHawaiiNavPresenter?.changeRoadNamePosition(mNavSkin.roadNameBottom)
        }
        mMapMargins?.let {
            mHawaiiNavPresenter?.setNavigationLineMargin(it.left, it.top, it.right, it.bottom)
        }
        mHawaiiNavPresenter?.setEnableHandleMissionEvent(mIsTrafficReportEnable)

        setHawaiiCallbacks()
        clearRoadName()
        setNavEngineVecSize()
    }

    override fun resumeAfterNavigation() {
        DebugLog.debug(TAG, "enter resumeAfterNavigation")
        resumeNav()
    }

    override fun setBusinessEventCallback(bizCallback: BizCallback?) {
        mBizCallback = bizCallback
        mPickUpTipsHandler?.setBusinessEventCallback(mBizCallback)
    }

    override fun setCameraMode(cameraMode: CameraMode?) {
        // Status 2 is north-up and status 1 is head-up. mNavStatus mirrors the last value sent.
        // Other or null modes change neither, but they are still passed to the card view.
        when (cameraMode) {
            CameraMode.NORTH_UP -> {
                mHawaiiNavPresenter?.changeNaviStatus(2)
                mNavStatus = 2
            }
            CameraMode.CAR_HEAD_UP -> {
                mHawaiiNavPresenter?.changeNaviStatus(1)
                mNavStatus = 1
            }
            else -> {}
        }
        mFullNavCardView.setCameraMode(cameraMode)
    }

    override fun setCarMarkerBitmap(bitmapDescriptor: BitmapDescriptor?) {
        // The same bitmap is passed for both locator arguments.
        mHawaiiNavPresenter?.setLocatorBitmap(bitmapDescriptor?.getBitmap(), bitmapDescriptor?.getBitmap())
    }

    override fun setDestination(dest: LatLng?) {
        this.mDest = dest
        // The optimizer's passenger location is kept in step with mDest here and in modifyRoutes.
        repeatStartOptimizer?.setPassengerLocation(dest)
    }

    override fun setNavEndName(name: String?) {
        mNavEndName = name
        mFullNavCardView.setDestination(name)
    }

    override fun setOrderInfo(orderInfo: OrderInfo?) {
        this.mOrderInfo = orderInfo
        orderInfo?.also {
            // The order id is also stored in the driver session.
            DriverSession.getInstance().setOrderId(it.getOrderId())
            mFullNavCardView.setOrderId(it.getOrderId())
        }
    }
}
