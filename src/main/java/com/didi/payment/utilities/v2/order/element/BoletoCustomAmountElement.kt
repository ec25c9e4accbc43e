/*
 * Handles a user-entered boleto amount. It opens the amount-entry dialog seeded with the current
 * cent amount, and rewrites every amount field of a BoletoDetailData, plus the price in its JSON
 * metadata, from the confirmed text.
 */
package com.didi.payment.utilities.v2.order.element

import androidx.fragment.app.FragmentActivity
import com.didi.payment.utilities.editAmount.CsEditAmountActivity
import com.didi.payment.utilities.v2.order.WalletBoletoDetailDialog
import com.didi.payment.utilities.v2.resp.BoletoDetailData
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode

class BoletoCustomAmountElement : BoletoElement {

    /**
     * If strToInt turns the text into 12345, amountCent becomes 12345, amountYuan becomes "123.45"
     * and amountInDouble becomes 123.45. amount keeps the raw text.
     */
    fun reWriteAmount(data: BoletoDetailData?, amount: String) {
        val mAmount = WalletElvishUtil.strToInt(amount).toLong()
        val mAmountY = BigDecimal(mAmount.toString()).divide(BigDecimal("100"), 2, RoundingMode.HALF_UP)
        data?.amount = amount
        data?.amountCent = mAmount
        data?.amountInDouble = mAmountY?.toDouble()
        data?.amountYuan = mAmountY?.toString()
        // Skips the metadata update if metadata deserializes to null, e.g. when data or its metadata is null.
        val metadata = Gson().fromJson<CsEditAmountActivity.MetaData>(data?.metadata, CsEditAmountActivity.MetaData::class.java) ?: return
        metadata.price = mAmount
        // The metadata price is set to the same integer value as amountCent and written back as
        // JSON.
        data?.metadata = Gson().toJson(metadata)
    }

    /**
     * The dialog starts from the current amountCent as text and passes the confirmed field text
     * straight to callback.
     */
    fun showCustomAmountDialog(activity: FragmentActivity, data: BoletoDetailData?, callback: (String) -> Unit){
        WalletBoletoDetailDialog(activity) {
            callback.invoke(it)
        }.show(data?.zeroAmountView, (data?.amountCent).toString())
    }

}
