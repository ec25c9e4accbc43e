package com.didi.map.sdk.sharetrack.hawaii

import app.map.route.TripEndRepeatStartOptimizer
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.didi.common.map.DidiMap2
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.external.view.FullRevisionNavView
import com.didi.map.sdk.sharetrack.external.view.FullScreenNavSkinView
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
import app.navconfig.MapMargins
import app.debug2.DebugLog
import app.tripend2.CarLocationOmegaManager
import app.tripend2.NaviEventListener
import app.tripend2.RepeatStartValidator
import app.trip.state.TripStateTracker
import app.core.config.SimpleTimerScheduler
import rj.BizCallback
import rj.FullNavSkinCallback
import rj.MultiRouteChangeCallback
import rj.NavigationCallback
import rj.RouteListener
import rj.SearchOffRouteCallback
import app.sharetrack2.ShareTrackApolloConfig
import app.traffic.model2.PassPointItem
import app.map.eda.EdaDisplayCoordinator
import nav.skin.LaneEnlargeView
import nav.skin.NavSkinMainView
import nav.skin.NavSkinView

/*
 * Drives Hawaii navigation for share track: builds the navigation views lazily
 * and handles the results of route planning.
 */
@Keep
class HawaiiNavigatorImpl(private val mContext: Context) : HawaiiNavigator,
    NaviEventListener {
    private var isNotMatchRoute: Boolean = true

    private var repeatStartValidator: RepeatStartValidator = RepeatStartValidator()

    /**
     * When neither vector nor bitmap enlargement is enabled, an empty overlay stands in. Callers
     * can then use the enlarge view without null checks.
     */
    private val mEnlargeViewDelegate = lazy<LaneEnlargeView> {
        if (MvpApolloUtils.isEnableVecEnlarge() || MvpApolloUtils.isEnableBitmapEnlarge()) {
            HawaiiEnlargeView(mContext)
        } else {
            EmptyNavigationOverlay()
        }
    }

    /**
     * The revision layout receives the whole card view, while the older skin receives only its
     * main view.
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

    private var isHawaiiRevision: Boolean = false

    private var repeatStartOptimizer: TripEndRepeatStartOptimizer? = null

    private val mHawaiiNavContext: INaviContext by lazy {
        NaviContextFactory.createNaviContext(mContext)
    }

    /**
     * This block runs after the property initializers declared above it. isHawaiiRevision is
     * therefore still false until the line below sets it. The lazy views read the flag only on
     * first access, so they see the final value as long as nothing touches them during
     * construction.
     */
    init {
        OffRouteTraceHandler.setMatchEngineProvider { null }
        isHawaiiRevision = HawaiiRevisionHelper.getInstance().isRevision
        // This is the first access to the navi context, so the context is created here with the
        // revision flag already known.
        mHawaiiNavContext.naviOption?.setHawaiiUiRevision(isHawaiiRevision)
        if (ShareTrackApolloConfig.isRepeatStartEnabled()) {
            // The optimizer is created only when the config enables it. Otherwise it stays null
            // and every use of it must be null-safe.
            repeatStartOptimizer = TripEndRepeatStartOptimizer()
        }
    }

    private var mActivity: Activity? = null
    private var mDidiMap: DidiMap2? = null
    private var mOrderInfo: OrderInfo? = null
    private var mNavigationCallback: NavigationCallback? = null
    private val TAG = "HawaiiShareTrackImpl"
    private var mNaviPlannerApi: INaviPlanner? = null
    private var mCurRoute: IRoute? = null
    private var mCurRouteId: Long? = null
    private var mRouteId: String? = "unknown"
    private var mOriRouteId: String? = "init"
    private var mStart: GeoLocation? = null
    private var mDest: LatLng? = null
    private var mLastMatchPointGps: GeoLocation? = null

    private var mLastRoadName: String? = ""
    /**
     * Initial z-index for the car marker.
     */
    private var mCarZIndex = 88f

    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null
    private var mSearchRouteCallback: RouteListener? = null
    private var mTimerTaskScheduler: SimpleTimerScheduler? = null
    /**
     * This flag is marked volatile so that changes are visible across threads without locking.
     */
    @Volatile
    private var isNavPaused = false
    private var mCarLocationOmegaManager: CarLocationOmegaManager? = null
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null
    private var mBizCallback: BizCallback? = null
    private var mSearchOffRouteCallback: SearchOffRouteCallback?=null
    private var mOffRouteGps: GeoLocation? = null
    private var mOffRouteMatchPoint: LatLng? = null
    private var mIsNavGating = false
    private var mIsStop = false
    private var mMapMargins: MapMargins? = null

    private var mIsTrafficReportEnable: Boolean = false
    private var mHawaiiYawHandler: HawaiiYawHandler? = null
    private var mPassPointList: List<INaviPoi>? = null
    private var mPassPointTimeStamp: Long = 0
    private var mArrivedTerminal = false

    private var mLastSpeedIconEvent: SpeedIconEvent? = null
    private var mLastSpeedIconEventV2: SpeedIconEventV2? = null
    private var mLastIntersectionEvent: IntersectionEvent? = null

    private val mLimitSpeedViewDelegate = lazy {
        HawaiiLimitSpeedView(mContext)
    }

    private var mLimitSpeedViewV2: HawaiiLimitSpeedViewV2? = null

    /**
     * The planner error code that onFinish treats as an expired via point.
     */
    private val ERRCODE_VIAPOINTT = 33333

    private var mPickUpTipsHandler: PickUpTipsManager? = null
    private var mYawPointDataSet = false
    private var mTargetDistance = 0
    private var mTargetPos: LatLng? = null

    private var mPassOrderList: List<IOrderPassPoint> = mutableListOf()

    //剩余距离 剩余时间
    private var mRemainDistance = -1
    private var mRemainTime = -1
    private var mRemainDistanceForDisplay = -1
    private var mNavStatus = 1

    private var curMultiRouteFlag = 0

    //多备选路改变toast提示
    private var multiRouteChangedTipsView: MultiRouteChangeTipsView? = null
    //多备选路改变上限提示
    private var multiRouteChangeTooManyTipsView: MultiRouteChangeTipsView? = null
    private var multiRouteChangeCallback: MultiRouteChangeCallback? = null

    private var mNavEndName: String? = ""


    private var mBluetoothState = true

    private var mIsNight: Boolean = false

    private fun getMEnlargeView(): LaneEnlargeView {
        return mEnlargeViewDelegate.value
    }

    /**
     * When the full overview is hidden, the enlarge views and feedback panels are closed first.
     * The nav option is then updated to match the visibility.
     */
    private val mFullSkinCallback: FullNavSkinCallback = object : FullNavSkinCallback {
        override fun onFullSkinVisible(visible: Boolean) {
            HawaiiEnlargeView.log("onFullSkinVisible = $visible")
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
    }

    private fun getMFullNavCardView(): NavSkinMainView {
        return mFullNavCardViewDelegate.value
    }

    private val mFullNavCardViewDelegate = lazy<NavSkinMainView> {
        if (isHawaiiRevision) HawaiiNavTopView(mContext) else HawaiiNavCardView(mContext)
    }

    private val navPlanCallback: INaviPlanner.Callback = object : INaviPlanner.Callback {
        override fun onBegin(oldViaIndex: Int) {
            DebugLog.debug(TAG, "onBegin = $oldViaIndex")
            // Tracker state is cleared when planning begins and reset when it finishes, whatever
            // the result.
            TripStateTracker.getInstance().clear()
            mSearchRouteCallback?.onSearchStart()
        }

        override fun onFinish(routeList: List<IRoute>?, code: Int, multiRouteFlag: Int) {
            DebugLog.debug(TAG, "[rovan] onFinish orderStage = " + mOrderInfo?.orderStage)
            DebugLog.debug(TAG, "[rovan] onFinish errorCode = $code")
            TripStateTracker.getInstance().reset()
            // Planner results can arrive after navigation has stopped. Returning here keeps a late
            // result from restarting navigation or touching the views.
            if (mIsStop) {
                DebugLog.debug(TAG, "[navPlanCallback onFinish] hawaii nav has stopped")
                return
            }
            //处理途经点失效。
            if (code == ERRCODE_VIAPOINTT) {
                mNavigationCallback?.onViaPointExpired(null, 0L)
                DebugLog.debug(TAG, "[navPlanCallback onFinish] call onViaPointExpired")
                return
            }

            // Only a non-empty list with a live planner counts as success. An empty list, a null
            // list or a missing planner all go to the failure branch below.
            if (routeList != null && routeList.isNotEmpty() && mNaviPlannerApi != null) {
                clearCache()
                getMFullNavCardView().setEnlargeShown(false)
                // Only the first route is used. Any other routes in the list are dropped, and only
                // the multi-route flag records them.
                mCurRoute = routeList[0]
                // The route id is kept both as a Long and as a String. A route id that cannot be
                // converted to Long makes the conversion throw here.
                mCurRouteId = mCurRoute?.routeId?.toLong()
                mOriRouteId = mCurRoute?.routeId?.toString()
                // The first successful plan starts navigation and sets the gating flag. Every
                // later plan only swaps the route in the presenter, and onNaviStarted is not
                // called again.
                if (mIsNavGating) {
                    clearRoadName()
                    mHawaiiNavPresenter?.changeRoute(mCurRoute)
                } else {
                    mHawaiiNavPresenter?.startNavi(mCurRoute)
                    mNavigationCallback?.onNaviStarted()
                    mIsNavGating = true
                    // A new navigation start clears the arrived state, so arrival can be reported
                    // again on the new route.
                    if (mArrivedTerminal) {
                        mArrivedTerminal = false
                    }
                }
                mCurRoute?.let {
                    val edaTime = it.oraDistance
                    mEdaDisplayCoordinator?.updateOraDistance(edaTime)
                }
                notifyEdaEta(mCurRoute?.time, mCurRoute?.distance)
                // The flag is kept so later code can read the multi-route state of the last
                // successful plan.
                curMultiRouteFlag = multiRouteFlag
                val passPointItemList: MutableList<PassPointItem> = mutableListOf()
                passPointItemList.add(PassPointItem(RouteWrapper(mCurRoute, multiRouteFlag)))
                DebugLog.debug(TAG, "[rovan] onFinish routeId = " + mCurRoute?.routeId)
                mSearchRouteCallback?.onSearchFinish(passPointItemList, code.toString())
                if (passPointItemList.size >= 0) {
                    mNavigationCallback?.onRouteUpdate(passPointItemList[0], false)
                    OffRouteTraceHandler.clearFlags(passPointItemList)
                    updateRepeatStartOptRoute(mCurRoute)
                }
                // If the route has no pass-point list, the yaw handler keeps its previous route
                // end. An empty list clears the route end to null.
                mCurRoute?.routePassPoints?.let {
                    if (it.isNotEmpty()) {
                        mHawaiiYawHandler?.setRouteEnd(it[0].latLng)
                    } else {
                        mHawaiiYawHandler?.setRouteEnd(null)

                    }
                }
                // The reset comes after the route end is set, so the yaw handler starts over
                // against the new route.
                mHawaiiYawHandler?.reset()
                mPickUpTipsHandler?.updateRoute(mCurRoute)
                //航线切换结束后，更新导航状态
                getMFullNavCardView().setRouteSwitching(false)
            } else {
                // On failure the search callback gets a null list along with the error code. The
                // current route and gating state are left as they were.
                mSearchRouteCallback?.onSearchFinish(null, code.toString())
                mNavigationCallback?.onRoutePlanFinished(false)
                mPickUpTipsHandler?.updateRoute(null)
                DebugLog.debug(TAG, "hawaii route plan fail")
            }
        }

        override fun onRetry(p0: Int) {
            DebugLog.debug(TAG, "onRetry = $p0")
        }
    }

    private var endDataLoopTask = Runnable {

    }
}
