/*
 * Renders the KYC card on the wallet home screen. transCardInfo stores the raw CardInfo in
 * mCardInfo and parses its data JSON into KycData. onBindCardData then applies that KycData to the
 * card's background, images, texts, highlight animation and click route, and reads mCardInfo for
 * the bubble entry, so the bubble comes from whichever card was parsed last. Exposure and taps are
 * logged through HomeV4TracerManager, and onUpdateData reacts to the pause payload by stopping the
 * highlight animation.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.kyc

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.finResource.FinResourceRequest
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didichuxing.foundation.rpc.RpcCallbacks
import app.router.RouterFacade
import java.io.IOException

/**
 * kyc卡片
 */
class KycBinder : HomeBinderV4<KycData>() {
    /**
     * Overwritten on every transCardInfo call, even with null; only the bubble step in
     * onBindCardData reads it.
     */
    private var mCardInfo: CardInfo? = null
    /**
     * Created once per binder from the application context and used only to report highlight
     * displays.
     */
    private val finRequest = FinResourceRequest(ApplicationContextProvider.getContext())

    override fun transCardInfo(cardInfo: CardInfo?): KycData? {
        mCardInfo = cardInfo
        // A null card or null data field yields null without parsing, and onBindCardData then
        // returns at its first line.
        return cardInfo?.data?.let {
            try {
                GsonKtx.gson.fromJson(it, KycData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        data: KycData?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        data ?: return
        holder.getView(R.id.id_cl_kyc_container)?.let { ivKycBg ->
            ivKycBg.post {
                val bg = GradientDrawable().apply {
                    cornerRadius = dp2px(20f)
                    // The fallback #181818 is passed to parseColor for when bgColor gives no
                    // usable color.
                    AssitHookUtil.setColor(this, ColorsUtils.parseColor(data.bgColor, Color.parseColor("#181818")))
                }
                ivKycBg.background = bg
            }
        }

        (holder.getView(R.id.id_iv_wallet_bg) as? ImageView)?.let {
            // A null or empty logoUrl hides the view, so a reused holder does not keep showing the
            // previous card's logo.
            if (data.logoUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                GlideUtils.with2load2into(it.context, data.logoUrl, it)
            }
        }

        (holder.getView(R.id.id_lav_kyc_anim) as? LottieAnimationView)?.let {
            // Only hitHighlight == true shows the animation; a null highlightInfo or false hides
            // it.
            if (data.highlightInfo?.hitHighlight == true) {
                it.visibility = View.VISIBLE
                // Nine repeats after the first run give ten plays in total.
                it.repeatCount = 9
                it.playAnimation()
                // A record is sent on every bind that shows the highlight, and both callbacks
                // ignore the result.
                finRequest.notifyRecord(
                    data.highlightInfo.extraParams?.resourceId,
                    data.highlightInfo.extraParams?.planId,
                    data.highlightInfo.extraParams?.activityId,
                    null,
                    data.highlightInfo.extraParams?.otherKey,
                    object : RpcCallbacks.ResponseCallback<Any?> {
                        override fun onSuccess(t: Any?) {
                        }

                        override fun onFailure(e: IOException?) {
                        }
                    })
            } else {
                it.visibility = View.GONE
            }
        }

        (holder.getView(R.id.id_iv_kyc_icon) as? ImageView)?.let {
            if (data.iconUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                GlideUtils.with2load2into(it.context, data.iconUrl, it)
            }
        }

        (holder.getView(R.id.id_iv_kyc_link_icon) as? ImageView)?.let {
            // Without linkIcon, a 12dp arrow tinted with data.color is drawn, with #754D00 as the
            // fallback; with linkIcon the view is resized to 24dp and loads that image. Both
            // branches set the size because holders are reused.
            if (data.linkIcon.isNullOrEmpty()) {
                val layoutParams = it.layoutParams
                layoutParams.width = dp2pxInt(12f)
                layoutParams.height = dp2pxInt(12f)
                it.layoutParams = layoutParams
                it.setImageDrawable(
                    UiUtils.getTintDrawable(
                        null,
                        R.drawable.wallet_home_icon_arrow_next_dark,
                        ColorsUtils.parseColor(data.color, "#754D00")
                    )
                )
            } else {
                val layoutParams = it.layoutParams
                layoutParams.width = dp2pxInt(24f)
                layoutParams.height = dp2pxInt(24f)
                it.layoutParams = layoutParams
                GlideUtils.with2load2into(it.context, data.linkIcon, it)
            }
        }

        (holder.getView(R.id.id_tv_kyc_title) as? TextView)?.let {
            // Unlike the subtitle, the title's visibility is never changed here; a null title
            // leaves the view as it is.
            data.title?.bindTextView(it, null)
        }

        (holder.getView(R.id.id_tv_kyc_subtitle) as? TextView)?.let {
            // Hidden when the subtitle or its text is null or empty.
            if (data.subTitle?.text.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                data.subTitle?.bindTextView(it, null)
            }
        }


        // Clearing the listener stops a reused holder from keeping the previous card's route.
        if (TextUtils.isEmpty(data.linkUrl)) {
            holder.itemView.setOnClickListener(null)
        } else {
            // The click is logged before the router opens linkUrl.
            holder.itemView.click {
                HomeV4TracerManager.trackKycCK(data)
                RouterFacade.build(data.linkUrl).start(
                    it.context,
                    RouterKtx.WalletRouterCallBack()
                )
            }
        }

        holder.itemView.apply {
            // The bubble entry comes from the stored CardInfo, not from the parsed KycData.
            if (mCardInfo?.functionComponent?.bubbleEntry != null) {
                bindBubble(
                    mCardInfo?.functionComponent?.bubbleEntry,
                    "wallet-home-v4",
                    null,
                    dp2pxInt(-49f),
                    null,
                    false,
                    false,
                    true,
                    CardUtilsV4.bubbleLogData
                )
            }
        }

    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun getItemBottomMargin(): Int {
        // A negative bottom margin of 41dp is returned for this card.
        return dp2pxInt(-41f)
    }

    override fun getContentView(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): View {
        // attachToRoot is false, so the inflated view is returned without being added to the
        // parent here.
        return inflater.inflate(R.layout.fig_home_item_kyc, parent, false)
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        // Exposure is reported with the localData value available to this binder, not with the
        // holder's data.
        HomeV4TracerManager.trackKycSW(localData)
    }

    override fun onUpdateData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        localData: CardInfo?,
        localPosition: Int,
        payloads: MutableList<Any>,
        localAdapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // Only payLoadViewPause is handled. A running animation is paused and hidden, while an
        // idle one is left unchanged.
        payloads.forEach {
            if (it == ContentItemPayLoads.payLoadViewPause) {
                (holder.getView(R.id.id_lav_kyc_anim) as? LottieAnimationView)?.let { v ->
                    if (v.isAnimating) {
                        v.pauseAnimation()
                        v.visibility = View.GONE
                    }
                }
            }
        }
    }

}
