/*
 * Binds the commonBanner content item. JSON is parsed into BannerData, and its entries are handed
 * to a CommonBannerView, which lists them. Counter records are then reported through
 * FinMarketingRequest. Exposure is forwarded to the view's exposure().
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.google.gson.JsonElement

class CommonBannerHolderBinder : HolderBinder() {

    private val type = "commonBanner"

    override fun getType(): String {
        return type
    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        return CommonBannerView(parent.context)
    }

    override fun onBindData(
        holder: ContentItemHolder,
        jsonElement: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        val data = jsonElement?.fromJson<BannerData>()
        val dataList = data?.bannerList

        // A missing or empty entry list ends the bind, leaving the view with any list set earlier.
        if (dataList.isNullOrEmpty()) return

        (holder.itemView as? CommonBannerView)?.run {
            bindDataList = dataList
        }

        // Reporting happens only when the first entry has a non-empty counter list, and then
        // counters from every entry are gathered. For example, entries holding 2 and 1 counters
        // send 3 records. If only later entries carry counters, nothing is sent.
        dataList[0]?.counterId?.let {
            if (it.isNotEmpty()) {
                val sendList = ArrayList<CounterData>()
                dataList.forEach { itItem ->
                    itItem?.counterId?.let { idList ->
                        sendList.addAll(idList)
                    }
                }
                // This runs on every bind that passes the checks above, so binding the same item
                // again sends the records again.
                FinMarketingRequest(holder.itemView.context).notifyRecord(
                    sendList,
                    PayBaseParamUtil.getHttpBaseParams(holder.itemView.context)
                )
            }
        }
    }

    override fun onExposure(holder: ContentItemHolder) {
        (holder.itemView as? CommonBannerView)?.exposure()
    }
}
