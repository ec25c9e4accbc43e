/*
 * A bottom drawer lets the user pick one refund method and, when that method requires it, accept
 * terms before confirming. Each public property can be set before or after the view exists: its
 * setter stores the value and updates the widget if one is bound, and initData re-runs every
 * setter once initView has found the views. Choosing a method, either through methodList or by
 * tapping a row, copies its selectedType and termData into the drawer. Those two values drive the
 * terms row, the checkbox and whether the OK button is enabled. OK passes selectType to onOkClick,
 * or, when agreement is required but unchecked, shows a tip anchored to the checkbox.
 */
package com.didi.global.fintech.cashier.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.R
import com.didi.global.fintech.cashier.ui.dialog.adapter.RefundMethodAdapter
import com.didi.global.fintech.cashier.ui.util.UiUtils
import com.didi.global.fintech.cashier.ui.widget.ConfigBuilder
import com.didi.global.fintech.cashier.ui.widget.PopTipView

@SuppressLint("NotifyDataSetChanged")
class GlobalCashierRefundDrawer : GlobalCashierBaseDrawer() {
    var titleTxt: String? = null
        set(value) {
            field = value
            titleTV?.content(value)
        }
    /**
     * Every selected item overwrites selectType and termData in turn, so if several are flagged
     * the last one wins; if none is, the previous selection stays and only the list and button
     * state refresh.
     */
    var methodList: List<RefundMethodVo>? = null
        set(value) {
            field = value
            value?.forEach {
                if (it.isSelected) {
                    selectType = it.selectedType
                    termData = it.termData
                    popTipTV?.isVisible = false
                }
            }
            adapter.updateData(value)
            enableBtn()
        }
    /**
     * Only needShow == true shows the terms row; any other value hides the checkbox and terms and
     * nulls agreeTipTxt and showAgreeButton, so the OK click then skips the agreement check
     * entirely.
     */
    var termData: RefundTermData? = null
        set(value) {
            field = value
            if (value != null && value.needShow == true) {
                termsTV?.isVisible = true
                agreeTipTxt = value.notAgreeTip
                showAgreeButton = value.showAgreeButton == true

                checkBox?.run {
                    isVisible = value.showAgreeButton == true
                    isChecked = value.defaultCheck == true
                    // The listener is set again on every termData change, replacing the one from
                    // the previous method; checking the box also hides any agreement tip already
                    // shown.
                    setOnCheckedChangeListener { _, isChecked ->
                        termsTV?.setTextColor(
                            ContextCompat.getColor(
                                context, if (isChecked) R.color.one_cashier_color_4F71F8 else R.color.one_cashier_color_9C9C9C
                            )
                        )
                        if (isChecked) {
                            popTipTV?.isVisible = false
                        }
                    }
                }
                termsTV?.run {
                    if (value.defaultCheck == true) {
                        setTextColor(
                            ContextCompat.getColor(context, R.color.one_cashier_color_4F71F8)
                        )
                    }
                    content(value.content)
                    // A null or empty link makes the tap do nothing, so onTermClick only ever
                    // receives a non-empty string.
                    click {
                        val link = value.link
                        if (!link.isNullOrEmpty()) {
                            onTermClick?.invoke(link)
                        }
                    }
                    // Adds underline to the existing paint flags.
                    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                checkBox?.isVisible = false
                termsTV?.isVisible = false
                agreeTipTxt = null
                showAgreeButton = null
            }
        }
    var buttonTxt: String? = null
        set(value) {
            field = value
            okBtn?.text = value
        }

    /**
     * onOkClick receives the current selectType and is never called while that is null;
     * onTermClick receives the terms link.
     */
    var onOkClick: ((String) -> Unit)? = null
    var onTermClick: ((String) -> Unit)? = null

    private var methodRCV: RecyclerView? = null
    private var titleTV: TextView? = null
    private var checkBox: CheckBox? = null
    private var termsTV: TextView? = null
    private var okBtn: Button? = null
    private var popTipTV: TextView? = null
    /**
     * agreeTipTxt and showAgreeButton mirror the current termData and are null whenever the terms
     * row is hidden.
     */
    private var agreeTipTxt: String? = null
    private var showAgreeButton: Boolean? = null
    private var selectType: String? = null
    private var parentView: ConstraintLayout? = null

    /**
     * Created with the drawer, not in initView, so methodList can feed it before any view exists.
     */
    private val adapter = RefundMethodAdapter()


    override fun layout(): Int {
        return R.layout.one_cashier_item_refund_drawer_dialog
    }

    override fun initView(view: View) {
        titleTV = view.findViewById(R.id.tvCashierTitle)
        methodRCV = view.findViewById(R.id.cashierList)
        checkBox = view.findViewById(R.id.checkbox)
        termsTV = view.findViewById(R.id.tvAgreeTerms)
        okBtn = view.findViewById(R.id.cashierOkBtn)
        popTipTV = view.findViewById(R.id.popTipTV)
        parentView = view.findViewById(R.id.parentView)
        okBtn?.click {
            // When agreement is required, a checked box confirms; an unchecked one shows the tip
            // instead of calling onOkClick.
            if (showAgreeButton == true) {
                if (checkBox?.isChecked == true) {
                    selectType?.run {
                        onOkClick?.invoke(this)
                    }
                } else {
                    // The tip is shown only when it is hidden and there is text for it, so
                    // repeated taps do not re-show or reposition it; it hides again when the box
                    // is checked or the method changes.
                    if (popTipTV?.isVisible == false && agreeTipTxt != null) {
                        popTipTV?.apply {
                            isVisible = true
                            text = agreeTipTxt
                            // Positioning is posted so it runs after the now-visible tip has been
                            // laid out with its new text and its size is known.
                            post {
                                PopTipView.handleTipsViewPosition(
                                    this,
                                    ConfigBuilder().apply {
                                        arrowLeft = false
                                        topShow = true
                                        safeCornerLength = UiUtils.intSize(40)
                                    },
                                    checkBox!!,
                                    parentView!!
                                )
                            }
                        }
                    }
                }

            } else {
                selectType?.run {
                    onOkClick?.invoke(this)
                }
            }
        }

        // Tapping an already selected row changes nothing but still refreshes the list, button and
        // tracking; a new row takes over selectType and termData, and every row's selected flag is
        // reset so that only the tapped row is true.
        adapter.onItemClick = {
            if (!it.isSelected) {
                selectType = it.selectedType
                termData = it.termData
                popTipTV?.isVisible = false
                adapter.list.forEach { vo -> vo.selected = vo == it }
            }
            adapter.notifyDataSetChanged()
            enableBtn()
            CashierOmegaSDK.trackEvent(
                "fin_payment_refund_pay_window_select_ck", mutableMapOf<String, Any?>().apply {
                    // Sends the type chosen after this tap, for example the tapped row's
                    // selectedType when it was newly picked.
                    put("selected_type", selectType)
                }
            )
        }
        // The list's layout manager (app:layoutManager in the layout, which this build's resources
        // cannot name) is set here.
        methodRCV?.layoutManager = LinearLayoutManager(view.context)
        methodRCV?.adapter = adapter
    }

    /**
     * Each self-assignment re-runs its setter now that the views exist. termData runs before
     * methodList, so a selected item in methodList replaces the termData set here.
     */
    override fun initData() {
        titleTxt = titleTxt
        buttonTxt = buttonTxt
        termData = termData
        methodList = methodList
    }

    /**
     * Enabled only for a non-empty type: a null or empty selectedType, or no selection at all,
     * leaves OK disabled.
     */
    private fun enableBtn() {
        okBtn?.isEnabled = !selectType.isNullOrEmpty()
    }
}
