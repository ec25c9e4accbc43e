package com.didi.global.fintech.cashier.fastpay.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

/** One limit option of FastPayLimitDrawer: its text and a mark that shows whether it is picked. */
class FastPayLimitItem private constructor(val rootView: View) {

    private val content: TextView = rootView.findViewById(R.id.limit_content)
    private val mark: RadioButton = rootView.findViewById(R.id.limit_selected)

    /** The amount that this option sets as the limit. */
    var amount: String? = null
        private set

    fun bind(content: String?, amount: String?, selected: Boolean) {
        this.content.text = content
        this.amount = amount
        selected(selected)
    }

    fun selected(selected: Boolean) {
        mark.isChecked = selected
    }

    fun click(onClick: () -> Unit) {
        rootView.setOnClickListener { onClick() }
    }

    companion object {
        fun newIns(context: Context, parent: ViewGroup): FastPayLimitItem =
            FastPayLimitItem(LayoutInflater.from(context).inflate(R.layout.gc_fastpay_layout_limit_item, parent, false))
    }
}
