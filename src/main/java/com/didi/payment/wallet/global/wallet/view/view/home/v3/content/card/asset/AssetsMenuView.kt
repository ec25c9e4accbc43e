/*
 * Shows one asset menu entry: a title, an optional tip, an amount that can be masked, and a red
 * point on the amount; tapping it opens the entry's link. setData binds one CardMenu and stores
 * it. setHidden and the private configHidden both read that stored entry, so neither does anything
 * until setData has run with a non-null menu. Taps on the whole view and on the bubble both go to
 * handleItemClick, which routes, records the red point click and sends tracking.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.asset

import com.didi.payment.wallet.R
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.router.RouterFacade

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet_ui.bubble.bindBubble

class AssetsMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mTvTitle: TextView
    private var mTvTips: TextView
    private var mTvContent: TextView
    private var mTvContentHidden: TextView

    /**
     * Assigned at the start of setData even when null, so a later null bind makes setHidden and
     * configHidden do nothing.
     */
    private var cardMenu: CardMenu? = null

    init {
        inflate(context, R.layout.pg_view_recycler_item_assets_menu, this)
        mTvTitle = findViewById(R.id.tv_assets_menu_title)
        mTvTips = findViewById(R.id.tv_assets_menu_tips)
        mTvContent = findViewById(R.id.tv_assets_menu_content)
        mTvContentHidden = findViewById(R.id.tv_assets_menu_content_hidden)
    }

    fun setData(cardMenu: CardMenu?, menuList: List<CardMenu>?, cardInfo: CardInfo?) {
        this.cardMenu = cardMenu
        if (cardMenu == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ContentItemHolderFactory.bindRichText(mTvTitle, cardMenu.title)
        ContentItemHolderFactory.bindRichText(mTvContent, cardMenu.number)
        // The first masking state comes from the global show-amount setting, not from the card
        // views' toggle. setHidden changes it afterwards.
        configHidden(WalletHomeAmountStatus.isShowAmount())
        // The bubble is anchored to the tip text when there is one, and to the title otherwise.
        val view = when {
            TextUtils.isEmpty(cardMenu.tipText?.text) -> {
                mTvTips.visibility = View.GONE
                mTvTitle
            }
            else -> {
                mTvTips.visibility = View.VISIBLE
                ContentItemHolderFactory.bindRichText(mTvTips, cardMenu.tipText)
                mTvTips
            }
        }
        view.bindBubble(
            cardMenu.bubbleInfo, "wallet-home-v3",
            onClick = { handleItemClick(cardMenu, menuList, cardInfo) }
        )
        // With no link, the old listener is cleared so a recycled view does not open the previous
        // entry's link. The bubble's click calls handleItemClick either way.
        if (TextUtils.isEmpty(cardMenu.linkUrl)) {
            this.setOnClickListener(null)
        } else {
            this.click {
                handleItemClick(cardMenu, menuList, cardInfo)
            }
        }
    }

    fun setHidden(hidden: Boolean) {
        val cardMenu = cardMenu ?: return
        // A true flag shows the real amount and hides the masked text. A false flag shows the
        // masked text only when the entry has a number, keeps its space with INVISIBLE rather than
        // GONE, and removes the red point.
        if (hidden) {
            mTvContentHidden.visibility = View.INVISIBLE
            mTvContent.visibility = View.VISIBLE
            // Unlike configHidden, a red point that is already configured is only shown again
            // here, not configured afresh.
            if (RedPointSpUtil.isRedPointConfigured(cardMenu.tipInfo)) {
                RedPointSpUtil.showRedPoint(mTvContent, cardMenu.tipInfo)
            } else {
                RedPointSpUtil.configRedPoint(mTvContent, cardMenu.tipInfo )
            }
        } else {
            when {
                TextUtils.isEmpty(cardMenu.number?.text) -> {
                    mTvContentHidden.visibility = View.INVISIBLE
                }
                else -> {
                    mTvContentHidden.visibility = View.VISIBLE
                }
            }
            mTvContent.visibility = View.INVISIBLE
            RedPointSpUtil.hideRedPoint(mTvContent)
        }
    }

    private fun handleItemClick(cardMenu: CardMenu, menuList: List<CardMenu>?, info: CardInfo?) {
        val router = RouterFacade.getRouter(cardMenu.linkUrl)
        router.open(context)
        RedPointSpUtil.configRedPointClick(mTvContent, cardMenu.tipInfo)
        // The menu type maps to the tracking label: "bankcard" becomes "cardbind", "coupon" stays
        // "coupon", and any other type sends an empty label.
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
            }, info, kycInvalidate = false, cardMenuList = menuList
        )
    }

    /**
     * Uses the same visibility rules as setHidden, but always configures the red point when the
     * amount is shown.
     */
    private fun configHidden(hidden: Boolean) {
        val cardMenu = cardMenu ?: return
        if (hidden) {
            mTvContentHidden.visibility = View.INVISIBLE
            mTvContent.visibility = View.VISIBLE
            RedPointSpUtil.configRedPoint(mTvContent, cardMenu.tipInfo)
        } else {
            when {
                TextUtils.isEmpty(cardMenu.number?.text) -> {
                    mTvContentHidden.visibility = View.INVISIBLE
                }
                else -> {
                    mTvContentHidden.visibility = View.VISIBLE
                }
            }
            mTvContent.visibility = View.INVISIBLE
            RedPointSpUtil.hideRedPoint(mTvContent)
        }
    }
}
