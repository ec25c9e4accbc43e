/*
 * A drawer shows one question with a list of checkable answers and reports the chosen answer IDs
 * to the listener. Callers set questionId, title, data and btn before it is shown. initView must
 * run before initData, because initData uses the views it assigns. initData then builds one item
 * per answer. The confirm button stays disabled until at least one item is checked.
 */
package com.didi.global.fintech.cashier.fastpay.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.model.net.response.fastpay.Questionnaire
import com.didi.global.fintech.cashier.ui.omega.CashierOmegaUtils

class FastPayQuestionnaireDrawer(
    private val listener: ((String?, List<String>) -> Unit)? = null
) : GlobalCashierBaseDrawer() {
    companion object {
        fun newInstance(listener: ((String?, List<String>) -> Unit)?): FastPayQuestionnaireDrawer {
            return FastPayQuestionnaireDrawer(listener)
        }
    }
    var questionId: String? = null
    var title: String? = null

    var data: List<Questionnaire.Answer>? = null

    var btn: String? = null
    /**
     * Running count of checked items, changed only by onItemClick; it decides whether confirm is
     * enabled.
     */
    var index  = 0
    private val items: MutableList<FastPayQuestionnaireItem> = mutableListOf()

    private lateinit var question: TextView
    private lateinit var confirm: Button
    private lateinit var close: ImageView
    private lateinit var container: ViewGroup

    override fun initData() {
        confirm.isEnabled = false
        confirm.text = btn
        question.text = title
        data?.forEach {
            // When context is null no item is created, so that answer is silently skipped.
            val item = context?.let { FastPayQuestionnaireItem.newIns(it, container, ::onItemClick) }
            item?.let {
                container.addView(it.rootView)
                items.add(it)
            }
            item?.bind(it)
        }
    }

    /**
     * Treats each callback as a real toggle: checking two items and unchecking one leaves index at
     * 1, so confirm stays enabled.
     */
    internal fun onItemClick(isChecked: Boolean) {
        if (isChecked) {
            index++
        } else {
            index--
        }
        confirm.isEnabled = (index > 0)
    }

    override fun initView(view: View) {
        question = view.findViewById(R.id.question)
        confirm = view.findViewById(R.id.confirm)
        close = view.findViewById(R.id.close)
        container = view.findViewById(R.id.feedback_items_content)
        close.setOnClickListener {
            CashierOmegaUtils.trackEvent("fin_payment_fastpay_setting_cancel_close_ck")
            this.dismissAllowingStateLoss()
        }
        confirm.setOnClickListener {
            val answerIds = mutableListOf<String>()
            // Checked items whose answerId is null are dropped, so answerIds can be shorter than
            // the number of checked items.
            items.forEach {
                if (it.checked()) {
                    val id = it.data.answerId
                    id?.let {
                        answerIds.add(it)
                    }
                }
            }
            CashierOmegaUtils.trackEvent("fin_payment_fastPay_setting_cancel_confirm_ck")
            listener?.invoke(questionId, answerIds)
            this.dismissAllowingStateLoss()
        }
        // The show event is tracked once views are bound, not on each data refresh.
        CashierOmegaUtils.trackEvent("fin_payment_fastpay_setting_cancel_sw")
    }

    override fun layout(): Int {
        return R.layout.global_cashier_fast_pay_dialog_questionnaire
    }

}
