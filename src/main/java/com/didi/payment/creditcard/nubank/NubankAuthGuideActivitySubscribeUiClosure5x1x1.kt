package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.global.model.bean.SignResult
import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM

class NubankAuthGuideActivitySubscribeUiClosure5x1x1(private val vm: NubankAuthGuideVM,
                         private val activity: NubankAuthGuideActivity,
                         private val result: SignResult) :
    ((String?, String?, Int?, Int?, String?) -> Unit) {
    /**
     * Only status 2 triggers a new sign request, passing the original trace id plus sessionId and
     * token in swapped order.
     */
    override fun invoke(token: String?, sessionId: String?, status: Int?, errorCode: Int?, errorMsg: String?) {
        if (status == 2) {
            vm.requestWithholdSign(
                activity.sourceId,
                result.originTraceId,
                activity.fromCardIndex, sessionId, token
            )
        }
    }
}
