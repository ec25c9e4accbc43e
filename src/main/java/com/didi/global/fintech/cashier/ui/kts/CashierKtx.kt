package com.didi.global.fintech.cashier.ui.kts

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierSimpleDialog
import com.didi.global.fintech.cashier.ui.R
import com.didi.global.fintech.cashier.ui.dialog.AdditionalInfoItem
import com.didi.global.fintech.cashier.ui.dialog.ResourceInfo
import com.didi.payment.wallet_ui.text.WalletUITextHighlightUtil
import com.google.gson.Gson

/** Dp in pixels of this context's screen, rounded. */
fun Context.dp2px(dp: Int): Int = dp2px(this, dp.toFloat())

@JvmName("viewDp2px")
fun View.dp2px(dp: Int): Int = dp2px(context, dp.toFloat())

@JvmName("viewDp2pxF")
fun View.dp2px(dp: Float): Int = dp2px(context, dp)

fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun dp2px(view: View, dp: Int): Int = dp2px(view.context, dp.toFloat())

fun dp2px(view: View, dp: Float): Int = dp2px(view.context, dp)

/** This value as JSON ("null" for null). */
fun Any?.toJson(): String = Gson().toJson(this)

fun Context.string(@StringRes id: Int): String = getString(id)

/**
 * Shows the pay-success dialog: [status] as its title, the amount paid and the legal additional
 * lines as its message, [okText] on its button; a legal [resourceInfo] adds a second button that
 * runs [resourceAction]. Returns null when this context is no FragmentActivity.
 */
fun Context.showPaySuccessDialog(
    status: String?,
    symbol: String?,
    price: String?,
    additionalInfoList: List<AdditionalInfoItem>?,
    resourceInfo: ResourceInfo?,
    okText: String?,
    okAction: (() -> Unit)?,
    resourceAction: (() -> Unit)?
): GlobalCashierBaseDialogFragment? {
    val activity = this as? FragmentActivity ?: return null
    val lines = mutableListOf("${symbol ?: ""}${price ?: ""}")
    additionalInfoList?.filter { it.legal() }?.forEach { lines.add("${it.leftMessage} ${it.amount ?: ""}".trim()) }
    val dialog = GlobalCashierSimpleDialog()
    dialog.content.apply {
        title = status
        message = lines.joinToString("\n")
        horizontal = true
        positiveText = okText
        positiveAction = okAction
        if (resourceInfo?.legal() == true) {
            negativeText = getString(R.string.gc_dialog_pay_success_resource)
            negativeAction = resourceAction
        }
    }
    dialog.show(activity.supportFragmentManager, GlobalCashierSimpleDialog::class.java.simpleName)
    return dialog
}

/** This text with its {marked} parts in [highlightColor] and the rest in [color], the braces dropped. */
fun String.highlight(context: Context, color: Int, highlightColor: Int): CharSequence? =
    WalletUITextHighlightUtil.highlight(this, color, highlightColor)

/** The colour that [color] (such as "#3FC790") names, or [default]'s when it names none. */
fun Context.getColor(color: String?, default: String = "#000000"): Int =
    runCatching { Color.parseColor(color) }.getOrElse { Color.parseColor(default) }
