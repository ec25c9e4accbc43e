/*
 * Renders the new-style KYC card from KycData, showing or hiding each part according to whether
 * its field is present. The parts are the background, highlight animation, left icon, title,
 * subtitle and trailing icon. A highlighted item also starts a repeating Lottie animation and
 * reports a record through FinResourceRequest on every bind. updateData lets the list pause and
 * hide that animation later through a payload, without a full rebind.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.widget

import com.didi.payment.wallet.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.didi.payment.base.finResource.FinResourceRequest
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet_ui.UiUtils
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class NewKycStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One request object per view, reused for every notifyRecord call made while binding.
     */
    private val finRequest = FinResourceRequest(context)

    init {
        // This init block must stay above the findViewById properties below: Kotlin runs
        // initializers in declaration order, so the lookups need the layout already inflated.
        inflate(context, R.layout.global_wallet_kyc_new_container_layout, this)
    }

    private val newStyleContainer = findViewById<ConstraintLayout>(R.id.new_style_container)

    private val containerBg = findViewById<ImageView>(R.id.iv_new_style_kyc_bg)
    private val lottieView = findViewById<LottieAnimationView>(R.id.lottie_container)
    private val leftImg = findViewById<ImageView>(R.id.img_left)
    private val titleView = findViewById<TextView>(R.id.tv_new_style_title)
    private val subTitleView = findViewById<TextView>(R.id.tv_new_style_sub_title)
    private val rightIcon = findViewById<ImageView>(R.id.arrow_right_icon)
    private val rightArrow = findViewById<ImageView>(R.id.arrow_right)

    fun inflateNewKycStyle(itemInfo: KycData) {
        newStyleContainer.visibility = View.VISIBLE
        // A null or empty backgroundUrl hides the background image entirely instead of loading
        // anything.
        if (!itemInfo.backgroundUrl.isNullOrEmpty()) {
            containerBg.visibility = View.VISIBLE
            GlideUtils.loadImageWithDefaultImg(
                containerBg.context, itemInfo.backgroundUrl,
                containerBg, R.drawable.global_wallet_home_kyc_new_style_bg
            )
        } else {
            containerBg.visibility = View.GONE
        }
        val info = itemInfo.highlightInfo
        if (info?.hitHighlight == true) {
            lottieView.apply {
                visibility = View.VISIBLE
                // repeatCount counts repeats after the first run, so the animation plays 10 times
                // in all unless updateData pauses it.
                repeatCount = 9
                playAnimation()
            }
            val extraParams = info.extraParams
            // Every bind with hitHighlight true sends this record again; missing extraParams pass
            // nulls, and the empty callback discards both success and failure.
            finRequest.notifyRecord(
                extraParams?.resourceId,
                extraParams?.planId,
                extraParams?.activityId,
                otherKey = extraParams?.otherKey,
                callback = object : RpcCallbacks.ResponseCallback<Any> {
                    override fun onSuccess(t: Any?) {
                    }

                    override fun onFailure(e: IOException?) {

                    }
                })
        } else {
            lottieView.visibility = View.GONE
        }
        if (itemInfo.iconUrl.isNullOrEmpty()) {
            leftImg.visibility = View.GONE
        } else {
            leftImg.visibility = View.VISIBLE
            GlideUtils.with2load2into(leftImg.context, itemInfo.iconUrl, leftImg)
        }
        if (itemInfo.title?.text.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            // A lone title may wrap to 2 lines; with a subtitle present it is limited to 1.
            titleView.maxLines = if (itemInfo.subTitle?.text.isNullOrEmpty()) 2 else 1
            itemInfo.title?.bindTextView(titleView, null)
        }
        if (itemInfo.subTitle?.text.isNullOrEmpty()) {
            subTitleView.visibility = View.GONE
        } else {
            subTitleView.visibility = View.VISIBLE
            itemInfo.subTitle?.bindTextView(subTitleView, null)
        }
        // Exactly one of the two right-side views is visible; the other is INVISIBLE rather than
        // GONE, so it still takes its space and the layout does not shift between the two cases.
        if (itemInfo.linkIcon.isNullOrEmpty()) {
            rightArrow.visibility = View.VISIBLE
            rightIcon.visibility = View.INVISIBLE
            val iconSize = UIUtil.dp2px(12f)
            // The built-in arrow is 12dp and tinted with itemInfo.color, with "#754D00" passed as
            // the fallback to parseColor.
            rightArrow.setImageDrawable(
                UiUtils.getTintDrawableWithBound(
                    resId = R.drawable.home_search_arrow_right,
                    color = ColorsUtils.parseColor(itemInfo.color, "#754D00"), size = iconSize
                )
            )
        } else {
            rightIcon.visibility = View.VISIBLE
            rightArrow.visibility = View.INVISIBLE
            GlideUtils.with2load2into(rightIcon.context, itemInfo.linkIcon, rightIcon)
        }
    }

    fun updateData(payloads: List<Any>) {
        payloads.forEach {
            // Only the view-pause payload is handled, and other payloads are ignored. The
            // animation is paused and hidden just when it is running, so repeated pause payloads
            // do nothing more. Only the next highlighted bind shows it again.
            if (it == ContentItemPayLoads.payLoadViewPause) {
                if (lottieView.isAnimating) {
                    lottieView.pauseAnimation()
                    lottieView.visibility = View.GONE
                }
            }
        }
    }

}
