/*
 * Supplies the content of a WalletTips popup as a vertical list of icon-and-text entries taken
 * from a menu item's sub-menus. build, called with the popup, replaces the popup's children with a
 * RecyclerView and creates the adapter with no listener. resetData later shows the popup and posts
 * the new list and listener to that adapter, so it does nothing until build has run. Tapping an
 * entry hides the popup, follows the entry's link and reports the entry to the listener.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.menu

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadMenu
import com.didi.payment.wallet_ui.tips.IContentView
import com.didi.payment.wallet_ui.tips.WalletTips
import app.router.RouterFacade

class HomeMenuTipsContentView(private var subEntryList: List<HeadMenu>?) : IContentView {

    private var tipsAdapter: TipsContentAdapter? = null

    override fun build(walletTips: WalletTips?) {
        val dl = subEntryList
        if (dl != null && walletTips != null) {
            // Clearing first keeps a repeated build from stacking a second list on top of the
            // first.
            if (walletTips.childCount != 0) {
                walletTips.removeAllViews()
            }
            val rv = RecyclerView(walletTips.context)
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            // The listener starts as null and is supplied only by a later resetData call.
            tipsAdapter = TipsContentAdapter(dl, walletTips, null)
            rv.adapter = tipsAdapter
            walletTips.addView(rv)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData(subEntryList: List<HeadMenu>?, listener: OnMenuItemClickListener?) {
        // Showing happens at once, while the data swap is posted to the main thread, so the popup
        // can appear briefly with its previous entries. A null list becomes an empty list.
        tipsAdapter?.run {
            walletTips.show()
            WalletExecutors.postToMain {
                this.dataList = subEntryList ?: ArrayList()
                this.onMenuItemClickListener = listener
                this.notifyDataSetChanged()
            }
        }
    }

    private class TipsContentAdapter(
        var dataList: List<HeadMenu>, val walletTips: WalletTips, var onMenuItemClickListener: OnMenuItemClickListener?
    ) : RecyclerView.Adapter<TipsItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsItemHolder {
            return TipsItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.p_gw_item_home_show_tips, parent, false))
        }

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: TipsItemHolder, position: Int) {
            if (position < 0 || position >= dataList.size) {
                return
            }
            val entry = dataList[position] ?: return
            // 统一使用iconUrl字段展示
            val iconUrl = entry.iconUrl
            val iv = holder.mIvIcon
            GlideUtils.with2load2into(iv.context, iconUrl, iv)

            holder.mTvContent.text = entry.text

            // The popup is hidden before navigating, so it does not remain on screen over the next
            // page.
            holder.itemView.click {
                // 关闭弹出提示
                walletTips.hide()
                RouterFacade.getRouter(entry.linkUrl).navigate(it.context)
                onMenuItemClickListener?.onMenuItemClick(entry)
            }
        }

    }

    private class TipsItemHolder(tipsItemView: View) : RecyclerView.ViewHolder(tipsItemView) {
        val mIvIcon: ImageView
        val mTvContent: TextView

        init {
            mIvIcon = tipsItemView.findViewById<ImageView>(R.id.iv_tips_icon)
            mTvContent = tipsItemView.findViewById<TextView>(R.id.tv_tips_content)
        }
    }

}
