/*
 * A callback taking a nullable flag. Only true starts a withhold-sign request with the activity's
 * source id and card index, while null and false are ignored.
 */
package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM

class NubankAuthGuideActivitySubscribeUiClosure4(private val vm: NubankAuthGuideVM, private val activity: NubankAuthGuideActivity) :
    ((Boolean?) -> Unit) {
    override fun invoke(smsFinishFlag: Boolean?) {
        if (smsFinishFlag == true) {
            // The trace id, session id and token are passed as null here.
            vm.requestWithholdSign(activity.sourceId, null, activity.fromCardIndex, null, null)
        }
    }
}
