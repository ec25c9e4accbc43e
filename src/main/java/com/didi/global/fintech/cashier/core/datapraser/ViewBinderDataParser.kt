package com.didi.global.fintech.cashier.core.datapraser

import com.didi.global.fintech.cashier.model.net.request.PixOpenBankConfirmItem
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.Payment
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixBankItem
import com.didi.global.fintech.cashier.model.net.response.pix.PixOfficialLinkItem
import com.didi.global.fintech.cashier.ui.dialog.AdditionalInfoItem
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogSuccessConfig
import com.didi.global.fintech.cashier.ui.dialog.ResourceInfo
import com.didi.global.fintech.cashier.ui.viewholder.BankLinkItem
import com.didi.global.fintech.cashier.ui.viewholder.ConfirmItem
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** Turns the server's models into what the cashier's view holders show. */
class ViewBinderDataParser {

    companion object {

        /** Each item turned by [transform], in order; null when there is no list. */
        fun <A, B> parseDataList(list: List<A>?, transform: (A) -> B): MutableList<B>? =
            list?.mapTo(ArrayList()) { transform(it) }

        /** The payment method that goes back to the server as picked: its channel. */
        fun transferPaymentData(payment: Payment): BasicPayment = BasicPayment(payment.channelId)

        fun transferPixBankItemToPixBankData(item: PixBankItem): PixBankData =
            PixBankData(group = item.group, orgId = item.orgId, orgName = item.orgName, orgLogo = item.orgLogo)

        fun transferPixOfficialLinkItemToBankLinkItem(item: PixOfficialLinkItem): BankLinkItem =
            BankLinkItem(text = item.text, url = item.url)

        fun transferPixOpenBankConfirmItemToConfirmItem(item: PixOpenBankConfirmItem): ConfirmItem =
            ConfirmItem(title = item.title, value = item.value, prefix = item.prefix, editable = item.editable)

        /**
         * The pay-success dialog of a success info: the amount paid, the price's additional lines,
         * the marketing resource and the return button's text.
         */
        fun transferSuccessInfoToSuccessConfig(response: SuccessInfoResponse): GlobalCashierDialogSuccessConfig =
            GlobalCashierDialogSuccessConfig().apply {
                price = response.priceInfo?.actualAmount?.text
                additionalInfoList = parseDataList(response.priceInfo?.additionalInfo) {
                    AdditionalInfoItem(leftMessage = it.leftMessage, amount = it.amount?.text)
                }
                resourceInfo = response.marketingRes?.let { ResourceInfo(pic = it.pic, link = it.link, planId = it.planId) }
                okText = response.button?.message
            }
    }
}
