/*
 * Handles a limit-check response for the transfer edit view model. It clears isLoading only when
 * built with needLoading, publishes the response to pixTransferRespLiveData, and on errno 0 sends
 * a tracking event with the immediate and schedule result and limit content. Missing fields in
 * that event become empty strings.
 */
package com.didi.payment.pix.transfer.vm.model

import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.PixTransferResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class PixTransferEditVMLimitCheckCallback(private val needLoading: Boolean, private val vm: PixTransferEditVM) : RpcCallbacks.ResponseCallback<PixTransferResp>{
    override fun onFailure(e: IOException?) {
        if (needLoading) {
            vm.isLoading.value = false
        }
    }

    override fun onSuccess(resp: PixTransferResp?) {
        if (needLoading) {
            vm.isLoading.value = false
        }
        // Set before the null and errno checks, so observers also receive null and error
        // responses.
        vm.pixTransferRespLiveData.value = resp
        if (resp != null) {
            // 限额校验成功打点
            if (resp.errno == 0) {
                val map = mutableMapOf<String, Any>().apply {
                    put("if_immediate_useful", resp.data?.immediateInfo?.result?.toString() ?: "")
                    put("immediate_limit_content", resp.data?.immediateInfo?.limitContent
                            ?: "")
                    put("if_schedule_useful", resp.data?.scheduleInfo?.result?.toString() ?: "")
                    put("schedule_limit_content", resp.data?.scheduleInfo?.limitContent ?: "")

                }
                // Merged after the four keys, so an entry in mapOmg with the same key replaces the
                // value built above.
                map.putAll(vm.mapOmg)
                WalletPixOmegaUtil.trace(
                        "fin_pix_transfer_payment_amount_popup_bt",
                        map
                )
            }
        }
    }
}
