/*
 * Builds the parameter list for a grab-order request and sends it through BffClient to
 * driver/dStriveOrderV2.
 */
package app.order2

import android.text.TextUtils
import app.net.BffClient
import app.net.BffClient.BffParam
import com.didi.gsui.economy.common.model.BroadBargainOrder
import com.garvidor.didi.tnet.ResponseCallback

/**
 * 抢单接口
 */
object StriveOrderApi {
    fun striveOrder(
        oid: String,
        bargainingPriceId: Int?,
        userInputPrice: String?,
        cyborgToken: String?,
        priceToken: String?,
        bargainingOrder: BroadBargainOrder?,
        callback: ResponseCallback<String>
    ) {
        // Every request carries oid, plus is_yuying_driver and cyborg_order_flag fixed at 1;
        // optional fields are appended below.
        val bffParamList = mutableListOf(
            BffParam("oid", oid),
            BffParam("is_yuying_driver", 1),
            BffParam("cyborg_order_flag", 1),
        ).also {
            // Any id other than 0 adds the id together with priceToken.
            if (bargainingPriceId != 0) {
                it.add(BffParam("bargaining_price_id", bargainingPriceId))
                it.add(BffParam("priceToken", priceToken))
            }
            // A non-null userInputPrice, even an empty one, adds is_user_input_price 1 with the
            // price and priceToken.
            if (userInputPrice != null) {
                it.add(BffParam("is_user_input_price", 1))
                it.add(BffParam("user_input_price", userInputPrice))
                it.add(BffParam("priceToken", priceToken))
            }
            if (!TextUtils.isEmpty(cyborgToken)) {
                it.add(BffParam("cyborg_token", cyborgToken))
            }
            if (bargainingOrder != null) {
                it.add(BffParam("pushToken", bargainingOrder.mPushToken))
                it.add(BffParam("pullType", bargainingOrder.mPullType))
            }
        }
        // oid is also passed as the call's tag.
        BffClient.getInstance().callWithTag("driver/dStriveOrderV2", oid, callback, bffParamList)
    }
}
