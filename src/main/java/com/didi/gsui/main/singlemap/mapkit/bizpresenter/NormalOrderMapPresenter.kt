/*
 * Drives the map scene for one ordinary order from local broadcasts. The constructor registers a
 * receiver for four order actions. A status change re-reads the current order and picks a scene by
 * its status code: 1 and 1024 start a PassengerPickupScene, 2 a WaitPassengerScene, and 4
 * registers notice handlers and then starts a DropOffScene. The finish actions stop navigation,
 * and a passenger modification reroutes the map. Each scene is an anonymous object whose callbacks
 * read fresh order data through resolveCurrentOrder and push progress and text to
 * PassPointConverter. The receiver is unregistered in onDestroy.
 */
package com.didi.gsui.main.singlemap.mapkit.bizpresenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import config.AppConfig
import com.didi.common.map.model.LatLng
import com.didi.gsui.orderflow.common.biz.OrderNoticePresenter
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didichuxing.map.quarovan.sdk.ParkingData
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import featureswitch.FeatureSwitch
import java.util.ArrayList
import app.core.log.DriverLogger
import order.notify.CashPayNoticeHandler
import order.notify.NotifyDispatcher
import order.notify.OrderNoticeHandler
import passpoint.PassPointConverter
import route.EndPoint
import route.RoutePoint
import app.map.contract.WaitPassengerScene
import app.map.contract.PassengerPickupScene
import app.map.contract.DropOffScene
import driver.support.ActivityStateChecker
import driver.support.TimeUtils
import db.ToastManager
import app.proxy2.TripServiceProxy

class NormalOrderMapPresenter(context: Context, presenter: `IQuaroVanContract$IPresenter`?) : BaseFlowMapPresenter(context, presenter) {

    private val mapScene = AppConfig.getInstance().mapScene

    /**
     * Registered from the constructor rather than in onCreate, so broadcasts sent after
     * construction reach it before onCreate runs; it stays registered until onDestroy.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            DriverLogger.getInstance().logWithDefaultTag("mapopt-NormalMapPresenter:onReceive->$action")
            // Null or blank actions stop here; any action other than the four registered ones only
            // reaches the logging else branch.
            if (ViewTextUtils.isBlank(action)) return
            when (action) {
                "action_order_status_changed" -> {
                    onStatusBroadcast(intent)
                }
                "action_order_finish_success" -> {
                    stopNavi()
                }
                "action_order_serving_activity_finished" -> {
                    stopNavi()
                }
                "action_order_modify_by_passenger" -> {
                    // intent cannot be null here, because a null intent gives a null action and
                    // returns above; a missing extra passes null on to modifyRoutes.
                    val orderId = intent?.getStringExtra("params_oid")
                    modifyRoutes(orderId)
                }
                else -> {
                    DriverLogger.getInstance().debugMessage(" unknow action")
                }
            }
        }
    }

    init {
        registerOrderReceiver()
    }

    private fun onStatusBroadcast(intent: Intent?) {
        dispatchOrderStatus()
    }

    /**
     * Returns quietly when there is no current order. initQuaroVan runs first so that the map
     * config carries this order's ids before any scene starts. Status codes other than 1, 2, 4 and
     * 1024 start no scene.
     */
    private fun dispatchOrderStatus() {
        val orderInfo = getCurrentOrder() ?: return
        initQuaroVan()
        val orderStatus = orderInfo.statusCode
        when (orderStatus) {
            1 -> {
                startEndSceneNavi(orderInfo)
            }
            2 -> {
                startWaitingFlow(orderInfo)
            }
            4 -> {
                onOfflinePayOrder(orderInfo)
            }
            1024 -> {
                startEndSceneNavi(orderInfo)
            }
        }
    }

    /**
     * Registers on the application context through LocalBroadcastManager, so only broadcasts sent
     * within this process arrive, and the registration is not tied to the presenter's own context.
     */
    private fun registerOrderReceiver() {
        DriverLogger.getInstance().logWithDefaultTag("mapopt-NormalMapPresenter: 注册行程中接等送广播!")
        val application = BaseApplication.getApplication()
        val filter = IntentFilter()
        filter.addAction("action_order_status_changed")
        filter.addAction("action_order_finish_success")
        filter.addAction("action_order_serving_activity_finished")
        filter.addAction("action_order_modify_by_passenger")
        LocalBroadcastManager.getInstance(application).registerReceiver(mBroadcastReceiver, filter)
        DriverLogger.getInstance().debugMessage("mapopt-NormalMapPresenter-onCreatePage-init")
    }

    /**
     * Reroutes only when the broadcast's order id equals the current order's id. The start and end
     * points come from the order's coordinates and nav addresses, and the way points come from
     * buildRouteInfo. Nothing happens while the map presenter is null.
     */
    private fun modifyRoutes(orderId: String?) {
        DriverLogger.getInstance().infoDefault("modifyRoutes order ID = $orderId")
        if (getCurrentOrder() == null) return
        if (getCurrentOrder()?.mOrderId == orderId) {
            val nOrderInfo = getCurrentOrder()!!
            val fromLatLng = LatLng(nOrderInfo.mFromLat, nOrderInfo.mFromLng)
            val toLatLng = LatLng(nOrderInfo.mToLat, nOrderInfo.mToLng)
            quaroVanPresenter?.onRouteChanged(
                    RoutePoint(fromLatLng, nOrderInfo.mNavStartAddr),
                    buildRouteInfo(nOrderInfo),
                    RoutePoint(toLatLng, nOrderInfo.mNavDestAddr))
        }
    }

    /**
     * Starts a PassengerPickupScene of type END_SCENE; its callbacks are called by the map side
     * for as long as the scene runs.
     */
    private fun startEndSceneNavi(order: NOrderInfo) {
        startScene(object : PassengerPickupScene() {

            override fun getStartDelay(): Long {
                // For order type 1 the delay is the time left until mStartTime: a start of
                // 1,000,000 ms at a current time of 940,000 ms gives 60,000 ms. Other order types
                // use the scene's default delay.
                return if (order.mOrderType == 1) order.mStartTime - TimeUtils.currentTimeMillis() else super.getStartDelay()
            }

            override fun onParkingZero() {
                // The parking index and the caution type always match: this callback uses 0 for
                // both, and onParkingOne uses 1 for both.
                val data = quaroVanPresenter!!.getParkingData(0)
                sendParkingCaution(0, data)
            }

            override fun onParkingOne() {
                val data = quaroVanPresenter!!.getParkingData(1)
                sendParkingCaution(1, data)
            }

            override fun getNavIntent(): Intent {
                return SystemUtil2.createLauncherIntent()
            }

            override fun isEnabled(): Boolean {
                return ToastManager.getInstance().isEnabled()
            }

            override fun getActivity(): FragmentActivity {
                // The scene needs the presenter's context to be a FragmentActivity; any other
                // context makes this cast throw.
                return context as FragmentActivity
            }

            // Built from the order captured when the scene started, not from the refreshed one,
            // with the passenger id converted to a string.
            override fun getOrderInfo(): OrderInfo {
                val orderInfo = OrderInfo()
                orderInfo.setPid(order.passenger_id.toString())
                orderInfo.setOrderId(order.mOrderId)
                orderInfo.setOrderStatus(order.mStatus)
                orderInfo.setPassengerAvatarUrl(order.mCarPoolPsgHeadUrl)
                return orderInfo
            }

            override fun getOriginPoint(): RoutePoint {
                // resolveCurrentOrder prefers the repository's current order, so a later change to
                // the pickup point is seen on the next call; the captured order is the fallback.
                val orderInfo = resolveCurrentOrder(order)
                val fromLatLng = LatLng(orderInfo.mFromLat, orderInfo.mFromLng)
                return RoutePoint(fromLatLng, orderInfo.mNavStartAddr)
            }

            override fun getDestinationPoint(): RoutePoint? {
                // While the feature switch state is suppressed, the scene gets no destination and
                // no way-point bubble.
                if (FeatureSwitch.switchState.isSuppressed()) {
                    return null
                }
                val orderInfo = resolveCurrentOrder(order)
                val toLatLng = LatLng(orderInfo.mToLat, orderInfo.mToLng)
                return RoutePoint(toLatLng, orderInfo.mNavDestAddr)
            }

            override fun getBubbleInfo(): EndPoint? {
                if (FeatureSwitch.switchState.isSuppressed()) {
                    return null
                }
                val orderInfo = resolveCurrentOrder(order)
                return buildRouteInfo(orderInfo)
            }

            override fun setBubbleInfo(endPoint: EndPoint?) {
                // Responds by fetching the order detail for this order id through a new
                // OrderNoticePresenter each time.
                val presenter = OrderNoticePresenter()
                presenter.fetchOrderDetail(order.mOrderId)
            }

            override fun isRouteReady(): Boolean {
                // The route counts as ready only when feature_state is exactly 1.
                return order.feature_state == 1
            }

            override fun isNavMode(): Boolean {
                // Nav mode, like the start delay, depends on order type 1.
                return order.mOrderType == 1
            }

            override fun getNavStatus(): NavStatusManager.NavStatusListener? {
                return navStatusListener
            }

            override fun onNavProgress(eda: Int, etd: Int) {
                // In this scene only the remaining distance reaches PassPointConverter, while the
                // drop-off scene also updates the ETA and other listeners.
                PassPointConverter.getInstance().updateDistance(eda)
            }

            override fun onTextUpdate(guid: String?, eda: String?) {
                PassPointConverter.getInstance().updateStatusText(guid, eda)
            }

            override fun onTitleUpdate(guid: String?, eda: String?) {
                PassPointConverter.getInstance().updateTitleText(guid, eda)
            }

        }, IncomingSceneType.END_SCENE)
    }

    /**
     * Converts the order's way points into an EndPoint whose time is the way-point version.
     * Without way_point_info, time keeps EndPoint's default and points is an empty list rather
     * than null. For example, two way points give two RoutePoints in the same order, each keeping
     * its name and status.
     */
    private fun buildRouteInfo(orderInfo: NOrderInfo): EndPoint {
        val routeInfo = EndPoint()
        val endPointList: ArrayList<RoutePoint> = ArrayList()
        if (null != orderInfo.way_point_info) {
            routeInfo.time = orderInfo.way_point_info.wayPointsVersion
            if (CollectionUtils.isListNotEmpty(orderInfo.way_point_info.way_points)) {
                for (wayPoint in orderInfo.way_point_info.way_points) {
                    val point = LatLng(wayPoint.lat, wayPoint.lng)
                    val endPoint = RoutePoint(point, wayPoint.name, wayPoint.status)
                    endPointList.add(endPoint)
                }
            }
        }
        routeInfo.points = endPointList
        return routeInfo
    }

    private fun onOfflinePayOrder(orderInfo: NOrderInfo) {
        // OrderNoticeHandler is registered on every call, and CashPayNoticeHandler only when
        // mIsOfflinePay is 1; the dispatcher is later fed distances from the drop-off scene's
        // onNavProgress.
        NotifyDispatcher.getInstance().register(OrderNoticeHandler())
        if (orderInfo.mIsOfflinePay == 1) {
            NotifyDispatcher.getInstance().register(CashPayNoticeHandler())
        }
        startServingNavi(orderInfo)
    }

    /**
     * Also uses END_SCENE; the OrderInfo built here carries only the order id and status.
     */
    private fun startServingNavi(order: NOrderInfo) {
        DriverLogger.getInstance().debugMessage("MEMORYOPT-mMapPresenter.start")
        startScene(object : DropOffScene() {

            override fun getNavIntent(): Intent {
                return SystemUtil2.createLauncherIntent()
            }

            override fun isEnabled(): Boolean {
                return ToastManager.getInstance().isEnabled()
            }

            override fun getActivity(): FragmentActivity {
                return context as FragmentActivity
            }

            override fun getOrderInfo(): OrderInfo {
                val orderInfo = OrderInfo()
                orderInfo.setOrderId(order.mOrderId)
                orderInfo.setOrderStatus(order.mStatus)
                return orderInfo
            }

            override fun getOriginPoint(): RoutePoint {
                val orderInfo = resolveCurrentOrder(order)
                val fromLatLng = LatLng(orderInfo.mFromLat, orderInfo.mFromLng)
                return RoutePoint(fromLatLng, orderInfo.mNavStartAddr)
            }

            override fun getDestinationPoint(): RoutePoint {
                val orderInfo = resolveCurrentOrder(order)
                val toLatLng = LatLng(orderInfo.mToLat, orderInfo.mToLng)
                return RoutePoint(toLatLng, orderInfo.mNavDestAddr)
            }

            override fun getBubbleInfo(): EndPoint {
                val orderInfo = resolveCurrentOrder(order)
                return buildRouteInfo(orderInfo)
            }

            override fun setBubbleInfo(endPoint: EndPoint?) {
                val presenter = OrderNoticePresenter()
                presenter.fetchOrderDetail(order.mOrderId)
            }


            override fun getNavStatus(): NavStatusManager.NavStatusListener? {
                return navStatusListener
            }

            override fun onNavProgress(eda: Int, etd: Int) {
                // The ETA is updated even while the app is in the background; the updates after
                // the foreground check run only in the foreground.
                PassPointConverter.getInstance().updateEta(etd, eda)
                if (DriverApplication.getInstance().isDebuggable) {
                    DriverLogger.getInstance().logWithTag("NormalOrderMapPresenter", "onUpdateEta:$eda")
                }
                // If the foreground check throws, the exception is swallowed and the updates below
                // go ahead as if the app were in the foreground.
                try {
                    if (!ActivityStateChecker.isAppForeground(DriverApplication.getInstance())) {
                        return
                    }
                } catch (e: Exception) {
                }
                // The same distance fans out to the pass-point text, the registered notice
                // handlers and the trip service for this order id.
                PassPointConverter.getInstance().updateDistance(eda)
                NotifyDispatcher.getInstance().dispatch(eda)
                TripServiceProxy.getInstance().updateDistance(order.mOrderId, eda)
            }

            override fun onTextUpdate(guid: String?, eda: String?) {
                PassPointConverter.getInstance().updateStatusText(guid, eda)
            }

            override fun onTitleUpdate(guid: String?, eda: String?) {
                PassPointConverter.getInstance().updateTitleText(guid, eda)
            }

        }, IncomingSceneType.END_SCENE)
    }

    private fun startWaitingFlow(order: NOrderInfo) {
        startWaitingNavi(order)
    }

    private fun startWaitingNavi(order: NOrderInfo) {
        // The logged points come from the order as passed in, not from a refreshed read.
        val from = LatLng(order.mFromLat, order.mFromLng)
        val to = LatLng(order.mToLat, order.mToLng)
        logWaitContract(from, to, order.mOrderId)
        // Unlike the other two scenes, this one goes through startDefaultScene with no scene type,
        // and among the parking callbacks it overrides only onParkingOne.
        startDefaultScene(object : WaitPassengerScene() {
            override fun isRouteReady(): Boolean {
                return order.feature_state == 1
            }

            override fun onParkingOne() {
                val data = quaroVanPresenter!!.getParkingData(1)
                sendParkingCaution(1, data)
            }

            override fun getOrderInfo(): OrderInfo {
                val orderInfo = OrderInfo()
                orderInfo.setPid(order.passenger_id.toString())
                orderInfo.setOrderId(order.mOrderId)
                orderInfo.setOrderStatus(order.mStatus)
                orderInfo.setPassengerAvatarUrl(order.mCarPoolPsgHeadUrl)
                return orderInfo
            }

            override fun getOriginPoint(): RoutePoint {
                val orderInfo = resolveCurrentOrder(order)
                val fromLatLng = LatLng(orderInfo.mFromLat, orderInfo.mFromLng)
                return RoutePoint(fromLatLng, orderInfo.mNavStartAddr)
            }

            override fun getDestinationPoint(): RoutePoint {
                val orderInfo = resolveCurrentOrder(order)
                val toLatLng = LatLng(orderInfo.mToLat, orderInfo.mToLng)
                return RoutePoint(toLatLng, orderInfo.mNavDestAddr)
            }

            override fun getBubbleInfo(): EndPoint {
                val orderInfo = resolveCurrentOrder(order)
                return buildRouteInfo(orderInfo)
            }

            override fun setBubbleInfo(endPoint: EndPoint?) {
                val presenter = OrderNoticePresenter()
                presenter.fetchOrderDetail(order.mOrderId)
            }
        })
    }

    /**
     * Every scene callback goes through here, so a null or throwing repository read falls back to
     * the order the scene was started with.
     */
    private fun resolveCurrentOrder(order: NOrderInfo): NOrderInfo {
        return getCurrentOrder() ?: order
    }

    private fun sendParkingCaution(type: Int, data: ParkingData) {
        val intent = Intent("action_driver_caution_by_map")
        intent.putExtra("intent_key_driver_caution_type", type)
        // The ParkingData is stored as a Parcelable extra, so the cast throws if the object passed
        // in does not implement Parcelable.
        intent.putExtra("intent_key_driver_parking_status", data as Parcelable)
        val instance = LocalBroadcastManager.getInstance(BaseApplication.getApplication())
        instance.sendBroadcast(intent)
    }

    private fun logWaitContract(start: LatLng?, dest: LatLng?, orderId: String?) {
        // Null points are logged as empty strings.
        val startStr = start?.toString() ?: ""
        val destStr = dest?.toString() ?: ""
        val state = "start=$startStr, dest=$destStr"
        DriverLogger.getInstance().logWithDefaultTag("NormalMapPresenter:WaitContract->$state, oid=$orderId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Unregisters the receiver added in the constructor; super.onDestroy has already cleared the
     * route config by this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(mBroadcastReceiver)
    }
}
