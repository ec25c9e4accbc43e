/*
 * Fills a title text view in a wallet home RecyclerView row from each bound item's title, and
 * reports a fixed view type.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.holder

import com.didi.payment.wallet.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeHolderData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IHomeViewHolder<IData> {
    /**
     * Looked up once at construction, so each bind only sets text and does not search the view
     * tree again.
     */
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    override fun onCreateViewHolder(parent: ViewGroup) {

    }

    override fun onBindViewHolder(info: WalletHomeHolderData<IData>) {
            tvTitle.text = info.title

    }

    /**
     * Every instance returns the same value, so all rows bound by this holder share one view type.
     */
    override fun getViewType(): Int {
        return 5
    }
}
