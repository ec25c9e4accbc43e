package com.didi.global.fintech.cashier.core.spi

import androidx.fragment.app.FragmentActivity

import com.didi.global.fintech.cashier.core.action.IGlobalCashierAddCardActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData

import registry.AutoRegistered

@AutoRegistered(alias = "cashier_add_card")
class GlobalCashierAddCardActionHandler : IGlobalCashierAddCardActionHandler {

    /**
     * 处理绑新卡: opens the add-card page for a new card (bind type 1), its result under request
     * code 1.
     */
    override fun handle(fragmentActivity: FragmentActivity, action: CashierAction?, cashierParam: CashierParam?): Boolean {
        val paramBuilder = DidiGlobalAddCardData.AddCardParam().apply {
            bindType = 1 //绑新卡
            isSignAfterOrder = true
            productLine = action?.actionData?.productId ?: ""
            orderId = null
        }
        DidiCreditCardFactory.createGlobalCreditCardApi().startAddCreditCardActivity(
            fragmentActivity, 1, paramBuilder
        )
        return true
    }

    override fun onDestroy() {

    }
}
