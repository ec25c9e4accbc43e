/*
 * Wraps one shared TripChannelHostApi. setUp attaches it to a messenger, and each send method
 * forwards its value to the host API with null as the final argument.
 */
package app.push

import tripchannel.TripChannelHostApi
import io.flutter.plugin.common.BinaryMessenger

  /**
 * 大厅行程金牌引擎的消息通道
 * */
object TripChannelApi {

    private val api = TripChannelHostApi()

    fun setUp(messenger: BinaryMessenger){
        api.setUp(messenger)
    }

    /**
     * 发送当前订单id
     * */
    fun sendOrderId(oid: Long){
        api.sendOrderId(oid, null)
    }

    /**
     * 发送oid
     */
    fun sendOid(oid:String){
        api.sendOid(oid, null)
    }

    /**
     * 发送tripid
     */
    fun sendTripId(tripId:Long){
        api.sendTripId(tripId, null)
    }

    /**
     * 清楚订单状态
     * */
    fun clearState() {
        api.clearState(null)
    }
}
