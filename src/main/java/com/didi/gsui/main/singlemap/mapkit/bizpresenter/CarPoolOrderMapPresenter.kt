/*
 * Shows the carpool order on the map and updates it when local broadcasts report order events. The
 * constructor registers the receiver and onDestroy unregisters it. Finish events stop navigation.
 * Status events map order status 1, 2 or 4 to flow type 0, 1 or 2. startFlow reads waypoints and
 * the destination from OrderRepository's route plans and passes them to a new CarPoolFlowCallback.
 * The callback feeds that data to the map scene and forwards pass-point arrivals, departures and
 * distance changes to PassPointConverter.
 */
package com.didi.gsui.main.singlemap.mapkit.bizpresenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import db.ToastManager
import app.core.log.DriverLogger
import app.map.contract.CarpoolScene
import order.serving2.OrderRepository
import route.RoutePoint
import passpoint.PassPointConverter

/**
 * @description 顺风车模式的地图展示
 */
class CarPoolOrderMapPresenter(context: Context, presenter: `IQuaroVanContract$IPresenter`?) :
        BaseFlowMapPresenter(context, presenter) {
    /**
     * The two finish actions stop navigation and end here. Any other non-null action goes to
     * handleBroadcast. A null intent or action is ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            DriverLogger.getInstance().logWithDefaultTag("CarpoolMapPresenter:onReceive->" + action)
            if (action == "action_order_finish_success" ||
                    action == "action_order_serving_activity_finished") {
                stopNavi()
                return
            }
            action?.let { handleBroadcast(it) }
        }
    }

    init {
        registerReceiver2()
    }

    /**
     * The last route plan is the destination: with three plans, index 2 is used. With no plans, a
     * plan is built from the current order's destination coordinates and name. It returns null if
     * there is also no current order.
     */
    private fun getDestinationPlan(): NRoutePlanData? {
        var mRoutePlanData: NRoutePlanData? = null
        val list = OrderRepository.getRoutePlans()
        if (list != null && list.isNotEmpty()) {
            mRoutePlanData = list[list.size - 1]
        } else {
            DriverLogger.getInstance().logWithDefaultTag(
                    "CarpoolMapPresenter:getDestLatLng->getTailPlanData is null")
            val currentOrder = getCurrentOrder()
            if (currentOrder != null) {
                val data = NRoutePlanData()
                data.mLat = currentOrder.mToLat
                data.mLng = currentOrder.mToLng
                data.mCoordName = currentOrder.mToName
                mRoutePlanData = data
            }
        }
        return mRoutePlanData
    }

    /**
     * Every plan except the last becomes a waypoint: with three plans, indices 0 and 1 are used
     * and null entries are skipped. With zero or one plan, the current order's station becomes the
     * only point, with type 0.
     */
    private fun getWaypoints(): List<RoutePoint> {
        val points: MutableList<RoutePoint> = ArrayList()
        val list: List<NRoutePlanData>? = OrderRepository.getRoutePlans()
        if (list != null && list.size > 1) {
            //除去最后一个终点，其余为途经点
            for (i in 0 until list.size - 1) {
                val data = list[i]
                if (data != null) {
                    points.add(RoutePoint(LatLng(data.mLat, data.mLng), data.mType,
                            data.mCoordName, data.mOid))
                }
            }
        } else { //没有多个路线点且订单状态不为4时，在地图上展示乘客的接乘点
            val orderInfo = getCurrentOrder()
            // The station point is skipped when the current order's status is 4. It is also
            // skipped when there is no current order.
            if (!(orderInfo != null && orderInfo.statusCode == 4) && getCurrentOrder() != null) {
                points.add(RoutePoint(LatLng(getCurrentOrder()!!.mStationLat, getCurrentOrder()!!
                        .mStationLng), 0, getCurrentOrder()?.mStationName, getCurrentOrder()?.mOrderId))
            }
        }
        return points
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Without a current order nothing happens. Only the status-changed and carpool-notification
     * actions restart the map. initQuaroVan runs before the scene starts. Status codes other than
     * 1, 2 and 4 leave the map unchanged.
     */
    private fun handleOrderStatus(action: String) {
        val orderInfo = getCurrentOrder() ?: return
        if ("action_order_status_changed" == action ||
                "action_carpool_order_notification" == action) {
            initQuaroVan()
            when (orderInfo.statusCode) {
                1 -> startPickupFlow()
                2 -> startServingFlow()
                4 -> startCompletedFlow()
                else -> { // do nothing
                }
            }
        }
    }

    /**
     * The receiver is registered with the application-wide LocalBroadcastManager, which keeps it,
     * and through it this presenter, reachable until onDestroy unregisters it.
     */
    private fun registerReceiver2() {
        DriverLogger.getInstance()
                .logWithDefaultTag("mapopt-CarPoolOrderMapPresenter: 注册行程中接等送广播!")
        val application = BaseApplication.getApplication()
        val filter = IntentFilter().apply {
            addAction("action_order_status_changed")
            addAction("action_order_finish_success")
            addAction("action_carpool_order_notification")
            addAction("action_order_serving_activity_finished")
        }
        LocalBroadcastManager.getInstance(application)
                .registerReceiver(broadcastReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
                .unregisterReceiver(broadcastReceiver)
    }

    private fun startPickupFlow() {
        startFlow(0)
    }

    /**
     * 根据途经点和终点开始地图流程
     * @param type 流程类型
     */
    private fun startFlow(type: Int) {
        // Both values are read once here, so the callback holds a fixed snapshot. A later route
        // change appears only after another status broadcast starts a new flow.
        val wayPoints = getWaypoints()
        val end = getDestinationPlan()
        startScene(CarPoolFlowCallback(wayPoints, type, end, this), IncomingSceneType.END_SCENE)
    }

    private fun handleBroadcast(action: String) {
        handleOrderStatus(action)
    }

    private fun startCompletedFlow() {
        startFlow(2)
    }

    private fun startServingFlow() {
        startFlow(1)
    }

    /**
     * Adapts one flow start to the CarpoolScene contract. It returns the waypoint and destination
     * snapshot taken in startFlow, and reads the current order from the presenter each time it is
     * asked.
     */
    internal class CarPoolFlowCallback(private val list: List<RoutePoint>,
                                       private val type: Int,
                                       private val routePlan: NRoutePlanData?,
                                       private val presenter: CarPoolOrderMapPresenter) :
            CarpoolScene() {
        /**
         * It always returns a non-null OrderInfo. When there is no current order, the id and
         * status are left unset.
         */
        override fun getOrderInfo(): OrderInfo? {
            val orderInfo = presenter.getCurrentOrder()
            val info = OrderInfo()
            if (orderInfo != null) {
                info.setOrderId(orderInfo.mOrderId)
                info.setOrderStatus(orderInfo.mStatus)
            }
            return info
        }

        override fun isToastEnabled(): Boolean {
            return ToastManager.getInstance().isEnabled()
        }

        override fun getRouteSegments(): List<RoutePoint> {
            return list
        }

        override fun getActivity(): FragmentActivity {
            // The cast throws if the presenter was built with a context that is not a
            // FragmentActivity.
            return presenter.context as FragmentActivity
        }

        override fun getDestinationPoint(): RoutePoint? {
            return if (routePlan == null) {
                null
            } else {
                RoutePoint(LatLng(routePlan.mLat, routePlan.mLng),
                        routePlan.mCoordName)
            }
        }

        override fun getNavIntent(): Intent {
            return SystemUtil2.createLauncherIntent()
        }

        /**
         * This is the flow type chosen in handleOrderStatus, not the order's own status code:
         * order status 2 gives 1, and status 4 gives 2.
         */
        override fun getStatusCode(): Int {
            return type
        }

        override fun getNavStatus(): NavStatusManager.NavStatusListener? {
            return presenter.navStatusListener
        }

        /**
         * Arrival at a pass point is forwarded with the passenger name and order number as
         * received.
         */
        override fun onArrivePassPoint(peopleName: String?, orderNo: String?) {
            PassPointConverter.getInstance().arrive(peopleName, orderNo)
        }

        /**
         * Only totalDis is passed to PassPointConverter.
         */
        override fun onDistanceChanged(totalDis: Int, carDis: Int) {
            PassPointConverter.getInstance().updateDistance(totalDis)
        }

        override fun onLeavePassPoint(peopleName: String?, orderNo: String?) {
            PassPointConverter.getInstance().leave(peopleName, orderNo)
        }
    }
}
