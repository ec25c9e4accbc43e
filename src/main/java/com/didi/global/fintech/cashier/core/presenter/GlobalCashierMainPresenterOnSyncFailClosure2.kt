/*
 * Function object that reports a failed pay-status sync to the presenter's tracking methods. It
 * builds an ordered map holding the failure code from response.failedInfo and the JSON of the
 * presenter's mSelectPayments, then sends it through omegaFailNoDrawerCk when rcmdIsNull is set,
 * or otherwise through omegaFailDrawerRcmdCk with an added rcmd_method entry. The presenter is
 * used as both a GlobalCashierBizPresenter and a GlobalCashierPayPresenter, so it must implement
 * both types.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.FailedInfo
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PaymentSuggest
import com.didi.global.fintech.cashier.ui.kts.toJson

internal class GlobalCashierMainPresenterOnSyncFailClosure2(
    private val rcmdIsNull: Boolean,
    private val presenter: GlobalCashierMainPresenter,
    private val response: PayStatusResponse,
    private val firstSuggest: PaymentSuggest?
) : () -> Unit {

    override fun invoke() {
        var rcmdMethod: String? = null
        // This branch sends no rcmd_method key and returns early so the drawer event is not also
        // sent.
        if (rcmdIsNull) {
            val globalCashierBizPresenter: GlobalCashierBizPresenter = presenter
            val map = LinkedHashMap<String, Any?>()
            val failedInfo: FailedInfo? = response.failedInfo
            map["error_code"] = failedInfo?.code
            val globalCashierPayPresenter: GlobalCashierPayPresenter = presenter
            map["pay_method"] = globalCashierPayPresenter.mSelectPayments.toJson()
            globalCashierBizPresenter.omegaFailNoDrawerCk(map)
            return
        }
        val globalCashierBizPresenter: GlobalCashierBizPresenter = presenter
        val map = LinkedHashMap<String, Any?>()
        val failedInfo: FailedInfo? = response.failedInfo
        map["error_code"] = failedInfo?.code
        val globalCashierPayPresenter: GlobalCashierPayPresenter = presenter
        map["pay_method"] = globalCashierPayPresenter.mSelectPayments.toJson()
        // rcmd_method is the JSON of the first suggestion's channels, or null when there is no
        // suggestion or its channels are null.
        val suggest = firstSuggest
        if (suggest != null) {
            val channels: List<BasicPayment>? = suggest.channels
            if (channels != null) {
                rcmdMethod = channels.toJson()
            }
        }
        // The key is written even when null, so the drawer event always carries error_code,
        // pay_method and rcmd_method in that order.
        map["rcmd_method"] = rcmdMethod
        globalCashierBizPresenter.omegaFailDrawerRcmdCk(map)
    }
}
