/*
 * Binds the balance card's menu entries (logo, title, tips, amount, arrow, divider, click and
 * bubble) and handles amount show/hide payloads without a full rebind. A full bind picks the
 * amount state from WalletHomeAmountStatus when the amount is hideable. Later payloads pass
 * through preHandleUpdate before showAmount or hideAmount runs. Clicks from the row and from the
 * title bubble share handleItemClick, which tracks the click and then, only if a link exists,
 * records the red-point click and routes.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import com.didi.payment.wallet.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.bubble.bindBubble
import app.router.RouterFacade

/**
 * Entries may be null; they still take a position and count in getItemCount, but nothing is bound
 * for them.
 */
class BalanceMenuAdapter(
    var menuList: List<WalletCardInfo?>,
    var parentCardData: WalletCardData?
) :
    RecyclerView.Adapter<MenuItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        return MenuItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.global_wallet_menu_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: MenuItemHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; otherwise only the amount state is updated.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            onUpdateData(holder, position, payloads)
        }
    }

    private fun onUpdateData(
        holder: MenuItemHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the show and hidden payloads are acted on; any other payload is skipped.
        payloads.forEach {
            if (it == ContentItemPayLoads.payLoadShow) {
                val pre = preHandleUpdate(holder, position)
                if (pre) {
                    val menuCardInfo = menuList[position]
                    val tipInfo = menuCardInfo?.functionComponent?.tipInfo
                    showAmount(holder, tipInfo)
                }
                return@forEach
            }
            if (it == ContentItemPayLoads.payLoadHidden) {
                val pre = preHandleUpdate(holder, position)
                if (pre) {
                    hideAmount(holder)
                }
                return@forEach
            }
        }
    }

    /**
     * Returns true only when the position is in range, the entry, its data and its amount are
     * non-null, needHidden is set and the value is non-empty. An empty value hides both amount
     * views and returns false, so amounts without needHidden ignore toggles.
     */
    private fun preHandleUpdate(
        holder: MenuItemHolder,
        position: Int
    ): Boolean {
        if (position >= 0 && position < menuList.size) {
            val menuCardInfo = menuList[position]
            val data = menuCardInfo?.data
            if (data != null) {
                val amount = data.amount
                if (amount != null && amount.needHidden) {
                    val value = amount.value
                    if (value.isNullOrEmpty()) {
                        holder.mTvMenuAmount.visibility = View.GONE
                        holder.mIvMenuAmountHide.visibility = View.GONE
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun handleItemClick(holder: MenuItemHolder, info: WalletCardInfo, tipInfo: RedTip?, context: Context) {
        val cardName = info.cardName
        // Only these two card names get a tracking item; any other name is tracked with null.
        val trackItem = when(cardName) {
            "bankCard" -> "cardbind"
            "couponCard" -> "coupon"
            else -> null
        }
        HomeV4TracerManager.trackBalanceCardCk(parentCardData, trackItem)
        // Tracking above always runs, but the red-point click and routing need a non-empty link.
        if (!info.data?.linkUrl.isNullOrEmpty()) {
            RedPointSpUtil.configRedPointClick(holder.mTvMenuAmount, tipInfo)
            RouterFacade.getRouter(info.data?.linkUrl).start(
                context,
                RouterKtx.WalletRouterCallBack()
            )
        }
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        if (!(position >= 0 && position < menuList.size)) {
            return
        }
        // A null entry or null data ends the bind without touching the holder.
        val menuCardInfo = menuList[position] ?: return
        val data = menuCardInfo.data ?: return
        // The divider is hidden on the first item, so lines only separate entries.
        holder.mVMenuLine.visibility = if (position == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (data.bgPicUrl.isNullOrEmpty()) {
            holder.mIvMenuLogo.visibility = View.GONE
        } else {
            holder.mIvMenuLogo.visibility = View.VISIBLE
            GlideUtils.with2load2into(
                holder.mIvMenuLogo.context, data.bgPicUrl, holder.mIvMenuLogo
            )
        }

        CardUtilsV4.configTitle(data.title, holder.mTvMenuTitle)
        CardUtilsV4.configTitle(data.subTitle, holder.mTvMenuTips, true)

        // The arrow shows only on the Brazil client.
        if (HomeItemTypeConfig.isBrazilClient()) {
            holder.mTvMenuArrow.visibility = View.VISIBLE
        } else {
            holder.mTvMenuArrow.visibility = View.GONE
        }

        val amount = data.amount
        // An amount shows only with a non-empty value. Hideable amounts follow the global show
        // state, and other amounts are always shown.
        if (amount != null && !(amount.value.isNullOrEmpty())) {
            CardUtilsV4.configAmount(amount, holder.mTvMenuAmount, 0.0f, 0, true)
            if (amount.needHidden) {
                if (WalletHomeAmountStatus.isShowAmount()) {
                    showAmount(holder, menuCardInfo.functionComponent?.tipInfo, true)
                } else {
                    hideAmount(holder)
                }
            } else {
                showAmount(holder, menuCardInfo.functionComponent?.tipInfo, true)
            }
        } else {
            holder.mTvMenuAmount.visibility = View.GONE
            holder.mIvMenuAmountHide.visibility = View.GONE
        }

        val tipInfo = menuCardInfo.functionComponent?.tipInfo

        // The listener is cleared when there is no link, so a recycled holder doesn't keep a
        // previous item's handler.
        if (data.linkUrl.isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.click {
                handleItemClick(holder, menuCardInfo, tipInfo, it.context)
            }
        }
        // A bubble click goes through the same handleItemClick path as a row click.
        menuCardInfo.functionComponent?.bubbleEntry?.let { bubbleCard ->
            holder.mTvMenuTitle.bindBubble(
                bubbleCard,
                "wallet-home-v4",
                logData = CardUtilsV4.bubbleLogData,
                onClick = {
                    handleItemClick(
                        holder, menuCardInfo, tipInfo, it.context
                    )
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }


    /**
     * The red point is removed before it is configured again from tipInfo, so the tip shown
     * matches the current data.
     */
    private fun showAmount(
        holder: MenuItemHolder, tipInfo: RedTip?, removeRedPointTip: Boolean = false
    ) {
        holder.mIvMenuAmountHide.visibility = View.GONE
        holder.mTvMenuAmount.visibility = View.VISIBLE
        RedPointSpUtil.removeRedPoint(holder.mTvMenuAmount, true)
        RedPointSpUtil.configRedPoint(holder.mTvMenuAmount, tipInfo)
    }

    /**
     * Swaps the amount text for the hidden-amount icon and hides the red point on the amount view.
     */
    private fun hideAmount(holder: MenuItemHolder) {
        holder.mTvMenuAmount.visibility = View.GONE
        holder.mIvMenuAmountHide.visibility = View.VISIBLE
        RedPointSpUtil.hideRedPoint(holder.mTvMenuAmount)
    }
}
