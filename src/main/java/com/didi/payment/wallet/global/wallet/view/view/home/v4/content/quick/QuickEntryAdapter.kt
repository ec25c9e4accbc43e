/*
 * Renders each quick-entry WalletCardInfo as one grid cell with an icon, a title, a subtitle and a
 * leading divider, and opens the entry's link when the cell is tapped. QuickEntryList creates it
 * with the current entry list. On later updates it swaps quickEntryList and calls
 * notifyDataSetChanged. getItemCount and onBindViewHolder both read that same list, so replacing
 * it without notifying leaves the counts and the cells out of step.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.quick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo

import app.router.RouterFacade

internal class QuickEntryAdapter(var quickEntryList: List<WalletCardInfo>) :
    RecyclerView.Adapter<QuickEntryViewHolder>() {

    override fun onBindViewHolder(holder: QuickEntryViewHolder, position: Int) {
        // Ignores positions outside the current list and leaves the cell untouched.
        if (position < 0 || position >= quickEntryList.size) {
            return
        }
        // Only the first cell hides its divider, so lines appear between neighbouring cells and
        // never before the first one.
        holder.mVVerticalLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // 绑定数据
        val info = quickEntryList[position]?.data
        if (info == null) {
            // No data: hide the recycled cell and drop its old click target.
            holder.itemView.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(null)
            return
        }
        // Visibility is restored because a recycled holder may have been hidden by the empty-data
        // branch above.
        holder.itemView.visibility = View.VISIBLE
        // 配置icon
        GlideUtils.with2load2into(
            holder.mIvQuickIcon.context,
            info.iconUrl,
            holder.mIvQuickIcon
        )
        // 配置title
        CardUtilsV4.configTitle(info.title, holder.mTvQuickTitle)
        // 配置小标题
        CardUtilsV4.configTitle(info.subTitle, holder.mTvQuickSubtitle)

        // Reports the click to the tracer first, then routes to linkUrl using the tapped view's
        // context.
        holder.itemView.click {
            HomeV4TracerManager.trackQuickEntryCk(info)
            RouterFacade.getRouter(info.linkUrl).start(
                it.context,
                RouterKtx.WalletRouterCallBack()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickEntryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.v4_quick_entry_item_layout,
            parent,
            false
        )
        return QuickEntryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return quickEntryList.size
    }


}
