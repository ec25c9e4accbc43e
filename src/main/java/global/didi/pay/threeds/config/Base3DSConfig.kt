/*
 * Holds mutable settings for 3DS flows; theme defaults to THEME_99 and needLoading to true, while
 * other fields stay null until set.
 */
package global.didi.pay.threeds.config

import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum

open class Base3DSConfig {
    /**
     * 支付中台orderId
     * */
    var orderId: String? = null

    /**
     * 业务方生单返回outTradeId
     * */
    var outTradeId: String? = null
    var theme: ThemeEnum = ThemeEnum.THEME_99
    var uid: String? = null
    var sessionId: String? = null
    var needLoading = true
    var scene: ThreeDSScene? = null
    var tdsVersion: String? = null
}
