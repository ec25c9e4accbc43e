/*
 * Runs turn-by-turn navigation on a CommonMap toward a destination with optional pass points,
 * using a route planner for routes and a navigation presenter for guidance. startNav reads the
 * destination and pass points from the NavigatorInterface parameter, builds the presenter, starts
 * location updates and asks for a route once a start location is known. modifyDest replaces the
 * destination and pass points and asks for a new route. Planner results go through
 * mNormalRequestCallback, which starts guidance on the first route and swaps in later ones;
 * presenter events update the nav card, speed and skin views and are forwarded to the
 * NavigatorCallback. stopNav tears everything down and sets mIsStop, so planner and event
 * callbacks that arrive afterwards are ignored.
 */
package com.didi.map.sdk.sharetrack.gmap.view

import android.content.Context
import android.text.TextUtils

import androidx.annotation.Keep

import app.orderstage.GmapOrderStages
import app.orderstage.NavigatorInterface

import com.didi.common.map.MapBestViewUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptor
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.hawaii.HawaiiPlannerCreator
import com.didi.map.sdk.sharetrack.hawaii.HawaiiRoutePlanParam
import com.didi.map.sdk.sharetrack.hawaii.HawaiiRouteHelper
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.didichuxing.bigdata.dp.locsdk.LocationError
import com.didichuxing.bigdata.dp.locsdk.LocationListener
import com.didichuxing.bigdata.dp.locsdk.LocationManager2
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.ctx.INaviContext
import com.fenrano.navigation.base.ctx.INaviOption
import com.fenrano.navigation.base.ctx.IOrderInfo
import com.fenrano.navigation.base.location.INaviLocation
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.ctx.NaviContextFactory
import com.fenrano.navigation.engine.event.ArriveEvent
import com.fenrano.navigation.engine.event.DestinationEvent
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.engine.event.LaneEvent
import com.fenrano.navigation.engine.event.NaviEvent
import com.fenrano.navigation.engine.event.SpeedIconEvent
import com.fenrano.navigation.engine.event.VoiceEvent
import com.fenrano.navigation.location.diloc.DMapDiDiLocation
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.mvp.NaviFactory
import com.fenrano.navigation.simple.SimpleLatlng
import com.fenrano.navigation.simple.SimplePoi

import app.debug2.DebugLog
import app.route2.RouteWrapper
import location.LocationHelper
import app.trip.state.TripStatusCodes
import app.traffic.model2.PassPoint
import app.traffic.model2.PassPointItem

import session.DriverSession

import overlay.FenceOverlay

import navigation.NavViewHost
import navigation.NavigationControl
import navigation.lifecycle.NaviLifecycleAdapter

import app.map3.NavigatorCallback

import java.math.BigInteger
import java.util.ArrayList

/**
 * One navigation session, bracketed by startNav and stopNav; the map, the parameter source and the
 * views all come from the constructor.
 */
@Keep
class GMapNavigator(private val mMap: CommonMap, private val mInterface: NavigatorInterface, private val mNavigatorView: NavViewHost) : NavigationControl {
    private var mCallback: NavigatorCallback? = null
    /**
     * Application context taken from the parameter's context; it is used for the bundled marker
     * icon and for starting and stopping location updates.
     */
    private var mApplicationContext: Context = mInterface.getParameter().getContext().getApplicationContext()
    /**
     * Read by doBestView and changed only by onCameraModeChange.
     */
    private var mCameraMode = CameraMode.CAR_HEAD_UP
    /**
     * Holds the newest planner from requestRoute. It is null before the first request and after
     * stopNav, and mNormalRequestCallback.onFinish treats null as stopped.
     */
    private var mNaviPlannerApi: INaviPlanner? = null
    private var mDest: LatLng? = null
    private var mDestName: String? = null
    private var mDestMarker: Marker? = null
    /**
     * Stays true until the first route request, so a location update triggers that request only
     * when startNav had no start location.
     */
    private var mIsFirstRequestRoute = true
    /**
     * Set when a route first starts guidance, and cleared by ArriveEvent and by stopNav; onFinish
     * uses it to choose between startNavi and changeRoute.
     */
    private var mIsNavGating = false
    /**
     * Created once, on the first getNavCtxOption call, from the parameter's context; every later
     * call changes and returns this same object.
     */
    private val mCtp: INaviContext by lazy { NaviContextFactory.createNaviContext(mInterface.getParameter().getContext()) }

    private var mIsStop = false
    private var mHawaiiMvp: INaviContract.IPresenter? = null
    /**
     * Last values from a DestinationEvent, sent again with each new route; they stay 0 until the
     * first such event arrives.
     */
    private var remainMinutes = 0
    private var remainMeters = 0
    private var mStart: GeoLocation? = null
    private val mLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(didiLocation: DIDILocation) {
            // Each update overwrites mStart; if the conversion gives null, no request is made.
            mStart = LocationHelper.toGeoLocation(didiLocation)
            if (mStart != null) {
                if (mIsFirstRequestRoute) {
                    mIsFirstRequestRoute = false
                    requestRoute()
                }
            }
        }

        override fun onLocationError(errCode: Int, errInfo: LocationError) {

        }

        override fun onStatusUpdate(tag: String, code: Int, detail: String) {

        }

    }
    /**
     * Built from PassPoint data; a non-empty list switches the pass navigation mode to 1 in
     * getNavCtxOption.
     */
    private var mPassPointList: List<INaviPoi>? = null
    private var mPassOrderList: List<IOrderPassPoint> = ArrayList()
    /**
     * Stays 0 unless the order stage is allowed, in both startNav and modifyDest.
     */
    private var mPassPointTimeStamp = 0L
    /**
     * Set by onRetry and cleared by a successful result or by a failure with code 90001.
     */
    private var isNormalRequestRetry = false
    private var mCurRoute: IRoute? = null

    private val mNormalRequestCallback: INaviPlanner.Callback = object : INaviPlanner.Callback {
        override fun onBegin(type: Int) {
            log("requestRoute.begin")
            mCallback?.onNavigationStatus(100)
        }

        override fun onFinish(list: List<IRoute>?, errorCode: Int, extra: Int) {
            // stopNav sets mIsStop and nulls the planner, so results that arrive after it are
            // dropped here.
            if (mIsStop || mNaviPlannerApi == null) {
                log("requestRoute.onFinish bug navigator is stop or destroy : errorCode + $errorCode")
                return
            }
            // Code 33333 reports onViaPointExpired with null and 0 and skips the generic failure
            // status 201.
            if (errorCode == 33333) {
                mCallback?.onViaPointExpired(null, 0L)
                log("requestRoute.onFinish call onViaPointExpired")
                return
            }
            if (list.isNullOrEmpty()) {
                // while a retry is pending, only code 90001 reports the failure
                if (isNormalRequestRetry) {
                    if (errorCode == 90001) {
                        mCallback?.onNavigationStatus(201)
                        isNormalRequestRetry = false
                    }
                } else {
                    mCallback?.onNavigationStatus(201)
                }
                log("requestRoute.onFinish fail code = $errorCode")
                return
            }
            mNavigatorView.getNavCardView()?.let {
                it.setTrafficEnabled(false)
            }
            isNormalRequestRetry = false
            // Only the first route of the list is used.
            mCurRoute = list[0]
            // For example, the first success calls startNavi, reports onNavigationStart and status
            // 200 and sets mIsNavGating; a later success from modifyDest clears the road name and
            // calls changeRoute instead.
            if (mIsNavGating) {
                mNavigatorView.getNavCardView()?.setRoadName("")
                mHawaiiMvp?.changeRoute(mCurRoute)
            } else {
                mHawaiiMvp?.startNavi(mCurRoute)
                mCallback?.onNavigationStart()
                mCallback?.onNavigationStatus(200)
                mIsNavGating = true
            }
            log("requestRoute.onFinish success routeId = ${mCurRoute?.getRouteId()}")
            // Route info goes out only for allowed order stages and carries the route points
            // together with the last remain values.
            if (GmapOrderStages.isStageAllowed(mInterface.getParameter().getOrderStage())) {
                mCallback?.onRouteInfo(
                    mCurRoute?.getRoutePoints(), remainMinutes, remainMeters, mCurRoute?.getRouteId(),
                    mStart)
            }
        }

        override fun onRetry(count: Int) {
            log("requestRoute.onRetry : count + $count")
            isNormalRequestRetry = true
        }
    }

    companion object {

        private const val TAG = "GMapNavigator"

        fun log(msg: String) {
            DebugLog.d(TAG, msg)
        }

    }

    /**
     * Removes any earlier marker first, so at most one destination marker exists, then draws a new
     * one at mDest.
     */
    private fun drawDestMarker() {
        mDestMarker?.let {
            it.remove()
            mDestMarker = null
        }
        // The bundled icon uses anchor y 1, and an icon from the parameter uses 0.75.
        var anchorY = 1f
        var markerIcon: BitmapDescriptor? = null
        if (mInterface.getParameter().getDestIcon() != null) {
            anchorY = 0.75f
            markerIcon = mInterface.getParameter().getDestIcon()
        } else {
            markerIcon = BitmapDescriptorFactory.fromResource(mApplicationContext, R.drawable.nav_dest_marker)
        }
        val option = MarkerOptions2()
            .anchor(0.5f, anchorY)
            .icon(markerIcon)
            .draggable(false)
            .position(mDest)
        // z-index 98, while getNavCtxOption gives the vehicle 88.
        option.zIndex(98)
        // If addMarker throws, the error is only logged and mDestMarker stays null, so the
        // best-view calls get a null fence.
        try {
            mDestMarker = mMap.addMarker(option)
        } catch (e: java.lang.Exception) {
            log("addMarker Exception:$e")
        }
    }

    /**
     * Writes order, user and option values from the parameter and DriverSession into the shared
     * context on every call, then returns it. requestRoute calls it three times, and each call
     * applies the values again.
     */
    private fun getNavCtxOption(): INaviContext {
        val curParam = mInterface.getParameter()
        val ctp = mCtp
        val orderInfo: IOrderInfo? = ctp.getOrderInfo()
        orderInfo?.orderId = curParam.getOrderId()
        orderInfo?.orderStage = curParam.getOrderStage()
        if (GmapOrderStages.isStageAllowed(
                curParam.getOrderStage()
            ) && orderInfo != null
        ) {
            // traverId is set only for allowed order stages and only when order info exists.
            orderInfo.traverId = DriverSession.getInstance().getTraverId()
        }
        val uInfo = ctp.getUserInfo()
        uInfo?.os = "Android"
        uInfo?.imei = "IMEI_PLACEHOLDER"
        uInfo.setCountryId(DriverSession.getInstance().getCountryId())
        uInfo.setDidiVersion(DriverSession.getInstance().getAppVersion())
        uInfo.setBizType(DriverSession.getInstance().getBizType())
        uInfo.setTicket(DriverSession.getInstance().getTicket())
        uInfo.setPhone(DriverSession.getInstance().getPhone())
        uInfo.setUserId(DriverSession.getInstance().getUserId().toString())
        uInfo.setMapType("google-nav")
        val options: INaviOption? = ctp.getNaviOption()
        options?.setScene(9)
        options?.setLanguage(HawaiiRouteHelper.getLanguageType())

        // Pass navigation mode is 1 when pass points exist, and 0 when the list is null or empty.
        if (!mPassPointList.isNullOrEmpty()) {
            options?.setPassNavMode(1)
        } else {
            options?.setPassNavMode(0)
        }
        options?.setNaviLocLevel(4)
        options?.setVehicleZIndex(88)
        return ctp
    }

    private fun handleNavEvent(event: NaviEvent) {
        if (mIsStop) return
        when (event) {
            is DestinationEvent -> {
                // Adds 30 before dividing by 60 so the result rounds to the nearest value: 89
                // gives 1, 90 gives 2 and 29 gives 0.
                remainMinutes = (event.time + 30) / 60
                remainMeters = event.distance
                mNavigatorView.getSkinView()?.updateEtaEda(remainMinutes, remainMeters)
                if (GmapOrderStages
                        .isStageAllowed(mInterface.getParameter().getOrderStage())
                ) {
                    mCallback?.onRouteInfo(
                        null, remainMinutes, remainMeters, mCurRoute?.getRouteId(),
                        mStart)
                }
            }
            is IntersectionEvent -> {
                mNavigatorView.getNavCardView()?.let {
                    // Only update types 0 and 1 refresh the card; other types are ignored.
                    if (event.updateType == 0 || event.updateType == 1) {
                        it.setIntersection(event.intersection, event.nextIntersection)
                        // When isActiveStatus holds for the intersection and setDestName supplied
                        // a non-empty name, the card shows that name instead of the next road
                        // name.
                        if (TripStatusCodes.isActiveStatus(event.intersection) && !TextUtils.isEmpty(mDestName)) {
                            it.setRoadName(mDestName)
                        } else {
                            it.setRoadName(event.nextRoadName)
                        }
                        it.setLeftDistance(event.leftDistance)
                    }
                }
            }
            is LaneEvent -> {
                mNavigatorView.getNavCardView()?.onLaneEvent(
                    event.getBitmap(),
                    event.updateType
                )
            }
            is SpeedIconEvent -> {
                mNavigatorView.getSpeedInfoView()?.let {
                    it.setLimitSpeed(event.limitSpeed)
                    // The near-limit speed is derived from the limit through scaleByRatio.
                    it.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(event.limitSpeed))
                    it.setCurrentSpeed(event.gpsSpeed)
                }
            }
            is VoiceEvent -> {
                mCallback?.onVoiceBroadcast(event.text, event.prefix, true)
            }
            is ArriveEvent -> {
                // Reports arrival and status 300, then clears mIsNavGating, so the next successful
                // route calls startNavi again.
                mCallback?.onArrive()
                mCallback?.onNavigationStatus(300)
                mIsNavGating = false
            }
        }
    }

    /**
     * Requires non-null mStart and mDest, because the !! operators throw otherwise. startNav and
     * the location listener check mStart before calling; modifyDest does not.
     */
    private fun requestRoute() {
        log("requestRoute start = ${mStart?.lat} , ${mStart?.lng}   dest = ${mDest?.latitude} , ${mDest?.longitude}")
        val start = SimpleLatlng(mStart?.lat!!, mStart?.lng!!)
        val from = SimplePoi(start, "", "")

        val dest = SimpleLatlng(mDest?.latitude!!, mDest?.longitude!!)
        val to = SimplePoi(dest, "", "")

        // Recent locations, requested with a count of 20, are wrapped as INaviLocation and passed
        // to the planner in the plan parameter.
        val diLocList = LocationManager2.getInstance().getRecentLocations(20);
        val naviList = ArrayList<INaviLocation>()
        for (loc in diLocList) {
            naviList.add(DMapDiDiLocation(loc))
        }
        var planParam = HawaiiRoutePlanParam(from, to, mPassPointList, naviList)
        // Pass points and their timestamp are written into the shared order info before
        // createPlanner, which receives that same context.
        getNavCtxOption().getOrderInfo()?.setOrderPassPoints(mPassOrderList)
        getNavCtxOption().getOrderInfo()?.setOdPointsTimestamp(BigInteger.valueOf(mPassPointTimeStamp))
        // Each call cancels the earlier planner, then creates a new one and replaces the
        // reference, so stopNav cancels the newest.
        mNaviPlannerApi?.cancel()
        mNaviPlannerApi =
            HawaiiPlannerCreator.createPlanner(planParam, getNavCtxOption(), mNormalRequestCallback)
        if (mStart != null) {
            val start = LatLng(mStart?.lat!!, mStart?.lng!!)
            // Moves the camera to the start point at zoom 16.55.
            MapBestViewUtil.moveCamera(
                mMap,
                false,
                16.55f,
                start,
                null,
                null)
        }
    }

    override fun doBestView() {
        // Head-up mode sets presenter status 1; any other mode frames the remaining route with the
        // destination marker as the only fence.
        if (mCameraMode == CameraMode.CAR_HEAD_UP) {
            mHawaiiMvp?.changeNaviStatus(1)
        } else {
            val destFences = ArrayList<FenceOverlay?>()
            destFences.add(mDestMarker)
            mHawaiiMvp?.zoomToLeftRoute(null, destFences, -1)
        }
    }

    override fun modifyDest(dest: LatLng?, passPoints: MutableList<PassPoint>?, timestamp: Long) {
        log("modifyDest.  dest= $dest")

        val passPointList = passPoints
        // The new pass points replace the old ones entirely; after that the marker is redrawn and
        // a new route is requested.
        mPassPointList = HawaiiRouteHelper.toNaviPois(passPointList)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(passPointList)
        mDest = dest
        mPassPointTimeStamp = if (GmapOrderStages
                .isStageAllowed(mInterface.getParameter().getOrderStage())
        ) timestamp else 0L
        drawDestMarker()
        requestRoute()
    }

    override fun onCameraModeChange(mode: CameraMode) {
        mCameraMode = mode
        // CAR_HEAD_UP maps to presenter status 1 and NORTH_UP maps to 2; any other mode is only
        // stored.
        if (mode == CameraMode.CAR_HEAD_UP) {
            mHawaiiMvp?.changeNaviStatus(1)
        } else if (mode == CameraMode.NORTH_UP) {
            mHawaiiMvp?.changeNaviStatus(2)
        }
    }

    override fun setMapPadding(left: Int, top: Int, right: Int, botton: Int) {
        // Passes the margins to the presenter in the order left, right, top, bottom.
        mHawaiiMvp?.setNavigationLineMargin(left, right, top, botton)
    }

    override fun startNav() {
        mIsStop = false
        // Destination and pass points must be loaded before getNavCtxOption, so the presenter's
        // context gets the right pass navigation mode.
        mDest = mInterface.getParameter().getDestLatLng()
        var passPoints = mInterface.getParameter().getPassPoints()
        mPassPointList = HawaiiRouteHelper.toNaviPois(passPoints)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(passPoints)
        mPassPointTimeStamp =
            if (GmapOrderStages.isStageAllowed(mInterface.getParameter().getOrderStage()))
                mInterface.getParameter().getPassPointTimestamp()
            else 0
        mHawaiiMvp =
            NaviFactory.createNaviPresenter(getNavCtxOption(), mMap);
        mHawaiiMvp?.setEnableHandleMissionEvent(false)
        // Every presenter event goes to handleNavEvent, which returns at once after stopNav.
        mHawaiiMvp?.setNaviEventListener { event ->
            handleNavEvent(event)
        }
        mHawaiiMvp?.setNaviLifeCyleCallback(object : NaviLifecycleAdapter() {
            override fun onStatusChanged(status: Int) {
                when (status) {
                    // Status 1 turns night mode on for the skin view and status 2 turns it off.
                    1 -> {
                        mNavigatorView.getSkinView()?.setNightMode(true)
                    }
                    2 -> {
                        mNavigatorView.getSkinView()?.setNightMode(false)
                    }
                }
            }

            override fun onGPSStatusChanged(gpsStatus: Int) {
                mNavigatorView.getNavCardView()?.onGpsStatusChanged(gpsStatus)
            }
        })
        // The YAW callback keeps the new route in mCurRoute and reports it for allowed stages; it
        // does not touch mIsNavGating or the normal-request retry flag.
        mHawaiiMvp?.setCallbackByType(INaviPlanner.Type.YAW, object : INaviPlanner.Callback {
            override fun onBegin(type: Int) {
                log("偏航.onBegin")
                mNavigatorView.getNavCardView()?.setMuteEnabled(false)
            }

            override fun onFinish(list: List<IRoute>?, errorCode: Int, extra: Int) {
                // Traffic is turned off on the card whether or not the reroute succeeded.
                mNavigatorView.getNavCardView()?.setTrafficEnabled(false)
                if (list.isNullOrEmpty()) {
                    log("偏航.onFinish fail code : $errorCode")
                    return
                }
                mCurRoute = list[0]
                var passPointItemList = ArrayList<PassPointItem>()
                passPointItemList.add(PassPointItem(RouteWrapper(mCurRoute, extra)))
                log("偏航.onFinish success routeId : ${mCurRoute?.getRouteId()}")
                if (GmapOrderStages.isStageAllowed(mInterface.getParameter().getOrderStage())) {
                    mCallback?.onRouteInfo(mCurRoute?.getRoutePoints(), remainMinutes, remainMeters,
                        mCurRoute?.getRouteId(), mStart)
                }
            }

            override fun onRetry(count: Int) {
                log("偏航.onRetry count : $count")
                mNavigatorView.getNavCardView()?.setTrafficEnabled(false)
            }
        })
        // Location updates start first; the last known location is then used so a route can be
        // requested without waiting for a fix.
        LocationHelper.startLocation(mApplicationContext, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, mLocationListener)
        if (mStart == null) {
            val location: DIDILocation? = LocationClient.getInstance(mApplicationContext).getLastKnownLocation()
            mStart = LocationHelper.toGeoLocation(location)
        }
        // If no start is known yet, mIsFirstRequestRoute stays true and the first location update
        // makes the request.
        if (mStart != null) {
            requestRoute()
            mIsFirstRequestRoute = false
        }
        // The marker is drawn here so that mDestMarker exists when it becomes the best-vision
        // fence just below.
        drawDestMarker()
        //设置最佳视角，这个接口只是将dest marker框起来
        val destFences = ArrayList<FenceOverlay?>()
        destFences.add(mDestMarker)
        mHawaiiMvp?.setOverlayForBestVision(null, destFences)
        mHawaiiMvp?.changeNaviStatus(1);
    }

    override fun stopNav() {
        log("stopNav")
        // mIsStop is set first so pending planner results and presenter events are ignored.
        // Listeners are detached before destroy, and mCallback is cleared, so setNavigatorCallback
        // must be called again after a later startNav.
        mIsStop = true;
        mIsNavGating = false
        mHawaiiMvp?.stopNavi()
        mHawaiiMvp?.setNaviEventListener(null)
        mHawaiiMvp?.setNaviLifeCyleCallback(null)
        mHawaiiMvp?.setCallbackByType(INaviPlanner.Type.YAW, null)
        mHawaiiMvp?.destroy()
        mNaviPlannerApi?.cancel()
        mDestMarker?.remove()
        mHawaiiMvp = null
        mNaviPlannerApi = null
        mCallback = null
        LocationHelper.stopLocation(mApplicationContext, mLocationListener);
    }

    override fun setDestName(name: String?) {
        mDestName = name
    }

    override fun setNavigatorCallback(cb: NavigatorCallback) {
        mCallback = cb
    }

}
