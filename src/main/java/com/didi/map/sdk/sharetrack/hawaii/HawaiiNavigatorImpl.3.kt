package com.didi.map.sdk.sharetrack.hawaii

import android.content.Context
import androidx.annotation.Keep
import app.debug2.DebugLog
import app.inertial.DatumPoint
import app.map.eda.EdaDisplayCoordinator
import app.map.route.TripEndRepeatStartOptimizer
import app.route2.RouteWrapper
import app.sharetrack2.EventTracker2
import app.sharetrack2.ShareTrackApolloConfig
import app.tripend2.NaviEventListener
import app.tripend2.RepeatStartValidator
import app.tripend2.TripEndTracker
import app.traffic.model2.MatchPoint
import app.traffic.model2.PassPointItem
import com.didi.common.map.model.GeoLocation
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator
import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didichuxing.bigdata.dp.locsdk.LocationClient
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.engine.event.MatchLocationEvent
import com.fenrano.navigation.mvp.INaviContract
import session.DriverSession
import bluetooth.BluetoothHelper
import callback.MultiRouteChangeCallback
import callback.NavigationCallback

@Keep
class HawaiiNavigatorImpl: HawaiiNavigator, NaviEventListener {

    private var mCurRouteId: Long? = null
    private var mHawaiiNavPresenter: INaviContract.IPresenter? = null
    private var mStart: GeoLocation? = null
    private val mContext: Context
    private var repeatStartValidator: RepeatStartValidator
    private var repeatStartOptimizer: TripEndRepeatStartOptimizer? = null

    private var mNavigationCallback: NavigationCallback? = null
    private var multiRouteChangeCallback: MultiRouteChangeCallback? = null

    private val TAG: String

    private var mOrderInfo: OrderInfo? = null

    private var mPickUpTipsHandler: PickUpTipsManager? = null
    private var mRemainDistance : Int = 0
    private var mRemainTime : Int = 0
    private var mRemainDistanceForDisplay: Int = 0

    private var mBluetoothState = false

    private var mPassPointList: MutableList<INaviPoi>? = null

    private var mEdaDisplayCoordinator: EdaDisplayCoordinator? = null


    private var mCarZIndex = 0f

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
            // mOrderInfo must be set before this runs, since the !! throws when it or its stage is
            // null.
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
        } else{
            getMHawaiiNavContext().getUserInfo()?.setCountryId(DriverSession.getInstance().getCountryId())
            getMHawaiiNavContext().getUserInfo()?.setBizType(DriverSession.getInstance().getBizType())
            getMHawaiiNavContext().getUserInfo()?.setDidiVersion(DriverSession.getInstance().getDidiVersion())
            getMHawaiiNavContext().getUserInfo()?.setImei("866341036932821306E3B12A9C8A8115C9F85033E685D0D")
            getMHawaiiNavContext().getUserInfo()?.setOs("Android")
            getMHawaiiNavContext().getUserInfo()?.setTicket(DriverSession.getInstance().getTicket())
            getMHawaiiNavContext().getUserInfo()?.setPhone(DriverSession.getInstance().getPhone())
            getMHawaiiNavContext().getUserInfo()?.setUserId(DriverSession.getInstance().getUserId().toString())
            // Bluetooth status is reported only when the flag is enabled and the order is in stage
            // 2, and it requires BLE to be supported, enabled and mBluetoothState to be true.
            if (ShareTrackApolloConfig.isBluetoothSecStageEnabled && mOrderInfo != null && mOrderInfo!!.getOrderStage()== 2) {
                val boleanFlag = BluetoothHelper.isBleSupported() && BluetoothHelper
                    .isBleEnabled(mContext) && mBluetoothState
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
            // Pass-through navigation mode is 1 when at least one pass point exists, and 0 when
            // the list is null or empty.
            if (mPassPointList != null && mPassPointList!!.size > 0) {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(1)
            } else {
                getMHawaiiNavContext().getNaviOption()?.setPassNavMode(0)
            }
            // The HOV gray lane option is enabled only for order stage 1, and this happens only
            // outside debug mode.
            getMHawaiiNavContext().getNaviOption().setLaneHovGrayEnable(mOrderInfo != null && mOrderInfo!!.getOrderStage() == 1)
        }
        // These two options are set in both debug and normal mode, and the float z-index is
        // truncated to Int.
        getMHawaiiNavContext().getNaviOption()?.setNaviLocLevel(4)
        getMHawaiiNavContext().getNaviOption()?.setVehicleZIndex(mCarZIndex.toInt())
    }
    /**
     * 需要做卡重新算路拦截
     */
    private fun manualStartNavWithInterceptor() {
        // If the optimizer reports that re-planning should abort, the method returns before
        // anything is recorded, reset or restarted, so the validator queue only counts starts that
        // actually go ahead.
        this.repeatStartOptimizer?.apply {
            if(this.shouldAbortPlanRoute()) {
                DebugLog.debug(TAG, "manualStartNavWithInterceptor abort because of optimizer! ")
                return
            } else {
                DebugLog.debug(TAG, "manualStartNavWithInterceptor continue start...")
            }
        }
        // The start is recorded before shouldReport is asked, so the check already includes this
        // start.
        this.repeatStartValidator.recordStart()
        DebugLog.debug(TAG, "manualStartNavWithInterceptor queue info: ${repeatStartValidator.getQueueInfo()}")
        if(repeatStartValidator.shouldReport()){
            DebugLog.debug(TAG, "manualStartNavWithInterceptor REPORT!")
            TripEndTracker.getInstance().reportGroupError(ShareTrackApolloConfig.repeatStartEnable)
        } else {
            DebugLog.debug(TAG, "manualStartNavWithInterceptor do not report")
        }
        // The navigation is reset before start so the new session does not carry state over from
        // the previous one.
        resetNav()
        start()
        OffRouteTraceHandler.setFlag2()
        mPickUpTipsHandler?.removeMarker()
    }

    private fun notifyEdaEta(remainTime: Int?, remainDistance: Int?) {
        if(null != remainTime && null != remainDistance) {
            // onEtaChanged fires only when the remaining time differs from the stored value, and
            // it runs before mRemainTime is overwritten, so the comparison is against the previous
            // update.
            if (this.mRemainTime != remainTime) {
                mNavigationCallback?.onEtaChanged(getRemainMinutes(-1), remainTime)
            }

            mRemainDistance = remainDistance
            mRemainTime = remainTime

            // With no EDA coordinator this falls back to -1, and the else branch below then shows
            // the raw remaining distance instead.
            mRemainDistanceForDisplay = mEdaDisplayCoordinator?.getDisplayEda()?: -1

            // Once the remaining distance is 120 or less, hideHawkEyeView(false) is called on
            // every update until the distance rises again.
            if (mRemainDistance <= 120) {
                hideHawkEyeView(false)
            }
            mNavigationCallback?.onRemainingTimeOrDistanceChanged()

            val remainMin = getRemainMinutes(-1)
            val remainDis = getRemainMeters(-1)
            val remainDisForDisplay = getRemainMetersForDisplay(-1)

            if(null != mEdaDisplayCoordinator){
                getMNavSkin().updateEtaEda(remainMin, remainDisForDisplay)
                mNavigationCallback?.updateEtaEda(remainMin, remainDisForDisplay)
            }else{
                getMNavSkin().updateEtaEda(remainMin, remainDis)
                mNavigationCallback?.updateEtaEda(remainMin, remainDis)
            }
        }
    }


    private fun notifyOutNavOnMatched(event: MatchLocationEvent) {
        if (!ApolloUtils.isPushDataReportEnabled()) return
        // This runs only when both the callback and the route id are non-null, which is why the !!
        // uses below cannot throw.
        listOfNotNull(mNavigationCallback,mCurRouteId).takeIf { it.size == 2 }?.apply {
            val matchItem = MatchPoint().apply {
                event.location?.let {
                    val latLng = it.latLng?.latLng
                    this.point = latLng
                }
                this.segmentIndex = event.matchIndex
                // The stored start location is passed as the GPS location, not the matched point,
                // so it is null until mStart is set.
                this.gpsLocation = mStart
                this.routeId =  mCurRouteId!!
            }
            mNavigationCallback!!.onOutNavMatched(matchItem)
        }
    }

    private var curMultiRouteFlag = 0
    private var mOriRouteId: String? = null
    private fun onMultiRouteChanged(route: IRoute?) {
        // The route id is stored as a string and becomes null when the route or its id is null.
        mOriRouteId = route?.routeId?.toString()
        val passPointList: MutableList<PassPointItem> = ArrayList()
        // Each change sends a single-item list wrapping the route together with the current
        // curMultiRouteFlag.
        passPointList.add(PassPointItem(RouteWrapper(route, curMultiRouteFlag)))
        multiRouteChangeCallback?.onRoutesChanged(passPointList)

        mPickUpTipsHandler?.updateRoute(route)
    }

    @Volatile
    private var isNavPaused = false

    private fun pauseNav() {
        // The isNavPaused guard makes repeated pauses no-ops, so stop and destroy run once per
        // pause.
        if (!isNavPaused) {
            DebugLog.debug(TAG, "pauseNav !!!")
            stop()
            mHawaiiNavPresenter?.destroy()
            // The presenter is destroyed and cleared here, which means resume must rebuild it
            // through resetNav and start.
            mHawaiiNavPresenter = null
            isNavPaused = true
        }
    }

    private fun resumeNav() {
        DebugLog.debug(TAG, "resumeNav isNavPaused = $isNavPaused")
        if (isNavPaused) {
            // The flag is cleared before restarting, so a second resume call made during the
            // restart does nothing.
            isNavPaused = false
            resetNav()
            start()
        }
    }

    private fun setDatumPoint(event: MatchLocationEvent) {
        // Datum points are pushed only while the location client is running; otherwise the event
        // is ignored.
        if (!LocationClient.isStarted()){
            return
        }
        val matchLatLng = event.location?.latLng?.latLng
        val matchIndex = event.matchIndex
        // The shape offset is converted to Int, so any fractional part is dropped, for example
        // 12.7 becomes 12.
        val shapeOffset = event.shapeOffset.toInt()
        // Nothing is pushed until a start location exists, because the point's time and provider
        // come from mStart.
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

}
