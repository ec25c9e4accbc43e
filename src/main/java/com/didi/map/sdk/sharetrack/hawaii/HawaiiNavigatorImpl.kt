/*
 * Wraps a navigation presenter from NaviFactory and a route planner from HawaiiPlannerCreator,
 * which share one INaviContext, behind the HawaiiNavigator contract. Callers supply the map,
 * order, destination or pass points and locations, then call start(), which rebuilds the presenter
 * through resetNav when needed and plans a route in calculateRoute. Planning results arrive in
 * navPlanCallback and in the yaw and multi-route callbacks that setHawaiiCallbacks attaches;
 * engine events arrive in handleNaviEvent. Both paths update shared state such as mCurRoute,
 * mRemainDistance, mIsNavGating and mArrivedTerminal and push it to the views and the
 * NavigationCallback, while stop, pauseNav and destroy tear it down.
 */
package com.didi.map.sdk.sharetrack.hawaii

import app.map.route.TripEndRepeatStartOptimizer
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.didi.common.map.CommonMap
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.external.view.FullRevisionNavView
import com.didi.map.sdk.sharetrack.external.view.FullRevisionNavView as FullScreenNavSkinView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiEnlargeView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedViewV2
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiNavCardView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiNavTopView
import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.ctx.INaviContext
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.ctx.NaviContextFactory
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.engine.event.SpeedIconEvent
import com.fenrano.navigation.engine.event.SpeedIconEventV2
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.utils.MvpApolloUtils
import app.route2.RouteWrapper
import app.nav.overlay.EmptyNavigationOverlay
import app.nav.overlay.MultiRouteChangeTipsView
import mapmodel.MarginInfo
import app.debug2.DebugLog
import app.tripend2.CarLocationOmegaManager
import app.tripend2.NaviEventListener
import app.tripend2.RepeatStartValidator
import app.trip.state.TripStateTracker
import app.core.config.SimpleTimerScheduler
import app.map3.FullNavSkinCallback
import app.sharetrack2.ShareTrackApolloConfig
import app.traffic.model2.PassPointItem
import app.map.eda.EdaDisplayCoordinator
import nav.skin.LaneEnlargeView
import nav.skin.NavSkinMainView
import nav.skin.NavSkinView
import app.sharetrack2.EventTracker2
import app.tripend2.TripEndTracker
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didi.map.sdk.trafficreport.hawkeye.HawkEyeManager
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.didichuxing.bigdata.dp.locsdk.LocationManager2
import com.fenrano.navigation.base.location.INaviLocation
import com.fenrano.navigation.location.diloc.DMapDiDiLocation
import com.fenrano.navigation.simple.SimpleLatlng
import com.fenrano.navigation.simple.SimplePoi
import session.DriverSession
import analytics.AnalyticsSender
import app.navconfig.GeoUtils
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.inertial.DatumPoint
import app.traffic.model2.MatchPoint
import com.fenrano.navigation.engine.event.MatchLocationEvent
import app.map3.MultiRouteChangeCallback
import app.map3.NavigationCallback
import app.map3.SearchOffRouteCallback
import com.didi.map.sdk.sharetrack.R
import com.fenrano.navigation.core.INaviLifecyle
import app.navigation.LocationConverter
import app.tripend2.NaviStateUtil
import toast.ToastHelper
import android.text.TextUtils
import com.didi.map.sdk.proto.driver_gl.DoublePoint
import com.didi.map.sdk.proto.driver_gl.TravelMode
import com.didi.map.sdk.sharetrack.external.NavEventInfo
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.hawkeye.EventInfoData
import com.didi.map.sdk.trafficreport.hawkeye.OrderInfoData
import com.fenrano.navigation.engine.event.AnalysisEvent
import com.fenrano.navigation.engine.event.ArriveEvent
import com.fenrano.navigation.engine.event.BubbleClickedEvent
import com.fenrano.navigation.engine.event.DestinationEvent
import com.fenrano.navigation.engine.event.EnlargeMapEvent
import com.fenrano.navigation.engine.event.HawkEyeEvent
import com.fenrano.navigation.engine.event.LaneEvent
import com.fenrano.navigation.engine.event.MissionEvent
import com.fenrano.navigation.engine.event.NaviEvent
import com.fenrano.navigation.engine.event.RoutesEvent
import com.fenrano.navigation.engine.event.TrafficUpdateEvent
import com.fenrano.navigation.engine.event.VecEnlargeMapEvent
import com.fenrano.navigation.engine.event.VoiceEvent
import com.fenrano.navigation.engine.event.YawEvent
import guidance.IntersectionInfo
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.net.BitmapMerger
import com.didichuxing.bigdata.dp.locsdk.RoutePoint
import com.fenrano.navigation.base.route.ILinkBrief
import com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
import com.fenrano.navigation.mvp.VecShowRes
import app.trip.state.TripStatusCodes
import app.inertial.RouteSection
import java.util.ArrayList
import java.util.HashMap
import app.traffic.model2.PassPoint
import com.didi.common.map.model.BitmapDescriptor
import com.fenrano.navigation.utils.HawaiiAnimOpt
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.map.DidiMapExt
import com.fenrano.navigation.mvp.NaviFactory
import com.fenrano.navigation.utils.HawaiiYawApollo
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.didi.common.map.model.EdgePadding
import com.didi.common.map.model.LineOptions
import com.didi.common.map.model.Marker
import com.didi.map.sdk.sharetrack.external.DriverNavigator
import com.didi.map.sdk.sharetrack.external.NavFragmentApi
import com.didi.map.sdk.sharetrack.external.NavigatorHelper
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener
import com.didichuxing.routesearchsdk.CallFrom
import app.route.RouteLineManager
import app.traffic.model2.StreetViewInfo
import bluetooth.BluetoothStateChecker
import overlay.FenceOverlay
import app.map3.BizCallback
import app.map3.RouteListener

/*
 * Drives Hawaii navigation for share track: builds the navigation views lazily
 * and handles the results of route planning.
 */
@Keep
class HawaiiNavigatorImpl(private val mContext: Context) : HawaiiNavigator,
    NaviEventListener {
    /**
     * Starts true and is rewritten by every MatchLocationEvent (true when matchIndex is -1) and
     * set back to true on a terminal ArriveEvent; isFixRenviNiaReport reads it to make the EDA
     * getters return -1.
     */
    private var isNotMatchRoute: Boolean = true

    /**
     * Records each restart from manualStartNavWithInterceptor and decides whether the restart
     * history is reported through TripEndTracker.reportGroupError.
     */
    private var repeatStartValidator: RepeatStartValidator = RepeatStartValidator()

    /**
     * Builds the real enlarge view when either the vector or the bitmap enlarge switch is on, and
     * otherwise an empty overlay, so callers can use mEnlargeView without checking the switches.
     */
    private val mEnlargeViewDelegate = lazy<LaneEnlargeView> {
        if (MvpApolloUtils.isEnableVecEnlarge() || MvpApolloUtils.isEnableBitmapEnlarge()) {
            HawaiiEnlargeView(mContext)
        } else {
            EmptyNavigationOverlay()
        }
    }

    /**
     * Lazy because it reads isHawaiiRevision, which the first init block sets; the revision skin
     * receives the whole card view, the other skin only its mainView. It must not be touched
     * before mFullNavCardViewDelegate (declared further down) has been initialized.
     */
    private val mNavSkin: NavSkinView by lazy {
        if (isHawaiiRevision) {
            FullRevisionNavView(
                mContext,
                getMFullNavCardView(),
                null,
                getMEnlargeView(),
                mIsTrafficReportEnable,
                false
            )
        } else {
            FullScreenNavSkinView(
                mContext,
                getMFullNavCardView().mainView,
                null,
                getMEnlargeView(),
                mIsTrafficReportEnable,
                false
            )
        }
    }

    /**
     * Assigned once in the first init block from HawaiiRevisionHelper and used to choose the card
     * view, the skin and the ETA/EDA update path in handleNaviEvent.
     */
    private var isHawaiiRevision: Boolean = false

    /**
     * Only created when ShareTrackApolloConfig.isRepeatStartEnabled is on; when it is null, the
     * optimizer setters are skipped and manualStartNavWithInterceptor never aborts.
     */
    private var repeatStartOptimizer: TripEndRepeatStartOptimizer? = null

    /**
     * Created on first access; the planner from calculateRoute and every presenter from resetNav
     * share this context, so options set in initOption reach both.
     */
    private val mHawaiiNavContext: INaviContext by lazy {
        NaviContextFactory.createNaviContext(mContext)
    }

    /**
     * Runs in declaration order, after the properties above and before those below. Because of
     * this, repeatStartOptimizer keeps its value, and fields declared later still start from their
     * own initializers.
     */
    init {
        OffRouteTraceHandler.setMatchEngineProvider(HawaiiNavigatorImplClosure)
        isHawaiiRevision = HawaiiRevisionHelper.getInstance().isRevision
        // Marks the shared navi option with the revision flag before any presenter or planner
        // reads the context.
        mHawaiiNavContext.naviOption?.setHawaiiUiRevision(isHawaiiRevision)
        if (ShareTrackApolloConfig.isRepeatStartEnabled) {
            repeatStartOptimizer = TripEndRepeatStartOptimizer()
        }
    }

    private var mActivity: Activity? = null
    private var mDidiMap: CommonMap? = null
    private var mOrderInfo: OrderInfo? = null
    private var mNavigationCallback: NavigationCallback? = null
    private val TAG = "HawaiiShareTrackImpl"
    private var mNaviPlannerApi: INaviPlanner? = null
    /**
     * The first route of the latest planning result; navPlanCallback, the YAW callback and
     * RoutesEvent overwrite it, and doOffRouteDistanceTrace, getPassPoints and the restart check
     * read it.
     */
    private var mCurRoute: IRoute? = null
    private var mCurRouteId: Long? = null
    /**
     * mRouteId holds the route id seen by the last off-route trace; mOriRouteId holds the route id
     * before that, and the trace rotates it into mOriRouteId afterwards.
     */
    private var mRouteId: String? = "unknown"
    private var mOriRouteId: String? = "init"
    /**
     * Latest driver location from onLocationChanged; start and calculateRoute need it to be
     * non-null, and setDatumPoint and notifyOutNavOnMatched reuse it as the GPS fix.
     */
    private var mStart: GeoLocation? = null
    /**
     * Destination set by setDestination or modifyRoutes; start returns early while it is null, and
     * calculateRoute asserts it is non-null.
     */
    private var mDest: LatLng? = null
    /**
     * Bound-location snapshot taken when a yaw begins; doOffRouteDistanceTrace subtracts its
     * timestamp from mOffRouteGps to get yaw_time and then clears it.
     */
    private var mLastMatchPointGps: GeoLocation? = null

    private var mLastRoadName: String? = ""
    /**
     * Kept until initOption passes it, as an Int, to the navi option as the vehicle z-index;
     * setCarMarkerZindex overwrites it, so the new value applies at the next route planning.
     */
    private var mCarZIndex = 88f

    /**
     * Set by the second init block or by each start when ApolloUtils.isLeifengTreatment is on.
     * While it is non-null, ETA/EDA displays use mRemainDistanceForDisplay instead of
     * mRemainDistance.
     */
    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null
    private var mSearchRouteCallback: RouteListener? = null
    private var mTimerTaskScheduler: SimpleTimerScheduler? = null
    /**
     * Volatile so that pauseNav and resumeNav, which can be called from other threads, see the
     * latest paused flag.
     */
    @Volatile
    private var isNavPaused = false
    private var mCarLocationOmegaManager: CarLocationOmegaManager? = null
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null
    private var mBizCallback: BizCallback? = null
    private var mSearchOffRouteCallback: SearchOffRouteCallback?=null
    /**
     * Off-route GPS fix and matched point captured at a yaw; doOffRouteDistanceTrace measures the
     * distance between them and then clears both.
     */
    private var mOffRouteGps: GeoLocation? = null
    private var mOffRouteMatchPoint: LatLng? = null
    /**
     * True once a route has been handed to startNavi. Later planning results then go to
     * changeRoute instead; stop, a terminal or non-terminal ArriveEvent and the timestamp restart
     * in modifyRoutes set it back to false.
     */
    private var mIsNavGating = false
    /**
     * Set by stop and cleared by start; while it is true, navPlanCallback.onFinish drops results.
     */
    private var mIsStop = false
    /**
     * Last margins from onNewMargin, kept so resetNav can apply them again to a newly created
     * presenter.
     */
    private var mMapMargins: MarginInfo? = null

    /**
     * Gates every traffic report and feedback view call and is passed to the presenter as the
     * mission event switch in resetNav, so changing it takes effect on the presenter at the next
     * resetNav.
     */
    private var mIsTrafficReportEnable: Boolean = false
    /**
     * Exists only while the order has pass points (created by setOrderPoints or modifyRoutes,
     * cleared when the list is empty); it tracks the first pass point as routeEnd and reports
     * whether pass-point yaw is blocked.
     */
    private var mHawaiiYawHandler: HawaiiTrackConfig? = null
    private var mPassPointList: List<INaviPoi>? = null
    /**
     * Time stamp of the pass-point list; a value above 0 lets modifyRoutes restart navigation, and
     * calculateRoute sends it to the order info as odPointsTimestamp.
     */
    private var mPassPointTimeStamp: Long = 0
    /**
     * Set from ArriveEvent.isTerminal; while it is true, onLocationChanged checks whether the
     * driver has moved far enough away to restart, and start and navPlanCallback clear it.
     */
    private var mArrivedTerminal = false

    /**
     * Last speed events, kept so views can skip unchanged values and so the feedback checks can
     * read gpsSpeed; clearCache drops them whenever a new route arrives.
     */
    private var mLastSpeedIconEvent: SpeedIconEvent? = null
    private var mLastSpeedIconEventV2: SpeedIconEventV2? = null
    /**
     * Last intersection event; handleNaviEvent compares new events with it, and updateView replays
     * it.
     */
    private var mLastIntersectionEvent: IntersectionEvent? = null

    private val mLimitSpeedViewDelegate = lazy {
        HawaiiLimitSpeedView(mContext)
    }

    /**
     * Only created when a new limit-speed switch is on (second init block) or lazily by the first
     * SpeedIconEventV2.
     */
    private var mLimitSpeedViewV2: HawaiiLimitSpeedViewV2? = null

    /**
     * Planner result code treated as expired pass points: onFinish reports
     * onRoutePointsUpdate(null, 0L) and stops there.
     */
    private val ERRCODE_VIAPOINTT = 33333

    /**
     * Created in start only for order status 1 or 2 and kept across restarts; every route change
     * passes the route or null to it.
     */
    private var mPickUpTipsHandler: PickUpTipsManager? = null
    /**
     * Set by the first YawEvent that captures off-route points, so later yaw events keep that
     * snapshot; doOffRouteDistanceTrace clears it.
     */
    private var mYawPointDataSet = false
    /**
     * Distance and position of the enlarge target from the latest enlarge event; show and hide
     * reports reuse them.
     */
    private var mTargetDistance = 0
    private var mTargetPos: LatLng? = null

    /**
     * Order pass points that calculateRoute writes into the context order info before each
     * planning.
     */
    private var mPassOrderList: List<IOrderPassPoint> = mutableListOf()

    //剩余距离 剩余时间
    private var mRemainDistance = -1
    /**
     * Values of -1 mean not known yet; updateView only pushes ETA/EDA once both values it needs
     * are zero or more, and getRemainMinutes turns -1 into 0 minutes.
     */
    private var mRemainTime = -1
    private var mRemainDistanceForDisplay = -1
    /**
     * Mirrors the last status given to changeNaviStatus; it starts as 1, the same value as
     * CLOUD_NAVI_STATE_TRIP_NAVING.
     */
    private var mNavStatus = 1

    /**
     * Flag from the latest initial, yaw or multi-route move result; onMultiRouteChanged wraps it
     * into the PassPointItem it reports.
     */
    private var curMultiRouteFlag = 0

    //多备选路改变toast提示
    private var multiRouteChangedTipsView: MultiRouteChangeTipsView? = null
    //多备选路改变上限提示
    private var multiRouteChangeTooManyTipsView: MultiRouteChangeTipsView? = null
    /**
     * Receives the new route after a manual or engine route switch through onMultiRouteChanged.
     */
    private var multiRouteChangeCallback: MultiRouteChangeCallback? = null

    /**
     * When non-empty, setRoadName shows it instead of the engine road name while the intersection
     * code is an active status.
     */
    private var mNavEndName: String? = ""


    /**
     * Combined with BLE support and the adapter state before the Bluetooth status goes into the
     * context user info.
     */
    private var mBluetoothState = true

    /**
     * Last value from changeNightMode; resetNav, the tips views and the HawkEye detail view read
     * it.
     */
    private var mIsNight: Boolean = false

    /**
     * Renamed on the JVM so it does not clash with the getter generated for the mEnlargeView
     * property.
     */
    @JvmName("enlargeView")
    private fun getMEnlargeView(): LaneEnlargeView {
        return mEnlargeViewDelegate.value
    }

    /**
     * Listens to the full navigation skin; start registers it on every run.
     */
    private val mFullSkinCallback: FullNavSkinCallback = object : FullNavSkinCallback {
        override fun onFullSkinVisible(visible: Boolean) {
            HawaiiEnlargeView.logMessage("onFullSkinVisible = $visible")
            // Showing the full skin sends the vector enlarge size to the engine; hiding it hides
            // both enlarge views, the traffic report, feedback and HawkEye views with reason 1.
            if (visible) {
                setNavEngineVecSize()
            } else {
                // 全览隐藏放大图
                hideVecEnlargeView(
                    getMEnlargeView().vecUrl,
                    getMEnlargeView().vecKey,
                    1
                )
                hideNormalEnlargeView(1)
                // 全览界面隐藏路况反馈。
                hideFennoLorView()
                hideTrafficReportView()
                hideHawkEyeView(false)
                hideYawReasonFeedbackView()
            }
            // Runs in both cases, so the navi option always matches the skin visibility.
            mHawaiiNavContext.naviOption?.setFullNavMode(visible)
        }

        override fun onHideEnlargeView() {
            DebugLog.debug(TAG, "onHideEnlargeViewCallback")
            hideVecEnlargeView(getMEnlargeView().vecUrl, getMEnlargeView().vecKey, 1)
            hideNormalEnlargeView(1)

        }

        override fun changeRoadNamePosition(marginBottom: Int) {
            DebugLog.debug(TAG, "changeRoadNamePosition  marginBottom = $marginBottom")
            mHawaiiNavPresenter?.changeRoadNamePosition(marginBottom)
        }

        // Back maps to onInterrupted and stop maps to onExit on the navigation callback; neither
        // stops navigation here.
        override fun onBackClicked() {
            super.onBackClicked()
            mNavigationCallback?.onInterrupted()
        }

        override fun onStopClicked() {
            super.onStopClicked()
            mNavigationCallback?.onExit()
        }

        // Tells the presenter whether the permission setting prompt is shown; the exit path also
        // sends an empty event to the skin.
        override fun onPermissionFix() {
            super.onPermissionFix()
            if (mHawaiiNavPresenter != null) {
                mHawaiiNavPresenter?.setShowPermissionSetting(true)
            }
        }

        override fun onPermissionFixExit() {
            super.onPermissionFixExit()
            if (mHawaiiNavPresenter != null) {
                mHawaiiNavPresenter?.setShowPermissionSetting(false)
            }
            mNavSkin.handleEvent("")
        }
    }

    /**
     * Renamed on the JVM for the same reason as enlargeView, since mFullNavCardView has a
     * generated getter.
     */
    @JvmName("fullNavCardView")
    private fun getMFullNavCardView(): NavSkinMainView {
        return mFullNavCardViewDelegate.value
    }

    @JvmName("navSkin")
    private fun getMNavSkin(): NavSkinView {
        return mNavSkin
    }

    @JvmName("hawaiiNavContext")
    private fun getMHawaiiNavContext(): INaviContext {
        return mHawaiiNavContext
    }

    /**
     * The revision picks the top view and the other mode picks the card view; mNavSkin and every
     * card update use this same instance.
     */
    private val mFullNavCardViewDelegate = lazy<NavSkinMainView> {
        if (isHawaiiRevision) HawaiiNavTopView(mContext) else HawaiiNavCardView(mContext)
    }

    /**
     * Receives results from the planner created in calculateRoute, which covers the first route
     * and every modifyRoutes replan.
     */
    private val navPlanCallback: INaviPlanner.Callback = object : INaviPlanner.Callback {
        override fun onBegin(oldViaIndex: Int) {
            DebugLog.debug(TAG, "onBegin = $oldViaIndex")
            // Clears the trip state tracker when planning begins and reset() restores it in
            // onFinish, so the tracker covers one planning run.
            TripStateTracker.getInstance().clear()
            mSearchRouteCallback?.onSearchStart()
        }

        // Checks run in order: stopped navigation, expired pass points, then success or failure.
        override fun onFinish(routeList: List<IRoute>?, code: Int, multiRouteFlag: Int) {
            DebugLog.debug(TAG, "[rovan] onFinish orderStage = " + mOrderInfo?.orderStage)
            DebugLog.debug(TAG, "[rovan] onFinish errorCode = $code")
            TripStateTracker.getInstance().reset()
            // A result that arrives after stop() is dropped so it cannot restart guidance on a
            // stopped presenter.
            if (mIsStop) {
                DebugLog.debug(TAG, "[navPlanCallback onFinish] hawaii nav has stopped")
                return
            }
            //处理途经点失效。
            if (code == ERRCODE_VIAPOINTT) {
                // Expired pass points are handed back with a null list and time 0, and the route
                // is not used.
                mNavigationCallback?.onRoutePointsUpdate(null, 0L)
                DebugLog.debug(TAG, "[navPlanCallback onFinish] call onViaPointExpired")
                return
            }

            // Needs at least one route and a planner; any other case falls through to the failure
            // branch below.
            if (routeList != null && routeList.isNotEmpty() && mNaviPlannerApi != null) {
                // Cached intersection and speed events belong to the old route, so they are
                // dropped before views are updated.
                clearCache()
                getMFullNavCardView().setEnlargeShown(false)
                // Only the first route is used; its id is stored both as a Long for match points
                // and as a String for traces.
                mCurRoute = routeList[0]
                mCurRouteId = mCurRoute?.routeId?.toLong()
                mOriRouteId = mCurRoute?.routeId?.toString()
                // The first result starts guidance and reports onNaviStart; later results while
                // navigating swap the route in place and clear the road name shown for the old
                // route.
                if (mIsNavGating) {
                    clearRoadName()
                    mHawaiiNavPresenter?.changeRoute(mCurRoute)
                } else {
                    mHawaiiNavPresenter?.startNavi(mCurRoute)
                    mNavigationCallback?.onNaviStart()
                    mIsNavGating = true
                    if (mArrivedTerminal) {
                        mArrivedTerminal = false
                    }
                }
                // oraDistance is given to the EDA coordinator as the original EDA before
                // notifyEdaEta computes the display distance.
                mCurRoute?.let {
                    val edaTime = it.oraDistance
                    mEdaDisplayCoordinator?.setOraEda(edaTime)
                }
                notifyEdaEta(mCurRoute?.time, mCurRoute?.distance)
                // The flag is stored so later manual or engine route switches report the same
                // flag.
                curMultiRouteFlag = multiRouteFlag
                val passPointItemList: ArrayList<PassPointItem> = arrayListOf()
                passPointItemList.add(PassPointItem(RouteWrapper(mCurRoute, multiRouteFlag)))
                DebugLog.debug(TAG, "[rovan] onFinish routeId = " + mCurRoute?.routeId)
                // Sends the result code as a String to the route listener, together with a
                // one-item list.
                mSearchRouteCallback?.onResult(passPointItemList, code.toString())
                if (passPointItemList.size >= 0) {
                    // Reports the new route as a non-yaw change (false), clears the off-route
                    // trace flags and moves the restart optimizer's route end to the last route
                    // point.
                    mNavigationCallback?.onItemChanged(passPointItemList[0], false)
                    OffRouteTraceHandler.clearFlags(passPointItemList)
                    updateRepeatStartOptRoute(mCurRoute)
                }
                // The yaw handler follows the first pass point of the route, or null when the
                // route has none; a route with no pass point list leaves routeEnd unchanged.
                mCurRoute?.routePassPoints?.let {
                    if (it.isNotEmpty()) {
                        mHawaiiYawHandler?.routeEnd = it[0].latLng
                    } else {
                        mHawaiiYawHandler?.routeEnd = null

                    }
                }
                // The handler is reset after routeEnd changes so its state starts from the new
                // route.
                mHawaiiYawHandler?.reset()
                mPickUpTipsHandler?.updateRoute(mCurRoute)
                //航线切换结束后，更新导航状态
                getMFullNavCardView().setRouteSwitching(false)
            } else {
                // On failure the listener receives null with the code, planning finishes with
                // false and the pick-up tips lose their route.
                mSearchRouteCallback?.onResult(null, code.toString())
                mNavigationCallback?.onRoutePlanFinished(false)
                mPickUpTipsHandler?.updateRoute(null)
                DebugLog.debug(TAG, "hawaii route plan fail")
            }
        }

        override fun onRetry(count: Int) {
            DebugLog.debug(TAG, "onRetry = $count")
        }
    }

    /**
     * Run by the SimpleTimerScheduler from start; each tick sends the car marker position and the
     * raw GPS fix to TripEndTracker.
     */
    private var endDataLoopTask = Runnable {
        endDataLoopTask(this)
    }

    /**
     * Needs mStart and mDest to be non-null, since both are asserted. Builds start and end POIs,
     * adds up to the 20 most recent locations as history, fills the context and creates a new
     * planner that reports to navPlanCallback.
     */
    private fun calculateRoute() {
        // Drops the tunnel link info of the previous route (reason 4) before a new one is planned.
        clearTunnelLinkInfo(4)
        val start = SimplePoi(SimpleLatlng(mStart!!.latitude, mStart!!.longitude), "", "")
        val end = SimplePoi(SimpleLatlng(mDest!!.latitude, mDest!!.longitude), "", "")
        val locations = LocationManager2.getInstance().getRecentLocations(20)
        val list = ArrayList<INaviLocation>()
        for (l in locations) {
            list.add(DMapDiDiLocation(l))
        }
        // Bundles the current pass points and the location history with the end points for the
        // planner.
        val param = HawaiiRoutePlanParam(
            start,
            end,
            mPassPointList,
            list
        )
        // Fills the context before the pass points and time stamp are written and before the
        // planner reads the context.
        initOption()
        mHawaiiNavContext?.orderInfo?.orderPassPoints = mPassOrderList
        mHawaiiNavContext?.orderInfo?.odPointsTimestamp = BigInteger.valueOf(mPassPointTimeStamp)
        // Each call replaces mNaviPlannerApi; destroy cancels only the planner stored here.
        mNaviPlannerApi = HawaiiPlannerCreator.createPlanner(param, mHawaiiNavContext, navPlanCallback)
    }

    /**
     * The skin close, hide and delayed-hide calls below all do nothing while traffic reporting is
     * disabled.
     */
    private fun hideFennoLorView() {
        if (!mIsTrafficReportEnable) {
            return
        }
        mNavSkin.onSkinClosed()
    }

    private fun hideFennoLorViewDelayed(trafficEventType: Long,
                                               trafficEventCode: BigInteger?,
                                               feedbackBizId: Int,
                                               delayTime: Long) {
        if (!mIsTrafficReportEnable) {
            return
        }
        mNavSkin.hideFennoLorViewDelayed(trafficEventType, trafficEventCode, feedbackBizId, delayTime)
    }

    private fun hideTrafficReportView() {
        if (!mIsTrafficReportEnable) {
            return
        }
        mNavSkin.onSkinHidden()
    }

    private fun hideYawReasonFeedbackView() {
        if (HawaiiConfig.isYawFeedbackEnabled()) {
            mNavSkin.onSkinShown()
        }
    }

    /**
     * Trip step 1 uses the restart engine distance and any other step uses the drive-away straight
     * distance, both in metres as compared in onLocationChanged.
     */
    private fun getRestartThreshold(): Int {
        return (if (mOrderInfo?.getTripStep() == 1) ApolloUtils.getRestartEngineDistance() else (HawaiiConfig.getDriveAwayStraightDis()))
    }

    /**
     * A companion-style helper given the navigator explicitly, so the Runnable needs no reference
     * beyond the one it captures.
     */
    private fun endDataLoopTask(navigator: HawaiiNavigatorImpl) {
        TripEndTracker.instance.updateCarLatLng(navigator.getCarMarkerLatLng())
        TripEndTracker.instance.updateCarPoint(navigator.getOriginGpsLocation())
    }

    /**
     * Called whenever a new route arrives so diffing in handleNaviEvent starts from scratch.
     */
    private fun clearCache() {
        mLastIntersectionEvent = null
        mLastSpeedIconEvent = null
        mLastSpeedIconEventV2 = null
    }

    /**
     * Builds a local-time stamp for the mission filter event, in the form 2024/01/31 14-05-09 with
     * dashes in the time part.
     */
    private fun getCurTimeString(): String {
        val now: Long = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy/MM/dd HH-mm-ss", Locale.getDefault())
        val date = Date(now)
        return format.format(date)
    }

    private fun getCurrentTotalDistance(): Int? {
        // Without a presenter the distance is 0; a missing route yields null.
        return if (mHawaiiNavPresenter != null) mHawaiiNavPresenter?.routeProgress?.currentRoute?.distance else 0
    }

    /**
     * Sends one analytics event describing the last yaw: distance between off-route GPS and
     * matched point, heading, speed, position, yaw_time and the route ids before and after.
     */
    private fun doOffRouteDistanceTrace() {
        try {
            // Without an off-route fix the method returns from inside the try, so the snapshot
            // fields below are not cleared in that case.
            if (mOffRouteGps == null) {
                DebugLog.debug(TAG, "doOffRouteDistanceTrace mOffRouteGps is null ")
                return
            }
            val args: MutableMap<String, Any?> = HashMap<String, Any?>()
            // -999 marks a value that could not be determined
            var distance = -999.0
            var yawTime = -999L
            // Without a matched point the distance stays -999. For example, a GPS fix 35 m from
            // the matched point reports 35.0.
            if (mOffRouteMatchPoint != null) {
                val offRouteLatLng = LatLng(mOffRouteGps!!.latitude, mOffRouteGps!!.longitude)
                DebugLog.debug(TAG, "mOffRouteGps LatLng = " + offRouteLatLng)
                DebugLog.debug(TAG, "mOffRouteMatchPoint LatLng = " + mOffRouteMatchPoint)
                distance = GeoUtils.distance(offRouteLatLng, mOffRouteMatchPoint).toDouble()
            } else {
                DebugLog.debug(TAG, "doOffRouteDistanceTrace mLastMatchPointGps is null, set yawTime -999")
            }
            // yaw_time is the GPS time difference. For example, a bound fix at 1000 and an
            // off-route fix at 4200 give 3200.
            if (mLastMatchPointGps != null) {
                DebugLog.debug(TAG, "mLastMatchPointGps LatLng = (" + mLastMatchPointGps!!.latitude + ", " + mLastMatchPointGps!!.longitude + ")")
                DebugLog.debug(TAG, "mOffRouteGps time = " + mOffRouteGps!!.time)
                DebugLog.debug(TAG, "mLastMatchPointGps time = " + mLastMatchPointGps!!.time)
                yawTime = mOffRouteGps!!.time - mLastMatchPointGps!!.time
            }
            // Captures the id of the new route, which the YAW callback set just before calling
            // this, so route_id is the new route and route_id_ori the previous one.
            mRouteId = if (mCurRoute?.routeId != null) mCurRoute?.routeId.toString() else null
            args["driver_id"] = DriverSession.getInstance().getDriverId()
            args["trip_step"] = EventTracker2.formatTripStep(mOrderInfo?.getTripStep())
            args["order_id"] = mOrderInfo?.getOrderId()
            args["distance"] = distance
            args["head"] = mOffRouteGps?.direction
            args["lng"] = mOffRouteGps?.longitude
            args["lat"] = mOffRouteGps?.latitude
            args["speed"] = mOffRouteGps?.speed
            args["yaw_time"] = yawTime
            args["route_id"] = mRouteId
            args["route_id_ori"] = mOriRouteId
            // Reports the first route point as the service point, or 0.0 for both coordinates when
            // the route has no points.
            if (mCurRoute?.getRoutePoints() != null && mCurRoute?.getRoutePoints()?.isNotEmpty() == true) {
                args["point_service_lat"] = mCurRoute?.getRoutePoints()?.get(0)?.latitude
                args["point_service_lng"] = mCurRoute?.getRoutePoints()?.get(0)?.longitude
            } else {
                args["point_service_lat"] = 0.0
                args["point_service_lng"] = 0.0
            }
            AnalyticsSender.trackEvent("map_gd_raw_distance_res_zijian_bt", args)
            DebugLog.debug(TAG, "map_gd_raw_distance_res_zijian_bt elements: ")
            for ((key, value) in args) {
                DebugLog.debug(TAG, "element $key => $value")
            }
        } catch (ex: Exception) {
            DebugLog.debug(TAG, "hawaii doOffRouteDistanceTrace exception = $ex")
        }
        // Rotates the route id and clears the yaw snapshot, even after an exception, so the next
        // YawEvent can capture a fresh one.
        mOriRouteId = mRouteId
        mOffRouteGps = null
        mOffRouteMatchPoint = null
        mLastMatchPointGps = null
        mYawPointDataSet = false
    }

    /**
     * Clears the road name in both the card and the enlarge view so they stay in sync.
     */
    private fun clearRoadName() {
        mFullNavCardView.setRoadName("")
        mEnlargeView.setRoadName("")
    }

    // 1: no road name, 2: road name too long, -1: road name usable
    private fun checkRoadName(currentRoadName: String?): Int {
        if (currentRoadName == null || currentRoadName.isEmpty()) {
            return 1
        }
        // Names longer than the configured length count as too long; a name exactly that long is
        // accepted.
        if (currentRoadName.length > ShareTrackApolloConfig.hawaiiRoadNameLen) {
            return 2
        }
        return -1
    }

    /**
     * 0 means an enlarge view may show; 7 means a HawkEye view is visible; any other value comes
     * from the skin. The value is passed on as the reason in show reports.
     */
    private fun canShowEnlargeView(): Int {
        if (HawkEyeManager.getInstance(mContext).hasVisibleView()) {
            return 7
        }
        return mNavSkin.canShowEnlargeView()
    }

    /**
     * Does nothing unless tunnel linking is enabled; the reason is only logged (1 yaw, 2 stop, 3
     * destroy or arrive, 4 new planning).
     */
    private fun clearTunnelLinkInfo(value: Int) {
        if (!LocationClient.isTunnelLinkEnabled()) {
            return
        }
        DebugLog.debug(TAG, "clearTunnelLinkInfo reason = $value")
        val raw = LocationClient.getInstance(mContext)
        raw?.setTunnelLinkInfo(0, null, null)
    }

    /**
     * Reports the hide with type 2 and the given reason, then hides the view and resets the card
     * mode, only if the view is visible.
     */
    private fun hideNormalEnlargeView(reason: Int) {
        if (!MvpApolloUtils.isEnableBitmapEnlarge()) {
            HawaiiEnlargeView.logMessage("hideCrossEnlargeView: apollo disable")
            return
        }
        if (mEnlargeView.isVisible) {
            HawaiiEnlargeView.reportHideEvent(2, reason, mEnlargeView.showTimeSecond, mTargetDistance)
            mEnlargeView.hide()
            mNavSkin.onSkinRefresh()
            mFullNavCardView.setMode(0)
        }
    }

    /**
     * The presenter is asked to hide the vector enlarge whenever the view is visible, even when
     * the vector switch is off; the report and view reset after that need the switch.
     */
    private fun hideVecEnlargeView(vec_type_name: String?, vec_type_id: String?, reason: Int) {
        if (mEnlargeView.isVisible) {
            mHawaiiNavPresenter?.hideVecEnlarge(vec_type_name, vec_type_id)
        }
        if (!MvpApolloUtils.isEnableVecEnlarge()) {
            HawaiiEnlargeView.logMessage("hideVecEnlargeView: apollo disable")
            return
        }
        if (mEnlargeView.isVisible) {
            HawaiiEnlargeView.reportHideEvent(1, reason, mEnlargeView.showTimeSecond, mTargetDistance)
            mEnlargeView.hide()
            mNavSkin.onSkinRefresh()
            mFullNavCardView.setMode(0)
        }
    }

    /**
     * release=true frees HawkEye views (used on yaw results, stop and destroy); false only hides
     * them so they can come back.
     */
    private fun hideHawkEyeView(release: Boolean) {
        if (release) {
            HawkEyeManager.getInstance(mContext).release()
        } else {
            HawkEyeManager.getInstance(mContext).hideAllViews()
        }
    }

    /**
     * Fills user, order and navigation options in the shared context before planning; the debug
     * branch uses fixed user values instead of session values.
     */
    private fun initOption() {
        if(EventTracker2.isDebugMode(mContext)){
            getMHawaiiNavContext().getUserInfo()?.setCountryId("BR")
            getMHawaiiNavContext().getUserInfo()?.setBizType(260)
            getMHawaiiNavContext().getUserInfo()?.setDidiVersion("5.4.0")
            getMHawaiiNavContext().getUserInfo()?.setImei("866341036932821306E3B12A9C8A8115C9F85033E685D0D")
            getMHawaiiNavContext().getUserInfo()?.setOs("Android")
            getMHawaiiNavContext().getUserInfo()?.setTicket(DriverSession.getInstance().getTicket())
            getMHawaiiNavContext().getUserInfo()?.setPhone(DriverSession.getInstance().getPhone())
            getMHawaiiNavContext().getUserInfo()?.setUserId(DriverSession.getInstance().getUserId().toString())
            getMHawaiiNavContext().getOrderInfo()?.setOrderId(mOrderInfo?.getOrderId())
            // Needs mOrderInfo to be set first; the non-null assertion throws if setOrderInfo has
            // not been called.
            getMHawaiiNavContext().getOrderInfo()?.setOrderStage(mOrderInfo?.getOrderStage()!!)
            getMHawaiiNavContext().getOrderInfo()?.setTraverId(DriverSession.getInstance().getTraverId())
            getMHawaiiNavContext().getOrderInfo()?.setTravelMode(DriverSession.getInstance().getTravelMode())
            getMHawaiiNavContext().getNaviOption()?.setScene(9)
            getMHawaiiNavContext().getNaviOption()?.setLanguage(HawaiiRouteHelper.getLanguageType())
            // Pass navigation mode is 1 whenever the pass-point list is non-empty and 0 otherwise.
            if (mPassPointList != null && mPassPointList!!.size > 0) {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(1)
            } else {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(0)
            }
        } else{
            getMHawaiiNavContext().getUserInfo()?.setCountryId(DriverSession.getInstance().getCountryId())
            getMHawaiiNavContext().getUserInfo()?.setBizType(DriverSession.getInstance().getBizType())
            getMHawaiiNavContext().getUserInfo()?.setDidiVersion(DriverSession.getInstance().getDidiVersion())
            getMHawaiiNavContext().getUserInfo()?.setImei("866341036932821306E3B12A9C8A8115C9F85033E685D0D")
            getMHawaiiNavContext().getUserInfo()?.setOs("Android")
            getMHawaiiNavContext().getUserInfo()?.setTicket(DriverSession.getInstance().getTicket())
            getMHawaiiNavContext().getUserInfo()?.setPhone(DriverSession.getInstance().getPhone())
            getMHawaiiNavContext().getUserInfo()?.setUserId(DriverSession.getInstance().getUserId().toString())
            // The Bluetooth status is only sent for order stage 2 when the second-stage switch is
            // on; updateBluetoothOpenState refreshes it later.
            if (ShareTrackApolloConfig.isBluetoothSecStageEnabled && mOrderInfo != null && mOrderInfo!!.getOrderStage()== 2) {
                val boleanFlag = BluetoothStateChecker.isBleSupported() && BluetoothStateChecker
                    .isBluetoothOn(mContext) && mBluetoothState
                DebugLog.debug(TAG, "initOption bleState = $boleanFlag")
                DebugLog.debug(TAG, "initOption mBluetoothState = $mBluetoothState")
                getMHawaiiNavContext().getUserInfo()?.setBluetoothstatus(boleanFlag)
            }
            getMHawaiiNavContext().getOrderInfo()?.setOrderId(mOrderInfo?.getOrderId())
            getMHawaiiNavContext().getOrderInfo()?.setOrderStage(mOrderInfo?.getOrderStage()!!)
            getMHawaiiNavContext().getOrderInfo()?.setTraverId(DriverSession.getInstance().getTraverId())
            getMHawaiiNavContext().getOrderInfo()?.setTravelMode(DriverSession.getInstance().getTravelMode())
            getMHawaiiNavContext().getNaviOption()?.setScene(9)
            getMHawaiiNavContext().getNaviOption()?.setLanguage(HawaiiRouteHelper.getLanguageType())
            if (mPassPointList != null && mPassPointList!!.size > 0) {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(1)
            } else {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(0)
            }
            // Gray HOV lanes are enabled only at order stage 1.
            getMHawaiiNavContext().getNaviOption().setLaneHovGrayEnable(mOrderInfo != null && mOrderInfo!!.getOrderStage() == 1)
        }
        // Both branches share the location level and the vehicle z-index from mCarZIndex.
        getMHawaiiNavContext().getNaviOption()?.setNaviLocLevel(4)
        getMHawaiiNavContext().getNaviOption()?.setVehicleZIndex(mCarZIndex.toInt())
    }

    /**
     * 需要做卡重新算路拦截
     */
    private fun manualStartNavWithInterceptor() {
        // apply is inline, so the return below leaves manualStartNavWithInterceptor itself and no
        // restart happens.
        this.repeatStartOptimizer?.apply {
            if(this.shouldAbortPlanRoute()) {
                DebugLog.debug(TAG, "manualStartNavWithInterceptor abort because of optimizer! ")
                return
            } else {
                DebugLog.debug(TAG, "manualStartNavWithInterceptor continue start...")
            }
        }
        // The start is recorded before the report check, so the check includes this restart.
        this.repeatStartValidator.recordStart()
        DebugLog.debug(TAG, "manualStartNavWithInterceptor queue info: ${repeatStartValidator.describe()}")
        if(repeatStartValidator.shouldReport()){
            DebugLog.debug(TAG, "manualStartNavWithInterceptor REPORT!")
            TripEndTracker.instance.reportGroupError(ShareTrackApolloConfig.repeatStartEnable)
        } else {
            DebugLog.debug(TAG, "manualStartNavWithInterceptor do not report")
        }
        // Rebuilds the presenter and plans again, then marks the off-route handler and removes the
        // pick-up marker.
        resetNav()
        start()
        OffRouteTraceHandler.setFlag2()
        mPickUpTipsHandler?.removeMarker()
    }

    /**
     * Does nothing unless both values are present; it stores them, refreshes the display distance
     * and pushes minutes plus distance to the skin and the callback.
     */
    private fun notifyEdaEta(remainTime: Int?, remainDistance: Int?) {
        if(null != remainTime && null != remainDistance) {
            // The ETA callback fires before mRemainTime is overwritten, so getRemainMinutes here
            // still uses the previous time while remainTime is the new value in seconds.
            if (this.mRemainTime != remainTime) {
                mNavigationCallback?.onEtaChanged(getRemainMinutes(-1), remainTime)
            }

            mRemainDistance = remainDistance
            mRemainTime = remainTime

            // Falls back to -1 when there is no coordinator or it has no display EDA.
            mRemainDistanceForDisplay = mEdaDisplayCoordinator?.getDisplayEda()?: -1

            // Within 120 m of the destination the HawkEye views are hidden but not released.
            if (mRemainDistance <= 120) {
                hideHawkEyeView(false)
            }
            mNavigationCallback?.onRemainingTimeOrDistanceChanged()

            val remainMin = getRemainMinutes(-1)
            val remainDis = getRemainMeters(-1)
            val remainDisForDisplay = getRemainMetersForDisplay(-1)

            // With a coordinator, the display distance is shown; otherwise the raw remaining
            // distance is shown.
            if(null != mEdaDisplayCoordinator){
                getMNavSkin().updateEtaEda(remainMin, remainDisForDisplay)
                mNavigationCallback?.updateEtaEda(remainMin, remainDisForDisplay)
            }else{
                getMNavSkin().updateEtaEda(remainMin, remainDis)
                mNavigationCallback?.updateEtaEda(remainMin, remainDis)
            }
        }
    }

    /**
     * Needs both a callback and a route id; listOfNotNull has size 2 only when neither is null.
     */
    private fun notifyOutNavOnMatched(event: MatchLocationEvent) {
        if (!ApolloUtils.isPushDataReportEnabled()) return
        // Builds a MatchPoint from the matched location, segment index, latest GPS fix and current
        // route id.
        listOfNotNull(mNavigationCallback,mCurRouteId).takeIf { it.size == 2 }?.apply {
            val matchItem = MatchPoint().apply {
                event.location?.let {
                    val latLng = it.latLng?.latLng
                    this.point = latLng
                }
                this.segmentIndex = event.matchIndex
                this.gpsLocation = mStart
                this.routeId =  mCurRouteId!!
            }
            mNavigationCallback!!.onEventUpdate(matchItem)
        }
    }

    /**
     * Called after a manual or engine route switch; it reports the new route with the last
     * multi-route flag and makes it the baseline route id for traces.
     */
    private fun onMultiRouteChanged(route: IRoute?) {
        mOriRouteId = route?.routeId?.toString()
        val passPointList: ArrayList<PassPointItem> = ArrayList()
        passPointList.add(PassPointItem(RouteWrapper(route, curMultiRouteFlag)))
        multiRouteChangeCallback?.onItemsReceived(passPointList)

        mPickUpTipsHandler?.updateRoute(route)
    }

    /**
     * Stops navigation, destroys the presenter and drops it, so resumeNav has to build a new one;
     * repeated calls do nothing while already paused.
     */
    private fun pauseNav() {
        if (!isNavPaused) {
            DebugLog.debug(TAG, "pauseNav !!!")
            stop()
            mHawaiiNavPresenter?.destroy()
            mHawaiiNavPresenter = null
            isNavPaused = true
        }
    }

    /**
     * Only acts when paused; it clears the flag first, then rebuilds the presenter and starts
     * again.
     */
    private fun resumeNav() {
        DebugLog.debug(TAG, "resumeNav isNavPaused = $isNavPaused")
        if (isNavPaused) {
            isNavPaused = false
            resetNav()
            start()
        }
    }

    /**
     * Needs a started location client, a matched position and mStart; it pushes the matched point
     * with its index, shape offset and the GPS time.
     */
    private fun setDatumPoint(event: MatchLocationEvent) {
        if (!LocationClient.isStarted()){
            return
        }
        val matchLatLng = event.location?.latLng?.latLng
        val matchIndex = event.matchIndex
        val shapeOffset = event.shapeOffset.toInt()
        if (matchLatLng != null && mStart != null) {
            val datumPoint = DatumPoint(
                    matchLatLng.longitude,
                    matchLatLng.latitude,
                    matchIndex,
                    shapeOffset,
                    mStart!!.time,
                    System.currentTimeMillis(),
                    mStart!!.provider
            )
            LocationClient.getInstance(mContext)?.pushDatumPoint(datumPoint)
        }
    }

    // Wires the presenter's navi events, lifecycle, yaw re-planning and multi-route select and move callbacks.
    private fun setHawaiiCallbacks() {
        // Routes every engine event to handleNaviEvent with this navigator.
        mHawaiiNavPresenter?.setNaviEventListener { event ->
            handleNaviEvent(this, event)
        }
        mHawaiiNavPresenter?.setNaviLifeCyleCallback(object : INaviLifecyle {
            override fun onCreate() {}
            override fun onStart() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onStop() {}
            override fun onDestroy() {}
            // Status 2 asks the navigation callback to reset its view; other statuses are ignored.
            override fun onStatusChanged(status: Int) {
                when (status) {
                    2 -> {
                        mNavigationCallback?.onResetView()
                    }
                }
            }

            // GPS status 2 shows the traffic bar as weak.
            override fun onGPSStatusChanged(status: Int) {
                DebugLog.debug("jdoe", "onGPSStatusChanged = $status")
                getMFullNavCardView().onGpsStatusChanged(status)
                getMNavSkin().getTrafficStatusBarView()
                    ?.setGpsWeak(status == 2)
            }

            override fun onResetView() {
                DebugLog.debug("jdoe", "onResetView ")
            }

            override fun onOverView() {
                DebugLog.debug("jdoe", "onOverView ")
            }
        })
        // Yaw replanning. onBegin snapshots matched and raw fixes for the distance trace unless
        // off-route recording is disabled, overwriting any snapshot the YawEvent took.
        mHawaiiNavPresenter?.setCallbackByType(INaviPlanner.Type.YAW, object : INaviPlanner.Callback {
                override fun onBegin(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onBegin YAW = $type")
                    if (!NaviStateUtil.isOffRouteRecordDisabled()) {
                        mOffRouteMatchPoint = getOriginMatchPointLatLng()
                        mLastMatchPointGps =
                            LocationConverter.toGeoLocation(mHawaiiNavPresenter?.getRouteProgress()?.getLastBindOriginDIDILocation())
                        mOffRouteGps =
                            LocationConverter.toGeoLocation(mHawaiiNavPresenter?.getRouteProgress()?.getLastOriginDIDILocation())
                        DebugLog.debug(
                            TAG,
                            "mLastMatchPointGps time = ${mLastMatchPointGps?.time}"
                        )
                        DebugLog.debug(TAG, "mOffRouteGps time = ${mOffRouteGps?.time}")
                    }
                    getMFullNavCardView().onRouteSearchBegin(false)
                    mSearchOffRouteCallback?.onStart()
                    TripStateTracker.getInstance().clear()
                    OffRouteTraceHandler.reportIfReady()
                }

                // Releases HawkEye views and drops cached events before looking at the result.
                override fun onFinish(routes: List<IRoute>?, errorCode: Int, flag: Int) {
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish YAW orderStage = ${mOrderInfo?.getOrderStage()}"
                    )
                    DebugLog.debug(TAG, "[jdoe] onFinish YAW errorCode = $errorCode")
                    mLastIntersectionEvent = null
                    TripStateTracker.getInstance().reset()
                    getMFullNavCardView().onRouteSearchFinish(false)
                    clearCache()
                    hideHawkEyeView(true)
                    // Success adopts the first route, updates ETA/EDA, sends the distance trace
                    // and reports the route as a yaw change (true).
                    if (null != routes && routes.size > 0) {
                        mCurRoute = routes[0]
                        mCurRouteId = mCurRoute?.getRouteId()?.toLong()
                        notifyEdaEta(mCurRoute?.getTime(), mCurRoute?.getDistance())
                        // Runs after mCurRoute is set, so the trace carries the new route id.
                        doOffRouteDistanceTrace()
                        val passPointItems = ArrayList<PassPointItem>()
                        curMultiRouteFlag = flag
                        passPointItems.add(
                            PassPointItem(
                                RouteWrapper(
                                    mCurRoute,
                                    flag
                                )
                            )
                        )
                        DebugLog.debug(
                            TAG,
                            "[jdoe] onFinish YAW routeId = ${mCurRoute?.getRouteId()}"
                        )
                        mSearchOffRouteCallback?.onListUpdated(passPointItems)
                        mNavigationCallback?.onItemChanged(
                            PassPointItem(
                                RouteWrapper(
                                    mCurRoute,
                                    flag
                                )
                            ), true
                        )
                        updateRepeatStartOptRoute(mCurRoute)
                        mCurRoute?.getRoutePassPoints()?.let {
                            if (it.size > 0) {
                                mHawaiiYawHandler?.routeEnd = it[0].getLatLng()
                            } else {
                                mHawaiiYawHandler?.routeEnd = null
                            }
                        }
                        // Stops the EDA coordinator, then resets the yaw handler and refreshes the
                        // card route as for the first planning.
                        mEdaDisplayCoordinator?.stopEda()
                        mHawaiiYawHandler?.reset()
                        mPickUpTipsHandler?.updateRoute(mCurRoute)
                        getMFullNavCardView().refreshRoute(true)
                    } else if (errorCode == 100) {
                        getMFullNavCardView().onRouteSearchFinish(false)
                        mSearchOffRouteCallback?.onSearchAborted()
                    } else {
                        mSearchOffRouteCallback?.onListUpdated(null)
                        mNavigationCallback?.onRouteSearchFailed(true)
                        mPickUpTipsHandler?.updateRoute(null)
                    }
                }

                override fun onRetry(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onRetry YAW = $type")
                    mSearchOffRouteCallback?.onSearchRetry()
                }
            })
        // Route switch started by a click on an alternative route; a non-zero error code shows a
        // toast.
        mHawaiiNavPresenter?.setCallbackByType(INaviPlanner.Type.MULTI_CLICK,
            object : INaviPlanner.Callback {
                override fun onBegin(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onBegin select route = $type")
                    getMFullNavCardView().onRouteSearchBegin(true)
                    mNavigationCallback?.onRouteSearchBegin(true)
                }

                override fun onFinish(routes: List<IRoute>?, errorCode: Int, flag: Int) {
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish select route orderStage = ${mOrderInfo?.getOrderStage()}"
                    )
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish select route errorCode = $errorCode"
                    )
                    getMFullNavCardView().onRouteSearchFinish(true)
                    mNavigationCallback?.onRouteSearchFinish(true)
                    if (errorCode != 0) {
                        ToastHelper(mContext).show(
                            2, mContext.getResources()
                                .getString(R.string.str_multi_route_click_error_toast)
                        )
                    }
                }

                override fun onRetry(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onRetry select route = $type")
                }

                // Shows the limit tips view with the wait time text from the planner.
                override fun onChangeMultiRouteTooMany(waitTimeStr: String) {
                    super.onChangeMultiRouteTooMany(waitTimeStr)
                    showChangeTooManyTipsView(waitTimeStr)
                }
            })
        // Move refresh of alternative routes; only the multi-route flag is kept from a non-empty
        // result.
        mHawaiiNavPresenter?.setCallbackByType(INaviPlanner.Type.MULTI_MOVE,
            object : INaviPlanner.Callback {
                override fun onBegin(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onBegin move route = $type")
                    getMFullNavCardView().onRouteSearchBegin(true)
                    mNavigationCallback?.onRouteSearchBegin(true)
                }

                override fun onFinish(routes: List<IRoute>?, errorCode: Int, flag: Int) {
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish move route orderStage = ${mOrderInfo?.getOrderStage()}"
                    )
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish move route errorCode = $errorCode"
                    )
                    getMFullNavCardView().onRouteSearchFinish(true)
                    mNavigationCallback?.onRouteSearchFinish(true)
                    if (null == routes || routes.size <= 0) return
                    curMultiRouteFlag = flag
                }

                override fun onRetry(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onRetry select route = $type")
                }
            })
    }

    /**
     * Keeps the card and the enlarge view in step for intersection and distance updates.
     */
    private fun setIntersection(nextIntersectionId: Int, nearEnableIntersec: Int) {
        mFullNavCardView.setIntersection(nextIntersectionId, nearEnableIntersec)
        mEnlargeView.setIntersection(nextIntersectionId, nearEnableIntersec)
    }

    private fun setLeftDistance(left_distance: Int) {
        mFullNavCardView.setLeftDistance(left_distance)
        mEnlargeView.setLeftDistance(left_distance)
    }

    /**
     * Sends the enlarge image size (index 0 width, index 1 height) to the engine when the vector
     * switch is on; resetNav and skin visibility call it.
     */
    private fun setNavEngineVecSize() {
        if (!MvpApolloUtils.isEnableVecEnlarge()) {
            HawaiiEnlargeView.logMessage("setNavEngineVecSize: apollo disable")
            return
        }
        val enlargeSpec = mEnlargeView.enlargeImgSize
        val width = enlargeSpec[0]
        val height = enlargeSpec[1]
        mHawaiiNavPresenter?.setNaviEngineVecEnlargeInfo(width, height)
    }

    /**
     * While the intersection code is an active status and an end name is set, the end name
     * replaces the road name in both views; the raw name is still tracked.
     */
    private fun setRoadName(nextIntersectionId: Int, roadName: String?) {
        if(TripStatusCodes.isActiveStatus(nextIntersectionId)
            && !TextUtils.isEmpty(mNavEndName)){
            mFullNavCardView.setRoadName(mNavEndName)
            mEnlargeView.setRoadName(mNavEndName)
        }else{
            mFullNavCardView.setRoadName(roadName)
            mEnlargeView.setRoadName(roadName)
        }

        tryTrackRoadName(roadName)
    }

    /**
     * Sends the route shape and its planned tunnel links to the location client so positioning can
     * use them; any exception is logged and ignored.
     */
    private fun setTunnelLinkInfo(route: IRoute?){
        if (!LocationClient.isTunnelInfoEnabled()) {
            return
        }
        try {
            val routePoints = route?.getRoutePoints()
            var iLinkBriefs: List<ILinkBrief>? = null
            if (route != null) {
                iLinkBriefs = route.getLinkBriefInfos()
            }
            // A route without points sends nothing, which also leaves any earlier tunnel info in
            // place.
            if (routePoints.isNullOrEmpty()) {
                DebugLog.debug(TAG, "setTunnelLinkInfo routePoints error")
                return
            }
            val list = ArrayList<RouteSection>()
            // Only links that have the tunnel bit and isRoutePlan set become sections; null links
            // are skipped.
            if (iLinkBriefs != null && !iLinkBriefs.isEmpty()) {
                for (linkBrief in iLinkBriefs) {
                    if (linkBrief == null) {
                        continue
                    }
                    // 0x8000 marks a tunnel link
                    if (linkBrief.kind and 0x8000 != 0 && linkBrief.isRoutePlan) {
                        val routeSection = RouteSection(
                            linkBrief.linkId,
                            null,
                            linkBrief.direction,
                            linkBrief.startIndex,
                            linkBrief.endIndex,
                            linkBrief.speedLimit,
                            linkBrief.name
                        )
                        list.add(routeSection)
                    }
                }
            }
            val client = LocationClient.getInstance(mContext)
            // RoutePoint takes longitude first, then latitude.
            val latLngs = ArrayList<RoutePoint>(routePoints.size)
            for (p in routePoints) {
                latLngs.add(RoutePoint(p.longitude, p.latitude, ""))
            }
            client?.updateRouteInfo(0, latLngs, list)
        } catch (e: Exception) {
            DebugLog.debug(TAG, "Exception in setTunnelLinkInfo " + e.message)
        }
    }

    /**
     * Blank prompts are ignored; the tips view is created on first use and only once an activity
     * has been set, using the night flag of that moment.
     */
    private fun showChangRoutePromptView(content:String?){
        if(content.isNullOrBlank()){
            return
        }
        if (multiRouteChangedTipsView == null && mActivity != null){
            multiRouteChangedTipsView = MultiRouteChangeTipsView(mActivity!!,mIsNight)
        }
        multiRouteChangedTipsView?.show(content)
    }

    /**
     * Same lazy creation as the route change tips, with a separate view for the limit warning.
     */
    private fun showChangeTooManyTipsView(content:String?){
        if (content.isNullOrBlank()) return
        if (multiRouteChangeTooManyTipsView == null && mActivity != null) {
            multiRouteChangeTooManyTipsView = MultiRouteChangeTipsView(mActivity!!, mIsNight)
        }
        multiRouteChangeTooManyTipsView?.show(content)
    }

    /**
     * Shows the bitmap enlarge view by merging the arrow image over the background image from the
     * presenter. Each exit reports type 2 with a code: the disable reason, 1 for a missing image,
     * -1 for a failed merge, 0 for success.
     */
    private fun showNormalEnlargeView(frontPicUrl: String?, backPicUrl: String?) {
        val disableReason = canShowEnlargeView()
        if (disableReason != 0) {
            DebugLog.debug("HawaiiEnlargeView", "Don't show = $disableReason")
            HawaiiEnlargeView.reportShowResultEvent(2, disableReason, mTargetPos,mTargetDistance)
            return
        }
        HawaiiEnlargeView.logMessage("showNormalEnlargeView: frontPicUrl = $frontPicUrl  backPicUrl = $backPicUrl")
        val frontImage = mHawaiiNavPresenter?.getEnlargeImage(frontPicUrl)
        val backgroundImage = mHawaiiNavPresenter?.getEnlargeImage(backPicUrl)
        if (frontImage == null || backgroundImage == null) {
            HawaiiEnlargeView.logMessage("frontImage = $frontImage backgroundImage = $backgroundImage")
            HawaiiEnlargeView.reportShowResultEvent(2, 1, mTargetPos,mTargetDistance)
            return
        }
        val finalBitmap = BitmapMerger.mergeBitmaps(backgroundImage, frontImage)
        if (finalBitmap == null) {
            HawaiiEnlargeView.logMessage("merge bitmap fail")
            HawaiiEnlargeView.reportShowResultEvent(2, -1, mTargetPos,mTargetDistance)
            return
        }
        // On success the skin is reset and the card switches to mode 4, the mode used while an
        // enlarge view is shown; the hide paths set it back to 0.
        mEnlargeView.setEnlargeBitmap(finalBitmap)
        mNavSkin.onSkinReset()
        mFullNavCardView.setMode(4)
        HawaiiEnlargeView.reportShowResultEvent(2, 0, mTargetPos,mTargetDistance)
    }

    /**
     * Only runs with traffic reporting on; the speed comes from the V1 event first, then V2, and
     * stays -1 with neither.
     */
    private fun showFennoLorView(routeResultEvent: NavEventInfo) {
        if (!mIsTrafficReportEnable) {
            return
        }

        val way = routeResultEvent.sourceType
        var gpsSpeed = -1
        if (mLastSpeedIconEvent != null) {
            gpsSpeed = mLastSpeedIconEvent!!.gpsSpeed
        } else if (mLastSpeedIconEventV2 != null) {
            gpsSpeed = mLastSpeedIconEventV2!!.gpsSpeed
        }
        // Source type 0 also needs a speed from 0 to 20, so with no speed event (-1) it is not
        // shown.
        if (way == 0 && gpsSpeed !in 0..20) {
            return
        }

        if (!mNavSkin.isNightMode) {
            return
        }
        mNavSkin.setRouteResult(routeResultEvent)
    }

    /**
     * Shows the engine-drawn vector enlarge view. Fails with -1 if the view size is not usable,
     * i.e. zero width, width greater than height, or no engine image size.
     */
    private fun showVecEnlargeView(frontPicUrl: String, backPicUrl: String, enlargeWidth: Int) {
        val disableReason = canShowEnlargeView()
        if (disableReason != 0) {
            DebugLog.debug("HawaiiEnlargeView", "Don't show")
            HawaiiEnlargeView.reportShowResultEvent(1, disableReason, mTargetPos,mTargetDistance)
            return
        }
        val size = mEnlargeView.computeEnlargeSize(mNavSkin.mapLocOnScreen)
        val width = size[0]
        val height = size[1]
        val enlargeSpec = mEnlargeView.enlargeImgSize
        val engineWidth = enlargeSpec[0]
        val engineHeight = enlargeSpec[1]
        if (width <= 0 || width > height || engineWidth <= 0 || engineHeight <= 0) {
            HawaiiEnlargeView.logMessage("showVecEnlarge false view未测量")
            mEnlargeView.hide()
            HawaiiEnlargeView.reportShowResultEvent(1, -1, mTargetPos,mTargetDistance)
            return
        }
        val radius = mEnlargeView.enlargeRadius
        val result = mHawaiiNavPresenter?.showVecEnlarge(
            frontPicUrl,
            backPicUrl,
            width,
            height,
            engineWidth,
            engineHeight,
            radius,
            enlargeWidth
        )
        HawaiiEnlargeView.logMessage("mHawaiiNavPresenter.showVecEnlarge result= $result")
        // Success stores the URL and key so later hide calls can pass them back; every failure
        // hides the view and reports 1 for download, 2 for map engine, -1 otherwise.
        if (result == VecShowRes.SUCCESS) {
            mEnlargeView.setVecInfo(frontPicUrl, backPicUrl)
            mNavSkin.onSkinReset()
            mFullNavCardView.setMode(4)
            HawaiiEnlargeView.reportShowResultEvent(1, 0, mTargetPos,mTargetDistance)
        } else {
            mEnlargeView.hide()
            when (result) {
                VecShowRes.DOWNLOAD_FAIL -> {
                    HawaiiEnlargeView.reportShowResultEvent(
                        1,
                        1,
                        mTargetPos,
                        mTargetDistance
                    )
                }
                VecShowRes.MAP_ENGINE_FAIL -> {
                    HawaiiEnlargeView.reportShowResultEvent(
                        1,
                        2,
                        mTargetPos,
                        mTargetDistance
                    )
                }
                else -> {
                    HawaiiEnlargeView.reportShowResultEvent(
                        1,
                        -1,
                        mTargetPos,
                        mTargetDistance
                    )
                }
            }
        }
    }

    /**
     * Reuses an existing manager or creates one bound to this navigator; stopLoopCarInfo drops it
     * so the next start makes a new one.
     */
    private fun startLoopCarInfo() {
        if (mCarLocationOmegaManager == null){
            mCarLocationOmegaManager = CarLocationOmegaManager(this)
        }
        mCarLocationOmegaManager?.start()
    }

    private fun stopLoopCarInfo() {
        mCarLocationOmegaManager?.stop()
        mCarLocationOmegaManager = null
    }

    /**
     * Shows the yaw reason feedback only when every condition below holds, checked in order.
     */
    private fun tryShowYawReasonFeedbackView(yawReasonInfo: IYawReasonFeedbackInfo?) {
        // An info object with event id 0 counts as invalid.
        if (yawReasonInfo != null && yawReasonInfo.yawFeedbackEventId == 0L) {
            DebugLog.debug(TAG, "No valid YawReasonFeedbackInfo")
            return
        }
        // Needs a visible skin in car-head-up mode and more than 200 m remaining.
        if (!mNavSkin.isVisible || mNavSkin.cameraMode !== CameraMode.CAR_HEAD_UP) {
            return
        }
        if (mRemainDistance <= 200) {
            return
        }
        var gpsSpeed = -1
        if (mLastSpeedIconEvent != null) {
            gpsSpeed = mLastSpeedIconEvent!!.gpsSpeed
        } else if (mLastSpeedIconEventV2 != null) {
            gpsSpeed = mLastSpeedIconEventV2!!.gpsSpeed
        }
        // Without info the allowed speed is 0..30. For example, a speed of 25 with
        // feedbackMaxSpeed 20 is rejected, and -1 (no speed event) always is.
        val maxSpeed = yawReasonInfo?.feedbackMaxSpeed ?: 30L

        if (gpsSpeed !in 0..maxSpeed) {
            return
        }
        // A visible enlarge view wins over the feedback view.
        if (mEnlargeView.isVisible) {
            DebugLog.debug(TAG, "tryShowYawReasonFeedbackView but mEnlargeView is showing")
            return
        }
        if (yawReasonInfo != null) {
            DebugLog.debug(TAG, "yawReasonInfo yawFeedbackEventId + ${yawReasonInfo.yawFeedbackEventId}")
            mNavSkin.setRouteDetail(
                mCurRoute?.routeId, yawReasonInfo.yawFeedbackEventId,
                yawReasonInfo.feedbackTitle, yawReasonInfo.roadName, yawReasonInfo.yawEventInfo
            )
        } else {
            DebugLog.debug(TAG, "yawReasonInfo is null")
        }
    }

    /**
     * Tracks a road name problem event at most once per name change, and only when tracking is
     * enabled and checkRoadName finds a problem.
     */
    private fun tryTrackRoadName(roadName: String?){
        if(roadName == null){
            return
        }
        if(mLastRoadName == null){
            return
        }
        // A name already contained in mLastRoadName counts as unchanged.
        if(mLastRoadName!!.contains(roadName)){
            //导航路名未发生变化
            return
        }
        if(!ShareTrackApolloConfig.isShouldTrack){
            return
        }
        // Only codes 1 (empty) and 2 (too long) are tracked; -1 means the name is fine.
        val code = checkRoadName(roadName)
        if (code < 0) {
            return
        }

        val map = HashMap<String, Any>()
        map["error"] = code
        EventTracker2.trackEvent("map_d_localnavi_abnormal_address_sw", map, "BizTrace", true)
    }

    /**
     * Tracks a filter event for missions, except those from source 1 and those with display type
     * 4.
     */
    private fun tryTrackFennoLor(missionEvent: MissionEvent?){
        if(missionEvent == null){
            return
        }
        if(missionEvent.missionFrom == 1){
            return
        }
        if(missionEvent.missionDisplay == 4){
            return
        }

        val params = HashMap<String, Any?>()
        params["driver_id"] = DriverSession.getInstance().driverId
        params["display_type"] = missionEvent.missionDisplay
        params["route_id"] = missionEvent.routeId
        params["order_id"] = mOrderInfo?.orderId
        params["order_stage"]=mOrderInfo?.orderStage
        params["mission_id"] = missionEvent.missionId
        params["mission_type"]=missionEvent.missionType
        params["filter"]=1
        params["time"] = getCurTimeString()
        params["filter_type"]="frequency"

        EventTracker2.trackEvent("map_verification_filter_sdk_sw", params, "TrackFennoLor", false)

    }

    /**
     * Forwards mission details to the skin only with traffic reporting on.
     */
    private fun updateFeedbackInfo(orderId: Long, requestId: String, proposalId: String, pushType: Int) {
        if (!mIsTrafficReportEnable) {
            return
        }

        mNavSkin.showRouteDetail(orderId, requestId, proposalId, pushType)
    }

    /**
     * The optimizer's route end is the last route point; routes without points leave it unchanged.
     */
    private fun updateRepeatStartOptRoute(route: IRoute?) {
        if (route?.routePoints == null || route.routePoints.isNullOrEmpty()) {
            return
        }
        repeatStartOptimizer?.setRouteEnd(route.routePoints!![route.routePoints!!.size - 1])
    }

    /**
     * 刷新页面
     */
    private fun updateView() {
        // Replays the cached intersection, ETA/EDA and speed values onto fresh views, for example
        // after the opening voice.
        mLastIntersectionEvent?.run {
            setRoadName(intersection, this.nextRoadName)
            setLeftDistance(this.leftDistance)
            setIntersection(intersection, this.nextIntersection)
        }

        // Follows the same choice as notifyEdaEta and skips pushing while the needed values are
        // still -1.
        if (mEdaDisplayCoordinator != null){
            if(mRemainTime >= 0 && mRemainDistanceForDisplay >= 0){
                mNavSkin.updateEtaEda(getRemainMinutes(-1), getRemainMetersForDisplay(-1))
            }
        }else{
            if(mRemainTime >= 0 && mRemainDistance >= 0) {
                mNavSkin.updateEtaEda(getRemainMinutes(-1), getRemainMeters(-1))
            }
        }

        mLastSpeedIconEvent?.run {
            mLimitSpeedView.setCurrentSpeed(this.gpsSpeed)
            mLimitSpeedView.setLimitSpeed(this.limitSpeed)
            mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(this.limitSpeed))
        }
    }

    /**
     * Applies the mode to every view, the presenter, HawkEye and the tips views, then stores it
     * for views and presenters created later.
     */
    override fun changeNightMode(isNight: Boolean) {
        mLimitSpeedView.setSpeedVisible(isNight)
        mLimitSpeedViewV2?.setNightMode(isNight)
        mFullNavCardView.setSpeedVisible(isNight)
        mNavSkin.changeNightMode(isNight)
        mHawaiiNavPresenter?.setDayNight(isNight)
        HawkEyeManager.getInstance(mContext).setAllVisible(isNight)
        multiRouteChangedTipsView?.applyTheme(isNight)
        multiRouteChangeTooManyTipsView?.applyTheme(isNight)
        mIsNight = isNight
    }

    /**
     * Stops timers and loops, hides all overlays, cancels the planner, destroys presenter and
     * skin, clears tunnel info (reason 3) and drops the EDA coordinator.
     */
    override fun destroy() {
        DebugLog.debug(TAG, "destroy")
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
        mNaviPlannerApi?.cancel()
        mNaviPlannerApi = null

        mHawaiiNavPresenter?.destroy()
        mDidiMap = null

        mNavSkin.destroy()
        mNavSkin.trafficStatusBarView?.destroy()
        mPickUpTipsHandler?.destroy()

        clearTunnelLinkInfo(3)

        mEdaDisplayCoordinator?.stopEda()
        mEdaDisplayCoordinator = null
    }

    /**
     * Distance from the car marker to the matched point plus the remaining route distance. For
     * example, a marker 15 m off the match point with 800 m left gives 815; missing positions give
     * -1.
     */
    override fun getCarMarkerEDA(): Int {

        if (isFixRenviNiaReport()) {
            DebugLog.debug(TAG, "getCarMarkerEDA isFixReport  = true")
            return -1
        }
        val fromMarkerPosition = getCarMarkerLatLng()
        val fromMatchPointPosition = getOriginMatchPointLatLng()
        return if (fromMarkerPosition == null || fromMatchPointPosition == null) {
            -1
        } else {
            GeoUtils.distance(fromMarkerPosition, fromMatchPointPosition).toInt() + getOriginMatchPointEDA()
        }
    }

    /**
     * Reads the marker from the underlying map only when it is the extended map type; otherwise
     * returns null.
     */
    override fun getCarMarkerLatLng(): LatLng? {
        val latLng = (mDidiMap?.getOriginalMap() as? DidiMap) as? DidiMapExt
        val markerLat = latLng?.getMyLocation()?.getPosition()?.latitude
        val markerLng = latLng?.getMyLocation()?.getPosition()?.longitude
        return if (markerLat != null && markerLng != null) {
            LatLng(markerLat, markerLng)
        } else {
            null
        }
    }

    /**
     * Builds the guidance point from the presenter's last bound location and index, or null
     * without a presenter.
     */
    override fun getOriginMatchPoint(): RouteGuidanceGPSPoint? {
        val routeProgress = mHawaiiNavPresenter?.getRouteProgress()

        if (routeProgress != null) {
            val lastBindLocation = routeProgress.getLastBindLocation()
            val lastBindIndex = routeProgress.getLastBindIndex()
            return HawaiiRouteHelper.toRouteGuidancePoint(lastBindLocation, lastBindIndex)
        }
        return null
    }

    /**
     * Returns -1 while the fix-report condition holds, otherwise the remaining distance, which is
     * also -1 before the first update.
     */
    override fun getOriginMatchPointEDA(): Int {
        if (isFixRenviNiaReport()) {
            DebugLog.debug(TAG, "getOriginMatchPointEDA isFixReport  = true")
            return -1
        }
        return mRemainDistance
    }

    /**
     * Converts the last bound location to LatLng, or null if any part is missing.
     */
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

    /**
     * Lists the pass points of the current route, skipping null entries and points without a
     * position.
     */
    override fun getPassPoints(): List<PassPoint>? {
        val passPointList = mutableListOf<PassPoint>()
        mCurRoute?.getRoutePassPoints()?.forEach {
            val passPoint = PassPoint()
            if (it != null && it.getLatLng() != null) {
                passPoint.position = LatLng(it.getLatLng().latitude, it.getLatLng().longitude)
                passPointList.add(passPoint)
            }
        }
        return passPointList
    }

    /**
     * Stores the new destination and pass points, updates the yaw handler and either restarts
     * navigation or only replans.
     */
    override fun modifyRoutes(dest: LatLng?, passPointList: MutableList<PassPoint>?, timestamp: Long) {
        mPassPointList = HawaiiRouteHelper.toNaviPois(passPointList)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(passPointList)
        mDest = dest
        repeatStartOptimizer?.setPassengerLocation(dest)
        mPassPointTimeStamp = timestamp
        // A null list leaves the yaw handler as it is; an empty list drops it.
        if (mPassPointList != null) {
            if (mPassPointList!!.size > 0) {
                if (mHawaiiYawHandler == null) {
                    mHawaiiYawHandler = HawaiiTrackConfig()
                }
                mHawaiiYawHandler?.routePoints = passPointList
            } else {
                mHawaiiYawHandler = null
            }
        }
        // 开启passPointYaw优化且时间戳有效时，重置并重新开始导航，不再往下执行
        if (HawaiiYawApollo.getInstance().isOptPassPointYaw && mPassPointTimeStamp > 0) {
            // Clearing mIsNavGating first lets the restart call startNavi again instead of
            // changeRoute.
            DebugLog.debug(TAG, "modifyRoutes restartNav  mPassPointTimeStamp = $mPassPointTimeStamp")
            mIsNavGating = false
            resetNav()
            start()
        } else {
            // Otherwise the auto forced arrival is switched off again after an earlier arrival and
            // only a new route is planned on the running presenter.
            if (mArrivedTerminal) {
                mArrivedTerminal = false
                mHawaiiNavPresenter?.setAutoForceArrived(false)
            }
            calculateRoute()
        }
    }

    /**
     * A traffic change also hides HawkEye views.
     */
    override fun onChanged(isNight: Boolean, isTrafficChanged: Boolean) {
        mHawaiiNavPresenter?.onChanged(isNight, isTrafficChanged)
        mPickUpTipsHandler?.onChanged(isNight, isTrafficChanged)
        if (isTrafficChanged) {
            hideHawkEyeView(false)
        }
    }

    /**
     * Stores the fix, feeds the optimizer and, after an arrival, restarts navigation once the
     * driver moves away.
     */
    override fun onLocationChanged(location: GeoLocation?, bindLocations: MutableList<GeoLocation>?) {
        this.mStart = location
        mStart?.let {
            repeatStartOptimizer?.setCurrentLocation(LatLng(it.latitude, it.longitude))
        }
        if (mArrivedTerminal) {
            val passenger: LatLng?
            if (ApolloUtils.isRestartPointChangeEnabled()) {
                // With restart point change on, the last point of the current route is used as the
                // passenger point, falling back to mDest.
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
                // Restarts when the straight-line distance is above the threshold. For example,
                // 260 m away with a threshold of 200 restarts.
                if (GeoUtils.distance(driver, passenger).toInt() > getRestartThreshold()) {
                    manualStartNavWithInterceptor()
                }
            }
        }
        // The yaw handler gets the new fix and remaining distance, and its block state goes to the
        // presenter.
        mHawaiiYawHandler?.let {
            it.onLocationUpdate(mStart, mRemainDistance)
            val isOpen = it.isBlockYaw(null)
            mHawaiiNavPresenter?.updatePassPointYawState(isOpen)
        }
    }

    override fun onNewMargin(left: Int, right: Int, top: Int, bottom: Int) {
        // MarginInfo takes left, top, right, bottom while this method receives left, right, top,
        // bottom.
        mMapMargins = MarginInfo(left, top, right, bottom)
        mHawaiiNavPresenter?.setNavigationLineMargin(left, top, right, bottom)
        DebugLog.debug(TAG, "onNewMargin === $mMapMargins")
        // Re-zooms to navigation only when the animation option is off, the skin is visible, the
        // camera is head-up and zoom is not locked.
        if (!HawaiiAnimOpt.getInstance().isEnabled() &&
            mNavSkin.isVisible &&
            mNavSkin.getCameraMode() == CameraMode.CAR_HEAD_UP &&
            !mNavSkin.isZoomLocked()
        ) {
            zoomToNav()
        }
    }

    /**
     * Plays the opening voice, then replays cached state onto the views.
     */
    override fun playOpenningVoice() {
        mHawaiiNavPresenter?.playOpenningVoice()
        updateView()
    }

    /**
     * Replaces the presenter: stops and destroys the old one, with each failure only logged, then
     * creates a new one on the current map and applies the stored settings.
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
        // Night mode is set on the map before the presenter is created on it.
        if (mIsNight) {
            try {
                mDidiMap?.setNightMode(true)
            } catch (e: Exception) {
                DebugLog.debug(TAG, "resetNav() : update Night exception = $e")
            }
        }
        mHawaiiNavPresenter = NaviFactory.createNaviPresenter(mHawaiiNavContext, mDidiMap)

        mHawaiiNavPresenter?.setDayNight(mIsNight)

        // A road name position is only passed on once the skin reports a bottom above 0.
        if (mNavSkin.roadNameBottom > 0) {
            mHawaiiNavPresenter?.changeRoadNamePosition(mNavSkin.roadNameBottom)
        }
        mMapMargins?.let {
            mHawaiiNavPresenter?.setNavigationLineMargin(it.left, it.top, it.right, it.bottom)
        }
        mHawaiiNavPresenter?.setEnableHandleMissionEvent(mIsTrafficReportEnable)

        // Callbacks attach to the new presenter, so they have to be set after it is created.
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

    /**
     * North-up sends status 2 and head-up sends status 1; other modes only update the card.
     */
    override fun setCameraMode(cameraMode: CameraMode?) {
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

    /**
     * The same bitmap is passed for both locator images.
     */
    override fun setCarMarkerBitmap(bitmapDescriptor: BitmapDescriptor?) {
        mHawaiiNavPresenter?.setLocatorBitmap(bitmapDescriptor?.getBitmap(), bitmapDescriptor?.getBitmap())
    }

    /**
     * Also moves the restart optimizer's passenger point; no replanning happens until start or
     * modifyRoutes.
     */
    override fun setDestination(dest: LatLng?) {
        this.mDest = dest
        repeatStartOptimizer?.setPassengerLocation(dest)
    }

    override fun setNavEndName(name: String?) {
        mNavEndName = name
        mFullNavCardView.setDestination(name)
    }

    /**
     * Also shares the order id with the driver session and the card view.
     */
    override fun setOrderInfo(orderInfo: OrderInfo?) {
        this.mOrderInfo = orderInfo
        orderInfo?.also {
            DriverSession.getInstance().setOrderId(it.getOrderId())
            mFullNavCardView.setOrderId(it.getOrderId())
        }
    }

    /**
     * Plain accessors over the lazy delegates; reading one creates the view on first use.
     */
    private val mEnlargeView: LaneEnlargeView
        get() {
            return mEnlargeViewDelegate.value
        }

    private val mFullNavCardView: NavSkinMainView
        get() {
            return mFullNavCardViewDelegate.value
        }

    private val mLimitSpeedView: HawaiiLimitSpeedView
        get() {
            return mLimitSpeedViewDelegate.value
        }

    /**
     * Like modifyRoutes without replanning; the yaw handler exists only for a non-empty list and
     * gets the raw points.
     */
    override fun setOrderPoints(list: List<PassPoint>?) {
        mPassPointList = HawaiiRouteHelper.toNaviPois(list)
        mPassOrderList = HawaiiRouteHelper.toOrderPassPoints(list)

        if (mPassPointList != null) {
            if (mPassPointList!!.size > 0) {
                if (this.mHawaiiYawHandler == null) {
                    this.mHawaiiYawHandler = HawaiiTrackConfig()
                }
            } else {
                this.mHawaiiYawHandler = null
            }
            this.mHawaiiYawHandler?.routePoints = list
        }
    }

    /**
     * Showing clears the skin; hiding only hides the traffic bar.
     */
    override fun setTrafficBarVisibility(visible: Boolean) {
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

    /**
     * Needs both mStart and mDest; it returns early after starting the trip state tracker if
     * either is missing.
     */
    override fun start() {
        TripStateTracker.getInstance().start()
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
            // A new coordinator is built on each start so it uses the current order info.
            mEdaDisplayCoordinator = EdaDisplayCoordinator(mOrderInfo)
        }
        // A restart after arrival is reported to the callback once.
        if (mArrivedTerminal) {
            mArrivedTerminal = false
            mNavigationCallback?.onRestart()
        }

        mFullNavCardView.resetView()
        mLimitSpeedView.resetSpeed()
        mLimitSpeedViewV2?.reset()

        // 如果为空，那么去重置一下
        if (mHawaiiNavPresenter == null) {
            // After pauseNav or on first start there is no presenter, so one is created first.
            resetNav()
        }

        // 算路
        calculateRoute()

        // 如果已经导航了，不再去触发引导
        if (!mIsNavGating) {
            // Only starts guidance without a route when not already navigating; the planning
            // result then brings the route.
            mHawaiiNavPresenter?.startNavi(null)
        }


        mIsStop = false
        mNavSkin.setFullNavSkinCallback(mFullSkinCallback)
        // The car info loop runs only for order status 1 or 4.
        if (shouldLoopCarInfo()) {
            startLoopCarInfo()
        }
        // Order status 1 or 2 creates the pick-up tips manager once and keeps it across restarts;
        // status 4 resets the shared manager (its spoken-once flag); any other status leaves it as is.
        if (mOrderInfo != null) {
            if (mOrderInfo!!.orderStatus == 1 || mOrderInfo!!.orderStatus == 2) {
                if (mPickUpTipsHandler == null) {
                    mPickUpTipsHandler = PickUpTipsManager(mDidiMap, mContext, this)
                    mPickUpTipsHandler?.setBusinessEventCallback(mBizCallback)
                }
            } else if (4 == mOrderInfo!!.orderStatus) {
                PickUpTipsManager.reset()
            }
        }
        // 如果开启
        if (TripEndTracker.instance.isMonitorEnabled()) {
            // The end data loop runs every 1000 on a new scheduler while TripEndTracker monitoring
            // is enabled.
            mTimerTaskScheduler = SimpleTimerScheduler(endDataLoopTask, 1000)
            mTimerTaskScheduler?.start()
        }
        DebugLog.debug(TAG, "start")
    }

    /**
     * Stops guidance but keeps the presenter, so a later start can reuse it; results still
     * arriving are then dropped through mIsStop.
     */
    override fun stop() {
        DebugLog.debug(TAG, "stop")
        mHawaiiNavPresenter?.stopNavi()
        clearTunnelLinkInfo(2)
        mIsNavGating = false
        mIsStop = true
        hideVecEnlargeView(mEnlargeView.vecUrl, mEnlargeView.vecKey, 1)
        hideNormalEnlargeView(1)
        hideFennoLorView()
        hideTrafficReportView()
        hideHawkEyeView(true)
        hideYawReasonFeedbackView()

        mEdaDisplayCoordinator?.stopEda()
    }

    /**
     * Refreshes the Bluetooth status in the context for order status 2 when the second-stage
     * switch is on.
     */
    override fun updateBluetoothOpenState(isOpen: Boolean) {
        if (!ShareTrackApolloConfig.isBluetoothSecStageEnabled) {
            return
        }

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
        // Same as the full overload without edge padding.
        zoomToLeftRoute(markers, null, viewPortLeftPadding, viewPortTopPadding,viewPortRightPadding, viewPortBottomPadding, viewPortZoomDura)
    }

    // 正常行程进度态
    override fun zoomToNav() {
        // Switches the presenter and mNavStatus to the trip navigation state.
        mNavStatus = CLOUD_NAVI_STATE_TRIP_NAVING
        mHawaiiNavPresenter?.changeNaviStatus(CLOUD_NAVI_STATE_TRIP_NAVING)
        DebugLog.debug(TAG, "zoomToNav === ")
    }

    // 带标点功能缩放行程路线
    override fun zoomToLeftRoute(
        markers: MutableList<FenceOverlay>?, edgePadding: EdgePadding?,
        viewPortLeftPadding: Int, viewPortTopPadding: Int,viewPortRightPadding: Int, viewPortBottomPadding: Int, viewPortZoomDura: Int
    ) {
        // Adds the visible pick-up marker to the caller's list, which changes that list, before
        // asking for the best view.
        var leadPointMarker: FenceOverlay? = null
        if (mPickUpTipsHandler != null) {
            leadPointMarker = mPickUpTipsHandler?.getVisibleMarker()
        }

        if (leadPointMarker != null && markers != null) {
            markers.add(leadPointMarker)
        }
        // Then switches to the lead navigation state.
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

    /**
     * True while the last match had no route index and the report fix switch is on.
     */
    private fun isFixRenviNiaReport(): Boolean {
        return isNotMatchRoute && HawaiiConfig.isAnimLocatorReportFix()
    }

    private fun shouldLoopCarInfo() : Boolean {
        return (mOrderInfo?.orderStatus == 1 || mOrderInfo?.orderStatus == 4)
    }

    override fun syncMsg2Pax(cloudNaviOrderMsg: Boolean) {
    }

    /**
     * The following overrides forward to NavigatorHelper with this navigator.
     */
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

    override fun attachNavFragment(
        activity: FragmentActivity,
        @IdRes resId: Int,
        settingListener: INavSettingListener?,
        extraBundle: Bundle?
    ): NavFragmentApi {
        return NavigatorHelper.attachNavFragment(this, activity, resId, settingListener, extraBundle)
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

    /**
     * Rounds seconds to the nearest minute. For example, 89 s gives 1, 90 s gives 2 and -1 gives
     * 0.
     */
    override fun getRemainMinutes(segIndex: Int): Int {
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

    override fun getDiDiMap(): CommonMap? {
        return mDidiMap
    }

    override fun setDiDiMap(didiMap: CommonMap?) {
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
     * The value is used as the pass-point time stamp, so a value above 0 lets modifyRoutes restart
     * navigation.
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

    override fun getNavSkin(): NavSkinView {
        return mNavSkin
    }

    /**
     * Read-only view of mNavStatus for outside callers.
     */
    val currentNaviStatus: Int
        get() = mNavStatus

    companion object {

        // Forwards each navigation engine event to the views, trackers and the navigation callback.
        private fun handleNaviEvent(
            navigator: HawaiiNavigatorImpl,
            event: NaviEvent?
        ) {
            // Unknown events are ignored.
            when (event) {
                is IntersectionEvent -> {
                    // Only update types 0 and 1 change the views.
                    if (event.updateType == 0 || event.updateType == 1) {
                        // After the first event, only values that changed are pushed to the views.
                        if (navigator.mLastIntersectionEvent != null) {
                            if (navigator.mLastIntersectionEvent?.nextRoadName != event.nextRoadName) {
                                navigator.setRoadName(event.intersection, event.nextRoadName)
                            }
                            if (navigator.mLastIntersectionEvent?.leftDistance != event.leftDistance) {
                                navigator.setLeftDistance(event.leftDistance)
                            }
                            if (navigator.mLastIntersectionEvent?.intersection != event.intersection || navigator.mLastIntersectionEvent?.nextIntersection != event.nextIntersection) {
                                navigator.setIntersection(event.intersection, event.nextIntersection)
                            }
                        } else {
                            navigator.setRoadName(event.intersection, event.nextRoadName)
                            navigator.setLeftDistance(event.leftDistance)
                            navigator.setIntersection(event.intersection, event.nextIntersection)
                        }
                        navigator.mLastIntersectionEvent = event
                        // The pick-up tips see every accepted event with the remaining distance
                        // and destination.
                        navigator.mPickUpTipsHandler?.onIntersectionUpdate(event, navigator.mRemainDistance, navigator.mDest)
                        if (navigator.isHawaiiRevision) {
                            // Falls back to -1 if the presenter is missing or throws.
                            val intersectionCode: Int = try {
                                navigator.mHawaiiNavPresenter?.nextIntersectionCode ?: -1
                            } catch (ignore: Throwable) {
                                -1
                            }
                            val navEventInfo = IntersectionInfo()
                            navEventInfo.roadName(event.roadName).targetPos(event.targetPos)
                                .nextRoadName(event.nextRoadName)
                                .intersection(event.intersection)
                                .nextIntersection(event.nextIntersection)
                                .nextIntersectionCode(intersectionCode)
                                .routeId(navigator.mCurRoute?.routeId?.toLong() ?: 0L)
                                .leftDistance(event.leftDistance)
                            navigator.mNavigationCallback?.onNavigationInfo(navEventInfo)
                            navigator.mFullNavCardView.updateNavEventInfo(navEventInfo)
                        }
                    }
                }
                is LaneEvent -> {
                    navigator.mFullNavCardView.onLaneEvent(event.bitmap, event.updateType)
                    navigator.mEnlargeView.onLaneEvent(event.bitmap, event.updateType)
                }
                is DestinationEvent -> {
                    // The EDA coordinator receives the event distance for both of its arguments.
                    navigator.mEdaDisplayCoordinator?.onEdaRouteUpdate(
                        event.distance,
                        event.distance
                    )
                    // Without the revision, ETA/EDA updates only on changes; the revision path
                    // below runs on every event.
                    if (navigator.mRemainDistance != event.distance || navigator.mRemainTime != event.time) {
                        if (!navigator.isHawaiiRevision) {
                            navigator.notifyEdaEta(event.time, event.distance)
                        }
                        val statusBarView = navigator.mNavSkin.trafficStatusBarView
                        val totalDistance = navigator.getCurrentTotalDistance()
                        if (statusBarView != null && totalDistance != null) {
                            val total = totalDistance.toInt()
                            // The bar fades with progress. For example, a total of 10000 with 2500
                            // in the event gives alpha 0.75; a total of 0 or one below the event
                            // distance leaves it.
                            if (total > 0 && total >= event.totalDistance) {
                                statusBarView.setBarAlpha(
                                    (total.toFloat() - event.totalDistance) / total.toFloat())
                            }
                        }
                    }
                    if (navigator.isHawaiiRevision) {
                        navigator.notifyEdaEta(event.time, event.distance)
                    }
                }
                is VoiceEvent -> {
                    // Type 20011 prompts are only passed on in two-wheeler mode; all other types
                    // always are.
                    if (event.type == 20011) {
                        if (DriverSession.getInstance().getTravelMode() == TravelMode.TWOWHEELER) {
                            navigator.mNavigationCallback?.onTextPrompt(
                                event.text,
                                event.prefix,
                                true
                            )
                        }
                    } else {
                        navigator.mNavigationCallback?.onTextPrompt(
                            event.text,
                            event.prefix,
                            true
                        )
                    }
                }
                is SpeedIconEvent -> {
                    navigator.apply {
                        // After the first event only changed speeds are set; the first event also
                        // sets up the bottom button.
                        if (mLastSpeedIconEvent != null) {
                            if (mLastSpeedIconEvent?.gpsSpeed != event.gpsSpeed) {
                                mLimitSpeedView.setCurrentSpeed(event.gpsSpeed)
                            }
                            if (mLastSpeedIconEvent == null || mLastSpeedIconEvent?.limitSpeed != event.limitSpeed) {
                                mLimitSpeedView.setLimitSpeed(event.limitSpeed)
                                mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(event.limitSpeed))
                            }
                        } else {
                            mNavSkin.setBottomButtonState(mLimitSpeedView, false)
                            mLimitSpeedView.setLimitSpeed(event.limitSpeed)
                            mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(event.limitSpeed))
                            mLimitSpeedView.setCurrentSpeed(event.gpsSpeed)
                        }
                        // The callback gets the speed on every event, changed or not.
                        mLastSpeedIconEvent = event
                        navigator.mNavigationCallback?.onSpeedUpdate(
                            event.gpsSpeed,
                            event.limitSpeed
                        )
                    }
                }
                is SpeedIconEventV2 -> {
                    navigator.apply {
                        // Created on first use with the current night flag and placed as a bottom
                        // button.
                        if (mLimitSpeedViewV2 == null) {
                            val view = HawaiiLimitSpeedViewV2(mContext)
                            mLimitSpeedViewV2 = view
                            view.setNightMode(mIsNight)
                            mNavSkin.setBottomButtonState(view, true)
                        }
                        val e = event
                        mLastSpeedIconEventV2 = e

                        when (e.updateType) {
                            0 -> {
                                // Outside a camera section and not in two-wheeler mode, kinds 1 to
                                // 3 all show as level 1 and others as -1.
                                if (!e.isInCameraSection &&
                                    DriverSession.getInstance().getTravelMode() != TravelMode.TWOWHEELER
                                ) {
                                    when (e.speedIconKind) {
                                        1, 2, 3 -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                1,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.onSkinDismiss()
                                        }
                                        else -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                -1,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.onSkinDismiss()
                                        }
                                    }
                                } else {
                                    // In a camera section or two-wheeler mode, kinds 1 and 2 pass
                                    // through and kind 3 shows as level 2 and flashes. For
                                    // example, redMaskFlashLimit 3 sets a refresh interval of
                                    // 3000.
                                    when (e.speedIconKind) {
                                        1 -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                e.speedIconKind,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.onSkinDismiss()
                                        }
                                        2 -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                e.speedIconKind,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.onSkinDismiss()
                                        }
                                        3 -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                e.speedIconKind - 1,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.setRefreshInterval(e.redMaskFlashLimit * 1000L)
                                        }
                                        else -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                -1,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            mNavSkin.onSkinDismiss()
                                        }
                                    }
                                }
                            }
                            // Update type 2 resets the view to level -1.
                            2 -> {
                                mLimitSpeedViewV2?.updateSpeed(-1, e.gpsSpeed, e.limitSpeed)
                                mNavSkin.onSkinDismiss()
                            }
                            else -> Unit
                        }
                    }
                }
                is ArriveEvent -> navigator.apply {
                    // Clears tunnel info and stops treating navigation as running, so the next
                    // planning result starts guidance again.
                    clearTunnelLinkInfo(3)
                    mNavigationCallback?.onArrive()
                    mArrivedTerminal = event.isTerminal
                    mIsNavGating = false
                    DebugLog.debug("caimen", "onArriveDestination = $event")
                    // The car info loop stops only on a terminal arrival when the config asks for
                    // it.
                    if (mArrivedTerminal && HawaiiConfig.stopLoopCarOnArrive) {
                        stopLoopCarInfo()
                    }
                    // Forced arrival is switched on until modifyRoutes switches it off again.
                    mHawaiiNavPresenter?.setAutoForceArrived(true)
                    if (mArrivedTerminal) {
                        isNotMatchRoute = true
                    }
                    OffRouteTraceHandler.setFlag1()
                    mFullNavCardView.onNaviStop()
                    TripEndTracker.instance.onArrived()
                }
                is MatchLocationEvent -> navigator.apply {
                    // A match index of -1 marks the location as not on the route.
                    isNotMatchRoute = -1 == event.matchIndex
                    mHawaiiNavPresenter?.routeProgress?.currentRoute?.apply {
                        routePoints?.size
                    }
                    setDatumPoint(event)
                    if (isNotMatchRoute) {
                        DebugLog.debug(TAG, "MatchLocationEvent isNotMatchRoute = true")
                    }
                    // The match index also goes to TripEndTracker and to the outside match report.
                    TripEndTracker.instance.setRouteIndex(event.matchIndex)
                    notifyOutNavOnMatched(event)
                }
                is AnalysisEvent -> {
                    if (!TextUtils.isEmpty(event.key)) {
                        try {
                            val newKey = when {
                                // Keys containing the end-round name are sent in lower case only
                                // when the gray switch is on; otherwise this return leaves
                                // handleNaviEvent.
                                event.key.lowercase(Locale.getDefault()).contains("map_navi_sdk_voice_endround_bt") -> {
                                    if (!HawaiiConfig.isEndRoundGray()) {
                                        DebugLog.debug(
                                            "caimen",
                                            "AnalysisEvent map_navi_sdk_voice_endround_bt return because apollo"
                                        )
                                        return
                                    }
                                    event.key.lowercase(Locale.getDefault())
                                }
                                // The two banner keys keep their case; any other key gets the
                                // prefix, e.g. Foo_Bar becomes tech_foo_bar.
                                event.key == "ibt_gd_overspeed_broadcast_banner_sw" || event.key == "ibt_gd_highspeed_broadcast_banner_sw" -> {
                                    event.key
                                }
                                else -> "tech_" + event.key.lowercase(Locale.getDefault())
                            }
                            AnalyticsSender.send(newKey, HawaiiRouteHelper.toLowerCaseKeys(event.data), false)
                            DebugLog.debug("caimen", "AnalysisEvent key = ${event.key}, new Key = $newKey")
                        } catch (e: Exception) {
                            DebugLog.debug("caimen", "AnalysisEvent Exception = $e")
                        }
                    } else {
                        DebugLog.debug("caimen", "AnalysisEvent key is null or empty")
                    }
                }
                is EnlargeMapEvent -> navigator.apply {
                    // Stores target position and distance first so all show and hide reports use
                    // them.
                    mTargetPos = event.targetPos
                    mTargetDistance = event.leftMeter
                    when (event.updateType) {
                        0 -> {
                            HawaiiEnlargeView.logMessage("EnlargeMapEvent: Show")
                            if (MvpApolloUtils.isEnableBitmapEnlarge()) {
                                HawaiiEnlargeView.reportShowEvent(
                                    2,
                                    mTargetPos
                                )
                                showNormalEnlargeView(event.arrowPicUrl, event.backgroundPicUrl)
                            }
                        }
                        1 -> {
                            // Scale grows as the target nears. For example, 300 m left of 400
                            // gives 0.25; a total of 0 or a negative left distance is skipped.
                            if (event.totalMeter > 0 && event.leftMeter >= 0) {
                                val scale = 1.0f - event.leftMeter * 1.0f / event.totalMeter
                                mEnlargeView.setEnlargeScale(scale)
                            }
                        }
                        2 -> {
                            HawaiiEnlargeView.logMessage("EnlargeMapEvent: Hide")
                            hideNormalEnlargeView(0)
                        }
                        else -> Unit
                    }
                }
                is VecEnlargeMapEvent -> navigator.apply {
                    mTargetPos = event.targetPos
                    mTargetDistance = event.leftMeter
                    when (event.updateType) {
                        0 -> {
                            HawaiiEnlargeView.logMessage("VecEnlargeMapEvent: Show")
                            if (MvpApolloUtils.isEnableVecEnlarge()) {
                                HawaiiEnlargeView.reportShowEvent(
                                    1,
                                    mTargetPos
                                )
                                // The event version goes in as the enlarge width.
                                showVecEnlargeView(event.url, event.key, event.version)
                            }
                        }
                        1 -> {
                            if (event.totalMeter > 0 && event.leftMeter >= 0) {
                                val scale = 1.0f - event.leftMeter * 1.0f / event.totalMeter
                                mEnlargeView.setEnlargeScale(scale)
                            }
                        }
                        2 -> {
                            HawaiiEnlargeView.logMessage("VecEnlargeMapEvent: Hide")
                            hideVecEnlargeView(
                                event.url, event.key,
                                0
                            )
                        }
                        else -> Unit
                    }
                }
                is TrafficUpdateEvent -> navigator.apply {
                    DebugLog.debug("caimen", "TrafficStatusBarView traffic update ")
                    // The traffic bar is rebuilt from the current route and the new traffic index.
                    mHawaiiNavPresenter?.routeProgress?.apply {
                        currentRoute?.apply {
                            val statusBarView = mNavSkin.trafficStatusBarView
                            statusBarView?.setRoadList(
                                TrafficIndexConverter.convert(this, event.trafficIndex))
                            mNavSkin.onSkinClear()
                        }
                    }
                }
                is RoutesEvent -> navigator.apply {
                    // Takes the current route from the presenter, not from the event, and sends
                    // its tunnel links.
                    mCurRoute = mHawaiiNavPresenter?.routeProgress?.currentRoute
                    // convert long !!!
                    mCurRouteId = mCurRoute?.routeId?.toLong()
                    setTunnelLinkInfo(mCurRoute)
                    hideYawReasonFeedbackView()
                    if (ApolloUtils.isPushDataReportEnabled()) {
                        mNavigationCallback?.onTimeout(event.currentRouteId?.toLong())
                    }
                    // A new route may show the yaw reason feedback and shows the traffic bar.
                    if (event.reason == RoutesEvent.RouteEventReason.ROUTE_NEW.value) {
                        DebugLog.debug("caimen", "TrafficStatusBarView route update ")
                        if (HawaiiConfig.isYawFeedbackEnabled()) {
                            tryShowYawReasonFeedbackView(
                                mCurRoute?.yawReasonFeedbackInfo
                            )
                        }
                        val statusBarView = mNavSkin.trafficStatusBarView
                        statusBarView?.onBarShow()
                    }
                    // A manual switch also shows the tips view; an engine switch only prompts;
                    // both report the changed route.
                    if (event.reason == RoutesEvent.RouteEventReason.ROUTE_MANUAL.value) {
                        showChangRoutePromptView(event.routeChangedPrompt)
                        mNavigationCallback?.onTextPrompt(
                            event.routeChangedPrompt,
                            -1,
                            false
                        )
                        onMultiRouteChanged(mCurRoute)
                    } else if (event.reason == RoutesEvent.RouteEventReason.ROUTE_ENGINE.value) {
                        mNavigationCallback?.onTextPrompt(
                            event.routeChangedPrompt,
                            -1,
                            false
                        )
                        onMultiRouteChanged(mCurRoute)
                    }
                }
                is YawEvent -> navigator.apply {
                    // Captures a yaw snapshot once until doOffRouteDistanceTrace clears the flag.
                    TripStateTracker.getInstance().start()
                    hideYawReasonFeedbackView()
                    clearTunnelLinkInfo(1)
                    if (NaviStateUtil.isYawRepairEnabled() && !mYawPointDataSet) {
                        mYawPointDataSet = true
                        DebugLog.debug(TAG, "isYawTraceRepairEnabled = true")
                        mOffRouteMatchPoint = getOriginMatchPointLatLng()
                        mLastMatchPointGps =
                            LocationConverter.toGeoLocation(mHawaiiNavPresenter?.routeProgress?.lastBindOriginDIDILocation)
                        mOffRouteGps =
                            LocationConverter.toGeoLocation(mHawaiiNavPresenter?.routeProgress?.lastOriginDIDILocation)
                        DebugLog.debug(TAG, "YawEvent mLastMatchPointGps time = " + mLastMatchPointGps?.time)
                        DebugLog.debug(TAG, "YawEvent mOffRouteGps time = " + mOffRouteGps?.time)
                    }
                }
                is MissionEvent -> navigator.apply {
                    tryTrackFennoLor(event)
                    when (event.missionDisplay) {
                        // Display 3 shows feedback options, 1 hides with a 5000 delay when the
                        // option is on, and 4 updates the details.
                        3 -> {
                            DebugLog.debug(TAG, "MissionEvent: traffic feedback view show")

                            val list = mutableListOf<ITrafficReportDelegate.FeedbackOption>()
                            event.buttonList?.forEach {
                                list.add(
                                    ITrafficReportDelegate.FeedbackOption(
                                        it.buttonTitle, it.buttonValue, it.buttonType
                                    )
                                )
                            }

                            val navEventInfo = NavEventInfo(
                                event.missionId,
                                event.missionType,
                                LatLng(
                                    event.missionPos.latitude,
                                    event.missionPos.longitude
                                ),
                                event.missionTitle,
                                event.missionShortTitle,
                                event.missionDescription,
                                event.missionDistance,
                                event.missionUpdateTime,
                                event.missionFrom,
                                list,
                                event.routeId
                            )
                            showFennoLorView(navEventInfo)
                        }

                        1 -> {
                            DebugLog.debug(TAG, "MissionEvent: traffic feedback view hide")

                            val delayTime = if (MvpApolloUtils.isFennoLorOptEnable()) 5 * 1000L else 0L
                            hideFennoLorViewDelayed(event.missionId, event.routeId, event.missionType, delayTime)
                        }

                        4 -> {
                            DebugLog.debug(TAG, "MissionEvent: traffic feedback update info: ${event.missionId}")
                            updateFeedbackInfo(
                                event.missionId, event.missionTitle, event.missionShortTitle, event.missionDistance
                            )
                        }
                        else -> Unit
                    }
                }
                is HawkEyeEvent -> {
                    // Display 2 dismisses the event view after 5000; display 1 updates its counts.
                    if (event.eventDisplay == 2) {
                        HawkEyeManager.getInstance(navigator.mContext)
                            .dismissEventView(event.eventId, 5000L)
                    } else if (event.eventDisplay == 1) {
                        HawkEyeManager.getInstance(navigator.mContext)
                            .updateDetailedInfo(
                                event.eventId, event.usefulCount, event.uselessCount, event.eventPicUrl
                            )
                    }
                }
                is BubbleClickedEvent -> {
                    // A clicked HawkEye bubble hides both enlarge views with reason 2 and opens
                    // the event detail view; exceptions are caught and ignored.
                    val realNaviEvent = event.realNaviEvent
                    if (realNaviEvent is HawkEyeEvent) {
                        try {
                            if (navigator.canShowHawKEyeView()) {
                                val hawkEyeEvent = realNaviEvent
                                if (hawkEyeEvent.eventPos != null) {
                                    navigator.hideVecEnlargeView(
                                        navigator.mEnlargeView.vecUrl,
                                        navigator.mEnlargeView.vecKey,
                                        2
                                    )
                                    navigator.hideNormalEnlargeView(2)
                                    // Coordinates are narrowed to Float for DoublePoint.
                                    val eventPos = DoublePoint.Builder()
                                        .lat(hawkEyeEvent.eventPos.latitude.toFloat())
                                        .lng(hawkEyeEvent.eventPos.longitude.toFloat())
                                        .build()
                                    val eventId = hawkEyeEvent.eventId
                                    val eventType = hawkEyeEvent.eventType
                                    val eventRoadName = hawkEyeEvent.eventRoadName
                                    val eventPicUrl = hawkEyeEvent.eventPicUrl
                                    val eventTimeStamp = hawkEyeEvent.eventTimeStamp
                                    val uselessCount = hawkEyeEvent.uselessCount
                                    val usefulCount = hawkEyeEvent.usefulCount
                                    val eventInfoData =
                                        EventInfoData(
                                            eventId,
                                            eventType,
                                            eventPos,
                                            eventRoadName,
                                            eventPicUrl,
                                            eventTimeStamp,
                                            uselessCount,
                                            usefulCount
                                        )

                                    val orderInfoData =
                                        OrderInfoData(
                                            navigator.mOrderInfo?.orderId,
                                            2,
                                            DriverSession.getInstance().getDriverId().toLong(),
                                            navigator.mOriRouteId,
                                            DriverSession.getInstance().getClientVersion(),
                                            navigator.mOrderInfo?.orderStage,
                                            DriverSession.getInstance().getDriverTicket()
                                        )
                                    HawkEyeManager.getInstance(navigator.mContext)
                                        .showEventDetailedInfoView(
                                            navigator.mActivity,
                                            eventInfoData,
                                            orderInfoData,
                                            navigator.mIsNight
                                        )
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                else -> Unit
            }
        }

        /**
         * Navigation states sent through changeNaviStatus and mirrored in mNavStatus.
         */
        private const val CLOUD_NAVI_STATE_UNKNOWN = 0//未知态

        private const val CLOUD_NAVI_STATE_TRIP_NAVING = 1//行程进度态

        private const val CLOUD_NAVI_STATE_LEAD_NAVIGATION = 2//鹰眼进度态
    }

    /**
     * Runs after every property initializer, so mLimitSpeedViewV2 keeps the view created here
     * instead of the null it was declared with.
     */
    init {
        if (HawaiiUiConfig.isNewLimitEnabled() || HawaiiUiConfig.isNewLimitNew()) {
            mLimitSpeedViewV2 = HawaiiLimitSpeedViewV2(mContext)
        }
        // mOrderInfo is still null here, so this coordinator has no order until start builds a new
        // one.
        if (mEdaDisplayCoordinator == null && ApolloUtils.isLeifengTreatment()) {
            mEdaDisplayCoordinator = EdaDisplayCoordinator(mOrderInfo)
        }
    }
}
