/*
 * Shows one key-value row of a Pix confirmation list, with an edit icon for editable rows.
 * updateItem stores the item and fills the row, and listener attaches the icon's tap handler; both
 * return the holder so they can be chained. updateContent later rewrites only the value text,
 * using the prefix of the stored item.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content

class GlobalCashierPixConfirmItemViewHolder(context: Context, parent: ViewGroup) : GlobalCashierBaseViewHolder(context, parent) {

    private lateinit var mKey: TextView
    private lateinit var mValue: TextView
    private lateinit var mIcon: ImageView

    /**
     * Remembered so that updateContent can reuse the prefix of the last bound item.
     */
    private var mData: ConfirmItem? = null

    override fun layout(): Int {
        return R.layout.global_cashier_pix_item_confrim
    }

    override fun initView() {
        super.initView()
        mKey = getView(R.id.tvKey) as TextView
        mValue = getView(R.id.tvValue) as TextView
        mIcon = getView(R.id.ivEdit) as ImageView
    }

    fun updateItem(item: ConfirmItem?): GlobalCashierPixConfirmItemViewHolder {
        mData = item
        mKey.content(item?.title)
        mValue.content(item?.getContent())
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are editable.
        mIcon.visibility = ifElse(item?.editable == true, View.VISIBLE, View.INVISIBLE)
        return this
    }

    fun updateContent(content: String?) {
        // The prefix and new content are joined with one space, so prefix "A" and content "B" give
        // "A B".
        mValue.content("${mData?.prefix} $content")
    }

    /**
     * Each call replaces the icon's tap handler; passing null makes a tap do nothing.
     */
    fun listener(listener: (() -> Unit)?): GlobalCashierPixConfirmItemViewHolder {
        mIcon.click {
            listener?.invoke()
        }
        return this
    }
}
