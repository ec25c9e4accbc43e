/*
 * Two scene alias strings, held as compile-time constants in the companion object.
 */
package com.didi.payment.marketing

class MarketingConstant {

    companion object {
        /**
         * 收银台场景别名
         */
        const val PARAM_ALIAS_CASHIER = "cashier"

        /**
         * 钱包场景别名
         */
        const val PARAM_ALIAS_WALLET = "wallet"
    }
}
