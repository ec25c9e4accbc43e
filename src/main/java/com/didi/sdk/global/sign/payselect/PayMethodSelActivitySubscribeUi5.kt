/*
 * Handles a chosen payment-method item. If the item's guide select action passes isNupaySign and
 * carries action data, it selects that card index in the view model with from 0. It then tracks
 * the guide selection.
 */
package com.didi.sdk.global.sign.payselect

import com.didi.sdk.global.sign.model.local.PayMethodItemInfo

import app.balance.payment.PayMethodTracker

internal class PayMethodSelActivitySubscribeUi5(private val vm: PayMethodSelVM, private val activity: PayMethodSelActivity) : Function1<PayMethodItemInfo, Unit> {

    /**
     * If payMethodData, guideInfo, selectAction or actionData is null, or the action fails
     * isNupaySign, nothing happens and nothing is tracked.
     */
    private fun onGuideSelect(item: PayMethodItemInfo) {
        (item.payMethodData?.guideInfo?.selectAction)?.let { selectAction ->
            if (selectAction.isNupaySign()) {
                selectAction.actionData?.let { actionData ->
                    val cardIndex = actionData.cardIndex
                    vm.selectCard(activity, cardIndex, from = 0)
                    PayMethodTracker.trackGuideSelect(item)
                }
            }
        }
    }

    override fun invoke(p1: PayMethodItemInfo) {
        onGuideSelect(p1)
    }
}
