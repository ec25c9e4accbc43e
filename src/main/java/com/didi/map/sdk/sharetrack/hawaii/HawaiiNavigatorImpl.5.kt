package com.didi.map.sdk.sharetrack.hawaii

import analytics.AnalyticsSender
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.proto.driver_gl.DoublePoint
import com.didi.map.sdk.proto.driver_gl.TravelMode
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.external.NavEventInfo
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiEnlargeView
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedViewV2
import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.hawkeye.EventInfoData
import com.didi.map.sdk.trafficreport.hawkeye.HawkEyeManager
import com.didi.map.sdk.trafficreport.hawkeye.OrderInfoData
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.engine.event.AnalysisEvent
import com.fenrano.navigation.engine.event.ArriveEvent
import com.fenrano.navigation.engine.event.BubbleClickedEvent
import com.fenrano.navigation.engine.event.DestinationEvent
import com.fenrano.navigation.engine.event.EnlargeMapEvent
import com.fenrano.navigation.engine.event.HawkEyeEvent
import com.fenrano.navigation.engine.event.IntersectionEvent
import com.fenrano.navigation.engine.event.LaneEvent
import com.fenrano.navigation.engine.event.MatchLocationEvent
import com.fenrano.navigation.engine.event.MissionEvent
import com.fenrano.navigation.engine.event.NaviEvent
import com.fenrano.navigation.engine.event.RoutesEvent
import com.fenrano.navigation.engine.event.SpeedIconEvent
import com.fenrano.navigation.engine.event.SpeedIconEventV2
import com.fenrano.navigation.engine.event.TrafficUpdateEvent
import com.fenrano.navigation.engine.event.VecEnlargeMapEvent
import com.fenrano.navigation.engine.event.VoiceEvent
import com.fenrano.navigation.engine.event.YawEvent
import com.fenrano.navigation.mvp.INaviContract
import com.fenrano.navigation.utils.MvpApolloUtils
import app.debug2.DebugLog
import app.map.eda.EdaDisplayCoordinator
import guidance.IntersectionInfo
import app.sharetrack2.DIDILocationConverter
import navcallback.NavigationCallback
import session.DriverSession
import app.tripend2.NaviEventListener
import app.tripend2.NaviStateUtil
import app.tripend2.TripEndTracker
import app.trip.state.TripStateTracker
import java.util.Locale

@Keep
class HawaiiNavigatorImpl : HawaiiNavigator, NaviEventListener {

    private val TAG: String

    private var mCurRoute: IRoute? = null
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null
    private var mPickUpTipsHandler: PickUpTipsManager? = null
    private var mArrivedTerminal = false
    private var mLastIntersectionEvent: IntersectionEvent? = null
    private var mLastSpeedIconEvent: SpeedIconEvent? = null
    private var mLastSpeedIconEventV2: SpeedIconEventV2? = null
    private var isNotMatchRoute = false
    private var isHawaiiRevision = false
    private var mYawPointDataSet = false
    private var mOffRouteMatchPoint: LatLng? = null
    private var mLastMatchPointGps: GeoLocation? = null
    private var mOffRouteGps: GeoLocation? = null
    private var mActivity: Activity? = null
    private var mNavigationCallback: NavigationCallback? = null

    private var mOrderInfo: OrderInfo? = null
    private var mOriRouteId: String? = null
    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null
    private val mContext: Context
    private var mCurRouteId: Long? = null
    private var mDest: LatLng? = null
    private var mIsNavGating = false
    private var mIsNight = false
    private var mLimitSpeedViewV2: HawaiiLimitSpeedViewV2? = null
    private var mTargetDistance = 0
    private var mTargetPos: LatLng? = null
    private var mRemainDistance = 0
    private var mRemainTime = 0

    companion object {

        // Forwards each navigation engine event to the views, trackers and the navigation callback.
        private fun handleNaviEvent(
            navigator: HawaiiNavigatorImpl,
            event: NaviEvent?
        ) {
            when (event) {
                is IntersectionEvent -> {
                    // Only update types 0 and 1 refresh the intersection display; any other type
                    // is ignored and leaves mLastIntersectionEvent unchanged.
                    if (event.updateType == 0 || event.updateType == 1) {
                        // With a previous event, each setter runs only when its own field changed,
                        // so repeated identical events cause no view churn; the first event sets
                        // all three.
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
                        // Stored after the diff above so the next event compares against this one;
                        // moving it earlier would make every comparison equal.
                        navigator.mLastIntersectionEvent = event
                        // Pick-up tips get the remaining distance from the last DestinationEvent,
                        // which can lag behind this intersection event.
                        navigator.mPickUpTipsHandler?.onIntersectionUpdate(event, navigator.mRemainDistance, navigator.mDest)
                        if (navigator.isHawaiiRevision) {
                            // Any throw from the presenter falls back to -1, so the revision path
                            // still builds and sends the info.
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
                    // Distance is passed for both arguments here; the time from this event is not
                    // used by this call.
                    navigator.mEdaDisplayCoordinator?.onEdaRouteUpdate(
                        event.distance,
                        event.distance
                    )
                    // Only a change in remaining distance or time updates the bar, and notifies
                    // ETA on the non-revision path.
                    if (navigator.mRemainDistance != event.distance || navigator.mRemainTime != event.time) {
                        if (!navigator.isHawaiiRevision) {
                            // Revision builds notify ETA below on every event, changed or not;
                            // this branch covers the other mode only when values changed.
                            navigator.notifyEdaEta(event.time, event.distance)
                        }
                        val statusBarView = navigator.mNavSkin.trafficStatusBarView
                        val totalDistance = navigator.getCurrentTotalDistance()
                        // The bar alpha is written only with a known positive total that is at
                        // least the event total, keeping it in 0..1. Example: total 1000, event
                        // total 250 gives 0.75.
                        if (statusBarView != null && totalDistance != null) {
                            val total = totalDistance.toInt()
                            if (total > 0 && total >= event.totalDistance) {
                                statusBarView.barAlpha =
                                    (total.toFloat() - event.totalDistance) / total.toFloat()
                            }
                        }
                    }
                    if (navigator.isHawaiiRevision) {
                        navigator.notifyEdaEta(event.time, event.distance)
                    }
                }
                is VoiceEvent -> {
                    // Prompt type 20011 is forwarded only in two-wheeler mode; every other type is
                    // always forwarded.
                    if (event.type == 20011) {
                        if (DriverSession.getInstance().getTravelMode() == TravelMode.TWOWHEELER) {
                            navigator.mNavigationCallback?.onVoicePrompt(
                                event.text,
                                event.prefix,
                                true
                            )
                        }
                    } else {
                        navigator.mNavigationCallback?.onVoicePrompt(
                            event.text,
                            event.prefix,
                            true
                        )
                    }
                }
                is SpeedIconEvent -> {
                    navigator.apply {
                        if (mLastSpeedIconEvent != null) {
                            if (mLastSpeedIconEvent?.gpsSpeed != event.gpsSpeed) {
                                mLimitSpeedView.currentSpeed = event.gpsSpeed
                            }
                            // The null check can never be true inside this branch, so only the
                            // limit-speed comparison decides.
                            if (mLastSpeedIconEvent == null || mLastSpeedIconEvent?.limitSpeed != event.limitSpeed) {
                                mLimitSpeedView.setLimitSpeed(event.limitSpeed)
                                // The near-limit threshold is derived from the limit by
                                // HawaiiRouteHelper.scaleByRatio.
                                mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(event.limitSpeed))
                            }
                        } else {
                            // The first speed event fills every field of the view without diffing.
                            mNavSkin.setBottomButtonState(mLimitSpeedView, false)
                            mLimitSpeedView.setLimitSpeed(event.limitSpeed)
                            mLimitSpeedView.setNearLimitSpeed(HawaiiRouteHelper.scaleByRatio(event.limitSpeed))
                            mLimitSpeedView.currentSpeed = event.gpsSpeed
                        }
                        mLastSpeedIconEvent = event
                        navigator.mNavigationCallback?.onSpeedUpdate(
                            event.gpsSpeed,
                            event.limitSpeed
                        )
                    }
                }
                is SpeedIconEventV2 -> {
                    navigator.apply {
                        // The V2 view is created lazily on the first V2 event, takes the current
                        // night mode, and is then reused.
                        if (mLimitSpeedViewV2 == null) {
                            val view = HawaiiLimitSpeedViewV2(mContext)
                            mLimitSpeedViewV2 = view
                            view.setNightMode(mIsNight)
                            mNavSkin.setBottomButtonState(view, true)
                        }
                        val e = event
                        // Stored before the update type is checked, so types that change nothing
                        // are still recorded.
                        mLastSpeedIconEventV2 = e

                        when (e.updateType) {
                            0 -> {
                                // Outside a camera section and not on two wheelers, kinds 1 to 3
                                // collapse to style 1 and others to -1.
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
                                        // Kind 3 is drawn with style 2 and, unlike the other
                                        // kinds, sets a skin refresh interval instead of
                                        // dismissing the skin.
                                        3 -> {
                                            mLimitSpeedViewV2?.updateSpeed(
                                                e.speedIconKind - 1,
                                                e.gpsSpeed,
                                                e.limitSpeed
                                            )
                                            // redMaskFlashLimit is converted from seconds to
                                            // milliseconds. Example: 3 gives 3000.
                                            mNavSkin.setRefreshInterval(e.redMaskFlashLimit * 1000)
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
                            // Update type 2 resets the view to style -1 and dismisses the skin;
                            // other types are ignored.
                            2 -> {
                                mLimitSpeedViewV2?.updateSpeed(-1, e.gpsSpeed, e.limitSpeed)
                                mNavSkin.onSkinDismiss()
                            }
                            else -> Unit
                        }
                    }
                }
                is ArriveEvent -> navigator.apply {
                    clearTunnelLinkInfo(3)
                    mNavigationCallback?.onArrive()
                    // Only terminal arrivals mark the trip as arrived; intermediate arrivals still
                    // notify onArrive and stop gating.
                    mArrivedTerminal = event.isTerminal
                    mIsNavGating = false
                    DebugLog.debug("caimen", "onArriveDestination = $event")
                    // Loop car info stops only on terminal arrival and when the config flag allows
                    // it.
                    if (mArrivedTerminal && HawaiiConfig.stopLoopCarOnArrive) {
                        stopLoopCarInfo()
                    }
                    mHawaiiNavPresenter?.setAutoForceArrived(true)
                    if (mArrivedTerminal) {
                        // Once at the terminal, the position is treated as off-route until a later
                        // match event resets this flag.
                        isNotMatchRoute = true
                    }
                    OffRouteTraceHandler.onNaviArrived()
                    mFullNavCardView.onNaviStop()
                    TripEndTracker.getInstance().onArrived()
                }
                is MatchLocationEvent -> navigator.apply {
                    // A match index of -1 means the location did not match the route.
                    isNotMatchRoute = -1 == event.matchIndex
                    mHawaiiNavPresenter?.routeProgress?.currentRoute?.apply {
                        routePoints?.size
                    }
                    // The datum point is set before the route index goes to TripEndTracker and
                    // listeners are notified, so they can read it.
                    setDatumPoint(event)
                    if (isNotMatchRoute) {
                        DebugLog.debug(TAG, "MatchLocationEvent isNotMatchRoute = true")
                    }
                    TripEndTracker.getInstance().setRouteIndex(event.matchIndex)
                    notifyOutNavOnMatched(event)
                }
                is AnalysisEvent -> {
                    if (!TextUtils.isEmpty(event.key)) {
                        try {
                            // Keys are lowercased with the default locale; a locale with special
                            // casing rules can change the key text.
                            val newKey = when {
                                event.key.lowercase(Locale.getDefault()).contains("map_navi_sdk_voice_endround_bt") -> {
                                    if (!HawaiiConfig.isVoiceEndRoundReportEnabled()) {
                                        DebugLog.debug(
                                            "caimen",
                                            "AnalysisEvent map_navi_sdk_voice_endround_bt return because apollo"
                                        )
                                        // Returning here leaves the whole handler, so this event
                                        // sends no analytics when the report is disabled.
                                        return
                                    }
                                    event.key.lowercase(Locale.getDefault())
                                }
                                // These two banner keys keep their exact case and get no prefix;
                                // every other key is prefixed with tech_ and lowercased.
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
                    // Target position and distance are recorded for every update type, before the
                    // type is checked.
                    mTargetPos = event.targetPos
                    mTargetDistance = event.leftMeter
                    when (event.updateType) {
                        0 -> {
                            HawaiiEnlargeView.logMessage("EnlargeMapEvent: Show")
                            // Show is always logged, but the view is shown and reported only when
                            // bitmap enlarge is enabled.
                            if (MvpApolloUtils.isEnableBitmapEnlarge()) {
                                HawaiiEnlargeView.reportShowEvent(
                                    2,
                                    mTargetPos
                                )
                                showNormalEnlargeView(event.arrowPicUrl, event.backgroundPicUrl)
                            }
                        }
                        1 -> {
                            // The scale grows from 0 toward 1 as the target gets closer. Example:
                            // 300 of 1200 m left gives 0.75. A zero total is skipped to avoid
                            // dividing by it.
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
                            // The vector view shows only when vector enlarge is enabled; the
                            // report uses source 1, the bitmap path 2.
                            if (MvpApolloUtils.isEnableVecEnlarge()) {
                                HawaiiEnlargeView.reportShowEvent(
                                    1,
                                    mTargetPos
                                )
                                showVecEnlargeView(event.url, event.key, event.version)
                            }
                        }
                        1 -> {
                            // Same progress scale as the bitmap enlarge: 1 minus left over total.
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
                    // Traffic is applied only when the presenter has a current route, since the
                    // index is converted against that route.
                    mHawaiiNavPresenter?.routeProgress?.apply {
                        currentRoute?.apply {
                            val statusBarView = mNavSkin.trafficStatusBarView
                            statusBarView?.roadList =
                                TrafficIndexConverter.convert(this, event.trafficIndex)
                            mNavSkin.onSkinClear()
                        }
                    }
                }
                is RoutesEvent -> navigator.apply {
                    // The current route is read from the presenter rather than the event, so this
                    // route is what the presenter holds now.
                    mCurRoute = mHawaiiNavPresenter?.routeProgress?.currentRoute
                    // convert long !!!
                    mCurRouteId = mCurRoute?.routeId?.toLong()
                    setTunnelLinkInfo(mCurRoute)
                    hideYawReasonFeedbackView()
                    if (ApolloUtils.isPushDataReportEnabled()) {
                        // The id from the event is reported, which may differ from mCurRouteId
                        // taken from the presenter.
                        mNavigationCallback?.onRoutesChanged(event.currentRouteId?.toLong())
                    }
                    // Only a newly created route shows the yaw feedback view and the status bar
                    // again.
                    if (event.reason == RoutesEvent.RouteEventReason.ROUTE_NEW.value) {
                        DebugLog.debug("caimen", "TrafficStatusBarView route update ")
                        if (HawaiiConfig.isYawReasonFeedbackEnabled()) {
                            tryShowYawReasonFeedbackView(
                                mCurRoute?.yawReasonFeedbackInfo
                            )
                        }
                        val statusBarView = mNavSkin.trafficStatusBarView
                        statusBarView?.onBarShow()
                    }
                    // A manual change also shows the prompt view; an engine change only speaks it.
                    // Both send the prompt with prefix -1.
                    if (event.reason == RoutesEvent.RouteEventReason.ROUTE_MANUAL.value) {
                        showChangRoutePromptView(event.routeChangedPrompt)
                        mNavigationCallback?.onVoicePrompt(
                            event.routeChangedPrompt,
                            -1,
                            false
                        )
                        onMultiRouteChanged(mCurRoute)
                    } else if (event.reason == RoutesEvent.RouteEventReason.ROUTE_ENGINE.value) {
                        mNavigationCallback?.onVoicePrompt(
                            event.routeChangedPrompt,
                            -1,
                            false
                        )
                        onMultiRouteChanged(mCurRoute)
                    }
                }
                is YawEvent -> navigator.apply {
                    TripStateTracker.getInstance().start()
                    hideYawReasonFeedbackView()
                    clearTunnelLinkInfo(1)
                    // Yaw points are captured once, on the first yaw while repair is on; later
                    // yaws keep the first values until mYawPointDataSet is cleared.
                    if (NaviStateUtil.isYawTraceRepairEnabled() && !mYawPointDataSet) {
                        mYawPointDataSet = true
                        DebugLog.debug(TAG, "isYawTraceRepairEnabled = true")
                        mOffRouteMatchPoint = getOriginMatchPointLatLng()
                        mLastMatchPointGps =
                            DIDILocationConverter.convert(mHawaiiNavPresenter?.routeProgress?.lastBindOriginDIDILocation)
                        mOffRouteGps =
                            DIDILocationConverter.convert(mHawaiiNavPresenter?.routeProgress?.lastOriginDIDILocation)
                        DebugLog.debug(TAG, "YawEvent mLastMatchPointGps time = " + mLastMatchPointGps?.time)
                        DebugLog.debug(TAG, "YawEvent mOffRouteGps time = " + mOffRouteGps?.time)
                    }
                }
                is MissionEvent -> navigator.apply {
                    // Tracking runs for every mission event, whatever its display type.
                    tryTrackFennoLor(event)
                    when (event.missionDisplay) {
                        3 -> {
                            DebugLog.debug(TAG, "MissionEvent: traffic feedback view show")

                            val list = mutableListOf<ITrafficReportDelegate.FeedbackOption>()
                            // A null button list gives an empty option list.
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

                            // With the option on, hiding waits 5000 ms; otherwise the view hides
                            // at once.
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
                    // Display 2 closes the event view after 5000 ms; display 1 updates its counts
                    // and picture; other values are ignored.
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
                    val realNaviEvent = event.realNaviEvent
                    if (realNaviEvent is HawkEyeEvent) {
                        try {
                            // Any exception while building or showing the detail view is
                            // swallowed, so a bad bubble event cannot stop event handling.
                            if (navigator.canShowHawKEyeView()) {
                                val hawkEyeEvent = realNaviEvent
                                if (hawkEyeEvent.eventPos != null) {
                                    // Both enlarge views are hidden with reason 2 before the
                                    // detail view opens over the map.
                                    navigator.hideVecEnlargeView(
                                        navigator.mEnlargeView.vecUrl,
                                        navigator.mEnlargeView.vecKey,
                                        2
                                    )
                                    navigator.hideNormalEnlargeView(2)
                                    // Coordinates are narrowed from double to float for
                                    // DoublePoint, so some precision is lost.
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
                                            DriverSession.getInstance().getDriverId(),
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
    }
}
