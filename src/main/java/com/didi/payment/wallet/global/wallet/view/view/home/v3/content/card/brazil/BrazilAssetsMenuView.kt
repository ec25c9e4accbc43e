/*
 * A ConstraintLayout that shows one menu entry of a Brazil assets card: an icon, a rich-text title
 * and number, an optional tip and a masked placeholder. setData stores the CardMenu, fills the
 * views, attaches bubbles and the click handler, then applies the saved amount visibility.
 * setHidden and configHidden swap the number with the placeholder and manage the red point. All of
 * these and the click path read the stored cardMenu, so setData has to run first.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet_ui.bubble.bindBubble

import app.router.RouterFacade

class BrazilAssetsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mIvMenu: ImageView
    private val mTvMenuTitle: TextView
    private val mTvMenuContent: TextView
    private val mTvMenuHidden: TextView
    private val mTvMenuTips: TextView

    /**
     * Set by setData, possibly to null, and read later by setHidden, configHidden and
     * handleItemClick.
     */
    private var cardMenu: CardMenu? = null

    init {
        View.inflate(context, R.layout.layout_basset_menu, this)

        mIvMenu = this.findViewById(R.id.iv_menu)
        mTvMenuTitle = this.findViewById(R.id.tv_menu_title)
        mTvMenuContent = this.findViewById(R.id.tv_menu_content)
        mTvMenuHidden = this.findViewById(R.id.tv_menu_hidden)
        mTvMenuTips = this.findViewById(R.id.tv_menu_tips)
    }

    fun setData(cardMenu: CardMenu?, menuList: List<CardMenu>, cardInfo: CardInfo?) {
        this.cardMenu = cardMenu
        // A null menu hides the whole view and returns early, so children and the click listener
        // keep whatever an earlier bind left.
        if (cardMenu == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE

        if (TextUtils.isEmpty(cardMenu.leftIcon)) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
            mIvMenu.visibility = View.INVISIBLE
        } else {
            mIvMenu.visibility = View.VISIBLE
            GlideUtils.with2load2into(mIvMenu.context, cardMenu.leftIcon, mIvMenu)
        }

        // Bubbles are bound only for "bankcard" with an icon (on the icon) and for "coupon" with a
        // title (on the title). Tapping a bubble runs the same click path as the row.
        when (cardMenu.type) {
            "bankcard" -> {
                if (!TextUtils.isEmpty(cardMenu.leftIcon)) {
                    // 气泡
                    mIvMenu.bindBubble(cardMenu.bubbleInfo, "wallet-home-v3", onClick = {
                        handleItemClick(cardMenu, menuList, cardInfo)
                    })
                }
            }
            "coupon" -> {
                if (cardMenu.title != null) {
                    mTvMenuTitle.bindBubble(cardMenu.bubbleInfo, "wallet-home-v3", onClick = {
                        handleItemClick(cardMenu, menuList, cardInfo)
                    })
                }
            }
        }
        ContentItemHolderFactory.bindRichText(mTvMenuTitle, cardMenu.title)
        ContentItemHolderFactory.bindRichText(mTvMenuContent, cardMenu.number)

        if (cardMenu.tipText == null) {
            mTvMenuTips.visibility = View.GONE
        } else {
            mTvMenuTips.visibility = View.VISIBLE
            ContentItemHolderFactory.bindRichText(mTvMenuTips, cardMenu.tipText)
        }

        // This runs after the texts are bound, so masking and the red point follow the current
        // global show-amount setting.
        configHidden(WalletHomeAmountStatus.isShowAmount())

        // An empty link clears any listener left from an earlier bind, so the row stops being
        // clickable.
        if (TextUtils.isEmpty(cardMenu.linkUrl)) {
            setOnClickListener(null)
        } else {
            click {
                handleItemClick(cardMenu, menuList, cardInfo)
            }
        }
    }

    /**
     * 展现红点状态
     */
    fun setHidden(hidden: Boolean) {
        // A true argument reveals the number. The red point is shown if RedPointSpUtil reports it
        // configured for tipInfo; otherwise it is configured. A false argument masks the number
        // and removes the red point.
        if (hidden) {
            mTvMenuHidden.visibility = View.INVISIBLE
            mTvMenuContent.visibility = View.VISIBLE

            if (RedPointSpUtil.isRedPointConfigured(cardMenu?.tipInfo)) {
                RedPointSpUtil.showRedPoint(mTvMenuContent, cardMenu?.tipInfo)
            } else {
                RedPointSpUtil.configRedPoint(mTvMenuContent, cardMenu?.tipInfo)
            }
        } else {
            // The placeholder appears only when there is a number to mask; for example, an empty
            // number text leaves both views invisible.
            if (TextUtils.isEmpty(cardMenu?.number?.text)) {
                mTvMenuHidden.visibility = View.INVISIBLE
            } else {
                mTvMenuHidden.visibility = View.VISIBLE
            }
            mTvMenuContent.visibility = View.INVISIBLE
            RedPointSpUtil.hideRedPoint(mTvMenuContent)
        }
    }

    /**
     * Masks the same way as setHidden, but the shown case always goes through configRedPoint and
     * does not check whether the red point is already configured.
     */
    private fun configHidden(shown: Boolean) {
        if (shown) { // 展开
            mTvMenuHidden.visibility = View.INVISIBLE
            mTvMenuContent.visibility = View.VISIBLE

            RedPointSpUtil.configRedPoint(mTvMenuContent, cardMenu?.tipInfo)
        } else {
            if (TextUtils.isEmpty(cardMenu?.number?.text)) {
                mTvMenuHidden.visibility = View.INVISIBLE
            } else {
                mTvMenuHidden.visibility = View.VISIBLE
            }
            mTvMenuContent.visibility = View.INVISIBLE

            RedPointSpUtil.hideRedPoint(mTvMenuContent)
        }
    }

    private fun handleItemClick(
        cardMenu: CardMenu,
        menuList: List<CardMenu>,
        cardInfo: CardInfo?,
    ) {
        // Checks the stored field, not the parameter, so a click captured in an earlier bind does
        // nothing once setData has received null.
        if (this.cardMenu == null) {
            this.visibility = View.GONE
            return
        }

        RouterFacade.getRouter(cardMenu.linkUrl)
            .startWithCallback(context, RouterKtx.WalletRouterCallBack())
        RedPointSpUtil.configRedPointClick(mTvMenuContent, cardMenu.tipInfo)

        // The tracking label comes from the menu type: "bankcard" logs "cardbind", "coupon" logs
        // "coupon", and any other type logs an empty string.
        HomeV3TracerManager.trackBalanceCardClickV3(
            when {
                TextUtils.equals(cardMenu.type, "bankcard") -> {
                    "cardbind"
                }

                TextUtils.equals(cardMenu.type, "coupon") -> {
                    "coupon"
                }

                else -> {
                    ""
                }
            }, cardInfo, true, menuList
        )
    }

}
