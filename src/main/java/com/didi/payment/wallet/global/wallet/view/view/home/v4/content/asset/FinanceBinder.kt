/*
 * Prepares and binds the wallet home asset cards. The static handleResourceData trims a RegionInfo
 * list before display. It drops small cards the user closed and clears close records of big cards.
 * When several cards carry a subEntryList, it removes that list from some of them. onBindCardData
 * draws the shared header, branches on cardStatus to configBigCard or configSmallCard, and calls
 * configResource when the first subEntryList entry has data; configResource saves the card type
 * that handleResourceData reads on the next pass. onUpdateData toggles amount visibility from
 * payloads without a full rebind, and showCloseDialog builds the drawer shown when a small card is
 * closed.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import com.didi.payment.wallet.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeSpUtilV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getBooleanByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getIntByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getJsonObjectByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getStringByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.drawableRight
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.google.gson.JsonArray
import java.util.concurrent.atomic.AtomicReference

/*
 * 资产卡片Binder
 */
class FinanceBinder : HomeBinderV4<WalletCardInfo>() {

    companion object {
        /**
         * Label field values matched in onBindCardData: the label whose field equals functionField
         * fills label_3, and the one equal to rewardField fills label_2.
         */
        const val functionField = "functionText"
        const val rewardField = "rewardPoint"

        /**
         * 资产区域数据的预处理：移除已关闭的小卡片，
         * 多个卡片带有subEntryList时只保留其中一个
         * @param info 资产区域数据
         */
        fun handleResourceData(info: RegionInfo?) {
            // A null region or a null or empty card list returns at once, so nothing is pruned and
            // no close record is cleared.
            if (info == null || info.info.isNullOrEmpty()) {
                //数据为空
                return
            }
            // An explicit iterator is needed because closed small cards are removed in place with
            // iterator.remove(); removing from the list inside a for-each would throw a
            // concurrent-modification error.
            val iterator = info.info?.iterator() ?: return
            //统计带有subEntryList的卡片数量
            var cardCount = 0
            while (iterator.hasNext()) {
                val cardInfo = iterator.next()
                // Null entries are skipped but stay in the list, so the later passes null-check
                // each entry again.
                cardInfo ?: continue
                // Read before the status branch because it drives both outcomes: a big card with a
                // close record has the record cleared, and a small card with one is dropped.
                val isCardClose = HomeSpUtilV4.isAssetCardClose(cardInfo.type)
                // 清除已经关闭的卡片
                when (cardInfo.data.getIntByKey("cardStatus")) {
                    // Only status 0 counts as a big card; any other result takes the small-card
                    // branch.
                    0 -> {
                        // 大卡片，清除关闭记录
                        if (isCardClose) {
                            // Once the record is cleared, the same type coming back later as a
                            // small card is no longer filtered out here.
                            HomeSpUtilV4.removeAssetCardClose(cardInfo.type)
                        }
                    }
                    else -> {
                        // 小卡片，移除已关闭的卡片
                        if (isCardClose) {
                            iterator.remove()
                            // continue also skips the count below, so removed cards never add to
                            // cardCount.
                            continue
                        }
                    }
                }
                val subEntryList = cardInfo.data?.get("subEntryList")
                // Only a JsonArray with at least one element counts; a missing key, a non-array
                // value or an empty array does not.
                if (subEntryList is JsonArray && subEntryList.size() > 0) {
                    // 数量的计算
                    cardCount++
                }
            }
            // With zero or one counted card nothing more changes. Example: cards A, B and C all
            // have lists and no type is saved, so A keeps its list while B and C lose theirs.
            if (cardCount > 1) {
                // 存在多个资产项目时处理逻辑
                // 之前展示过动画的卡片类型存在时，只移除该卡片的subEntryList
                val preFinanceType = HomeSpUtilV4.preAnimAssetCard
                // When a type is saved, the matching card loses its list and the return inside
                // this inline forEach is a non-local return that ends the whole function, so the
                // keep-first pass never runs. Example: A, B and C have lists and B is saved, so
                // only B's list goes and A and C keep theirs. If no card matches, control falls
                // through to the keep-first pass.
                if (!preFinanceType.isNullOrEmpty()) {
                    info.info?.forEach {
                        if (it?.type == preFinanceType) {
                            it?.data?.remove("subEntryList")
                            return
                        }
                    }
                }
                // 保留第一个带有subEntryList的卡片
                var validPre: String? = null
                // validPre stays empty until the first card with a non-empty list is reached.
                // Cards before it are untouched, and every card after it has subEntryList removed,
                // whether or not it had one.
                info.info?.forEach {
                    it ?: return@forEach
                    if (validPre.isNullOrEmpty()) {
                        val subEntryList = it.data?.get("subEntryList")
                        if (subEntryList is JsonArray && subEntryList.size() > 0) {
                            validPre = it.type
                        }
                    } else {
                        // 其他卡片的subEntryList全部剔除
                        it.data?.remove("subEntryList")
                    }
                }
            }
        }
    }


    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        data: WalletCardInfo?,
        itemPosition: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // A null card or null data returns before any view is touched, so the views keep whatever
        // an earlier bind set.
        data ?: return
        val cardData = data.data ?: return
        // 公共区域
        //Title
        CardUtilsV4.configTitle(cardData.title, holder.getView(R.id.tv_title) as? TextView)
        //右上入口
        val entranceBg = holder.getView(R.id.bg_right_top)
        val entranceTxt = holder.getView(R.id.tv_txt) as? TextView
        val entranceIcon = holder.getView(R.id.iv_img) as? ImageView
        val entranceInfo = cardData.entrance
        val text = entranceInfo?.text
        // The entrance needs a text object with non-empty text. Otherwise the background, text and
        // icon are hidden together, so no empty chip is left behind.
        if (entranceInfo != null && text != null && !text.text.isNullOrEmpty()) {
            entranceBg?.visibility = View.VISIBLE
            entranceTxt?.visibility = View.VISIBLE
            entranceIcon?.visibility = View.VISIBLE
            GlideUtils.with2load2into(entranceIcon?.context, entranceInfo.iconUrl, entranceIcon)
            text.bindTextView(entranceTxt, null)
            // 右上入口点击事件
            if (entranceInfo.linkUrl.isNullOrEmpty()) {
                // Clearing the listener stops a handler set by an earlier bind from staying
                // attached. Only the text view gets a click handler, not the icon or background.
                entranceTxt?.setOnClickListener(null)
            } else {
                entranceTxt?.click(FinanceBinderOnBindCardDataClosure(data, cardData, entranceInfo))
            }
        } else {
            entranceBg?.visibility = View.GONE
            entranceTxt?.visibility = View.GONE
            entranceIcon?.visibility = View.GONE
        }
        //SubTitle
        CardUtilsV4.configTitle(cardData.subTitle, holder.getView(R.id.label_1) as? TextView, true)
        //功能位
        CardUtilsV4.configTitle(cardData.labels?.firstOrNull { it?.field == functionField }, holder.getView(R.id.label_3) as? TextView, true)
        //积分
        CardUtilsV4.configTitle(cardData.labels?.firstOrNull { it?.field == rewardField }, holder.getView(R.id.label_2) as? TextView, true)
        //Tag
        val firstHasTag = CardUtilsV4.configTag(cardData.tag, holder.getView(R.id.label_4) as? TextView, "#00CCAA")
        // 中间区域
        val defRadius = 20f.dp2px()
        // firstHasTag comes from configTag. With a tag, the top-right corner uses
        // HomeItemTypeConfig.cornerRadius; without one it uses the same 20dp as the other corners.
        val preCount: Float = if (firstHasTag) HomeItemTypeConfig.cornerRadius else defRadius
        // Status 0 selects the big layout, the same rule handleResourceData uses when deciding
        // whether to clear or drop a closed card.
        if (cardData.cardStatus == 0) {
            //大卡片
            configBigCard(holder, data, cardData, defRadius)
        } else {
            //小卡片
            configSmallCard(adapter, itemPosition, holder, data, cardData, defRadius)
        }
        // 背景颜色的设置
        val cardBg = holder.getView(R.id.rl_bg)
        val subEntryList = cardData.subEntryList
        // 资产区域的数据
        val firstData = subEntryList?.firstOrNull()?.data
        // Only the first subEntryList entry is read; any further entries are ignored.
        if (firstData == null) {
            // 没有资产区，只有基础区的数据
            cardBg?.let {
                val gradientDrawable = GradientDrawable()
                CardUtilsV4.addGradientColor(gradientDrawable, cardData, Color.WHITE)
                // GradientDrawable radii come in x/y pairs for top-left, top-right, bottom-right
                // and bottom-left. All bottom corners stay rounded because no asset strip is drawn
                // below.
                gradientDrawable.cornerRadii = floatArrayOf(defRadius, defRadius, preCount, preCount, defRadius, defRadius, defRadius, defRadius)
                it.background = gradientDrawable
            }
            // 无资产数据
            holder.setGone(R.id.rl_resource)
        } else {
            // 基础数据+资产数据
            cardBg?.let {
                val gradientDrawable = GradientDrawable()
                CardUtilsV4.addGradientColor(gradientDrawable, cardData, Color.WHITE)
                // The bottom corners are 0 because the asset strip below supplies the bottom
                // rounding: configResource gives the strip square top corners and preRadius bottom
                // corners.
                gradientDrawable.cornerRadii = floatArrayOf(defRadius, defRadius, preCount, preCount, 0f, 0f, 0f, 0f)
                it.background = gradientDrawable
            }

            // cardBg is passed so configResource can wait for its layout before measuring and
            // animating.
            configResource(holder, data, cardData, firstData, cardBg, defRadius)
        }
        // 卡片跳转链接
        val link = AtomicReference<String?>(cardData.linkUrl)
        // When the card's own link is null or empty, the button's link is used instead. The card
        // click is set only when one of them is non-empty, and it is cleared otherwise.
        if (link.get().isNullOrEmpty()) {
            val button = cardData.button
            link.set(button?.linkUrl)
        }
        if (link.get().isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.click(FinanceBinderOnBindCardDataClosure6(data, cardData, link))
        }
        // 记录卡片数据
        CardUtilsV4.notifyRecord(cardData)
    }

    /**
     * Handles partial updates. A payload equal to payLoadShow or payLoadHidden switches between
     * the amount text and the eye image, and any other payload is ignored. Both cases act only
     * when the raw amount JSON has needHidden set to true, so cards that never hide their amount
     * are left unchanged.
     */
    override fun onUpdateData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        data: CardInfo?,
        itemPosition: Int,
        payLoads: MutableList<Any>,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        payLoads.forEach {
            when (it) {
                ContentItemPayLoads.payLoadShow -> {
                    if (preHandleUpdate(data)) {
                        holder.setGone(R.id.img_show)
                        holder.setVisible(R.id.tv_amount)
                    }
                }
                ContentItemPayLoads.payLoadHidden -> {
                    if (preHandleUpdate(data)) {
                        holder.setVisible(R.id.img_show)
                        // INVISIBLE rather than GONE keeps the amount's space in the layout while
                        // it is hidden; configBigCard uses the same pairing.
                        holder.setInvisible(R.id.tv_amount)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 大卡片的配置
     * @param holder 视图控制器
     * @param cardInfo 卡片实体
     * @param cardData 大卡数据
     * @param preRadius 背景图的圆角
     */
    private fun configBigCard(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        cardInfo: WalletCardInfo,
        cardData: WalletCardData,
        preRadius: Float
    ) {
        // A bgOnRight of 1 uses the right image view; any other value, including null, uses the
        // left one. The unused view is hidden first, so switching sides on a later bind leaves no
        // stale image.
        val bgImg = if (cardData.bgOnRight == 1) {
            // 右侧背景图
            holder.setGone(R.id.iv_bg)
            holder.getView(R.id.iv_bg_r) as? ImageView
        } else {
            // 左侧背景图
            holder.setGone(R.id.iv_bg_r)
            holder.getView(R.id.iv_bg) as? ImageView
        }
        bgImg?.let {
            // An empty URL hides the chosen view instead of loading nothing into it.
            if (cardData.bgPicUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                GlideUtils.loadLeftRoundImage(it.context, cardData.bgPicUrl, preRadius, it)
            }
        }
        // 金额区域的视图
        holder.setGone(R.id.iv_close, R.id.iv_bg_mask)
        // The close icon and mask belong to the small layout and are hidden here; configSmallCard
        // does the reverse.
        holder.setVisible(R.id.cl_big_content)
        // 右下角的逻辑
        val amountToIcon: Int
        // Each branch shows one of the two button views and hides the other. Brazil clients get
        // bottom_coupon with a right-hand drawable, and other clients get bottom_coupon_parent as
        // a full-width button. amountToIcon holds the eye image for that layout.
        val bottomRightBtn: TextView?
        if (HomeItemTypeConfig.isBrazilClient()) {
            // 巴西使用带右侧图标的按钮
            holder.setGone(R.id.bottom_coupon_parent)
            bottomRightBtn = holder.getView(R.id.bottom_coupon) as? TextView
            if (bottomRightBtn != null) {
                bottomRightBtn.visibility = View.VISIBLE
                CardUtilsV4.configBtn(cardData.button, bottomRightBtn)
                bottomRightBtn.drawableRight(UiUtils.getDrawable(R.drawable.one_bg_be_in_top), 10f.dp2px().toInt(), 6f.dp2px().toInt())
                // A bubble click is forwarded with performClick, so it runs whatever listener
                // onBindCardData later sets on the card, or does nothing when none is set.
                bottomRightBtn.bindBubble(
                    cardInfo.functionComponent?.bubbleEntry,
                    "wallet-home-v4",
                    logData = CardUtilsV4.bubbleLogData,
                    onClick = {
                        // 气泡点击转发给整个卡片
                        holder.itemView.performClick()
                    }
                )
            }
            amountToIcon = R.drawable.one_icon_bg_left
        } else {
            // 巴西以外的区域使用整行按钮
            holder.setGone(R.id.bottom_coupon)
            bottomRightBtn = holder.getView(R.id.bottom_coupon_parent) as? TextView
            if (bottomRightBtn != null) {
                bottomRightBtn.visibility = View.VISIBLE
                CardUtilsV4.configFullBtn(cardData.button, bottomRightBtn, cornerRadius = 15f.dp2px())
                bottomRightBtn.bindBubble(
                    cardInfo.functionComponent?.bubbleEntry,
                    "wallet-home-v4",
                    logData = CardUtilsV4.bubbleLogData,
                    onClick = {
                        // 气泡点击转发给整个卡片
                        holder.itemView.performClick()
                    }
                )
            }
            amountToIcon = R.drawable.one_icon_bg_center
        }
        // 金额展示区域
        val amountTxt = holder.getView(R.id.tv_amount) as? TextView
        val amountImg = holder.getView(R.id.img_show) as? ImageView
        amountImg?.setImageResource(amountToIcon)
        val dataAmount = cardData.amount
        // An amountNumberFlag of exactly 1 requests two-line display, and 16f is then passed
        // instead of 22f.
        val needTwoLineDisplay = (dataAmount?.amountNumberFlag == 1)
        // 配置金额
        CardUtilsV4.configAmount(dataAmount, amountTxt, if (needTwoLineDisplay) 16f else 22f)
        // 金额区域的眼睛展示逻辑
        if (dataAmount != null && dataAmount.needHidden) {
            // When needHidden is true, the global show state decides: if shown, the text is
            // visible and the eye is gone; if hidden, the eye is visible and the text is
            // INVISIBLE. Without needHidden the eye is always gone and the text visibility is not
            // changed here.
            if (WalletHomeAmountStatus.isShowAmount()) {
                // 当前展示金额
                amountImg?.visibility = View.GONE
                amountTxt?.visibility = View.VISIBLE
            } else {
                // 当前不展示金额
                amountImg?.visibility = View.VISIBLE
                amountTxt?.visibility = View.INVISIBLE
            }
        } else {
            amountImg?.visibility = View.GONE
        }
        val bgContainer = holder.getView(R.id.amount_bg_container)
        // Posted because the container has no width until layout. After layout, the text's
        // maxWidth is capped at the container width, and it is set only when the value differs,
        // which avoids a needless relayout.
        bgContainer?.post {
            if (amountTxt != null && amountTxt.maxWidth != bgContainer.width) {
                amountTxt.maxWidth = bgContainer.width
            }
        }
    }

    /**
     * 资产区域的数据配置，底部有一个倒三角
     * @param holder 视图获取器
     * @param cardInfo 整个卡的数据
     * @param cardData 卡片的公共区数据
     * @param data 资产区域的数据
     * @param cardBg 整个卡片的背景视图
     * @param preRadius 圆角大小
     */
    private fun configResource(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        cardInfo: WalletCardInfo,
        cardData: WalletCardData,
        data: WalletCardData,
        cardBg: View?,
        preRadius: Float
    ) {
        // Without the strip view, nothing further runs, and no animation type is saved.
        val resourceLayout = holder.getView(R.id.rl_resource) ?: return
        // Hidden first and made visible only in the posted block, so the strip appears after the
        // card has been laid out. The type saved next is what handleResourceData reads, so when
        // several cards carry a list, this card loses its subEntryList next time.
        resourceLayout.visibility = View.GONE
        // 保存展示动画的资产卡片类型
        HomeSpUtilV4.saveAnimAssetCard(cardInfo.type)
        // 资产区域的自定义颜色背景
        val gradientDrawable = GradientDrawable()
        // The strip color is parsed from the asset entry's bgColor with -1 as the fallback. The
        // strip has square top corners and preRadius bottom corners. The triangle instead takes
        // the outer card's bgColor and endBgColor.
        AssitHookUtil.setColor(gradientDrawable, ColorsUtils.parseColor(data.bgColor, -1))
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, preRadius, preRadius, preRadius, preRadius)
        resourceLayout.background = gradientDrawable
        // 倒三角区域
        (holder.getView(R.id.bottom_triangle) as? ResourceBottomTriangle)?.setBgColor(ColorsUtils.parseColor(cardData.bgColor, -1), ColorsUtils.parseColor(cardData.endBgColor, -1))
        //Title
        CardUtilsV4.configTitle(data.title, holder.getView(R.id.iv_left_top) as? TextView)
        //SubTitle
        CardUtilsV4.configTitle(data.subTitle, holder.getView(R.id.iv_left_bottom) as? TextView)
        //右侧背景图
        (holder.getView(R.id.iv_right_bottom) as? ImageView)?.let {
            if (data.bgPicUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                GlideUtils.loadRightBottomRoundImage(it.context, data.bgPicUrl, preRadius, it)
            }
        }
        //点击事件
        if (data.linkUrl.isNullOrEmpty()) {
            // An empty link clears any listener left from an earlier bind.
            resourceLayout.setOnClickListener(null)
        } else {
            resourceLayout.click(FinanceBinderConfigResourceClosure3(cardInfo, data))
        }
        cardBg?.post {
            // 等布局完成后展示资产区域
            resourceLayout.visibility = View.VISIBLE
            // y is the bottom edge of cardBg on screen, measured after layout, and is handed along
            // with the strip to the update listener.
            val sideAreaTop = IntArray(2)
            cardBg.getLocationOnScreen(sideAreaTop)
            val y = sideAreaTop[1] + cardBg.height
            // 资产区域的展开动画
            val animator = ValueAnimator.ofInt(0, 52f.dp2pxInt())
            animator.duration = 300
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener(FinanceBinderConfigResourceClosure4x1x1(resourceLayout, y))
            animator.start()
        }
        // The asset entry is recorded here, in addition to the outer card that onBindCardData
        // records.
        CardUtilsV4.notifyRecord(data)
    }


    /**
     * 小卡片的配置
     * @param holder 视图控制栈
     * @param cardInfo 卡片信息
     * @param cardData 卡片的data
     * @param preRadius 圆角配置
     */
    private fun configSmallCard(
        adapter: HomeScrollContentAdapter<CardInfo>,
        position: Int,
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        cardInfo: WalletCardInfo,
        cardData: WalletCardData,
        preRadius: Float
    ) {
        // 小卡片要设置右侧背景
        (holder.getView(R.id.iv_bg_r) as? ImageView)?.let {
            // Small cards always use the right background view; the left one, iv_bg, is hidden
            // below.
            if (cardData.bgPicUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                GlideUtils.loadRightRoundImage(it.context, cardData.bgPicUrl, preRadius, it)
            }
        }
        // 隐藏那些需要隐藏的部分
        holder.setGone(
            R.id.iv_bg, R.id.cl_big_content,
            R.id.tv_amount, R.id.img_show,
            R.id.bottom_coupon_parent, R.id.bottom_coupon
        )
        // 展示需要展示的部分
        holder.setVisible(R.id.iv_bg_mask)
        // 添加关闭的点击事件
        val closeIv = holder.getView(R.id.iv_close)
        // The hidden and shown views are already set at this point, so a missing close view skips
        // only the close handling.
        if (closeIv == null) {
            // closeIv 不存在，就不需要处理关闭事件了
            return
        }
        // Comparing with true makes a null hideClose count as showing the button.
        if (cardData.hideClose == true) {
            // 不展示关闭按钮
            closeIv.visibility = View.GONE
            return
        }
        closeIv.visibility = View.VISIBLE
        // 关闭按钮的点击事件
        val action = FinanceBinderConfigSmallCardClosure2x1(cardData, cardInfo, this, adapter, position)
        closeIv.click(action)
    }

    // 读取amount中的needHidden
    private fun preHandleUpdate(data: CardInfo?): Boolean {
        // Reads needHidden from the raw CardInfo JSON, not from the transformed WalletCardInfo.
        // Null data, a missing amount object or a missing flag all give false.
        data ?: return false
        val dataData = data.data ?: return false
        val knockNeed = dataData.getJsonObjectByKey("amount")?.getBooleanByKey("needHidden")
        return knockNeed ?: false
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        // Inflates with the parent's context and ignores the passed inflater and viewType.
        // attachToRoot is false so the adapter attaches the view itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.one_wallet_content_item_v4_finance, parent, false)
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        HomeV4TracerManager.trackFinanceCardSw(localData)
    }

    override fun transCardInfo(data: CardInfo?): WalletCardInfo? {
        // Conversion of the raw card to WalletCardInfo is left to CardUtilsV4.transInfo.
        return CardUtilsV4.transInfo(data)
    }

    /*** 点击关闭的逻辑，要弹出一个弹窗*/
    internal fun showCloseDialog(
        context: Context, adapter: HomeScrollContentAdapter<CardInfo>,
        position: Int, cardInfo: WalletCardInfo
    ) {
        // Returns without showing anything unless functionComponent has closeData containing a
        // popUp object. Internal visibility lets other classes in the module call this method.
        val closeData = cardInfo.functionComponent?.closeData ?: return
        val popData = closeData.getJsonObjectByKey("popUp") ?: return
        val dialog = WalletDialog.createDrawer(context)
        val builder = WalletDrawerContent.Builder()
        // The title, content and button texts come straight from the popUp keys title, subTitle,
        // cancelText and confirmText.
        builder.setTitle(popData.getStringByKey("title"))
        builder.setContent(popData.getStringByKey("subTitle"))
        builder.setShowClose(true)
        builder.setHorizontalAction(true)
        // The close icon and both buttons each get their own closure holding the dialog. Only the
        // confirm closure also receives the adapter and position.
        builder.setCloseClickListener(CardUtilsV4.clickListener(FinanceBinderShowCloseDialogClosure1x1(cardInfo, dialog)))
        builder.setFirstBtnText(popData.getStringByKey("cancelText"))
        builder.setFirstClickListener(CardUtilsV4.clickListener(FinanceBinderShowCloseDialogClosure1x2(cardInfo, dialog)))
        builder.setSecondBtnText(popData.getStringByKey("confirmText"))
        builder.setSecondClickListener(CardUtilsV4.clickListener(FinanceBinderShowCloseDialogClosure1x3(cardInfo, adapter, position, dialog)))
        // The content is built with the same context as the dialog before show is called.
        dialog.setContentView(builder.build(context))
        dialog.show()
    }
}
