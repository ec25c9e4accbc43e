/*
 * Wallet setup entry point: initSDK starts the diff UI route, then runs the common initializer
 * with the Application.
 */
package com.didi.payment.wallet.global.wallet

import android.app.Application

import com.didi.payment.base.core.WalletCommonInitializer

object WalletComponent {

    fun initSDK(context: Application) {
        WalletDiffUI.init()

        WalletCommonInitializer.init(context)
    }
}
