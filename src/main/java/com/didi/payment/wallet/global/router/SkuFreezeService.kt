package com.didi.payment.wallet.global.router

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.drouter.annotation.Service
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.service.ISkuFreezeService
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser
import java.io.IOException

/**
 * The notice of a frozen SKU (the freeze route /ddw_sku_freeze_alert and the pages it opens ask
 * for it): the wallet server's account status for that SKU (WalletAccountStatus) gives the frozen
 * SKUs, which replace the cached ones, and the SKU's notice, which is kept per SKU so that it is
 * asked once. A failed request's notice says so; a SKU that is not frozen has a notice with only
 * its close button.
 */
@Service(function = [ISkuFreezeService::class])
class SkuFreezeService : ISkuFreezeService {

    override fun getFreezeInfo(type: Int, callback: ((ISkuFreezeService.FreezeDialog) -> Unit)?) {
        WalletAccountStatus.skuFreezeDialogCache?.get(type)?.let {
            callback?.invoke(it)
            return
        }
        val context = ApplicationContextProvider.getContext()
        val params = PayBaseParamUtil.getHttpBaseParams(context)
        params["skuId"] = type
        RpcServiceFactory(context).newRpcService(AccountStatusService::class.java, WalletConfig2.instance.getBaseUrl())
            .getAccountStatus(params, object : RpcCallbacks.ResponseCallback<WalletAccountStatus?> {
                override fun onSuccess(resp: WalletAccountStatus?) {
                    if (resp?.errno != 0) {
                        callback?.invoke(closeOnly(context, context.getString(R.string.wallet_str_network_error)))
                        return
                    }
                    val info = resp.data?.skuFreezeInfo
                    WalletAccountStatus.saveFreezeType(info)
                    val dialog = info?.freezeDialog
                    WalletAccountStatus.saveFreezeDialogInfo(type, dialog)
                    callback?.invoke(dialog ?: closeOnly(context, null))
                }

                override fun onFailure(exception: IOException?) {
                    callback?.invoke(closeOnly(context, context.getString(R.string.wallet_str_network_error)))
                }
            })
    }

    /** A notice with only a button that closes it: the failed request's, or none for a SKU that is not frozen. */
    private fun closeOnly(context: Context, text: String?) = ISkuFreezeService.FreezeDialog().apply {
        title = text
        cancelBtn = context.getString(R.string.ok)
    }

    interface AccountStatusService : RpcCallbacks {
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/didipay/account/status")
        @ResponseParser(GsonDeserializer::class)
        fun getAccountStatus(
            @Body("") params: Map<String, Any?>?,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WalletAccountStatus?>?
        ): Any?
    }
}
