/*
 * Shows a banner card. transCardInfo parses the card's JSON into a list of ResourceStateData, and
 * onBindCardData puts that list into a vertical RecyclerView through BannerBinderAdapter. It also
 * sends the banners' counter ids in one marketing request, and onExposure tracks the banner. The
 * binder keeps one adapter in mAdapter and reuses it while the RecyclerView still holds it.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.wallet.global.wallet.view.view.home.HomePageListHelper
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.ResourceInfo
import java.util.ArrayList

/**
 * banner 横幅卡片
 */
class BannerBinder : HomeBinderV4<List<ResourceStateData>>() {

    // adapter 第一次创建的时候才会创建 不会随着每次数据的更新而不断创建了
    private var mAdapter: BannerBinderAdapter? = null
    /**
     * The card's content is a bare RecyclerView. onBindCardData returns early if the itemView is
     * anything else.
     */
    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val recyclerView = RecyclerView(parent.context);
        val layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        return recyclerView
    }

    /**
     * 绑定卡片数据
     * 每次绑定的时候都会回调这个方法
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        data: List<ResourceStateData>?,
        cardId: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        val view = holder.itemView
        val recyclerView = if (view is RecyclerView) view else return
        data ?: return

        val oldAdapter = mAdapter
        // A new adapter is made when the RecyclerView has none or holds one other than mAdapter,
        // for example a different RecyclerView bound by this binder.
        val adapterIsNew = recyclerView.adapter == null || recyclerView.adapter != mAdapter

        if (adapterIsNew) {
            recyclerView.adapter = BannerBinderAdapter(data).also { mAdapter = it }
        } else {
            // On reuse, the list is swapped and fully redrawn inside a main-thread post, so the
            // refresh runs after this bind returns.
            WalletExecutors.postToMain {
                oldAdapter?.bannerList = data
                oldAdapter?.notifyDataSetChanged()
            }
        }

        // Counter reporting depends on the first item only. If it has no counterId, nothing is
        // sent, even when later items have ids.
        val counterIds = data[0]?.counterId
        // 上报 counter 数据
        if (!counterIds.isNullOrEmpty()) {
            val counterList = ArrayList<CounterData>()
            // Ids from every item with a non-null counterId are merged, so the whole banner list
            // costs one notifyRecord call.
            for (item in data) {
                if (item?.counterId != null) {
                    counterList.addAll(item.counterId!!)
                }
            }
            // The application context is used for the request rather than the view's context.
            val context = ApplicationContextProvider.getContext()
            val finMarketingRequest = FinMarketingRequest(context)
            val requestParams = PayBaseParamUtil.getHttpBaseParams(context)
            finMarketingRequest.notifyRecord(counterList, requestParams)
        }

    }

    /**
     * If data is null or Gson fails to parse it, resourceInfo is null and that null goes to
     * HomePageListHelper.
     */
    override fun transCardInfo(data: CardInfo?): List<ResourceStateData>? {
        val json = data?.data
        val resourceInfo = if (json != null) {
            try {
                GsonKtx.gson.fromJson(json, ResourceInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return HomePageListHelper.obtainResourceStateDataList(resourceInfo)
    }

    /**
     * Exposure tracking reports the binder's localData, not anything read from the holder.
     */
    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        HomeV4TracerManager.trackFinBannerSW(localData)
    }
}
