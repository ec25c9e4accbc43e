/*
 * A RecyclerView that shows the balance card's menu entries in a single grid row and forwards
 * show/hide payloads to its BalanceMenuAdapter.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo

class BalanceMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var mAdapter: BalanceMenuAdapter? = null

    init {
        // Starts with three columns until setData replaces the layout manager.
        layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        overScrollMode = View.OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
    }

    fun notifyPayload(payload: Any) {
        val adapter = mAdapter
        val itemCount = adapter?.itemCount ?: 0
        // Sends the payload to every item; before setData the adapter is null, so nothing happens.
        adapter?.notifyItemRangeChanged(0, itemCount, payload)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: WalletCardData?, cardList: List<WalletCardInfo?>?) {
        if (cardList.isNullOrEmpty()) {
            // A null or empty list keeps the previous adapter and layout.
            return
        }
        // Span count equals the number of entries, so all fit on one row (two cards give two
        // columns); null entries count toward it too.
        layoutManager = GridLayoutManager(context, cardList.size, RecyclerView.VERTICAL, false)
        val adapter = BalanceMenuAdapter(cardList, data)
        setAdapter(adapter)
        mAdapter = adapter
    }
}
