/*
 * Shows a horizontal row of fixed-size menu icons whose items come from setData and whose taps
 * either open a route or a popup list. setData fills a private adapter; binding loads each icon,
 * shows a red dot on the "setting" item when the auth service asks for one, and attaches the click
 * action. An item with sub-menus opens a single WalletTips popup, which the adapter keeps and
 * refills on later taps. Every tap also reports the tapped item to the optional listener.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.menu

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.service.IFinAuthService
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadMenu
import com.didi.payment.wallet_ui.UiUtils.Companion.intSize
import com.didi.payment.wallet_ui.tips.WalletTips
import app.router.RouterFacade
import app.services.ServiceLocator

/**
 * 首页的按钮菜单————item布局样式固定, 高度：宽度 = 1：1
 * 单个菜单图标默认高度：21dp  左侧有20dp的边距
 */
class HomeMenu @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : RecyclerView(context, attr) {

    /**
     * Created by the first setData call with a non-empty list and then reused, so later calls only
     * swap its data.
     */
    private var mAdapter: HomeMenuAdapter? = null

    init {
        // 水平布局
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * A null or empty list hides the whole row and leaves any existing adapter untouched. The
     * first non-empty call builds the adapter at once, while later calls post the list and
     * listener swap and the full refresh to the main thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(headMenuList: List<HeadMenu?>?, listener: OnMenuItemClickListener?) {
        if (headMenuList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mAdapter?.apply {
            WalletExecutors.postToMain {
                this.headMenuList = headMenuList
                this.onMenuItemClickListener = listener
                notifyDataSetChanged()
            }
        } ?: run {
            mAdapter = HomeMenuAdapter(headMenuList, listener)
            adapter = mAdapter
        }
    }

    /**
     * Holds the menu list and listener, which setData replaces in place, plus the one popup shared
     * by all items that have sub-menus.
     */
    private class HomeMenuAdapter(
        var headMenuList: List<HeadMenu?>,
        var onMenuItemClickListener: OnMenuItemClickListener?
    ) : Adapter<ItemHolder>() {

        /**
         * Stays null until the first tap on an item with sub-menus, then points to the popup that
         * showMenuView reuses.
         */
        private var walletTips: WalletTips? = null

        /**
         * Looked up from the service locator on first bind and kept for this adapter's lifetime.
         */
        private val service by lazy {
            ServiceLocator.load(IFinAuthService::class.java).get()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            // 固定的样式
            val iconSize = UIUtil.dp2px(21F)
            val frameLayout = FrameLayout(parent.context)
            frameLayout.layoutParams = RecyclerView.LayoutParams(ViewGroup.MarginLayoutParams(iconSize, iconSize).apply {
                // 左间隔 20dp
                leftMargin = UIUtil.dp2px(20F)
            })
            val imageView = ImageView(parent.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams(iconSize, iconSize))
            val redDot = ImageView(parent.context)
            // Integer division: a 63 px icon, for example 21 dp at density 3, gives a 21 px dot
            // pinned to the top-end corner.
            val dotSize = iconSize / 3
            redDot.layoutParams = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams(dotSize, dotSize)).apply {
                gravity = Gravity.END
            }
            redDot.setImageResource(R.drawable.p_gw_shape_red_dot)
            redDot.visibility = GONE
            // The add order must match the ItemHolder index constants, because the holder finds
            // its views by child position.
            frameLayout.addView(imageView, ItemHolder.VIEW_INDEX_IMAGE)
            frameLayout.addView(redDot, ItemHolder.VIEW_INDEX_RED_DOT)
            return ItemHolder(frameLayout)
        }

        override fun getItemCount() = headMenuList.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            if (position < 0 || position >= headMenuList.size) {
                return
            }
            val headMenu = headMenuList[position] ?: return
            // The dot is set on every bind, so a recycled holder never keeps a dot from a
            // different item.
            val isSettingBtn = headMenu.buttonName == "setting"
            // 设置按钮且服务要求时才显示小红点
            if (isSettingBtn && service.showRedDot()) {
                holder.dot.visibility = VISIBLE
            } else {
                holder.dot.visibility = GONE
            }
            val iconUrl = headMenu.iconUrl
            val iconView = holder.image
            GlideUtils.with2load2into(iconView.context, iconUrl, iconView)
            val headSubMenuList = headMenu.subMenuList
            // Without sub-menus a tap navigates to the item's link. With them it opens the popup
            // instead. In both cases the listener is called after the action.
            if (headSubMenuList.isNullOrEmpty()) {
                iconView.click {
                    RouterFacade.getRouter(headMenu.linkUrl).navigate(it.context)
                    onMenuItemClickListener?.onMenuItemClick(headMenu)
                }
            } else {
                iconView.click {
                    showMenuView(it, headSubMenuList)
                    onMenuItemClickListener?.onMenuItemClick(headMenu)
                }
            }
        }

        private fun showMenuView(view: View, headMenuList: List<HeadMenu>?) {
            // The popup is built once and then reused: later taps only replace its list and
            // listener. The first popup's content is given the listener as soon as it is built.
            walletTips?.apply {
                val contentView = contentViewBuilder as? HomeMenuTipsContentView
                contentView?.resetData(headMenuList, onMenuItemClickListener)
            } ?: run {
                val contentView = HomeMenuTipsContentView(headMenuList)
                walletTips = WalletTips.showTips(view, WalletTips.ConfigBuilder(contentView).apply {
                    // dp
                    safeCornerLength = 28.intSize()
                    tipArrowHeight = 12.intSize()
                    tipCorner = 4.intSize()
                    bgColor = Color.parseColor("#F53D3F46")
                })
                contentView.resetData(headMenuList, onMenuItemClickListener)
            }
        }

    }

    /**
     * Reads the icon and dot views back from the fixed child positions set up in
     * onCreateViewHolder.
     */
    private class ItemHolder(root: ViewGroup) : ViewHolder(root) {

        companion object {
            const val VIEW_INDEX_IMAGE = 0
            const val VIEW_INDEX_RED_DOT = 1
        }

        val image: ImageView
        val dot: ImageView

        init {
            image = root.getChildAt(VIEW_INDEX_IMAGE) as ImageView
            dot = root.getChildAt(VIEW_INDEX_RED_DOT) as ImageView
        }
    }

}
