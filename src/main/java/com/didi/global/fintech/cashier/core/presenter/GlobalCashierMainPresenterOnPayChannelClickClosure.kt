/*
 * Function object called with a payment and its index after a channel item is clicked, returning
 * whether that payment should end up selected. The clicked payment toggles, while every other
 * payment is decided by whether the captured balance payment is selected, whether its balanceInfo
 * marks it as enough, whether the payment is a third channel and the clicked item's operatorType.
 */
package com.didi.global.fintech.cashier.core.presenter

import android.util.Log
import com.didi.global.fintech.cashier.core.isThirdChannel
import com.didi.global.fintech.cashier.model.net.response.Payment
import com.didi.global.fintech.cashier.ui.viewholder.item.ChannelItemViewHolderData

internal class GlobalCashierMainPresenterOnPayChannelClickClosure(
    private val clickedItem: ChannelItemViewHolderData,
    private val presenter: GlobalCashierMainPresenter,
    private val balance: Payment?
) : (Int, Payment) -> Boolean {

    // Returns the new selection state of the given payment after the clicked channel changed.
    override fun invoke(index: Int, payment: Payment): Boolean {
        // The click tracking is guarded, so an exception from it is only printed and never stops
        // the selection result from being computed.
        try {
            if (clickedItem.uniqueId == payment.uniqueId()) {
                presenter.omegaPayMethodCk(payment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.i("Velmora", "onPayChannelClick: " + payment.uniqueId())
        // The clicked payment flips its own state, e.g. selected true becomes false.
        if (clickedItem.uniqueId == payment.uniqueId()) {
            return !payment.selected
        }
        // An unclicked balance payment keeps its state only if it is selected and its balance is
        // flagged as not enough; in every other case it is deselected.
        if (payment == balance) {
            if (balance != null && balance.selected) {
                if (balance.balanceInfo?.isEnough == false) {
                    return payment.selected
                }
            }
            return false
        }
        // A selected balance that covers the amount deselects every other unclicked payment.
        if (balance != null && balance.selected) {
            if (balance.balanceInfo?.isEnough == true) {
                return false
            }
        }
        // With a selected but insufficient balance, third channels are deselected, and other
        // payments keep their state only when the clicked channelId is 190 or 120.
        if (balance != null && balance.selected) {
            if (balance.balanceInfo?.isEnough == false) {
                if (isThirdChannel(payment)) {
                    return false
                }
                val channelId = clickedItem.channelId
                if (channelId != 190 && channelId != 120) {
                    return false
                }
                return payment.selected
            }
        }
        // Reached with no selected balance or a null isEnough; a non-third-channel payment keeps
        // its state unless the clicked item is a check operation.
        if (!isThirdChannel(payment) && clickedItem.operatorType != ChannelItemViewHolderData.Operation.OPERATION_CHECK) {
            return payment.selected
        }
        return false
    }
}
