/*
 * Handles a cashier action that edits a saved card's info. It acts only when the lifecycle owner
 * is a FragmentActivity or a Fragment and the action passes updateCardInfo() with action data. It
 * then builds add-card parameters in edit mode and opens the credit card screen from that host.
 */
package com.didi.global.fintech.cashier.core.spi

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.didi.global.fintech.cashier.core.action.IGlobalCashierUpdateCardInfoActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData

import registry.AutoRegistered

@AutoRegistered(alias = "cashier_update_card_info")
class GlobalCashierUpdateCardInfoActionHandler : IGlobalCashierUpdateCardInfoActionHandler {

    /**
     * 处理修改卡信息
     */
    override fun handle(lifecycleOwner: LifecycleOwner, action: CashierAction?): Boolean {
        // True only for a FragmentActivity; it picks the Activity overload below, and a plain
        // Fragment falls to the second branch.
        val isFragment = lifecycleOwner is FragmentActivity
        if (isFragment || lifecycleOwner is Fragment) {
            if (action?.updateCardInfo() == true && action?.actionData != null) {
                action?.actionData?.let {
                    val paramBuilder = DidiGlobalAddCardData.AddCardParam().apply {
                        bindType = 4 //编辑卡
                        isSignAfterOrder = true
                        // A missing productId or cardNo becomes an empty string, so the builder
                        // never gets null for these fields.
                        productLine = it.productId ?: ""
                        orderId = null //订单号
                        cardNo = it.cardNo ?: ""
                    }

                    if (isFragment) {
                        DidiCreditCardFactory.createGlobalCreditCardApi().startAddCreditCardActivity(
                            lifecycleOwner as Activity, 2, paramBuilder
                        )
                    } else if (lifecycleOwner is Fragment) {
                        DidiCreditCardFactory.createGlobalCreditCardApi().startAddCreditCardActivity(
                            lifecycleOwner as Fragment, 2, paramBuilder
                        )
                    }
                }
                // Reports the action as handled once the card screen launch has been requested.
                return true
            }
        }
        // Any other owner type, or an action without update-card data, is left for other handlers.
        return false
    }

    override fun onDestroy() {

    }
}
