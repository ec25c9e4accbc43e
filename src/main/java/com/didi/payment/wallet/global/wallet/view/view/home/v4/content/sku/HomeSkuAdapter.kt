/*
 * Builds and fills the tiles of a SKU row. onCreateViewHolder sizes each tile from the screen
 * width and skuType, and onBindViewHolder sets the icon, title, tag, bubble and click handling for
 * one entry. skuType also serves as the view type, so a tile sized for one layout is not recycled
 * into another. skuList, skuType and parentCardData are public vars that HomeSkuItemList reassigns
 * before calling notifyDataSetChanged, so each bind reads their current values.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import com.didi.payment.wallet.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class HomeSkuAdapter(
    var skuList: List<WalletCardInfo?>,
    var skuType: Int, //0-竖版 1-横版
    var parentCardData: WalletCardData?,
    private var skuDialog: WalletDialog? = null
) : RecyclerView.Adapter<HomeSkuViewHolder>() {

    /**
     * Layout modes; any other skuType falls through every when below and keeps the inflated
     * layout's own size and margins.
     */
    companion object {
        const val skuTypeFixed = 0 //0-竖版
        const val skuTypeScroll = 1 //1-横版
        const val skuTypeDialog = 3 // 弹框
    }

    override fun getItemCount(): Int = skuList.size

    /**
     * Returning skuType as the view type means that after skuType changes and the data is rebound,
     * RecyclerView creates new holders instead of reusing ones sized for the old mode.
     */
    override fun getItemViewType(position: Int): Int = skuType

    override fun onBindViewHolder(holder: HomeSkuViewHolder, position: Int) {
        if (position < 0 || position >= skuList.size) return

        val cardInfo = skuList[position]
        // Null entries or entries without data hide the holder, so a recycled holder does not
        // show or act on whatever it showed before.
        val data = cardInfo?.data ?: run {
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        // Restores visibility for a holder that an earlier null entry hid.
        holder.itemView.visibility = View.VISIBLE

        GlideUtils.with2load2into(holder.mIvSkuIcon.context, data.iconUrl, holder.mIvSkuIcon)
        CardUtilsV4.configTitle(data.title, holder.mTvSkuTitle)

        holder.itemView.run {
            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                when (skuType) {
                    skuTypeFixed -> {
                        // Margins are set again on every bind because holders move between
                        // positions: the first tile gets 16dp on the left and every other tile
                        // 8dp.
                        layoutParams.leftMargin = (if (position == 0) 16f.dp2pxInt() else 8f.dp2pxInt())
                        this.layoutParams = layoutParams
                    }
                    skuTypeScroll -> {
                        layoutParams.leftMargin = (if (position == 0) 16f.dp2pxInt() else 8f.dp2pxInt())
                        // Only the last scrolling tile gets a 16dp right margin; every other tile
                        // is set to 0, so a holder that was once last loses the extra margin.
                        layoutParams.rightMargin =
                            (if (position == skuList.size - 1) 16f.dp2pxInt() else 0f.dp2pxInt())
                        this.layoutParams = layoutParams
                    }
                }
            }
        }

        // Dialog tiles show neither tag nor bubble and keep the background set in
        // onCreateViewHolder.
        if (skuType == skuTypeDialog) {
            holder.mTvSkuTag.visibility = View.GONE
        } else {
            // A tap on the bubble is forwarded to the tile's own click handling, so it acts like a
            // tap on the tile.
            holder.mTvSkuTitle.bindBubble(
                cardInfo.functionComponent?.bubbleEntry,
                "wallet-home-v4",
                "home_v4_pay",
                logData = CardUtilsV4.bubbleLogData,
                onClick = {
                    holder.itemView.performClick()
                }
            )
            // A missing tag and a tag with empty text both hide the tag view and use the plain
            // corner background; only a tag with text passes topRadius.
            data.tag?.let {
                if (it.text?.text.isNullOrEmpty()) {
                    holder.mTvSkuTag.visibility = View.GONE
                    holder.itemView.background = CardUtilsV4.getCornerBg(Color.parseColor("#F7F9FA"))
                } else {
                    holder.mTvSkuTag.visibility = View.VISIBLE
                    it.text?.bindTextView(holder.mTvSkuTag, null)

                    val radius = 8.5f.dp2px()
                    holder.itemView.background =
                        CardUtilsV4.getCornerBg(Color.parseColor("#F7F9FA"), topRadius = radius)
                    holder.mTvSkuTag.run {
                        background = GradientDrawable().apply {
                            // GradientDrawable radii are x/y pairs for top-left, top-right,
                            // bottom-right and bottom-left, so only the top-right and bottom-left
                            // corners are rounded.
                            cornerRadii =
                                floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
                            // The tag's bgColor goes to ColorsUtils.parseColor together with a
                            // fallback chosen by isBrazilClient.
                            AssitHookUtil.setColor(
                                this,
                                ColorsUtils.parseColor(
                                    it.bgColor,
                                    if (HomeItemTypeConfig.isBrazilClient()) "#00CCAA" else "#FFEADC"
                                )
                            )
                        }
                    }
                }
            } ?: run {
                holder.mTvSkuTag.visibility = View.GONE
                holder.itemView.background = CardUtilsV4.getCornerBg(Color.parseColor("#F7F9FA"))
            }
        }

        // 点击
        CardUtilsV4.configSkuClick(holder.itemView, cardInfo, parentCardData,skuDialog)

        // Runs on every bind, so a tile that scrolls back into view or is rebound by
        // notifyDataSetChanged calls notifyRecord again. The click setup above is also redone on
        // each bind, so a recycled tile acts on its new entry.
        CardUtilsV4.notifyRecord(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSkuViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_home_sku_item_v4, parent, false)
        // 按 skuType 设置宽高和边距
        val layoutParams = root.layoutParams
        // Size and margins are applied only when the layout params are MarginLayoutParams;
        // otherwise the tile keeps the inflated values.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            when (skuType) {
                skuTypeFixed -> {
                    // Four tiles share the width minus 56dp. With screenWidth 1080 and 56dp as
                    // 168px, the width is (1080-168)/4 = 228 and the height is 228/1.169,
                    // truncated to 195.
                    layoutParams.width = (UiUtils.screenWidth - 56f.dp2pxInt()) / 4
                    layoutParams.height = (layoutParams.width / 1.169).toInt()
                    layoutParams.leftMargin = 8f.dp2pxInt()
                }
                skuTypeScroll -> {
                    // The width is computed in float and truncated once. With screenWidth 1080 and
                    // 48dp as 144px, the width is 936/4.51, about 207, and the height is
                    // 207/1.066, about 194.
                    layoutParams.width = ((UiUtils.screenWidth - 48f.dp2px()) / 4.51).toInt()
                    layoutParams.height = (layoutParams.width / 1.066).toInt()
                    layoutParams.leftMargin = 8f.dp2pxInt()
                }
                skuTypeDialog -> {
                    //  设定弹框的样式
                    val topBottomMargin = 4f.dp2pxInt()
                    // With screenWidth 1080 and 72dp as 216px, the width is 864/4 = 216 and the
                    // height is 216/1.19, truncated to 181. The top margin is twice the 4dp used
                    // on each side.
                    layoutParams.width =
                        (UiUtils.screenWidth - 72f.dp2pxInt()) / 4
                    layoutParams.height = (layoutParams.width / 1.19).toInt()
                    layoutParams.topMargin = topBottomMargin * 2
                    layoutParams.leftMargin = topBottomMargin
                    layoutParams.rightMargin = topBottomMargin
                }
            }
            root.layoutParams = layoutParams
        }
        // Default background: non-dialog binds replace it, and dialog tiles keep it.
        root.background = CardUtilsV4.getCornerBg(Color.parseColor("#F7F9FA"))
        return HomeSkuViewHolder(root)
    }

}
