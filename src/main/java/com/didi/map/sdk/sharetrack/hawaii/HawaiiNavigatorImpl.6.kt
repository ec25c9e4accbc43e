package com.didi.map.sdk.sharetrack.hawaii

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import app.sharetrack2.EventTracker2
import app.sharetrack2.ShareTrackApolloConfig
import app.tripend2.CarLocationOmegaManager
import app.tripend2.NaviEventListener
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.external.NavEventInfo
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiEnlargeView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedViewV2
import com.didi.map.sdk.sharetrack.net.BitmapMerger
import com.didi.map.sdk.trafficreport.hawkeye.HawkEyeManager
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.didichuxing.bigdata.dp.locsdk.RoutePoint
import com.fenrano.navigation.base.route.ILinkBrief
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.engine.event.MissionEvent
import com.fenrano.navigation.engine.event.SpeedIconEvent
import com.fenrano.navigation.engine.event.SpeedIconEventV2
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.mvp.VecShowRes
import com.fenrano.navigation.utils.MvpApolloUtils
import app.debug2.DebugLog
import driver.DriverSession
import app.map.eda.EdaDisplayCoordinator
import app.map.route.TripEndRepeatStartOptimizer
import app.nav.overlay.MultiRouteChangeTipsView
import app.trip.state.TripStatusCodes
import app.inertial.RouteSection
import java.util.ArrayList
import java.util.HashMap

@Keep
class HawaiiNavigatorImpl(private val mContext: Context) : HawaiiNavigator, NaviEventListener {

    private var mActivity: Activity? = null

    private var mIsNight: Boolean = false
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null

    private var mLastIntersectionEvent: IntersectionEvent? = null
    private var mLastSpeedIconEvent: SpeedIconEvent? = null
    private var mLastSpeedIconEventV2: SpeedIconEventV2? = null
    private var mRemainDistance = 0
    private var mRemainTime = 0

    private var mCurRoute: IRoute? = null

    private var multiRouteChangedTipsView: MultiRouteChangeTipsView? = null
    private var multiRouteChangeTooManyTipsView: MultiRouteChangeTipsView? = null

    private var mEdaDisplayCoordinator:EdaDisplayCoordinator? = null
    private var mRemainDistanceForDisplay = 0


    private var mTargetPos: LatLng? = null
    private var mTargetDistance:Int = 0

    private val TAG: String = "HawaiiNavigatorImpl"
    private var mNavEndName:String? = null

    private var mIsTrafficReportEnable = false

    private var mOrderInfo:OrderInfo? = null

    private var repeatStartOptimizer: TripEndRepeatStartOptimizer? = null;

    private var mLastRoadName:String? = null

    private var mCarLocationOmegaManager: CarLocationOmegaManager? = null

    private var mLimitSpeedViewV2: HawaiiLimitSpeedViewV2? = null

    private fun setIntersection(nextIntersectionId: Int, nearEnableIntersec: Int) {
        mFullNavCardView.setIntersection(nextIntersectionId, nearEnableIntersec)
        mEnlargeView.setIntersection(nextIntersectionId, nearEnableIntersec)
    }


    private fun setLeftDistance(left_distance: Int) {
        mFullNavCardView.setLeftDistance(left_distance)
        mEnlargeView.setLeftDistance(left_distance)
    }

    private fun setNavEngineVecSize() {
        // When the vector enlarge switch is off, the engine is never told the image size.
        if (!MvpApolloUtils.isEnableVecEnlarge()) {
            HawaiiEnlargeView.logMessage("setNavEngineVecSize: apollo disable")
            return
        }
        val enlargeSpec = mEnlargeView.enlargeImgSize
        val width = enlargeSpec[0]
        val height = enlargeSpec[1]
        mHawaiiNavPresenter?.setNaviEngineVecEnlargeInfo(width, height)
    }

    private fun setRoadName(nextIntersectionId: Int, roadName: String?) {
        // In an active trip status with a known end name, the end name replaces the engine road
        // name on both views. The raw roadName is still what gets tracked below.
        if(TripStatusCodes.isActiveStatus(nextIntersectionId)
            && !TextUtils.isEmpty(mNavEndName)){
            mFullNavCardView.setRoadName(mNavEndName)
            mEnlargeView.setRoadName(mNavEndName)
        }else{
            mFullNavCardView.setRoadName(roadName)
            mEnlargeView.setRoadName(roadName)
        }

        // Tracking always uses the engine road name, never the substituted end name.
        tryTrackRoadName(roadName)
    }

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
            // Without route points no route info is pushed to the location client, even when
            // tunnel links exist.
            if (routePoints.isNullOrEmpty()) {
                DebugLog.debug(TAG, "setTunnelLinkInfo routePoints error")
                return
            }
            val list = ArrayList<RouteSection>()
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
            val latLngs = ArrayList<RoutePoint>(routePoints.size)
            for (p in routePoints) {
                // RoutePoint takes longitude first, so the order is swapped from LatLng.
                latLngs.add(RoutePoint(p.longitude, p.latitude, ""))
            }
            client?.updateRouteInfo(0, latLngs, list)
        } catch (e: Exception) {
            DebugLog.debug(TAG, "Exception in setTunnelLinkInfo " + e.message)
        }
    }

    private fun showChangRoutePromptView(content:String?){
        if(content.isNullOrBlank()){
            return
        }
        // The tips view is created lazily and only once an activity is present. Before that, show
        // is a no-op. The night flag in use at creation time is passed in, and later changes go
        // through changeNightMode.
        if (multiRouteChangedTipsView == null && mActivity != null){
            multiRouteChangedTipsView = MultiRouteChangeTipsView(mActivity!!,mIsNight)
        }
        multiRouteChangedTipsView?.show(content)
    }

    private fun showChangeTooManyTipsView(content:String?){
        if (content.isNullOrBlank()) return
        if (multiRouteChangeTooManyTipsView == null && mActivity != null) {
            multiRouteChangeTooManyTipsView = MultiRouteChangeTipsView(mActivity!!, mIsNight)
        }
        multiRouteChangeTooManyTipsView?.show(content)
    }

    private fun showNormalEnlargeView(frontPicUrl: String?, backPicUrl: String?) {
        // A non-zero disableReason is reported as the failure code. The first argument 2 marks the
        // bitmap path and 1 marks the vector path in every report below.
        val disableReason = canShowEnlargeView()
        if (disableReason != 0) {
            DebugLog.debug("HawaiiEnlargeView", "Don't show = $disableReason")
            HawaiiEnlargeView.reportShowResultEvent(2, disableReason, mTargetPos,mTargetDistance)
            return
        }
        HawaiiEnlargeView.logMessage("showNormalEnlargeView: frontPicUrl = $frontPicUrl  backPicUrl = $backPicUrl")
        val frontImage = mHawaiiNavPresenter?.getEnlargeImage(frontPicUrl)
        val backgroundImage = mHawaiiNavPresenter?.getEnlargeImage(backPicUrl)
        // A missing image on either layer is reported with code 1, and a merge failure with -1.
        if (frontImage == null || backgroundImage == null) {
            HawaiiEnlargeView.logMessage("frontImage = $frontImage backgroundImage = $backgroundImage")
            HawaiiEnlargeView.reportShowResultEvent(2, 1, mTargetPos,mTargetDistance)
            return
        }
        // The background is passed first so that the front image is drawn over it.
        val finalBitmap = BitmapMerger.mergeBitmaps(backgroundImage, frontImage)
        if (finalBitmap == null) {
            HawaiiEnlargeView.logMessage("merge bitmap fail")
            HawaiiEnlargeView.reportShowResultEvent(2, -1, mTargetPos,mTargetDistance)
            return
        }
        // The bitmap is set before the skin reset and the mode change to 4, matching the vector
        // success path.
        mEnlargeView.setEnlargeBitmap(finalBitmap)
        mNavSkin.onSkinReset()
        mFullNavCardView.mode = 4
        HawaiiEnlargeView.reportShowResultEvent(2, 0, mTargetPos,mTargetDistance)
    }

    private fun showFennoLorView(routeResultEvent: NavEventInfo) {
        if (!mIsTrafficReportEnable) {
            return
        }

        val way = routeResultEvent.type
        var gpsSpeed = -1
        // The first speed event type wins when both are present. The second is read only when the
        // first was never received.
        if (mLastSpeedIconEvent != null) {
            gpsSpeed = mLastSpeedIconEvent!!.gpsSpeed
        } else if (mLastSpeedIconEventV2 != null) {
            gpsSpeed = mLastSpeedIconEventV2!!.gpsSpeed
        }
        // For type 0 the view is only shown when a speed event exists and its gpsSpeed is 0..20.
        // With no speed event gpsSpeed is -1, which blocks type 0. Other types skip the speed
        // check.
        if (way == 0 && gpsSpeed !in 0..20) {
            return
        }

        if (!mNavSkin.isNightMode) {
            return
        }
        mNavSkin.setRouteResult(routeResultEvent)
    }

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
        // A width of zero or below means the view is not measured yet. A width greater than the
        // height is also rejected. Both reject with code -1 and hide the view.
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
        // On success the URLs are kept on the view. Otherwise the view is hidden and the result is
        // mapped to a code: download failure is 1, engine failure is 2, and anything else,
        // including a null presenter, is -1.
        if (result == VecShowRes.SUCCESS) {
            mEnlargeView.setVecInfo(frontPicUrl, backPicUrl)
            mNavSkin.onSkinReset()
            mFullNavCardView.mode = 4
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

    private fun startLoopCarInfo() {
        // Reuses the existing manager. stopLoopCarInfo drops it, so the next start builds a fresh
        // one.
        if (mCarLocationOmegaManager == null){
            mCarLocationOmegaManager = CarLocationOmegaManager(this)
        }
        mCarLocationOmegaManager?.start()
    }

    private fun stopLoopCarInfo() {
        mCarLocationOmegaManager?.stop()
        mCarLocationOmegaManager = null
    }

    private fun tryShowYawReasonFeedbackView(yawReasonInfo: IYawReasonFeedbackInfo?) {
        // Info that is present but carries event id 0 is rejected. A null info is allowed to pass
        // the gates below, but it only produces a log line, never a detail view.
        if (yawReasonInfo != null && yawReasonInfo.yawFeedbackEventId == 0L) {
            DebugLog.debug(TAG, "No valid YawReasonFeedbackInfo")
            return
        }
        if (!mNavSkin.isVisible || mNavSkin.cameraMode !== CameraMode.CAR_HEAD_UP) {
            return
        }
        // Nothing is shown when 200 meters or less remain.
        if (mRemainDistance <= 200) {
            return
        }
        var gpsSpeed = -1
        if (mLastSpeedIconEvent != null) {
            gpsSpeed = mLastSpeedIconEvent!!.gpsSpeed
        } else if (mLastSpeedIconEventV2 != null) {
            gpsSpeed = mLastSpeedIconEventV2!!.gpsSpeed
        }
        // Without feedback info the speed ceiling is 30. gpsSpeed stays -1 when no speed event has
        // been seen, so it falls outside 0..maxSpeed and the method returns.
        val maxSpeed = yawReasonInfo?.feedbackMaxSpeed ?: 30L

        if (gpsSpeed !in 0..maxSpeed) {
            return
        }
        // The enlarge view takes priority: no feedback detail is set while it is visible.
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

    private fun tryTrackRoadName(roadName: String?){
        if(roadName == null){
            return
        }
        // Nothing is reported until mLastRoadName holds a value. This method never assigns it.
        if(mLastRoadName == null){
            return
        }
        // The check is containment, not equality. A new name that is a substring of the previous
        // one counts as unchanged, for example "Main" inside "Main Rd".
        if(mLastRoadName!!.contains(roadName)){
            //导航路名未发生变化
            return
        }
        if(!ShareTrackApolloConfig.isShouldTrack()){
            return
        }
        val code = checkRoadName(roadName)
        // Only non-negative codes from checkRoadName are reported as errors.
        if (code < 0) {
            return
        }

        val map = HashMap<String, Any>()
        map["error"] = code
        EventTracker2.trackEvent("map_d_localnavi_abnormal_address_sw", map, "BizTrace", true)
    }

    private fun tryTrackFennoLor(missionEvent: MissionEvent?){
        if(missionEvent == null){
            return
        }
        // Missions from source 1 and missions with display type 4 are not tracked.
        if(missionEvent.missionFrom == 1){
            return
        }
        if(missionEvent.missionDisplay == 4){
            return
        }

        val params = HashMap<String, Any?>()
        params["driver_id"] = DriverSession.getInstance().driverId()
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

    private fun updateFeedbackInfo(orderId: Long, requestId: String, proposalId: String, pushType: Int) {
        if (!mIsTrafficReportEnable) {
            return
        }

        mNavSkin.showRouteDetail(orderId, requestId, proposalId, pushType)
    }

    private fun updateRepeatStartOptRoute(route: IRoute?) {
        // Returns early when the route is null or has no points; otherwise the optimizer gets the
        // last route point as the trip end.
        if (route?.routePoints == null || route.routePoints.isNullOrEmpty()) {
            return
        }
        repeatStartOptimizer?.setRouteEnd(route.routePoints!![route.routePoints!!.size - 1])
    }

    /**
     * 刷新页面
     */
    private fun updateView() {
        // Replays the last cached events so the views can be refreshed without waiting for new
        // engine events.
        mLastIntersectionEvent?.run {
            setRoadName(intersection, this.nextRoadName)
            setLeftDistance(this.leftDistance)
            setIntersection(intersection, this.nextIntersection)
        }

        if (mEdaDisplayCoordinator != null){
            // With the coordinator present, the display distance is used instead of the raw
            // remaining distance. Negative values suppress the update. Passing -1 appears to
            // select the stored values.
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
            // The near-limit threshold is derived from the limit speed by
            // HawaiiRouteHelper.scaleByRatio.
            mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(this.limitSpeed))
        }
    }

    override fun changeNightMode(isNight: Boolean) {
        mLimitSpeedView.setSpeedVisible(isNight)
        mLimitSpeedViewV2?.setNightMode(isNight)
        mFullNavCardView.setSpeedVisible(isNight)
        mNavSkin.changeNightMode(isNight)
        mHawaiiNavPresenter?.setDayNight(isNight)
        HawkEyeManager.getInstance(mContext).setAllVisible(isNight)
        multiRouteChangedTipsView?.setNightMode(isNight)
        multiRouteChangeTooManyTipsView?.setNightMode(isNight)
        // The flag is stored last. Tips views created after this read it when they are built.
        mIsNight = isNight
    }

}
