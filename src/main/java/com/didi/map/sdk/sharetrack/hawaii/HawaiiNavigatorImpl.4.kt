package com.didi.map.sdk.sharetrack.hawaii

import android.content.Context
import androidx.annotation.Keep
import callback.NavigationCallback
import callback.SearchOffRouteCallback
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.R
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.core.INaviLifecyle
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.mvp.INaviContract
import app.map.eda.EdaDisplayCoordinator
import app.sharetrack2.DIDILocationConverter
import app.debug2.DebugLog
import app.traffic.model2.PassPointItem
import app.tripend2.NaviEventListener
import app.tripend2.NaviStateUtil
import app.route2.RouteWrapper
import toast.ToastHelper
import app.trip.state.TripStateTracker

@Keep
class HawaiiNavigatorImpl(
    private val mContext: Context
) : HawaiiNavigator, NaviEventListener {
    private val TAG = "HawaiiNavigatorImpl"

    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null

    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null

    private var mNavigationCallback: NavigationCallback? = null

    private var mSearchOffRouteCallback: SearchOffRouteCallback? = null

    private var mHawaiiYawHandler: HawaiiYawHandler? = null

    private var mPickUpTipsHandler: PickUpTipsHandler? = null
    private var mCurRouteId: Long? = null
    private var curMultiRouteFlag = 0
    private var mCurRoute: IRoute? = null

    private var mLastIntersectionEvent: IntersectionEvent? = null
    private var mOffRouteGps: GeoLocation? = null
    private var mLastMatchPointGps: GeoLocation? = null
    private var mOffRouteMatchPoint: LatLng? = null
    private var mOrderInfo: OrderInfo? = null

    // Wires the presenter's navi events, lifecycle, yaw re-planning and multi-route select and move callbacks.
    private fun setHawaiiCallbacks() {
        mHawaiiNavPresenter?.setNaviEventListener { event ->
            handleNaviEvent(event)
        }
        mHawaiiNavPresenter?.setNaviLifeCyleCallback(object : INaviLifecyle {
            override fun onCreate() {}
            override fun onStart() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onStop() {}
            override fun onDestroy() {}
            override fun onStatusChanged(status: Int) {
                when (status) {
                    // Only status 2 is handled; every other status is ignored.
                    2 -> {
                        mNavigationCallback?.onResetView()
                    }
                }
            }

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
        mHawaiiNavPresenter?.setCallbackByType(INaviPlanner.Type.YAW, object : INaviPlanner.Callback {
                override fun onBegin(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onBegin YAW = $type")
                    // Off-route points are captured at the start of the search, before the new
                    // route replaces the progress, since the last bound and raw locations then
                    // still describe the point where the car left the route.
                    if (!NaviStateUtil.isOffRouteRecordDisabled()) {
                        // When recording is disabled these fields keep whatever an earlier yaw
                        // stored.
                        mOffRouteMatchPoint = getOriginMatchPointLatLng()
                        mLastMatchPointGps =
                            DIDILocationConverter.convert(mHawaiiNavPresenter?.getRouteProgress()?.getLastBindOriginDIDILocation())
                        mOffRouteGps =
                            DIDILocationConverter.convert(mHawaiiNavPresenter?.getRouteProgress()?.getLastOriginDIDILocation())
                        DebugLog.debug(
                            TAG,
                            "mLastMatchPointGps time = ${mLastMatchPointGps?.time}"
                        )
                        DebugLog.debug(TAG, "mOffRouteGps time = ${mOffRouteGps?.time}")
                    }
                    getMFullNavCardView().onRouteSearchBegin(false)
                    mSearchOffRouteCallback?.onSearchBegin()
                    // Trip state is cleared at the start and reset at the finish of a yaw search,
                    // bracketing the re-plan.
                    TripStateTracker.getInstance().clear()
                    OffRouteTraceHandler.reportIfReady()
                }

                override fun onFinish(routes: List<IRoute>?, errorCode: Int, flag: Int) {
                    DebugLog.debug(
                        TAG,
                        "[jdoe] onFinish YAW orderStage = ${mOrderInfo?.getOrderStage()}"
                    )
                    DebugLog.debug(TAG, "[jdoe] onFinish YAW errorCode = $errorCode")
                    // The stored intersection event belongs to the old route and is dropped before
                    // any branch runs, so a failed or aborted search also starts clean.
                    mLastIntersectionEvent = null
                    TripStateTracker.getInstance().reset()
                    getMFullNavCardView().onRouteSearchFinish(false)
                    // The cache is cleared and the hawk-eye view hidden on every finish, success
                    // or not, so nothing from the route before the yaw outlives the re-plan.
                    clearCache()
                    hideHawkEyeView(true)
                    // A non-empty result takes the first route as current, even when several come
                    // back; mCurRouteId, the ETA and the pass-point list all follow that first
                    // entry.
                    if (null != routes && routes.size > 0) {
                        mCurRoute = routes[0]
                        mCurRouteId = mCurRoute?.getRouteId()?.toLong()
                        notifyEdaEta(mCurRoute?.getTime(), mCurRoute?.getDistance())
                        doOffRouteDistanceTrace()
                        val passPointItems = ArrayList<PassPointItem>()
                        // curMultiRouteFlag is set only when a route comes back, so a failed yaw
                        // search keeps the flag of the route still in use.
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
                        mSearchOffRouteCallback?.onSearchFinish(passPointItems)
                        mNavigationCallback?.onRouteUpdated(
                            PassPointItem(
                                RouteWrapper(
                                    mCurRoute,
                                    flag
                                )
                            ), true
                        )
                        updateRepeatStartOptRoute(mCurRoute)
                        // The route end is the first pass point; an empty list clears it, while a
                        // null list leaves the earlier end in place.
                        mCurRoute?.getRoutePassPoints()?.let {
                            if (it.size > 0) {
                                mHawaiiYawHandler?.setRouteEnd(it[0].getLatLng())
                            } else {
                                mHawaiiYawHandler?.setRouteEnd(null)
                            }
                        }
                        // EDA display stops and the yaw handler resets only after a new route is
                        // in place, so a failed search keeps them unchanged.
                        mEdaDisplayCoordinator?.stopEda()
                        mHawaiiYawHandler?.reset()
                        mPickUpTipsHandler?.updateRoute(mCurRoute)
                        getMFullNavCardView().refreshRoute(true)
                    } else if (errorCode == 100) {
                        getMFullNavCardView().onRouteSearchFinish(false)
                        mSearchOffRouteCallback?.onSearchAborted()
                    } else {
                        mSearchOffRouteCallback?.onSearchFinish(null)
                        mNavigationCallback?.onRouteSearchFailed(true)
                        mPickUpTipsHandler?.updateRoute(null)
                    }
                }

                override fun onRetry(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onRetry YAW = $type")
                    mSearchOffRouteCallback?.onSearchRetry()
                }
            })
        // Select and move searches pass true to the begin and finish notifications, setting them
        // apart from yaw re-planning, which passes false to the card and does not call the
        // navigation callback's begin.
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
                    // Select callbacks report finish to the card and listeners for every result,
                    // but any non-zero error code also shows a toast; the routes are not read
                    // here.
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

                // The superclass handler runs before the wait-time tip view is shown.
                override fun onChangeMultiRouteTooMany(waitTimeStr: String) {
                    super.onChangeMultiRouteTooMany(waitTimeStr)
                    showChangeTooManyTipsView(waitTimeStr)
                }
            })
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
                    // A move with no routes leaves curMultiRouteFlag unchanged; unlike yaw, the
                    // current route and its ID are never replaced here.
                    if (null == routes || routes.size <= 0) return
                    curMultiRouteFlag = flag
                }

                override fun onRetry(type: Int) {
                    DebugLog.debug(TAG, "[jdoe] onRetry select route = $type")
                }
            })
    }
}
