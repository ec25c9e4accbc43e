/*
 * Reacts to pickup, destination and waypoint changes for an order that arrive as JSON through the
 * pickup/destination listener. Payloads are parsed with the shared Gson and become a notice with
 * an action code: 10003 for pickup, 10001 for a destination and 10002 for waypoints. Every notice
 * passes through showChangeNotice. Map context updates are sent instead as a local broadcast.
 */
package app.order

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.log.DriverLogger
import app.proxy.MatcherProxy
import com.didi.protobuf.StartPointChangeImpl
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.GsonProvider
import waypoint.WayPointChangeModel
import flutter.channel.PickupDestinationListener
import order.serving2.OrderRepository
import driver.support.ActivityStateChecker
import activity.ActivityManager2

/**
 * 行程变化监听
 */
class OrderChangeReceiver : PickupDestinationListener {
    override fun showPickupFloatWindow(jsonString: String?) {
        DriverLogger.getInstance().infoDefault("StartPointChangeImpl parseAndExec")
        // Gson returns null for null or empty input. The !! on the next line then throws instead
        // of showing a notice.
        val startPointData = GsonProvider.getGson().fromJson<StartPointChangeImpl.StartPointData>(jsonString, StartPointChangeImpl.StartPointData::class.java)
        val vOid = startPointData!!.oid
        val title = startPointData!!.title
        val detail = startPointData!!.detail
        showChangeNotice(vOid, title, detail, 10003)
    }

    override fun showDestinationFloatWindow(jsonString: String?, isWaypoints: Boolean) {
        DriverLogger.getInstance().infoDefault("WayPointChangeImpl parseAndExec source=$jsonString")
        val wayPointChangeModel = GsonProvider.getGson().fromJson<WayPointChangeModel>(jsonString, WayPointChangeModel::class.java)
        val currentOrder = OrderRepository.getCurrentOrder()
        // actionType keeps -1 only when flag stays false. In that case no notice is shown.
        var actionType = -1
        var flag = false

        // 主点
        if (wayPointChangeModel.to_lat != 0.0 && wayPointChangeModel.to_lng != 0.0) {
            // A destination counts as changed only when both coordinates are nonzero. For example,
            // to_lat 31.2 with to_lng 0.0 is ignored.
            actionType = 10001
            flag = true
        }

        // 途经点
        if (wayPointChangeModel.way_point_info != null) {
            // The check passes when the current order has no waypoint info or the incoming version
            // is strictly greater. For example, version 3 against 2 passes, while 3 against 3 does
            // not. When both checks pass, 10002 overwrites 10001.
            if (currentOrder.way_point_info == null || currentOrder.way_point_info.getWayPointsVersion() < wayPointChangeModel.way_point_info.getWayPointsVersion()) {
                actionType = 10002
                flag = true
            }
        }
        if (flag) {
            showChangeNotice(wayPointChangeModel.oid, wayPointChangeModel.title, wayPointChangeModel.detail, actionType)
        }
    }

    /**
     * A true result from the matcher means it handled the notice, and nothing else happens.
     */
    private fun showChangeNotice(oid: String, title: String, detail: String, changeType: Int) {
        // 未被匹配处理且应用不在前台时，切回当前页面
        if (MatcherProxy.getInstance().showNotice(title, detail, changeType, oid)) {
        } else if (!ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
            ActivityStateChecker.moveToFront(ActivityManager2.getInstance().getCurrentActivity())
        }
    }

    /**
     * Broadcasts a passenger-modify action for the order with action type 10003 and the endpoint
     * change icon. It reaches only local receivers registered for that action.
     */
    override fun updateMapSctx(sctx: Long, oid: String) {
        val intent = Intent("action_order_modify_by_passenger")
        intent.putExtra("params_oid", oid)
        intent.putExtra("params_action_type", 10003)
        intent.putExtra("params_icon_resource_id", R.drawable.change_tip_endpoint)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().application).sendBroadcast(intent)
    }
}
