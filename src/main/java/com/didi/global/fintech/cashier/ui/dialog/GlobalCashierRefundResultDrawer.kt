/*
 * A result drawer shows a title and subtitle and offers two ways out, each reporting a code to
 * onOkClick and then dismissing itself. Text setters update the views once they are bound, and
 * initData reassigns the values so text set before initView is displayed.
 */
package com.didi.global.fintech.cashier.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.R

class GlobalCashierRefundResultDrawer : GlobalCashierBaseDrawer() {
    var titleTxt: String? = null
        set(value) {
            field = value
            titleTV?.content(value)
        }
    var subTitleTxt: String? = null
        set(value) {
            field = value
            subTitleTV?.content(value)
        }

    /**
     * Receives 0 for the close icon and 1 for the OK button; it is called before dismiss.
     */
    var onOkClick: ((Int) -> Unit)? = null
    var detailLink: String? = null

    private var titleTV: TextView? = null
    private var subTitleTV: TextView? = null
    private var closeBtn: ImageView? = null
    private var okBtn: Button? = null

    override fun layout(): Int {
        return R.layout.one_cashier_item_refund_result_dialog
    }

    override fun initView(view: View) {
        titleTV = view.findViewById(R.id.tvCashierTitle)
        subTitleTV = view.findViewById(R.id.tvCashierSubTitle)
        closeBtn = view.findViewById(R.id.ivCashierClose)
        okBtn = view.findViewById(R.id.cashierOkBtn)

        closeBtn?.click {
            onOkClick?.invoke(0)
            dismiss()
        }
        okBtn?.click {
            onOkClick?.invoke(1)
            dismiss()
        }
    }

    override fun initData() {
        titleTxt = titleTxt
        subTitleTxt = subTitleTxt
        detailLink = detailLink
    }
}
