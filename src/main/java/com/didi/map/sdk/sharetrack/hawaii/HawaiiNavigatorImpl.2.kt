package com.didi.map.sdk.sharetrack.hawaii

import android.content.Context
import androidx.annotation.Keep
import app.debug2.DebugLog
import app.sharetrack2.EventTracker2
import app.sharetrack2.ShareTrackApolloConfig
import app.tripend2.NaviEventListener
import app.tripend2.TripEndTracker
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiEnlargeView
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didi.map.sdk.trafficreport.hawkeye.HawkEyeManager
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.didichuxing.bigdata.dp.locsdk.LocationManager2
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.location.INaviLocation
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.location.IOrderPassPoint
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.engine.event.SpeedIconEvent
import com.fenrano.navigation.engine.event.SpeedIconEventV2
import com.fenrano.navigation.location.diloc.DMapDiDiLocation
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.simple.SimpleLatlng
import com.fenrano.navigation.simple.SimplePoi
import com.fenrano.navigation.utils.MvpApolloUtils
import session.DriverSession
import analytics.AnalyticsSender
import geo.GeoUtils
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class HawaiiNavigatorImpl : HawaiiNavigator, NaviEventListener {
    private val TAG: String
    private val mContext: Context

    private val navPlanCallback: NavPlanCallback

    private var mCurRoute: IRoute? = null
    private var mDest: LatLng? = null
    private var mStart: GeoLocation? = null
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null
    private var mNaviPlannerApi: INaviPlanner? = null
    private var mOrderInfo: OrderInfo? = null
    private var mPassOrderList: List<IOrderPassPoint>

    private var mTargetDistance: Int = 0
    private var mYawPointDataSet = false
    private var mOffRouteGps: GeoLocation? = null
    private var mOffRouteMatchPoint: LatLng? = null
    private var mLastMatchPointGps: GeoLocation? = null
    private var mRouteId: String? = null
    private var mOriRouteId: String? = null
    private var mPassPointTimeStamp: Long = 0L
    private var mPassPointList: List<INaviPoi>? = null
    private var mIsTrafficReportEnable: Boolean = false

    private var mLastIntersectionEvent: IntersectionEvent? = null
    private var mLastSpeedIconEvent: SpeedIconEvent? = null
    private var mLastSpeedIconEventV2: SpeedIconEventV2? = null

    /**
     * Needs mStart and mDest to be non-null. Otherwise the !! below throws before any planner is
     * created.
     */
    private fun calculateRoute() {
        // Tunnel link info is cleared with reason 4 before a new plan starts. This only has an
        // effect when tunnel link is enabled.
        clearTunnelLinkInfo(4)
        val start = SimplePoi(SimpleLatlng(mStart!!.latitude, mStart!!.longitude), "", "")
        val end = SimplePoi(SimpleLatlng(mDest!!.latitude, mDest!!.longitude), "", "")
        // Up to 20 recent fixes are wrapped as navigation locations and passed to the planner
        // together with start, end and pass points.
        val locations = LocationManager2.getInstance().getRecentLocations(20)
        val list = ArrayList<INaviLocation>()
        for (l in locations) {
            list.add(DMapDiDiLocation(l))
        }
        val param = HawaiiRoutePlanParam(
            start,
            end,
            mPassPointList,
            list
        )
        // The options and the order's pass points and timestamp are written into mHawaiiNavContext
        // before the planner is created from it.
        initOption()
        mHawaiiNavContext?.orderInfo?.orderPassPoints = mPassOrderList
        mHawaiiNavContext?.orderInfo?.odPointsTimestamp = BigInteger.valueOf(mPassPointTimeStamp)
        mNaviPlannerApi = HawaiiPlannerCreator.createPlanner(param, mHawaiiNavContext, navPlanCallback)
    }

    private fun hideFennoLorView() {
        if (!mIsTrafficReportEnable) {
            return
        }
        mNavSkin.hideFennoLorView()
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
        mNavSkin.hideTrafficReportView()
    }

    private fun hideYawReasonFeedbackView() {
        if (HawaiiConfig.isYawReasonFeedbackEnabled()) {
            mNavSkin.hideYawReasonFeedbackView()
        }
    }

    private fun getRestartThreshold(): Int {
        // Trip step 1 uses the remote-configured restart distance. Every other step, including a
        // null order, uses the default threshold.
        return (if (mOrderInfo?.getTripStep() == 1) ApolloUtils.restartEngineDistance else (HawaiiConfig.getDefaultRestartThreshold()))
    }

    private fun endDataLoopTask(navigator: HawaiiNavigatorImpl) {
        TripEndTracker.getInstance().updateCarLatLng(navigator.getCarMarkerLatLng())
        TripEndTracker.getInstance().updateCarPoint(navigator.getOriginGpsLocation())
    }

    private fun clearCache() {
        mLastIntersectionEvent = null
        mLastSpeedIconEvent = null
        mLastSpeedIconEventV2 = null
    }

    private fun getCurTimeString(): String {
        val t: Long = System.currentTimeMillis()
        // The time uses dashes, not colons, for example "2024/01/31 08-05-09".
        val format = SimpleDateFormat("yyyy/MM/dd HH-mm-ss", Locale.getDefault())
        val d1 = Date(t)
        return format.format(d1)
    }

    /**
     * A missing presenter returns 0, but a presenter without a route or progress returns null.
     * Callers have to handle both.
     */
    private fun getCurrentTotalDistance(): Int? {
        // Without a presenter the distance is 0; a missing route yields null.
        return if (mHawaiiNavPresenter != null) mHawaiiNavPresenter?.routeProgress?.currentRoute?.distance else 0
    }

    /**
     * Reports one off-route trace from the cached yaw data, then always resets that data,
     * including when the report throws. This way the next off-route event starts from empty state.
     */
    private fun doOffRouteDistanceTrace() {
        try {
            // With no off-route fix there is nothing to report. It returns before the reset below,
            // so any match point or last-match data stays cached.
            if (mOffRouteGps == null) {
                DebugLog.debug(TAG, "doOffRouteDistanceTrace mOffRouteGps is null ")
                return
            }
            val args: MutableMap<String, Any?> = HashMap<String, Any?>()
            // -999 marks a value that could not be determined
            var distance = -999.0
            var yawTime = -999L
            if (mOffRouteMatchPoint != null) {
                val offRouteLatLng = LatLng(mOffRouteGps!!.latitude, mOffRouteGps!!.longitude)
                DebugLog.debug(TAG, "mOffRouteGps LatLng = " + offRouteLatLng)
                DebugLog.debug(TAG, "mOffRouteMatchPoint LatLng = " + mOffRouteMatchPoint)
                distance = GeoUtils.distanceBetween(offRouteLatLng, mOffRouteMatchPoint)
            } else {
                DebugLog.debug(TAG, "doOffRouteDistanceTrace mLastMatchPointGps is null, set yawTime -999")
            }
            if (mLastMatchPointGps != null) {
                DebugLog.debug(TAG, "mLastMatchPointGps LatLng = (" + mLastMatchPointGps!!.latitude + ", " + mLastMatchPointGps!!.longitude + ")")
                DebugLog.debug(TAG, "mOffRouteGps time = " + mOffRouteGps!!.time)
                DebugLog.debug(TAG, "mLastMatchPointGps time = " + mLastMatchPointGps!!.time)
                // Yaw time is the gap between the off-route fix and the last matched fix, in the
                // units of GeoLocation.time. For example, 15000 minus 12000 gives 3000.
                yawTime = mOffRouteGps!!.time - mLastMatchPointGps!!.time
            }
            // A null route id is kept as null rather than turned into the string "null". After the
            // report it becomes mOriRouteId, so the next report pairs the new route with this one.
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
            // The first route point is sent as the service point. With no route or no points,
            // 0.0/0.0 is sent so the keys are always present.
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
        // These resets sit outside the try, so they also run after an exception. mYawPointDataSet
        // is cleared so the yaw point data has to be set again before the next trace.
        mOriRouteId = mRouteId
        mOffRouteGps = null
        mOffRouteMatchPoint = null
        mLastMatchPointGps = null
        mYawPointDataSet = false
    }

    private fun clearRoadName() {
        mFullNavCardView.roadName = ""
        mEnlargeView.roadName = ""
    }

    // 1: no road name, 2: road name too long, -1: road name usable
    private fun checkRoadName(currentRoadName: String?): Int {
        if (currentRoadName == null || currentRoadName.isEmpty()) {
            return 1
        }
        // A name longer than the configured limit returns 2. A name of exactly that length is
        // still usable.
        if (currentRoadName.length > ShareTrackApolloConfig.hawaiiRoadNameLen) {
            return 2
        }
        return -1
    }

    private fun canShowEnlargeView(): Int {
        // A visible HawkEye view always blocks the enlarge view with code 7. Otherwise the skin
        // decides.
        if (HawkEyeManager.getInstance(mContext).hasVisibleView()) {
            return 7
        }
        return mNavSkin.canShowEnlargeView()
    }

    private fun clearTunnelLinkInfo(value: Int) {
        if (!LocationClient.isTunnelLinkEnabled()) {
            return
        }
        DebugLog.debug(TAG, "clearTunnelLinkInfo reason = $value")
        val raw = LocationClient.getInstance(mContext)
        // Clearing means a zero value with null data on the location client. If the client is
        // null, nothing happens.
        raw?.setTunnelLinkInfo(0, null, null)
    }

    private fun hideNormalEnlargeView(reason: Int) {
        // When bitmap enlarge is disabled, only a log line is written. A visible view is left as
        // it is and no hide is reported.
        if (!MvpApolloUtils.isEnableBitmapEnlarge()) {
            HawaiiEnlargeView.log("hideCrossEnlargeView: apollo disable")
            return
        }
        if (mEnlargeView.isVisible) {
            HawaiiEnlargeView.reportHide(2, reason, mEnlargeView.showTimeSecond, mTargetDistance)
            mEnlargeView.hide()
            mNavSkin.onEnlargeViewHidden()
            mFullNavCardView.setMode(0)
        }
    }

    /**
     * The presenter is told to hide the vector enlarge whenever the view is visible, even when
     * vector enlarge is disabled. Only the report and the hide of the view itself depend on the
     * switch.
     */
    private fun hideVecEnlargeView(vec_type_name: String?, vec_type_id: String?, reason: Int) {
        if (mEnlargeView.isVisible) {
            mHawaiiNavPresenter?.hideVecEnlarge(vec_type_name, vec_type_id)
        }
        if (!MvpApolloUtils.isEnableVecEnlarge()) {
            HawaiiEnlargeView.log("hideVecEnlargeView: apollo disable")
            return
        }
        if (mEnlargeView.isVisible) {
            // Type 1 marks a vector enlarge hide and type 2 a bitmap one. The report carries the
            // display time and mTargetDistance.
            HawaiiEnlargeView.reportHide(1, reason, mEnlargeView.showTimeSecond, mTargetDistance)
            mEnlargeView.hide()
            mNavSkin.onEnlargeViewHidden()
            mFullNavCardView.setMode(0)
        }
    }

    /**
     * True releases the HawkEye manager, while false only hides its view.
     */
    private fun hideHawkEyeView(b: Boolean) {
        if (b) {
            HawkEyeManager.getInstance(mContext).release()
        } else {
            HawkEyeManager.getInstance(mContext).hide()
        }
    }
}
