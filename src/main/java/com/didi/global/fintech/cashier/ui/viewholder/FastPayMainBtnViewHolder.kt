package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.didi.global.fintech.cashier.ui.IFastPayMainBtnViewHolder

/** The fast pay page's main button: its text, whether it can be pressed or is shown, and its action. */
class FastPayMainBtnViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IFastPayMainBtnViewHolder {

    private lateinit var mBtn: Button

    override fun layout(): Int = R.layout.gc_fastpay_layout_main_btn

    override fun initView() {
        super.initView()
        mBtn = getView(R.id.btn_fastpay_main)
    }

    override fun updateBtn(isEnable: Boolean, isVisible: Boolean, text: String?, block: (() -> Unit)?) {
        mBtn.isEnabled = isEnable
        mBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        text?.let { mBtn.text = it }
        mBtn.setOnClickListener { block?.invoke() }
    }
}
