package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

import android.content.Context
import app.router.RouterFacade
import com.didi.payment.base.service.ISkuFreezeService
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus

/**
 * Stops a home action whose SKU the last home answer froze (WalletAccountStatus); any other
 * action runs. For a frozen SKU the freeze notice (/ddw_sku_freeze_alert) opens when a freeze
 * service stands to give its text.
 */
object FreezeInterceptor {
    @JvmStatic
    fun onInterceptor(context: Context?, skuId: Int, action: () -> Unit) {
        if (WalletAccountStatus.skuFreezeIdsCache?.contains(skuId) != true) {
            action()
        } else if (RouterFacade.getService(ISkuFreezeService::class.java).getService() != null) {
            RouterFacade.getRouter("wallet://one/ddw_sku_freeze_alert?skuId=$skuId").start(context)
        }
    }
}
