/*
 * Asks the BFF endpoint for the in-trip scene message of an order. The result goes straight to the
 * caller's callback.
 */
package app.order.scene

import com.didi.gsui.orderflow2.common.comp.statusbar.BluetoothHelper
import com.didi.gsui.orderflow2.common.comp.statusbar.model.InTripSceneMsgResponse
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.CollectionUtils
import com.garvidor.didi.tnet.ResponseCallback

import app.net.BffClient

import order.serving2.OrderRepository

class InTripSceneApi {

    companion object {

        fun fetchInTripScene(
            curOder: NOrderInfo,
            type: Int,
            callback: ResponseCallback<InTripSceneMsgResponse>
        ) {
            // Sends the order and travel ids, the type, the same-station order ids and a Bluetooth
            // flag. The flag is "1" when BluetoothHelper.needsBluetoothEnable() is true, otherwise
            // "0".
            BffClient.getInstance().callVarargs(
                "driver/dGetInTripSceneMsg",
                callback,
                BffClient.BffParam("oid", curOder.mOrderId),
                BffClient.BffParam("travel_id", curOder.mTravelId),
                BffClient.BffParam("type", type),
                BffClient.BffParam("station_oids", buildStationOids(curOder, type)),
                BffClient.BffParam("bluetooth_tip_text_allow", if (BluetoothHelper.needsBluetoothEnable()) "1" else "0")
            )
        }

        /**
         * Every type other than 4, and an empty order list, gives "". Example: orders A and B at
         * station s1 and C at s2, with the current order at s1, give "A,B,". The result keeps a
         * trailing comma and includes the current order if it is in the list.
         */
        fun buildStationOids(curOder: NOrderInfo, type: Int): String? {
            // 仅 type 为 4 时拼接同站点的订单号
            if (type != 4)
                return ""
            val orderList: MutableList<NOrderInfo> = OrderRepository.getOrdersFor(curOder.mTravelId)
            if (!CollectionUtils.isListNotEmpty(orderList))
                return ""
            val oids = StringBuilder()
            for (order in orderList) {
                if (order.station_id == curOder.station_id)
                    oids.append(order.mOrderId).append(",")
            }
            return oids.toString()
        }

    }

}
