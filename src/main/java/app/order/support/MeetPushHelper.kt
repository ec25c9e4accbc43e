/*
 * Sends an arrive-meet report for an order at most once per interval. A timestamp stored in
 * SharedPrefs under app_common_info / last_arrive_meet_push gates the BFF call, and the callback
 * only logs the response errno.
 */
package app.order.support

import app.core.log.DriverLogger
import app.net.BffClient
import app.tracking2.SharedPrefs
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

class MeetPushHelper {

    companion object {
        fun reportArriveMeetPush(currentOrderType: Int, currentOrderStatus: Int, oid: String, delayIntervalInMills: Int) {
            // Nothing is reported or stored when the order type value is greater than the order
            // status value.
            if (currentOrderType > currentOrderStatus) {
                return
            }
            val lastTime = SharedPrefs.getLong(
                "app_common_info",
                "last_arrive_meet_push",
                0
            )
            val nowTime = System.currentTimeMillis()
            // With a 60000 ms interval and a report 30000 ms ago, 30000 is not greater than 60000,
            // so the call returns. A delta of exactly the interval also returns.
            val deltaTime = nowTime - lastTime
            // Report only on the first call or once the interval has passed since the last report
            if (lastTime == 0L || deltaTime > delayIntervalInMills) {
                // The timestamp is written before the request is sent, so a failed request still
                // blocks another report until the interval passes.
                SharedPrefs.putLong(
                    "app_common_info",
                    "last_arrive_meet_push",
                    System.currentTimeMillis()
                )
            } else {
                return
            }
            BffClient.getInstance().callVarargs("ibt-falcon-d_deal/dArriveMeetPush", ArriveMeetPushCallback(), BffClient.BffParam("oid", oid))
        }

        /**
         * Success and failure are only logged with their errno under one tag, and nothing is
         * retried or changed.
         */
        private class ArriveMeetPushCallback : ResponseCallback<NBaseResponse> {
            override fun onFailure(id: String, response: NBaseResponse) {
                DriverLogger.getInstance().debugMessageWithTag("coffer_tag", "response : ${response.errno}")
            }

            override fun onSuccess(id: String, result: NBaseResponse) {
                DriverLogger.getInstance().debugMessageWithTag("coffer_tag", "result : ${result.errno}")
            }

        }
    }
}
