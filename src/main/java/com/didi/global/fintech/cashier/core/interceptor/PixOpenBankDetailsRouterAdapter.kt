package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.PIX_DETAILS_PATH
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import java.io.Serializable

/** The Pix open-banking bank details page, for the bank that the user picked ("args_pix_item"). */
class PixOpenBankDetailsRouterAdapter(private val data: PixBankData?) : PixRouterAdapter(null, PIX_DETAILS_PATH) {

    override fun extras(): Map<String, Serializable> = data?.let { mapOf("args_pix_item" to it) } ?: emptyMap()
}
