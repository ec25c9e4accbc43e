/*
 * Shows one SKU entry as a card. The constructors inflate the layout into the view itself and look
 * up its child views, after which setData fills them from a WalletCardInfo. setData uses
 * isBrazilClient() to pick the icon slot and tag colour, loads the background picture, and sizes
 * the corners by whether a tag was shown. It then binds the text, bubble, click handling and
 * visibility record. The last bound entry stays in curData so the binder can read it for exposure
 * tracking.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import com.didi.payment.wallet.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt

class SkuBigItem : ConstraintLayout {
    private var mIvSkuIconLeft: ImageView
    private var mIvSkuIconRight: ImageView
    private var mTvSkuTitle: TextView
    private var mTvSkuSubtitle: TextView
    private var mTvSkuTag: TextView
    private var mIvSkuArrow: ImageView

    /**
     * Holds the entry from the last setData call that got past its null check, and stays null
     * until one does.
     */
    var curData: WalletCardInfo? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * Every shorter constructor delegates here, so the inflate and the view lookups run once
     * however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        View.inflate(context, R.layout.pay_wallet_best_sku_v4, this)

        mIvSkuIconLeft = findViewById(R.id.iv_sku_icon_left)
        mIvSkuIconRight = findViewById(R.id.iv_sku_icon_right)
        mTvSkuTitle = findViewById(R.id.tv_sku_title)
        mTvSkuSubtitle = findViewById(R.id.tv_sku_subtitle)
        mTvSkuTag = findViewById(R.id.tv_sku_tag)
        mIvSkuArrow = findViewById(R.id.iv_sku_arrow)
    }

    fun setData(parentCardData: WalletCardData, curData: WalletCardInfo?) {
        // Returns before changing anything when the entry or its data is null, so the view keeps
        // whatever it showed before.
        val data = curData?.data ?: return

        this.curData = curData
        val placeIconView: ImageView
        val tagColor: String
        // Only one icon slot is used and the other is hidden; the tag colour follows the same
        // branch.
        if(HomeItemTypeConfig.isBrazilClient()){
            mIvSkuIconRight.visibility = View.GONE
            placeIconView = mIvSkuIconLeft
            tagColor = "#00CCAA"
        }else {
            mIvSkuIconLeft.visibility = View.GONE
            placeIconView = mIvSkuIconRight
            tagColor = "#FFEADC"
        }
        // A null or empty bgPicUrl hides the chosen slot instead of loading an image into it.
        if(data.bgPicUrl.isNullOrEmpty()){
            placeIconView.visibility = View.GONE
        }else{
            placeIconView.visibility = View.VISIBLE
            GlideUtils.with2load2into(placeIconView.context, data.bgPicUrl, placeIconView)
        }
        val radius = 8.5f.dp2px()
        val hasTag = CardUtilsV4.configTag(data.tag, mTvSkuTag, tagColor, null, radius)
        // With a tag, the card corners take the same 8.5dp radius as the tag; without one they use
        // HomeItemTypeConfig.cornerRadius.
        background = CardUtilsV4.getCornerBg(Color.parseColor("#F7F9FA"), 0f, if(hasTag) radius else HomeItemTypeConfig.cornerRadius)
        mTvSkuTitle.text = data.title?.text?.text
        data.subTitle?.text?.bindTextView(mTvSkuSubtitle, null)
        bindBubble(curData.functionComponent?.bubbleEntry, "wallet-home-v4", logData = CardUtilsV4.bubbleLogData)
        //注册点击逻辑
        CardUtilsV4.configSkuClick(this, curData, parentCardData = parentCardData)
        //visible log
        CardUtilsV4.notifyRecord(data)
    }
}
