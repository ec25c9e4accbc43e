package soltetix

import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.driver.order.broad.model.SolteTix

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
}
