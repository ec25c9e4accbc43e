/*
 * Three-argument callback: when isWhite is true it queries key detail with the response's
 * eventLinkId and both tokens, otherwise it sets finishPage.
 */
package com.didi.payment.pix.transfer.vm.model

import com.didi.payment.commonsdk.net.PixKeyVerifyResp

class PixTransferEditVMQueryPixKeyDetailCallback(private val vm: PixTransferEditVM, private val value: PixKeyVerifyResp) :
        (String?, String?, Boolean) -> Unit {
    override fun invoke(exchangeId: String?, keyDetailReqToken: String?, isWhite: Boolean) {
        if (isWhite) {
            vm.queryPixKeyDetail(value.data?.eventLinkId, exchangeId, keyDetailReqToken)
        } else {
            vm.finishPage.value = true
        }
    }
}
