/*
 * Static helpers for the v4 wallet home screen that bind server card models onto TextViews and
 * GradientDrawable backgrounds, parse card JSON into typed models, route SKU clicks through
 * RouterFacade, and remove cards from the scrolling home adapter. The TextView binders share one
 * rule: when the model has text, the view is shown and styled; otherwise it is either GONE or left
 * visible but empty, depending on goneNullAddress. Colors go through ColorsUtils.parseColor with a
 * fallback, and solid fills go through AssitHookUtil.setColor. The class holds no mutable state,
 * so the helpers can be called in any order from view binding code.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.marketing.model.ExtraInfo
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.prepaidcard.PrepaidCardManager
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.toDefaultInt
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.Amount
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.ButtonInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet.global.wallet.view.widget.BitcoinUtil
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

import app.router.RouterFacade

class CardUtilsV4 {
    companion object {
        /**
         * Wraps a lambda in a DoubleCheckOnClickListener; the block receives the clicked view from
         * doClick.
         */
        fun clickListener(block: (View) -> Unit): View.OnClickListener = object : DoubleCheckOnClickListener() {
            override fun doClick(view: View) {
                block.invoke(view)
            }
        }

        /**
         * A null tv makes this a no-op. Size is applied in dip only when it is above 0, so the
         * default 0 keeps the view's current size. In the empty branch the text color is not
         * reset, so a recycled view keeps its last color.
         */
        fun configAmount(amount: Amount?, tv: TextView?, size: Float = 0f, @ColorInt defaultColor: Int = Color.BLACK, goneNullAddress: Boolean = false) {
            tv?.run {
                if (amount != null && !amount.value.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = amount.value
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    // The color comes from amount.textColor, and defaultColor is used when that
                    // value cannot be parsed.
                    setTextColor(ColorsUtils.parseColor(amount.textColor, defaultColor))
                } else if (goneNullAddress) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    // The empty branch keeps the view visible with cleared text, so it still holds
                    // its place in the layout.
                    setText(null as CharSequence?)
                }
            }
        }

        /**
         * Same show, hide or blank rules as configAmount, keyed on ButtonInfo.text instead of
         * Amount.value.
         */
        fun configBtn(btn: ButtonInfo?, tv: TextView?, size: Float = 0f, @ColorInt defaultColor: Int = Color.BLACK, goneNullAddress: Boolean = false) {
            tv?.run {
                if (btn != null && !btn.text.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = btn.text
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    setTextColor(ColorsUtils.parseColor(btn.textColor, defaultColor))
                } else if (goneNullAddress) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    setText(null as CharSequence?)
                }
            }
        }

        /**
         * The reified type parameter named CardInfo is the target type for the JSON data and is
         * not the imported CardInfo class. The function scans regionInfo.info in order. The return
         * inside the inline forEach exits the whole function, so only the first item of cardType
         * is looked at. If that item has null data, the result is null even when later items
         * match. A null region or a list with no match also gives null.
         */
        inline fun <reified CardInfo> getCardInfoByType(regionInfo: RegionInfo?, cardType: String): CardInfo? {
            regionInfo?.info?.forEach {
                if (it?.type != cardType) return@forEach
                // only the first card of the given type is parsed
                return it?.data?.fromJson<CardInfo>()
            }
            return null
        }

        /**
         * Converts a raw CardInfo into a WalletCardInfo by parsing its data JSON as WalletCardData
         * and copying the other fields unchanged. A null input gives null.
         */
        fun transInfo(d: CardInfo?) = d?.let { info ->
            WalletCardInfo(
                    data = info.data?.fromJson<WalletCardData>(),
                    type = info.type,
                    regionInfo = info.regionInfo,
                    functionComponent = info.functionComponent
            )
        }


        fun getCornerBg(@ColorInt bgColor: Int = Color.WHITE,
                        topRadius: Float = HomeItemTypeConfig.cornerRadius,
                        bottomRadius: Float = HomeItemTypeConfig.cornerRadius) = GradientDrawable().apply {
            cornerRadius = topRadius
            // GradientDrawable radii come as x/y pairs for the top-left, top-right, bottom-right
            // and bottom-left corners. The first four values round the top corners and the last
            // four round the bottom corners.
            cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
            AssitHookUtil.setColor(this, bgColor)
        }

        /**
         * A null drawable is ignored. If only one color string is present, that color becomes a
         * solid fill; if neither is present, defaultColor is used. Each color that fails to parse
         * also falls back to defaultColor.
         */
        fun addGradientColor(gradientDrawable: GradientDrawable?, color1: String?, color2: String?, @ColorInt defaultColor: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR) {
            gradientDrawable?.run {
                when {
                    color1.isNullOrEmpty() && color2.isNullOrEmpty() -> {
                        AssitHookUtil.setColor(this, defaultColor)
                    }
                    color1.isNullOrEmpty() -> {
                        AssitHookUtil.setColor(this, ColorsUtils.parseColor(color2, defaultColor))
                    }
                    color2.isNullOrEmpty() -> {
                        AssitHookUtil.setColor(this, ColorsUtils.parseColor(color1, defaultColor))
                    }
                    else -> {
                        // Only when both colors are present does the drawable become a linear
                        // gradient from color1 to color2. With the default BL_TR it runs from
                        // bottom-left to top-right.
                        this.orientation = orientation
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        colors = intArrayOf(ColorsUtils.parseColor(color1, defaultColor), ColorsUtils.parseColor(color2, defaultColor))
                    }
                }
            }
        }

        /**
         * Takes the start color from data.bgColor and the end color from data.endBgColor, so a
         * null data gives a solid defaultColor fill.
         */
        fun addGradientColor(gradientDrawable: GradientDrawable?, data: WalletCardData?, @ColorInt defaultColor: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR) {
            addGradientColor(gradientDrawable, data?.bgColor, data?.endBgColor, defaultColor, orientation)
        }

        fun configSkuClick(view: View?, skuInfo: WalletCardInfo?, parentCardData: WalletCardData?, skuDialog: WalletDialog? = null) {
            if (view == null) return
            val linkUrl = skuInfo?.data?.linkUrl
            if (linkUrl.isNullOrEmpty()) {
                // Clearing the listener keeps a recycled view from still firing a previous card's
                // link.
                view.setOnClickListener(null)
            } else {
                view.click {
                    skuDialog?.dismiss()
                    HomeV4TracerManager.trackSkuCk(skuInfo, parentCardData)
                    // A link that Uri cannot parse is treated the same as one without a
                    // productLine, and it is then routed as is.
                    val productLine = try {
                        Uri.parse(linkUrl).getQueryParameter("productLine")
                    } catch (e: Exception) {
                        null
                    }
                    if (productLine.isNullOrEmpty())
                        RouterFacade.build(linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                    else {
                        val pl = productLine.toDefaultInt()
                        // product line 665 outside the Brazil driver client opens the prepaid card wallet url
                        val realUrl = if (pl == 665 && !WalletCommonParamsUtil.isBrazilDriverClient())
                            PrepaidCardManager.buildWalletUrl(linkUrl)
                        else linkUrl

                        // The extras carry the tag text (empty if missing), the numeric product
                        // line and the wallet_home referrer.
                        val router = RouterFacade.build(realUrl)
                        router.apply {
                            putExtra("activity_text", skuInfo?.data?.tag?.text?.text ?: "")
                            putExtra("product_line", pl)
                            putExtra("page_refer", "wallet_home")
                        }.apply {
                            // Because apply returns the same builder, the bitcoin extras and start
                            // act on the router that already holds the extras above.
                            if (BitcoinUtil.isBitcoin(pl)) {
                                BitcoinUtil.putBitcoinExtra(this)
                            }
                        }.start(it.context, RouterKtx.WalletRouterCallBack())
                    }
                }
            }
        }

        /**
         * Fixed map that tags logs with wallet_home_version 4.
         */
        val bubbleLogData = mapOf("wallet_home_version" to 4)
        /**
         * Text rules match configBtn. When endBgColor is null, the background is a solid
         * btn.bgColor, with bgColor as the fallback. Any non-null endBgColor takes the
         * addGradientColor path instead. There an empty string counts as missing, so the result is
         * a solid btn.bgColor, and an empty btn.bgColor gives a solid endBgColor. The empty-text
         * branch leaves the existing background untouched.
         */
        fun configFullBtn(btn: ButtonInfo?,
                          tv: TextView?,
                          size: Float = 0f,
                          @ColorInt textColor: Int = Color.BLACK,
                          @ColorInt bgColor: Int = Color.WHITE,
                          endBgColor: String? = null,
                          cornerRadius: Float = 0f,
                          goneNullAddress: Boolean = false) {
            tv?.run {
                if (btn != null && !btn.text.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = btn.text
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    setTextColor(ColorsUtils.parseColor(btn.textColor, textColor))
                    background = if (endBgColor == null) {
                        GradientDrawable().also {
                            AssitHookUtil.setColor(it, ColorsUtils.parseColor(btn.bgColor, bgColor))
                            it.cornerRadius = cornerRadius
                        }
                    } else {
                        GradientDrawable().also {
                            CardUtilsV4.addGradientColor(it, btn.bgColor, endBgColor, bgColor)
                            it.cornerRadius = cornerRadius
                        }
                    }
                } else if (goneNullAddress) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    if (size > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                    setText(null as CharSequence?)
                }
            }
        }

        fun configTitle(title: TextInfo?, tv: TextView?, goneNullAddress: Boolean = false) {
            tv?.let {
                // The nested text.text is what decides emptiness. When it has content, binding is
                // handed to TextInfo.text.bindTextView.
                if (title?.text?.text.isNullOrEmpty()) {
                    if (goneNullAddress)
                        it.visibility = View.GONE
                    else {
                        it.visibility = View.VISIBLE
                        it.text = null
                    }
                } else {
                    it.visibility = View.VISIBLE
                    title?.text?.bindTextView(it, null)
                }
            }
        }

        // Removes the whole region when it holds a title and at most one card, otherwise only the card at position
        fun removeCardWithTitle(adapter: HomeScrollContentAdapter<CardInfo>, position: Int, regionType: String?) {
            // The first pass finds the first contiguous run of items whose regionType equals
            // regionType, and stops at the first item after that run. A null regionType matches
            // items with no regionInfo. In that run, titleCard items set keepTitle and every other
            // item adds to cardCount. Example: with [A title, A card, B card] and regionType A,
            // keepTitle is true and cardCount is 1, so the whole region goes.
            var keepTitle = false
            var cardCount = 0
            var getFirst = false
            for (item in adapter.contentList) {
                val isNextGroup = item?.regionInfo?.regionType != regionType
                if (getFirst && isNextGroup)
                    break
                if (isNextGroup) {
                    continue
                }
                getFirst = true
                val isTitle = item?.type == "titleCard"
                if (isTitle) {
                    keepTitle = true
                } else {
                    cardCount++
                }
            }
            // The title is only dropped with its last card. keepTitle being true means the run has
            // at least one item, so startPosition ends up at 0 or above. Example: with [B, A
            // title, A card, C], startPosition is 1 and count is 2.
            if (keepTitle && cardCount <= 1) {
                var startPosition = -1
                var getFirst = false
                var lastPosition = -1
                var count = 0
                adapter.contentList.iterator().run {
                    while (hasNext()) {
                        val item = next()
                        val isNextGroup = item?.regionInfo?.regionType != regionType
                        if (getFirst && isNextGroup)
                            break
                        // The index is advanced before the skip check, so it always matches the
                        // current item's position, skipped items included.
                        lastPosition++
                        if (isNextGroup) {
                            continue
                        }
                        if (startPosition < 0)
                            startPosition = lastPosition
                        // Removing through the iterator lets items leave contentList in place
                        // during the scan.
                        remove()
                        getFirst = true
                        count++
                    }
                }
                adapter.notifyItemRangeRemoved(startPosition, count)
                // Every item from startPosition to the end is rebound, because positions after the
                // removed range have shifted. With the example list, that is 1 remaining item from
                // index 1.
                adapter.notifyItemRangeChanged(startPosition, adapter.contentList.size - startPosition)
            } else {
                // A region with several cards, or with no title, loses only the item at position.
                adapter.removeItemAt(position)
            }
        }

        /**
         * Returns true only when the tag is shown. A null tv or empty tag text hides bgContainer
         * as well and returns false.
         */
        fun configTag(topInfo: TextInfo?, tv: TextView?, bgColor: String?, bgContainer: View? = null, cornerRadius: Float = HomeItemTypeConfig.cornerRadius): Boolean {
            return if (tv == null) {
                bgContainer?.visibility = View.GONE
                false
            } else if (topInfo == null || topInfo.text?.text.isNullOrEmpty()) {
                tv.visibility = View.GONE
                bgContainer?.visibility = View.GONE
                false
            } else {
                tv.visibility = View.VISIBLE
                bgContainer?.visibility = View.VISIBLE
                topInfo.text?.bindTextView(tv, null)
                // top-right corner is cornerRadius - 3, bottom-left corner is cornerRadius, the others are square
                (bgContainer ?: tv)
                    .background = GradientDrawable().also {
                        it.cornerRadii = floatArrayOf(0f, 0f, cornerRadius - 3, cornerRadius - 3, 0f, 0f, cornerRadius, cornerRadius)
                        // The fill color is resolved from topInfo.bgColor together with the
                        // bgColor argument.
                        AssitHookUtil.setColor(it, ColorsUtils.parseColor(topInfo.bgColor, bgColor))
                }
                true
            }
        }

        fun notifyRecord(data: WalletCardData?) {
            // The function returns early when data or extraData is null or the JSON does not parse
            // to an ExtraInfo. It also returns early when there are no counterIds.
            val extraInfo = data?.extraData?.fromJson<ExtraInfo>() ?: return
            if (extraInfo.counterIds.isNullOrEmpty())
                return
            // The application context is used, so reporting needs no view or activity. The request
            // sends the counterIds along with the base HTTP params.
            val context = ApplicationContextProvider.context
            FinMarketingRequest(context)
                .notifyRecord(
                    extraInfo.counterIds,
                    PayBaseParamUtil.getHttpBaseParams(context)
                )
        }
    }
}
