/*
 * Shows a wallet balance card as a ConstraintLayout that inflates its own layout and paints itself
 * a rounded gradient background. setData fills it from a CardInfo: it hides the view when there is
 * no card, otherwise it binds the title, the amount (masked when the shared amount-visibility
 * status is off), the red point, the button and the click routes. The eye icon flips that stored
 * status, redraws the masked texts and tells the listener. onExposure reports the cardInfo and
 * menuList kept by the last setData call.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.asset

import com.didi.payment.wallet.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.router.RouterFacade
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.OnHiddenChangeListener
import com.didi.payment.wallet_ui.bubble.bindBubble

class BigAssetsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kept only so onExposure can report the card that was last bound.
     */
    private var cardInfo : CardInfo? = null
    private var menuList : List<CardMenu>? = null

    internal var mTvTitle: TextView
    private var mIvHidden: ImageView
    private var mTvBtn : TextView
    private var mTvSubTitle : TextView
    private var mTvContent: TextView
    private var mTvSymbol : TextView

    init {
        View.inflate(context, R.layout.home_item_content_big_assets, this)
        mTvTitle = findViewById(R.id.tv_title)
        mIvHidden = findViewById(R.id.iv_is_hidden)
        mTvBtn = findViewById(R.id.tv_topup)
        mTvSubTitle = findViewById(R.id.tv_subtitle)
        mTvContent = findViewById(R.id.tv_content)
        mTvSymbol = findViewById(R.id.tv_symbol)

        // Left-to-right gradient between two near-white colors, with 14dp rounded corners.
        var drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor("#FFFCFA"), Color.parseColor("#FFFBF9")))
        drawable.cornerRadius = UIUtil.dp2pxF(14f)
        background = drawable
    }

    /**
     * Shows both the subtitle and the amount, or replaces both with the "* * * *" mask when
     * isShowAmount is false.
     */
    private fun handleHiddenView(cardInfo: CardInfo, isShowAmount: Boolean) {
        CardUtils.configSubTitleText(mTvSubTitle, cardInfo.subTitle, isShowAmount, "* * * *", UIUtil.dp2pxF(12f))
        CardUtils.configContentText(mTvSymbol, mTvContent, cardInfo.amount, isShowAmount, "* * * *")
    }

    /**
     * Fields are stored before the null check, so a null card hides the view and also makes
     * onExposure report null.
     */
    fun setData(cardInfo: CardInfo?, adapter: HomeContentAdapter, menuList: List<CardMenu>?, hiddenChangeListener: OnHiddenChangeListener?) {
        this.cardInfo = cardInfo
        this.menuList = menuList
        if (cardInfo == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        ContentItemHolderFactory.bindRichText(mTvTitle, cardInfo.title?.text)
        // Read once for the first render; the eye click reads the status again instead of reusing
        // this value.
        var isShowAmount = WalletHomeAmountStatus.isShowAmount()
        CardUtils.configHiddenImage(mIvHidden, isShowAmount)
        mIvHidden.setOnClickListener {
            // 隐藏或展示 1.更新sp 2.更新ui 3.通知监听者
            val mIsShow = !WalletHomeAmountStatus.isShowAmount()
            WalletHomeAmountStatus.saveAmountStatus(mIsShow)
            CardUtils.configHiddenImage(mIvHidden, mIsShow)
            handleHiddenView(cardInfo, mIsShow)
            hiddenChangeListener?.onHiddenChange(mIsShow)
            HomeV3TracerManager.trackBalanceCardClickV3("balance_eye", cardInfo, false, menuList)
        }
        handleHiddenView(cardInfo, isShowAmount)
        val amount = cardInfo.amount
        // Listeners are cleared when there is no link, so a reused view does not keep the previous
        // card's route.
        if (TextUtils.isEmpty(amount?.linkUrl)) {
            mTvContent.setOnClickListener(null)
        } else {
            mTvContent.click {
                RouterFacade.getRouter(amount?.linkUrl).open(it.context)
                HomeV3TracerManager.trackBalanceCardClickV3("amount", cardInfo, false, menuList)
            }
        }
        // The result is captured so the button click clears the red point only when one was
        // actually shown.
        val showRedPoint = RedPointSpUtil.configRedPoint(mTvTitle, cardInfo.tipInfo)
        mTvBtn.bindBubble(cardInfo.bubbleInfo, "wallet-home-v3")
        CardUtils.configButton(mTvBtn, cardInfo.button) {
            if (showRedPoint) {
                RedPointSpUtil.configRedPointClick(mTvTitle, cardInfo.tipInfo)
            }
            HomeV3TracerManager.trackBalanceCardClickV3("topup", cardInfo, false, menuList)
        }
        // A tap on the whole card opens its link and always clears the red point, unlike the
        // button, which clears it only when it was shown.
        if (TextUtils.isEmpty(cardInfo.linkUrl)) {
            setOnClickListener(null)
        } else {
            click {
                RouterFacade.getRouter(cardInfo.linkUrl).open(it.context)
                RedPointSpUtil.configRedPointClick(mTvTitle, cardInfo.tipInfo)
            }
        }
    }

    /**
     * Call after setData; before that, both tracked values are still null.
     */
    fun onExposure() {
        HomeV3TracerManager.trackBalanceCardSWV3(cardInfo, false, menuList)
    }
}
