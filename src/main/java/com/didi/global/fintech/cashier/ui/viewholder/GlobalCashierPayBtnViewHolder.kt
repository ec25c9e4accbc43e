/*
 * Renders the cashier pay button, a tips line under it and an optional floating marketing badge.
 * initView looks up the four views from the inflated layout, and updateBtn then refreshes all of
 * them at once from its arguments. Each updateBtn call replaces the button's text, enabled state
 * and click action, and either fills and shows the badge or hides it. The lateinit fields mean
 * updateBtn may only run after initView.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.model.net.response.PayButtonMarketInfo
import com.didi.global.fintech.cashier.ui.IGlobalCashierPayBtnViewHolder
import com.didi.global.fintech.cashier.ui.kts.getColor
import com.didi.payment.wallet_ui.floatmarketing.FloatMarketingView

class GlobalCashierPayBtnViewHolder(
    context: Context,
    parent: ViewGroup
) : GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPayBtnViewHolder {

    lateinit var payBtn: Button
    lateinit var payTipsTV: TextView
    lateinit var dividerLayout: View
    lateinit var floatMarketingView: FloatMarketingView

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierPayBtnViewHolder {
            return GlobalCashierPayBtnViewHolder(context, parent)
        }
    }

    override fun layout(): Int {
        return R.layout.global_cashier_btn_pay
    }

    override fun updateBtn(
        enable: Boolean,
        btnText: String?,
        tips: String?,
        marketing: PayButtonMarketInfo?,
        click: () -> Unit
    ) {
        payBtn.isEnabled = enable
        payBtn.text = btnText
        // Rebinding on every update makes the button run the most recent callback, not one
        // captured by an earlier call.
        payBtn.click { click() }
        payTipsTV.content(tips)

        val marketText = marketing?.text
        val marketingVisibility = when {
            // A null or empty marketing text hides the badge and skips all of its setup, so the
            // badge keeps whatever it was last given.
            marketText.isNullOrEmpty() -> View.GONE
            else -> {
                // marketing cannot be null on this branch, because a non-empty text implies a
                // non-null marketing object.
                marketing?.let { m ->
                    floatMarketingView.apply {
                        setContent(m.text)
                        m.textColor?.let { setContentColor(context.getColor(it)) }
                        setRightImgUrl(m.icon)
                        m.bgColors?.let {
                            // A single colour is passed as both ends, so [c] becomes (c, c); lists
                            // of any other size leave the background as it was.
                            when (it.size) {
                                1 -> setContentBgColors(it[0], it[0])
                                2 -> setContentBgColors(it[0], it[1])
                            }
                        }
                    }
                }
                View.VISIBLE
            }
        }
        floatMarketingView.visibility = marketingVisibility
    }

    override fun initView() {
        super.initView()
        payBtn = getView(R.id.cashierBtnPayBnt) as Button
        payTipsTV = getView(R.id.cashierTVPayTips) as TextView
        // Kept as a plain View because no cast is needed for it.
        dividerLayout = getView(R.id.cashierLLDividerLayout)
        floatMarketingView = getView(R.id.floatMarketingView) as FloatMarketingView
    }

}
