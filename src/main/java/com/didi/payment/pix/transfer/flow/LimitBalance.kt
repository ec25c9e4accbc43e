/*
 * Checks the entered amount against the user's available balance as one step of the limit chain.
 * For immediate payments it tells the fragment's IPixLimitUI either to accept the amount or to
 * show the configured balance warning with a recharge click. It never calls chain.proceed, so
 * nothing after it in the chain runs from here.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment

import com.didi.payment.base.utils.NewCashierApolloUtils
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.pix.transfer.fragment.IPixLimitUI
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.NumberKtxKt.orNegativeOne
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

import app.registry2.ServiceRegistry

import walletconfig.PassPointConverter as WarningTipInfo

class LimitBalance: ILimitAmount {
    override fun onLimit(
        fragment: Fragment?,
        chain: ILimitAmount.Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        val isNewCashier = NewCashierApolloUtils.useNewCashier4Pix();
        // Under the new cashier the balance is not read and -1 is checked instead; a missing
        // balance also becomes -1 through orNegativeOne.
        val balanceInfo = if (!isNewCashier) orNegativeOne(params.balanceInfo?.userAvailableAmount) else -1L
        val isAmountMatch = LimitUtils.checkSingleLimit(localVo.inputValue, balanceInfo)
        val limitUI = fragment as? IPixLimitUI
        val limitTip = ServiceRegistry.getOrEmpty("diff_wallet_transfer_amount_tip")
            .let { it as? WarningTipInfo }

        if (localVo.paymentType == PaymentType.ImmediatePayment) {
            if (isAmountMatch) {
                limitUI?.execute(amount = localVo.inputValue, isAmountMatch = isAmountMatch)
            } else {
                val msg = limitTip?.getWarningMsg(fragment?.context)
                val isEnableClick = limitTip?.isEnableClick ?: false
                limitUI?.execute(
                    warning = msg,
                    ck = "ibt_didipay_pix_transfer_amount_recharge_balance_ck",
                    attrs = limitUI?.getPageOmegaAttr(),
                    enabled = isEnableClick
                )
            }
        }
        // Runs for every payment type, so the immediate-payment radio reflects the balance check
        // even when the payment is scheduled.
        limitUI?.let {
            it.switchRadioStatus(PaymentType.ImmediatePayment, isAmountMatch)
        }

    }

}
