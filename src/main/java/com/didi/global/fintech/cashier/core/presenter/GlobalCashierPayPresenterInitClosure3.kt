/*
 * Implements I3DSOmegaListener by passing each event's error, response and extra map, all nullable
 * and unchanged, to CashierErrCollectUt.onCollect.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.base.ut.CashierErrCollectUt
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import global.didi.pay.threeds.method.base.I3DSOmegaListener

/**
 * 监听Omega打点事件
 */
class GlobalCashierPayPresenterInitClosure3 internal constructor() : I3DSOmegaListener {

    /**
     * The parameters keep their names, logUtils for the RpcError and listener for the RpcResponse,
     * and they are forwarded in that order.
     */
    override fun onOmega(
        logUtils: RpcError?,
        listener: RpcResponse<*>?,
        extraMap: Map<String, String>?
    ) {
        CashierErrCollectUt.onCollect(logUtils, listener, extraMap)
    }

}
