package com.didi.payment.commonsdk.net

import android.content.Context
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.rpc.RpcServiceFactory
import app.net.config.WalletConfig2

/**
 * Base of the wallet's network models: [service] is the RPC interface on the wallet server, and
 * each call starts from the common parameters (session, device, locale) and adds its own.
 */
abstract class WNetModel<T>(protected val context: Context, serviceClass: Class<T>) {

    protected val service: T = RpcServiceFactory(context).newRpcService(serviceClass, WalletConfig2.instance.baseUrl)

    protected fun getCommonParam(context: Context?): HashMap<String, Any> = PayBaseParamUtil.getHttpBaseParams(context)

    @JvmName("commonParamOf")
    protected fun Context.getCommonParam(): HashMap<String, Any> = getCommonParam(this)
}
