package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.global.model.bean.SignResult
import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM

class NubankAuthGuideActivitySubscribeUiClosure5x1x1(private val vm: NubankAuthGuideVM,
                         private val activity: NubankAuthGuideActivity,
                         private val result: SignResult) :
    ((String?, String?, Int?, Int?, String?) -> Unit) {
    /**
     * Only p3 == 2 triggers a new sign request, passing the original trace id plus p2 and p1 in
     * swapped order.
     */
    override fun invoke(p1: String?, p2: String?, p3: Int?, p4: Int?, p5: String?) {
        if (p3 == 2) {
            vm.requestWithholdSign(
                activity.sourceId,
                result.originTraceId,
                activity.fromCardIndex, p2, p1
            )
        }
    }
}
