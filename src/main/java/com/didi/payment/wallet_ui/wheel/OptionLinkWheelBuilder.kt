package com.didi.payment.wallet_ui.wheel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dp2pxInt

/**
 * A picker of linked columns (a [LinkageWheelAdapter] each, side by side in the order added):
 * when a column's choice changes, the columns that depend on it are filled again. Confirm hands
 * each column's chosen position, by its key, to the confirm click; cancel calls the cancel click.
 * Either click closes the picker when it returns true. Made into a dialog by
 * WalletDialog.configLinkageOptionWheel.
 */
class OptionLinkWheelBuilder {

    private val adapters = mutableListOf<LinkageWheelAdapter<Any?>>()
    private var title: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var keepLastSelected = false
    private var cancelClick: (() -> Boolean)? = null
    private var confirmClick: OnOptionWheelClick? = null

    @Suppress("UNCHECKED_CAST")
    fun addAllItem(items: List<LinkageWheelAdapter<*>>?) {
        items?.forEach { adapters.add(it as LinkageWheelAdapter<Any?>) }
    }

    /** When a root column changes, a dependent column keeps its position where it still can. */
    fun setKeepLastSelected(keep: Boolean) {
        keepLastSelected = keep
    }

    /** The picker shows no delete button; false is the only choice that it offers. */
    fun setShowDelete(show: Boolean) {
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setConfirmText(text: CharSequence?) {
        confirmText = text
    }

    fun setCancelClick(click: () -> Boolean) {
        cancelClick = click
    }

    fun setConfirmClick(click: OnOptionWheelClick) {
        confirmClick = click
    }

    /** The picker's view: title, the columns, then cancel and confirm; [dialog] is closed by them. */
    fun build(context: Context, dialog: WalletDialog): View {
        val pad = dp2pxInt(20f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = WalletDialog.radius
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })

        val row = LinearLayout(context)
        val pickers = adapters.map { NumberPicker(context).apply { descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS } }
        pickers.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        root.addView(row)

        // Fills the column at index from its root column's choice, then the columns under it.
        fun fill(index: Int) {
            val adapter = adapters[index]
            val rootIndex = adapters.indexOfFirst { it.key == adapter.rootKey }
            val rootPosition = if (rootIndex >= 0) pickers[rootIndex].value else 0
            val rootValue = if (rootIndex >= 0) rootItems(rootIndex, pickers).getOrNull(rootPosition) else null
            val count = adapter.getItemsCountByRoot(rootValue, rootPosition, adapter.key)
            val picker = pickers[index]
            val last = picker.value
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = maxOf(count - 1, 0)
            picker.displayedValues = if (count > 0) {
                Array(count) { adapter.getItemByRoot(rootValue, rootPosition, adapter.key, it).toString() }
            } else {
                arrayOf("")
            }
            picker.value = if (keepLastSelected && last < count) last else 0
            adapters.forEachIndexed { child, it -> if (it.rootKey == adapter.key) fill(child) }
        }
        adapters.forEachIndexed { index, it -> if (it.rootKey == null) fill(index) }
        pickers.forEachIndexed { index, picker ->
            picker.setOnValueChangedListener { _, _, _ ->
                adapters.forEachIndexed { child, it -> if (it.rootKey == adapters[index].key) fill(child) }
            }
        }

        val buttons = LinearLayout(context)
        buttons.addView(TextView(context).apply {
            text = context.getString(android.R.string.cancel)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF333333"))
            setOnClickListener { if (cancelClick?.invoke() != false) dialog.dismiss() }
        }, LinearLayout.LayoutParams(0, dp2pxInt(48f), 1f))
        buttons.addView(TextView(context).apply {
            text = confirmText ?: context.getString(android.R.string.ok)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FFFF6400"))
            setOnClickListener {
                val result = LinkedHashMap<String, Int>()
                adapters.forEachIndexed { index, adapter -> result[adapter.key] = pickers[index].value }
                if (confirmClick?.onClick(result) != false) dialog.dismiss()
            }
        }, LinearLayout.LayoutParams(0, dp2pxInt(48f), 1f))
        root.addView(buttons)
        return root
    }

    /** The items that the column at index shows now. */
    private fun rootItems(index: Int, pickers: List<NumberPicker>): List<Any?> {
        val adapter = adapters[index]
        val rootIndex = adapters.indexOfFirst { it.key == adapter.rootKey }
        val rootPosition = if (rootIndex >= 0) pickers[rootIndex].value else 0
        val rootValue = if (rootIndex >= 0) rootItems(rootIndex, pickers).getOrNull(rootPosition) else null
        val count = adapter.getItemsCountByRoot(rootValue, rootPosition, adapter.key)
        return List(count) { adapter.getItemByRoot(rootValue, rootPosition, adapter.key, it) }
    }
}
