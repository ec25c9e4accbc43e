/*
 * A wallet home card built on ConstraintLayout: init inflates the layout, finds the child views
 * and gives the card a rounded gradient background, and setData then binds one CardInfo onto them.
 * setData stores the card, card list, menus and symbol flag in fields that setHidden and
 * onExposure read later, so both depend on a prior setData call. Whether amounts are masked is
 * read from and saved to WalletHomeAmountStatus, and a toggle is passed out through
 * OnHiddenChangeListener. Each click routes through RouterFacade or WebUrlDispatcher and then
 * sends a tracking event.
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

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.OnHiddenChangeListener
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.drawableRight
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.web.WebUrlDispatcher

import app.router.RouterFacade

/**
 * 钱包首页小资产卡片
 */
class SmallAssetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kept so setHidden can redraw the subtitle and amount later. It stays null until setData
     * runs, and setHidden then returns early.
     */
    private var cardInfo: CardInfo? = null
    private var cardList: List<CardInfo>? = null
    private var menuList: List<CardMenu>? = null
    /**
     * Decides whether setHidden hands mTvSymbol to configContentText or passes null instead.
     */
    private var showSymbol = false
    private val mIvBg: ImageView
    internal val mTvTitle: TextView
    private val mIvHidden: ImageView
    private val mTvSymbol: TextView
    private val mTvContent: TextView
    private val mIvSubTitle: ImageView
    private val mTvSubTitle: TextView
    private val mTvBtn: TextView
    private val mTvApply: TextView
    private val mTvLabel: TextView
    fun setData(
        cardInfo: CardInfo?,
        cardList: List<CardInfo>,
        adapter: HomeContentAdapter?,
        menuList: List<CardMenu>?,
        showLeftArrow: Boolean = false,
        showSymbol: Boolean = false,
        listener: OnHiddenChangeListener?
    ) {
        // These fields are assigned before the null check, so after a null bind, setHidden and
        // onExposure also see the null card.
        this.cardInfo = cardInfo
        this.cardList = cardList
        this.menuList = menuList
        this.showSymbol = showSymbol
        // A null card hides the whole view and returns. Children and listeners from an earlier
        // bind are left as they were.
        if (cardInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (TextUtils.isEmpty(cardInfo.bgPicUrl)) {
            mIvBg.visibility = View.GONE
        } else {
            mIvBg.visibility = View.VISIBLE
            // The 14dp radius is the same one the card background uses in init.
            GlideUtils.loadRightBottomRoundImage(mIvBg.context, cardInfo.bgPicUrl, UIUtil.dp2pxF(14f), mIvBg)
        }
        ContentItemHolderFactory.bindRichText(mTvTitle, cardInfo.title?.text)
        RedPointSpUtil.configRedPoint(mTvTitle, cardInfo.tipInfo)
        if (showSymbol) {
            mTvSymbol.visibility = View.VISIBLE
        } else {
            mTvSymbol.visibility = View.GONE
        }
        // Only type "balance" gets the eye toggle and router navigation. Every other type opens
        // its links through WebUrlDispatcher.
        val isBalanceCard = cardInfo.type == "balance"
        val showAmount = WalletHomeAmountStatus.isShowAmount()
        if (isBalanceCard) {
            mIvHidden.visibility = View.VISIBLE
            CardUtils.configHiddenImage(mIvHidden, showAmount)
            mIvHidden.setOnClickListener {
                // The stored status is read again on each tap rather than reusing the captured
                // showAmount, so repeated taps keep alternating. The new value is saved, the icon
                // is updated, this card is redrawn and the listener is notified.
                val show = !WalletHomeAmountStatus.isShowAmount()
                WalletHomeAmountStatus.saveAmountStatus(show)
                CardUtils.configHiddenImage(mIvHidden, show)
                setHidden(show)
                listener?.onHiddenChange(show)
                HomeV3TracerManager.trackHomeCommonCardClickV3(
                    "balance_eye",
                    cardInfo,
                    cardList,
                    true,
                    menuList
                )
            }
        } else {
            mIvHidden.visibility = View.GONE
        }
        // This runs for every card type, so non-balance cards also follow the stored masking state
        // even though they have no eye icon.
        setHidden(showAmount)
        if (TextUtils.isEmpty(cardInfo.subTitle?.iconUrl)) {
            mIvSubTitle.visibility = View.GONE
        } else {
            mIvSubTitle.visibility = View.VISIBLE
            GlideUtils.with2load2into(mIvSubTitle.context, cardInfo.subTitle?.iconUrl, mIvSubTitle)
        }
        val tag = cardInfo.tag
        // The label shows only when the tag, its text object and that object's string are all
        // present and non-empty.
        if (null != tag && null != tag.text && !TextUtils.isEmpty(tag.text?.text)) {
            mTvLabel.visibility = View.VISIBLE
            tag.text?.bindTextView(mTvLabel, null)
            mTvLabel.background = GradientDrawable().apply {
                setColor(
                    ColorsUtils.parseColor(
                        tag.bgColor
                    )
                )
                val leftRadius = UIUtil.dp2pxF(10f)
                val rightRadius = UIUtil.dp2pxF(14f)
                // Corners go in the order top-left, top-right, bottom-right, bottom-left, each as
                // an x,y pair. That gives 10dp top-left, 14dp top-right, a square bottom-right and
                // 10dp bottom-left.
                cornerRadii = floatArrayOf(
                    leftRadius, leftRadius,
                    rightRadius, rightRadius,
                    0f, 0f,
                    leftRadius, leftRadius
                )
            }
            mTvLabel.click {
                RouterFacade.getRouter(tag.linkUrl).start(it.context)
                HomeV3TracerManager.trackHomeCommonCardClickV3(
                    "verify",
                    cardInfo,
                    cardList,
                    true,
                    menuList
                )
            }
        } else {
            // The text is cleared as well as hidden, so rebinding with a card that has no tag
            // leaves no earlier label text behind.
            mTvLabel.text = null
            mTvLabel.visibility = View.GONE
        }

        // Both branches below assign this, so the later non-null assertions always hold. It points
        // at whichever button view is visible.
        val actionView: TextView?
        if (showLeftArrow) {
            mTvApply.visibility = View.GONE
            mTvBtn.visibility = View.VISIBLE
            mTvBtn.text = cardInfo.button?.text
            // The text is white or black depending on the theme, so it contrasts with the
            // theme-coloured background set next.
            mTvBtn.setTextColor(
                if (UiUtils.isWhiteInThemeBg()) Color.WHITE else Color.BLACK
            )
            mTvBtn.background = GradientDrawable().apply {
                setColor(UiUtils.getThemeBgColor())
                cornerRadius = UIUtil.dp2pxF(15f)
            }
            actionView = mTvBtn
        } else {
            mTvBtn.visibility = View.GONE
            mTvApply.visibility = View.VISIBLE
            mTvApply.text = cardInfo.button?.text
            mTvApply.drawableRight(R.drawable.wallet_vec_right_arrow_c, UIUtil.dp2px(8f))
            actionView = mTvApply
        }

        // With no link, the listener is cleared so a rebound card does not keep an earlier
        // destination.
        if (TextUtils.isEmpty(cardInfo.button?.linkUrl)) {
            actionView!!.setOnClickListener(null)
        } else {
            actionView!!.click {
                // The navigation path follows the card type chosen above. The click also records
                // the red point as clicked and is tracked as "topup" for every type.
                if (isBalanceCard) {
                    RouterFacade.getRouter(cardInfo.button?.linkUrl).start(it.context)
                } else {
                    WebUrlDispatcher.dispatcher(it.context, cardInfo.button?.linkUrl)
                }
                RedPointSpUtil.configRedPointClick(mTvTitle, cardInfo.tipInfo)
                HomeV3TracerManager.trackHomeCommonCardClickV3(
                    "topup",
                    cardInfo,
                    cardList,
                    true,
                    menuList
                )
            }
        }
        // The bubble attaches to whichever action view this bind made visible.
        actionView.bindBubble(cardInfo.bubbleInfo, "wallet-home-v3")
        // The amount is clickable only when it has its own link. It always goes through the
        // router, even for non-balance cards.
        if (TextUtils.isEmpty(cardInfo.amount?.linkUrl)) {
            mTvContent.setOnClickListener(null)
        } else {
            mTvContent.click {
                RouterFacade.getRouter(cardInfo.amount?.linkUrl).start(it.context)
                HomeV3TracerManager.trackHomeCommonCardClickV3(
                    "amount",
                    cardInfo,
                    cardList,
                    true,
                    menuList
                )
            }
        }
        // A click on the whole card mirrors the action button: the same type-based routing, red
        // point handling and "topup" event, but using the card's own linkUrl.
        if (TextUtils.isEmpty(cardInfo.linkUrl)) {
            setOnClickListener(null)
        } else {
            click {
                if (isBalanceCard) {
                    RouterFacade.getRouter(cardInfo.linkUrl).start(it.context)
                } else {
                    WebUrlDispatcher.dispatcher(it.context, cardInfo.linkUrl)
                }
                RedPointSpUtil.configRedPointClick(mTvTitle, cardInfo.tipInfo)
                HomeV3TracerManager.trackHomeCommonCardClickV3("topup", cardInfo, cardList, true, menuList)
            }
        }
    }

    fun setHidden(show: Boolean) {
        // This does nothing until setData has bound a non-null card.
        val cardInfo = cardInfo ?: return
        // When show is false, CardUtils gets "* * * *" as the masked text for both the subtitle
        // and the amount. When it is true, the real values are passed through.
        CardUtils.configSubTitleText(
            mTvSubTitle,
            cardInfo.subTitle,
            show,
            "* * * *",
            UIUtil.dp2pxF(12f)
        )
        CardUtils.configContentText(
            if (showSymbol) mTvSymbol else null,
            mTvContent, cardInfo.amount, show, "* * * *"
        )
    }

    /**
     * 曝光
     */
    fun onExposure() {
        // The event uses whatever the last setData stored. Before any bind, all these values are
        // null.
        HomeV3TracerManager.trackHomeCommonCardSWV3(
            cardInfo,
            cardList,
            true,
            menuList
        )
    }

    init {
        // The layout must be inflated into this view before findViewById can fill the non-null
        // view fields declared above.
        inflate(context, R.layout.wallet_global_home_v3_small_assets_view, this)
        mIvBg = findViewById(R.id.iv_bg)
        mTvTitle = findViewById(R.id.tv_title)
        mIvHidden = findViewById(R.id.iv_hidden)
        mTvSymbol = findViewById(R.id.tv_symbol)
        mTvContent = findViewById(R.id.tv_content)
        mIvSubTitle = findViewById(R.id.iv_sub_title)
        mTvSubTitle = findViewById(R.id.tv_sub_title)
        mTvBtn = findViewById(R.id.tv_btn)
        mTvApply = findViewById(R.id.tv_apply)
        mTvLabel = findViewById(R.id.tv_label)

        // A left-to-right gradient between two light colours, rounded to 14dp. setData never
        // replaces this background.
        val bgDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#FFFCFA"),
                Color.parseColor("#FFFBF9")
            )
        )
        bgDrawable.cornerRadius = UIUtil.dp2pxF(14f)
        background = bgDrawable
    }
}
