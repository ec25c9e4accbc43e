package com.didi.global.fintech.cashier.lib.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.global.fintech.cashier.lib.ui.kts.content

/**
 * The cashier's plain centred dialog: a title, a message and up to two buttons
 * (see kts.showSimpleCenterDialog).
 */
class GlobalCashierSimpleDialog : GlobalCashierBaseAlertDialog() {

    val content = SimpleDialogContent()

    override fun layout(): Int = R.layout.gc_ui_dialog_simple

    override fun initView(view: View) = content.bind(view, this)

    override fun initData() {}
}

/**
 * The cashier's plain bottom dialog: the same views as [GlobalCashierSimpleDialog] in a drawer
 * (see kts.showBottomDialog).
 */
class GlobalCashierSimpleDrawer : GlobalCashierBaseDrawer() {

    val content = SimpleDialogContent()

    override fun layout(): Int = R.layout.gc_ui_dialog_simple

    override fun initView(view: View) = content.bind(view, this)

    override fun initData() {}
}

/**
 * What a plain dialog shows. Each button closes the dialog, then runs its action; a button
 * without text is hidden.
 */
class SimpleDialogContent {
    var title: String? = null
    var message: String? = null
    var horizontal: Boolean = false
    var positiveText: String? = null
    var positiveAction: (() -> Unit)? = null
    var negativeText: String? = null
    var negativeAction: (() -> Unit)? = null

    fun bind(view: View, dialog: DialogFragment) {
        view.findViewById<TextView>(R.id.gc_dialog_title).content(title)
        view.findViewById<TextView>(R.id.gc_dialog_message).content(message)
        view.findViewById<LinearLayout>(R.id.gc_dialog_buttons).orientation =
            if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        bindButton(view.findViewById(R.id.gc_dialog_positive), positiveText, positiveAction, dialog)
        bindButton(view.findViewById(R.id.gc_dialog_negative), negativeText, negativeAction, dialog)
    }

    private fun bindButton(button: TextView, text: String?, action: (() -> Unit)?, dialog: DialogFragment) {
        button.content(text)
        button.setOnClickListener {
            dialog.dismissAllowingStateLoss()
            action?.invoke()
        }
    }
}
