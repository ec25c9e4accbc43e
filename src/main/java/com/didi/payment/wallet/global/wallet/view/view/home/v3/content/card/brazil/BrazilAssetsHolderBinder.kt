/*
 * Binds one home-list item of type "brazilAssets": a JSON element is parsed into a card list, and
 * the first non-null card plus up to two menu entries fill a balance card. The binder keeps three
 * fields (cardInfo, menuList and mSubTitleRedPointView) that are written during binding and read
 * later by click handlers, the red-point helpers and exposure tracking, so those always see
 * whatever the most recent bind stored. handleHiddenView switches the layout between showing and
 * masking the amount, and it must run after handleCard has stored the card, because the red-point
 * helpers read that stored card rather than their argument.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil

import com.didi.payment.wallet.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardListInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.save
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.drawableRight
import com.didi.payment.wallet_ui.label.WalletCardLabel
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.google.gson.JsonElement
import app.router.RouterFacade

/**
 * One instance can serve several binds, so all of its fields hold the values from the latest bind,
 * not from any particular holder.
 */
class BrazilAssetsHolderBinder : HolderBinder() {

    // 记录余额标题tip的红点View
    private var mSubTitleRedPointView : View? = null
    // 记录卡的数据
    private var cardInfo: CardInfo? = null
    // 记录金额下方方格区域的数据
    internal var menuList : List<CardMenu>? = null

    override fun getType(): String = "brazilAssets"

    /**
     * attachToRoot is false, so the list adds the view itself; the parent is only used to resolve
     * layout params.
     */
    override fun getContentView(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): View = inflater.inflate(R.layout.global_wallet_item_home_v3_brazil_assets, parent, false)

    override fun onBindData(
        holder: ContentItemHolder,
        element: JsonElement?,
        index: Int,
        adapter: HomeContentAdapter
    ) {
        // A null element or a failed parse returns before any view is touched, so the holder keeps
        // whatever an earlier bind put there.
        val info = element?.let { GsonKtx.fromJson<CardListInfo>(it) } ?: return
        // Stored before the card is handled, because the tracking calls inside handleCard's click
        // handlers read menuList.
        menuList = info.menuList
        // Only the first non-null card is shown. If the list is null, empty or all nulls,
        // handleCard is skipped and cardInfo keeps its earlier value, which the menu views below
        // then receive.
        info.cardList?.firstOrNull { it != null }?.let { card ->
            handleCard(card, holder, adapter)
        }

        // 下面功能性卡片
        holder.getView(R.id.wallet_home_v3_brazil_assets_menu)?.let { menuLayout ->
            val menus = info.menuList
            // A null or empty menu list removes the whole menu strip with GONE, so it takes no
            // space.
            if (menus.isNullOrEmpty()) {
                menuLayout.visibility = View.GONE
            } else {
                menuLayout.visibility = View.VISIBLE
                // The first slot is filled with entry 0, but its visibility is not changed here;
                // each slot also receives the full list and the stored card.
                if (menus.size > 0) {
                    (holder.getView(R.id.wallet_home_v3_brazil_assets_menu_one) as? BrazilAssetsMenuView)
                        ?.setData(menus[0], menus, cardInfo)
                }
                (holder.getView(R.id.wallet_home_v3_brazil_assets_menu_two) as? BrazilAssetsMenuView)
                    ?.apply {
                        // The second slot appears only with two or more entries. With three
                        // entries, the slots show entries 0 and 1, and the third is reachable only
                        // through the list passed to setData.
                        if (menus.size > 1) {
                            visibility = View.VISIBLE
                            setData(menus[1], menus, cardInfo)
                        } else {
                            visibility = View.GONE
                        }
                    }
                // A new rounded background with a fixed fill color and a 22.5dp corner radius is
                // built on every bind.
                menuLayout.background = GradientDrawable().apply {
                    AssitHookUtil.setColor(this, Color.parseColor("#F7F9FA"))
                    cornerRadius = UIUtil.dp2pxF(22.5f)
                }
            }
        }
    }

    /**
     * 将卡片信息绑定到Holder上
     * @param cardInfo 卡片信息
     * @param holder 内容项
     * @param adapter 适配器
     */
    private fun handleCard(cardInfo: CardInfo, holder: ContentItemHolder, adapter: HomeContentAdapter) {
        // Saved first so that showSubTitleRedPoint, hideSubTitleRedPoint and onExposure read this
        // card.
        this.cardInfo = cardInfo
        // The show/hide flag is read once and passed down, so every view in this bind uses the
        // same state.
        val showAmount = WalletHomeAmountStatus.isShowAmount()

        // 设置卡片背景图片
        (holder.getView(R.id.wallet_home_v3_brazil_assets_iv_bg) as? ImageView)?.apply {
            // A solid background with a 20 corner radius sits under the rounded Glide image, so
            // the card has a fill before the image loads.
            background = ContentItemHolderFactory.getCornerBg(Color.parseColor("#FFFFFF"), 20f)
            GlideUtils.loadRoundImage(context, R.drawable.global_wallet_bg_v3_brazil_assets, 20, this)
        }

        // 设置卡片标题
        ContentItemHolderFactory.bindRichText(
            holder.getView(R.id.wallet_home_v3_brazil_assets_title_tv) as? TextView,
            cardInfo.title?.text
        )

        // 设置隐藏状态图标
        (holder.getView(R.id.wallet_home_v3_brazil_assets_iv_hidden) as? ImageView)?.apply {
            // The icon reflects the current flag; the click handler set next is given the icon,
            // this binder, the holder, the card and the adapter.
            CardUtils.configHiddenImage(this, showAmount)
            // 设置点击事件
            click(BrazilAssetsHolderBinderHandleCardClosure2x1(this, this@BrazilAssetsHolderBinder,
                holder, cardInfo, adapter))
        }

        // 处理隐藏视图状态
        handleHiddenView(holder, cardInfo, showAmount)

        // 设置红点提示
        holder.getView(R.id.wallet_home_v3_brazil_assets_red_point)?.apply {
            // Both conditions are needed. If judRedDot is true but the amount linkUrl is null or
            // empty, the dot stays GONE.
            visibility = if (cardInfo.amount?.judRedDot == true && !cardInfo.amount?.linkUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // 处理账户冻结状态
        val isFrozen = WalletAccount.account.freezeInfo?.freezeStatus == 3

        // 绑定充值按钮的气泡提示
        val rechargeButton = holder.getView(R.id.wallet_home_v3_brazil_assets_btn_recharge) as? TextView
        // A freezeStatus of 3 counts as frozen. The button then gets a fixed red fill, white text
        // and the frozen flag; otherwise it uses the theme background, with white text on a
        // white-in-theme background and black text elsewhere. The trailing lambda only records the
        // "topup" tracking event.
        rechargeButton?.apply {
            bindBubble(cardInfo.bubbleInfo, "wallet-home-v3")
        }
        // 配置充值按钮
        CardUtils.configButton(rechargeButton,
            cardInfo.button,
            if (isFrozen) Color.parseColor("#FF4060") else UiUtils.getThemeBgColor(),
            if (isFrozen || UiUtils.isWhiteInThemeBg()) Color.WHITE else Color.BLACK,
            isFrozen) {
            // 充值按钮点击事件

            // 埋点
            HomeV3TracerManager.trackBalanceCardClickV3(
                "topup", cardInfo,
                true, menuList)
        }

        // 设置标签显示
        (holder.getView(R.id.wallet_home_v3_brazil_assets_card_label) as? WalletCardLabel)?.apply {
            // With no tag, the listener is also cleared, so a recycled label cannot keep a handler
            // from an earlier card.
            if (cardInfo.tag == null) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                setDynamic(
                    cardInfo.tag?.text?.getCharSequenceText(null),
                    true,
                    ColorsUtils.parseColor(cardInfo.tag?.bgColor)
                )
                // The label is clickable only when the tag has a linkUrl.
                if (cardInfo.tag?.linkUrl.isNullOrEmpty()) {
                    setOnClickListener(null)
                } else {
                    click(BrazilAssetsHolderBinderHandleCardClosure5x1(cardInfo, this@BrazilAssetsHolderBinder))
                }
            }
        }

        // 处理卡片点击事件
        if (cardInfo.linkUrl.isNullOrEmpty()) {
            // Clearing the listener stops a recycled item view from keeping an earlier card's
            // link.
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.click(BrazilAssetsHolderBinderHandleCardClosure6(cardInfo))
        }
    }

    /**
     * 处理金额点击事件
     */
    private fun handleAmountClick(amountTv: View, data: CardInfo, dropView: View?) {
        // With no amount link, the view is not clickable. Otherwise a tap routes to the link,
        // tracks "amount" with the stored menuList, and hides the subtitle dot and saves its id.
        if (data.amount?.linkUrl.isNullOrEmpty()) {
            amountTv.setOnClickListener(null)
        } else {
            amountTv.click {
                // 路由跳转
                RouterFacade.getRouter(data.amount?.linkUrl).start(
                    it.context, RouterKtx.WalletRouterCallBack()
                )
                // 埋点
                HomeV3TracerManager.trackBalanceCardClickV3(
                    "amount", data, true, menuList
                )

                // Reads mSubTitleRedPointView when the tap happens, so it acts on the view chosen
                // by the latest handleHiddenView.
                hideSubTitleRedPoint(mSubTitleRedPointView, true)
            }
        }
        // The view for the other mode always loses its listener, so only the amount view currently
        // shown responds to taps.
        dropView?.setOnClickListener(null)
    }

    /**
     * 更新隐藏视图状态
     */
    internal fun handleHiddenView(holder: ContentItemHolder, data: CardInfo, showAmount: Boolean) {
        // 金额显示部分
        if (showAmount) {
            // 未隐藏显示金额
            val realColor = ColorsUtils.parseColor(data.amount?.hiddenColor, Color.BLACK)
            // 隐藏金额区域
            holder.setInvisible(R.id.wallet_home_v3_brazil_assets_hidden_view)
            // 显示可见视图
            holder.setVisible(
                R.id.wallet_home_v3_brazil_assets_realy_amount_sb_tv,
                R.id.wallet_home_v3_brazil_assets_realy_amount_tv,
                R.id.wallet_home_v3_brazil_assets_realy_amount_drop_iv
            )

            (holder.getView(R.id.wallet_home_v3_brazil_assets_realy_amount_sb_tv) as? TextView)?.apply {
                // Both modes color the text with hiddenColor, falling back to black when it is
                // missing or cannot be parsed.
                text = data.amount?.symbol
                setTextColor(realColor)
            }

            (holder.getView(R.id.wallet_home_v3_brazil_assets_realy_amount_tv) as? TextView)?.apply {
                text = data.amount?.value
                setTextColor(realColor)

                // The right arrow, 12dp in size, appears only when the amount has a link;
                // otherwise the compound drawables are cleared.
                if (data.amount?.linkUrl.isNullOrEmpty()) {
                    setCompoundDrawables(null, null, null, null)
                } else {
                    drawableRight(getArrowDrawable(data), UIUtil.dp2px(12f))
                }

                // 金额文本最大宽度跟随辅助视图的宽度
                holder.getView(
                    R.id.wallet_home_v3_brazil_assets_amount_tender_layout
                )?.let { helper ->
                    helper.post {
                        // Runs after layout, once the helper has a measured width. For example, a
                        // helper 300px wide caps the amount at 300px. The comparison skips setting
                        // an unchanged value, because setMaxWidth requests a new layout.
                        if (maxWidth != helper.width) {
                            maxWidth = helper.width
                        }
                    }
                }

                // In this mode the amount text takes the tap, and the masked layout is passed as
                // the view to clear.
                handleAmountClick(this,
                    data,
                    holder.getView(R.id.wallet_home_v3_brazil_assets_hidden_view) as? LinearLayout)
            }
        } else {
            // 隐藏金额，显示隐藏视图，不显示可见视图
            (holder.getView(
                R.id.wallet_home_v3_brazil_assets_hidden_view
            ) as? LinearLayout)?.apply {
                val realColor = ColorsUtils.parseColor(data.amount?.hiddenColor, Color.BLACK)
                // 显示该视图
                visibility = View.VISIBLE

                // The real amount views become invisible while the masked layout is shown in their
                // place.
                holder.setInvisible(
                    R.id.wallet_home_v3_brazil_assets_realy_amount_sb_tv,
                    R.id.wallet_home_v3_brazil_assets_realy_amount_tv,
                    R.id.wallet_home_v3_brazil_assets_realy_amount_drop_iv
                )

                // 隐藏金额文本
                (holder.getView(
                    R.id.wallet_home_v3_brazil_assets_hidden_view_tv
                ) as? TextView)?.setTextColor(realColor)

                // 箭头图标
                (holder.getView(
                    R.id.wallet_home_v3_brazil_assets_hidden_view_iv
                ) as? ImageView)?.apply {
                    // In the masked view the arrow is shown only when the amount has a link, as in
                    // the visible mode.
                    if (data.amount?.linkUrl.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setImageDrawable(getArrowDrawable(data))
                    }
                }

                // Here the masked layout is clickable, and the real amount text has its listener
                // cleared.
                handleAmountClick(
                    this, data,
                    holder.getView(R.id.wallet_home_v3_brazil_assets_realy_amount_tv) as? TextView
                )
            }
        }

        // 底部标题区域显示
        if (data.subTitle?.profitIcon.isNullOrEmpty()) {
            // The dot is attached to the text when there is no profit icon, and to the icon
            // otherwise. It must be chosen before the subtitle callback and the show/hide calls
            // below, which all read this field.
            mSubTitleRedPointView = holder.getView(R.id.wallet_home_v3_brazil_assets_yesterday_profit_tv) as? TextView
        } else {
            mSubTitleRedPointView = holder.getView(R.id.wallet_home_v3_brazil_assets_yesterday_profit_iv) as? ImageView
        }

        // 底部标题区域文本处理
        CardUtils.configSubTitleText(
            holder.getView(R.id.wallet_home_v3_brazil_assets_yesterday_profit_tv) as? TextView,
            data.subTitle,
            showAmount,
            "* * *",
            UIUtil.dp2pxF(12f)
        ){
            // Tapping the subtitle hides the dot and saves its id, so it stays hidden on later
            // binds.
            hideSubTitleRedPoint(mSubTitleRedPointView, true)
        }
        // 底部收益图标
        (holder.getView(
            R.id.wallet_home_v3_brazil_assets_yesterday_profit_iv
        ) as? ImageView)?.apply {
            // The icon is hidden when there is no icon URL, or when amounts are masked and the
            // subtitle is marked needHidden.
            if (data.subTitle?.profitIcon.isNullOrEmpty()) {
                visibility = View.GONE
            } else if (!showAmount && data.subTitle?.needHidden == true) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                GlideUtils.with2load2into(context, data.subTitle?.profitIcon, this)
            }
        }

        // While amounts are visible, the dot follows the saved id. While they are masked, it hides
        // only for needHidden subtitles.
        if (showAmount) {
            showSubTitleRedPoint(mSubTitleRedPointView)
        } else {
            // 判断是否隐藏金额和红点
            if (data.subTitle?.needHidden == true) {
                // save is false, so the id is not stored and the dot can return once amounts are
                // shown again.
                hideSubTitleRedPoint(mSubTitleRedPointView, false)
            } else {
                showSubTitleRedPoint(mSubTitleRedPointView)
            }
        }

        // 菜单的隐藏状态
        (holder.getView(
            R.id.wallet_home_v3_brazil_assets_menu_one
        ) as? BrazilAssetsMenuView)?.setHidden(showAmount)
        (holder.getView(
            R.id.wallet_home_v3_brazil_assets_menu_two
        ) as? BrazilAssetsMenuView)?.setHidden(showAmount)
    }

    /**
     * 获取箭头图标
     */
    private fun getArrowDrawable(data: CardInfo?): Drawable? {
        // The arrow is tinted a fixed grey only when a button exists and that button's link is
        // empty; this checks the button's link, not the amount's. In every other case the untinted
        // drawable is returned.
        return if (data?.button != null && data.button?.linkUrl.isNullOrEmpty()) {
            UiUtils.getTintDrawable(null, R.drawable.global_wallet_ic_home_next_arrow_new,
                Color.parseColor("#DADCDE"))
        } else {
            UiUtils.getDrawable(R.drawable.global_wallet_ic_home_next_arrow_new)
        }
    }

    /**
     * 红点隐藏方法
     */
    private fun hideSubTitleRedPoint(view:View? = null, save:Boolean) {
        if (save) {
            // Stores the current card's profitRedPointId under a fixed key; apply writes it
            // asynchronously.
            HomeSpUtil.editor()?.save("wallet_home_assert_sub_title_red_tip",
                cardInfo?.subTitle?.profitRedPointId)?.apply()
        }
        // The dot is removed whether or not the id was saved.
        RedPointSpUtil.hideRedPoint(view)
    }

    /**
     * 红点显示方法
     */
    private fun showSubTitleRedPoint(view: View? = null) {
        val redPointId = HomeSpUtil.getString("wallet_home_assert_sub_title_red_tip", "")
        val subTitleId = cardInfo?.subTitle?.profitRedPointId
        // The dot is added only for a non-empty id that differs from the stored one. For example,
        // stored "a" with id "b" adds it, id "a" does not, and a fresh install (default "") with
        // id "x" adds it. This method never removes an existing dot.
        if (!subTitleId.isNullOrEmpty() && cardInfo?.subTitle?.profitRedPointId != redPointId) {
            RedPointSpUtil.addRedPoint(view, UIUtil.dp2px(4f))
        }
    }

    /**
     * No top margin; the right margin below is 10dp converted to pixels.
     */
    override fun getItemTopMargin(): Int = 0

    override fun getItemRightMargin(): Int = UIUtil.dp2px(10f)

    override fun onExposure(holder: ContentItemHolder) {
        // Reports the card and menu list from the latest bind. cardInfo is null if no card has
        // been bound yet.
        HomeV3TracerManager.trackBalanceCardSWV3(
            cardInfo, false, menuList
        )
    }
}
