/*
 * Builds a row of LabelItemView children from a WalletCardData's labels and passes show/hide
 * payloads and red-point clearing down to them. setData rebuilds every child from scratch and
 * keeps only labels with non-empty text. notifyPayload and clearRedPoint then walk whatever
 * children exist at call time. A label with a link becomes clickable: the click records a tracking
 * event, opens the link through the router, then clears the red point on every label, not just the
 * clicked one.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import app.router.RouterFacade

class BalanceLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Holds the labels kept by the latest setData; it is cleared first so the size used for the
     * last-item flag counts only the current labels.
     */
    private val labelList = mutableListOf<TextInfo>()

    fun clearRedPoint() {
        val count = childCount
        if (count <=0) {
            return
        }
        for (index in 0 until childCount) {
            val v = getChildAt(index)
            if (v is LabelItemView) {
                v.hideSubTitleRedPoint(persistent = true)
            }
        }
    }

    fun notifyPayload(payload: Any) {
        val count = childCount
        if (count <= 0) {
            return
        }
        // Any other payload is ignored, and both accepted payloads lead to the same configHidden
        // call.
        if (payload == ContentItemPayLoads.payLoadShow || payload == ContentItemPayLoads.payLoadHidden) {
            for (index in 0 until childCount) {
                val v = getChildAt(index)
                if (v is LabelItemView) {
                    v.configHidden()
                }
            }
        }
    }

    fun setData(cardData: WalletCardData) {
        labelList.clear()
        val labels = cardData.labels
        if (labels == null || labels.isEmpty()) {
            removeAllViews()
            return
        }
        removeAllViews()
        labels.forEach {
            // Null labels and labels with null or empty text are dropped, so three labels with an
            // empty middle one give two views.
            if (it != null && !it.text?.text.isNullOrEmpty() ) {
                labelList.add(it)
            }
        }
        val labelListSize = labelList.size
        labelList.forEachIndexed{ index, data->
            val labelItemView = LabelItemView(context)
            // The flag is true only for the final kept label: with two kept labels, index 0 gets
            // false and index 1 gets true.
            labelItemView.setData(data, labelListSize == 1 || index == labelListSize -1)
            val linkUrl = data.linkUrl
            if (linkUrl.isNullOrEmpty()) {
                // Labels without a link get no click handler.
                labelItemView.setOnClickListener(null)
            } else {
                labelItemView.click {
                    HomeV4TracerManager.trackBalanceCardCk(
                        cardData,
                        "market",
                        mapOf(
                            "resource_text" to data.text?.text
                        )
                    )
                    RouterFacade.getRouter(data.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                    // Runs after routing starts and covers all children, so every label loses its
                    // red point.
                    clearRedPoint()
                }
            }
            addView(labelItemView)
        }
    }
}
