/*
 * Shows a drawer of limit options as selectable rows, keeps one row selected, and on confirm
 * passes that row's amount to the listener before dismissing. The caller sets data, btn and
 * curSelect first; confirm and container are lateinit, so initView must run before initData builds
 * the rows.
 */
package com.didi.global.fintech.cashier.fastpay.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.ui.omega.CashierOmegaUtils

class FastPayLimitDrawer(private val listener: ((String?) -> Unit)? = null) : GlobalCashierBaseDrawer() {

    private val items = ArrayList<FastPayLimitItem>()
    var data: List<FastPayLimitItemData>? = null
    var btn: String? = null
    /**
     * Index of the selected row in both data and items; the default 0 picks the first row.
     */
    var curSelect = 0

    override fun initData() {
        confirm.text = btn
        data?.forEachIndexed { index, d ->
            val item = context?.let {
                FastPayLimitItem.newIns(it, container)
            }
            item?.let {
                container.addView(it.rootView)
                items.add(item)
            }
            // Only the row whose index equals curSelect starts highlighted.
            item?.bind(d.content, d.amount, index == curSelect)

            item?.click {
                // Tapping the row that is already selected changes nothing and sends no event.
                if (curSelect == index) {
                    return@click
                }
                // The old row is cleared before curSelect moves, so only one row stays
                // highlighted; going from 0 to 2 deselects row 0, then selects row 2.
                items[curSelect].selected(false)
                curSelect = index
                items[index].selected(true)
                CashierOmegaUtils.trackEvent("fin_payment_fastpaysetting_paymentlimit_ck")
            }
        }
    }

    private lateinit var confirm: Button
    private lateinit var close: ImageView
    private lateinit var container: ViewGroup

    override fun initView(view: View) {
        confirm = view.findViewById(R.id.confirm)
        close = view.findViewById(R.id.close)
        container = view.findViewById(R.id.limit_container)

        close.setOnClickListener {
            CashierOmegaUtils.trackEvent("fin_payment_fastpaysetting_paymentlimit_close_ck")

            dismissAllowingStateLoss()
        }
        confirm.setOnClickListener {
            CashierOmegaUtils.trackEvent("fin_payment_fastpaysetting_paymentlimit_confirm_ck")

            listener?.invoke(items[curSelect].amount)
            dismissAllowingStateLoss()
        }

        CashierOmegaUtils.trackEvent("fin_payment_fastpaysetting_paymentlimit_sw")
    }

    override fun layout(): Int {
        return R.layout.gc_fastpay_layout_limit_drawer
    }

    companion object {
        fun newInstance(listener: ((String?) -> Unit)?): FastPayLimitDrawer {
            return FastPayLimitDrawer(listener)
        }
    }
}
