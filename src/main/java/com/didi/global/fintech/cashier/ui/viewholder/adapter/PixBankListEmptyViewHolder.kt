/*
 * Empty-state row for the bank list's RecyclerView; it inflates its own layout and binds no data.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PixBankListEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * The layout is inflated with attachToRoot false, because RecyclerView attaches the
         * holder's view itself.
         */
        fun newInstance(parent: ViewGroup) = PixBankListEmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pix_bank_list_empty_view_holder, parent, false)
        )
    }
}
