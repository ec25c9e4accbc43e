package com.didi.global.fintech.cashier.lib.ui.kts

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierSimpleDialog
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierSimpleDrawer
import com.didi.global.fintech.cashier.lib.ui.SimpleDialogContent

/**
 * Shows the cashier's bottom dialog; its buttons stand side by side when [horizontal], else one
 * above the other. Returns null when this context is no FragmentActivity.
 */
fun Context.showBottomDialog(
    title: String?,
    message: String?,
    horizontal: Boolean = false,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    positiveText: String? = null,
    positiveAction: (() -> Unit)? = null
): GlobalCashierBaseDialogFragment? {
    val drawer = GlobalCashierSimpleDrawer()
    drawer.content.fill(title, message, horizontal, positiveText, positiveAction, negativeText, negativeAction)
    return show(drawer)
}

/** Shows the cashier's centred dialog. Returns null when this context is no FragmentActivity. */
fun Context.showSimpleCenterDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    positiveAction: (() -> Unit)?,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null
): GlobalCashierBaseDialogFragment? {
    val dialog = GlobalCashierSimpleDialog()
    dialog.content.fill(title, message, true, positiveText, positiveAction, negativeText, negativeAction)
    return show(dialog)
}

private fun SimpleDialogContent.fill(
    title: String?, message: String?, horizontal: Boolean,
    positiveText: String?, positiveAction: (() -> Unit)?,
    negativeText: String?, negativeAction: (() -> Unit)?
) {
    this.title = title
    this.message = message
    this.horizontal = horizontal
    this.positiveText = positiveText
    this.positiveAction = positiveAction
    this.negativeText = negativeText
    this.negativeAction = negativeAction
}

private fun Context.show(dialog: GlobalCashierBaseDialogFragment): GlobalCashierBaseDialogFragment? {
    val activity = this as? FragmentActivity ?: return null
    dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    return dialog
}
