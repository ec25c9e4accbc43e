/*
 * Shows a bill's original total fee as text in an inflated layout, with updateBillAmount deciding
 * from the bill whether the whole view and the text are shown.
 */
package global.didi.pay.newview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.unifiedPay.sdk.model.BasicBill

class NewGlobalPaymentBillAmountView : LinearLayout {

    private val mTextTV: TextView

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.global_view_paycome_new_bill_amount,this)
        mTextTV = findViewById(R.id.tv_gap_layout_text)
    }

    fun updateBillAmount(bill: BasicBill?) {
        // The whole view shows only when showBillAmount is 1; a null bill or any other value hides
        // it.
        visibility = if (bill?.showBillAmount == 1) View.VISIBLE else View.GONE
        val originTotalFeeDisplay = bill?.originTotalFeeDisplay
        // The text hides when the bill is null or its display string is null or empty, even if the
        // container stays visible.
        mTextTV.visibility = if (bill != null &&!originTotalFeeDisplay.isNullOrEmpty()) View.VISIBLE else View.GONE
        mTextTV.text = bill?.originTotalFeeDisplay
    }
}
