package com.didi.payment.base.router

import com.didi.drouter.router.RouterCallback

/**
 * The wallet's route callback (service registry): the callback that a wallet route is started
 * with.
 */
interface IWalletDRouterCallBack {
    fun getRouterCallback(): RouterCallback
}
