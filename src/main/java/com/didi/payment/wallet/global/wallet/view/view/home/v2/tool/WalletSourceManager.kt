/*
 * String constants: the key under which a wallet entry source is passed, and four source type
 * codes, "1" to "4", one for each entry point.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

class WalletSourceManager {
    companion object {
        /** 来源 key. */
        const val WALLET_SOURCE_KEY = "resource_id"

        /** 侧边栏来源类型. */
        const val WALLET_SIDEBAR_SOURCE_TYPE = "1"

        /** 钱包首页来源类型. */
        const val WALLET_HOME_SOURCE_TYPE = "2"

        /** SA 来源类型. */
        const val WALLET_SA_SOURCE_TYPE = "3"

        /** SA 侧边栏来源类型. */
        const val WALLET_SA_SIDEBAR_SOURCE_TYPE = "4"
    }
}
