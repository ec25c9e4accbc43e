/*
 * Renders the old-style KYC card from KycData: title, subtitle and a right-hand image, each hidden
 * when its data is missing. The title gets a 12dp arrow tinted with itemInfo.color, attached after
 * its text through PayEvleDex.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.widget

import com.didi.payment.wallet.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet_ui.UiUtils

class OldKycStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Must stay above the findViewById properties, since Kotlin runs initializers in
        // declaration order and the lookups need the inflated layout.
        inflate(context, R.layout.global_wallet_kyc_od_container_layout, this)
    }

    private val titleView = findViewById<TextView>(R.id.tv_title)
    private val subTitleView = findViewById<TextView>(R.id.tv_sub_title)
    private val rightImg = findViewById<ImageView>(R.id.img_right)

    fun inflateOldKycStyle(itemInfo: KycData) {
        if (!itemInfo.title?.text.isNullOrEmpty()) {
            titleView.visibility = View.VISIBLE
            //标题和副标题都存在时只占一行
            titleView.maxLines = if (itemInfo.subTitle?.text.isNullOrEmpty()) 2 else 1
            // The arrow is 12dp and is passed as a tail image together with half its size, 6dp at
            // 12dp, to PayEvleDex.withTailImage.
            val iconSize = UIUtil.dp2px(12f)
            val imageDrawable = UiUtils.getTintDrawableWithBound(
                resId = R.drawable.home_check_detail_arrow,
                color = ColorsUtils.parseColor(itemInfo.color, "#754D00"), size = iconSize
            )
            // iconSize / 2 is integer division, so an odd pixel size is truncated, e.g. 33 px
            // gives 16.
            val evleDex = PayEvleDex.withTailImage(imageDrawable, iconSize / 2)
            itemInfo.title?.bindTextView(titleView, evleDex)
        } else{
            titleView.visibility = View.GONE
        }
        // Unlike the title, the subtitle is bound without a tail image.
        if (!itemInfo.subTitle?.text.isNullOrEmpty()){
            subTitleView.visibility = View.VISIBLE
            itemInfo.subTitle?.bindTextView(subTitleView, null)
        }else{
            subTitleView.visibility = View.GONE
        }
        // A null or empty iconUrl hides the image, so no image from a previous bind stays visible.
        if (itemInfo.iconUrl.isNullOrEmpty()){
            rightImg.visibility = View.GONE
        }else{
            rightImg.visibility = View.VISIBLE
            // The image is loaded with a 16dp value converted to float pixels by dp2pxF.
            GlideUtils.loadRightRoundImage(
                rightImg.context, itemInfo.iconUrl,
                UIUtil.dp2pxF(16f), rightImg
            )
        }
    }

}
