/*
 * Vertical home page list that always shows a fixed header item first. The first setData builds a
 * HomeContentAdapter, and so does any later call after this.adapter was replaced by another
 * adapter. Other calls swap the list into the existing adapter in a main-thread task and redraw
 * every row. notifyViewPause sends a pause payload to every row so holders can react without a
 * full rebind. The parent's visibility-based exposure check is switched off for this list.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo
import com.didi.payment.wallet_ui.exposure.ExposureParentRecyclerView

/**
 * 首页内容
 */
class HomeContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ExposureParentRecyclerView(context, attrs) {


    private var mAdapter: HomeContentAdapter? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun notifyViewPause() {
        // With no adapter yet this does nothing; the payload gives each row a partial bind instead
        // of a full rebind.
        mAdapter?.notifyItemRangeChanged(
            0, mAdapter?.itemCount ?: 0, ContentItemPayLoads.payLoadViewPause
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(contentList: MutableList<ItemInfo>) {
        // Mutates the caller's list: each call inserts one header at index 0.
        contentList.add(0, ContentItemHolderFactory.headerItemInfo)
        val adapter = this.mAdapter
        // Also rebuilds when something else replaced this.adapter, so mAdapter never updates an
        // adapter the list no longer shows.
        if (adapter == null || this.adapter != adapter) {
            val newAdapter = HomeContentAdapter(contentList)
            this.adapter = newAdapter
            this.mAdapter = newAdapter
            return
        }

        // The swap and the notify run in the same main-thread task, so the list and the item count
        // the adapter reports change together.
        WalletExecutors.postToMain {
            adapter.contentList = contentList
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * False turns off the parent's visibility-driven exposure for this list.
     */
    override fun getVisibilityExposureEnable(): Boolean = false

    fun setBottomPadding(bottomPadding: Int) {
        // Only the bottom padding changes; the other three sides keep their current values.
        this.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }
}
