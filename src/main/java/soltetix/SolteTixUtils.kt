package soltetix

import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.soltetix.model.OrderCancelled
import com.didichuxing.map.quarovan.sdk.SolteTixStatus
import com.didichuxing.driver.soltetix.model.OrderStrived
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.driver.order.broad.model.SolteTix
import com.garvidor.didi.tnet.NBaseResponse
import org.greenrobot.eventbus.EventBus

/**
 * How a broadcast order is drawn, from the order's own flags: a card the Hummer page draws
 * (card data with is_hummer_refactor, as the dispatcher stores it), an XML card (the refactored
 * version with an XML url), or else the Flutter page. No order gives UNKNOWN.
 */
object SolteTixUtils {

    @JvmStatic
    fun resolveRenderType(order: SolteTix?): SolteTixRenderType = when {
        order == null -> SolteTixRenderType.UNKNOWN
        order.cardData != null && order.is_hummer_refactor -> SolteTixRenderType.HUMMER
        order.is_refactor_version == true && !order.xmlUrl.isNullOrEmpty() -> SolteTixRenderType.XML
        else -> SolteTixRenderType.FLUTTER
    }

    @JvmStatic
    fun isKnownRenderType(type: Int?): Boolean =
        type != null && type != SolteTixRenderType.UNKNOWN.type && SolteTixRenderType.values().any { it.type == type }

    @JvmStatic
    fun isFlutterType(type: Int): Boolean = type == SolteTixRenderType.FLUTTER.type

    /**
     * The order id a result push names: a cancelled or strived order's id, or a strive result's;
     * null for any other response.
     */
    @JvmStatic
    fun extractOrderId(response: NBaseResponse?): String? = when (response) {
        is OrderCancelled -> response.mOrderId
        is OrderStrived -> response.mOrderId
        is StriveOrderResult -> response.orderID
        else -> null
    }

    /**
     * Tells the order's subscribers (the map's business layer) the broadcast order's new type and
     * operation; a serial order's status is posted the same way.
     */
    @JvmStatic
    fun notifySolteTixStatus(serialOrder: Int, status: SolteTixStatus) {
        EventBus.getDefault().post(status)
    }
    /**
     * The text an order card shows once its order is lost: the push's or the result's own message,
     * else the server's, else the generic failure for the order's type.
     */
    @JvmStatic
    fun resolveToastText(order: SolteTix?, response: NBaseResponse?): String {
        val text = when (response) {
            is OrderCancelled -> response.mMsg
            is OrderStrived -> response.mMsg
            is StriveOrderResult -> response.reason?.takeIf { it.isNotBlank() } ?: response.title
            else -> null
        } ?: response?.errmsg
        if (!text.isNullOrBlank()) {
            return text
        }
        val context = DriverApplication.getInstance()
        return context.getString(if (order?.mIsZhipaiOrder == 1) 2131823484 else 2131823510)
    }
}
