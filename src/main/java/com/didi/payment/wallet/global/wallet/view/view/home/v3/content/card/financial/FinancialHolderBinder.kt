/*
 * Binds the "financial" home content item to a FinancialView, which it builds in code. A full bind
 * parses the JSON element into CardListInfo and hands its card list to the view, while partial
 * updates and exposure are forwarded to the same view.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.financial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardListInfo
import com.google.gson.JsonElement

class FinancialHolderBinder : HolderBinder() {

    override fun getType() = "financial"

    override fun getItemTopMargin() = 0

    override fun onBindData(
        holder: ContentItemHolder,
        element: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        val cardListInfo = GsonKtx.fromJson<CardListInfo>(element)
        // If parsing yields null or the card list is null, the view is left unchanged and keeps
        // any list it already had.
        cardListInfo?.cardList?.also { cardList ->
            (holder.itemView as? FinancialView)?.bindDataList = cardList
        }
    }

    /**
     * The element is ignored here; only the payloads reach the view.
     */
    override fun onUpdateData(
        holder: ContentItemHolder,
        element: JsonElement?,
        position: Int,
        payloads: List<Any>,
        adapter: HomeContentAdapter
    ) {
        (holder.itemView as? FinancialView)?.updateData(payloads)
    }

    override fun onExposure(holder: ContentItemHolder) {
        (holder.itemView as? FinancialView)?.exposure()
    }

    override fun getContentView(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): View {
        // The inflater is unused, so holders created here always carry a FinancialView and the
        // casts above succeed for them.
        return FinancialView(parent.context)
    }
}
