/*
 * Turns a HomePageInfoV4 into the flat card list for the scrolling home content and creates the
 * HomeContentV4Adapter. convertHomeInfo walks each region of framework.contentUI and drops regions
 * that the bulletin or finance checks reject. It then attaches the region header to an associated
 * card, or adds it as a separate "titleCard" entry, and appends the region's cards. setData keeps
 * the base result and may scroll once to a card when the anchor flag is set. notifyViewPause sends
 * a pause payload to the adapter.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import android.content.Context
import android.util.AttributeSet

import com.didi.payment.base.cons.WalletExtraConstant
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContent
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset.FinanceBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.bulletin.BulletinBoardBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.HomePageInfoV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo

class HomeContentV4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HomeScrollContent<HomePageInfoV4, CardInfo, HomeContentV4Adapter>(context, attrs) {

    /**
     * A region with no title and no entrance gets no header at all.
     */
    private fun configTitleCard(info: RegionInfo, contentList: ArrayList<CardInfo?>) {
        if (info.regionTitle.isNullOrEmpty() && null == info.entrance) {
            return
        }
        var handled = false
        // 处理input的关联
        if (!info.entrance?.associatedCardType.isNullOrEmpty() && !(info.info).isNullOrEmpty()) {
            info.info.forEach {
                if (it?.type == info.entrance?.associatedCardType) {
                    it?.regionInfo = RegionInfo(regionTitle = info.regionTitle, entrance = info.entrance, regionType = info.regionType)
                    handled = true
                }
            }
        }

        // The title card is added before the region's own cards, because convertHomeInfo calls
        // this method before appending them.
        if (!handled) {
            val regionInfo = RegionInfo(regionTitle = info.regionTitle, entrance = info.entrance, regionType = info.regionType)
            contentList.add(
                CardInfo(
                    type = "titleCard",
                    regionInfo = regionInfo))
        }
    }

    private fun showGiftCard(contentList: MutableList<CardInfo?>) {
        // Runs on a later main-thread pass, after setData has returned the list.
        post {
            var position = 0
            // The flag is reset to -1 right away, so one setting leads to at most one scroll. The
            // loop keeps the last index whose view type is 18; if none matches, or the adapter is
            // null, position stays 0 and it scrolls to the top.
            if (WalletExtraConstant.ANCHOR_HOME_CARD == 1) {
                WalletExtraConstant.ANCHOR_HOME_CARD = -1
                contentList.forEachIndexed { index, cardInfo ->
                    val viewType = adapter?.getItemViewType(index)
                    if (viewType == 18) {
                        position = index
                    }
                }
                // The scroll is delayed a further 100 ms.
                WalletExecutors.postToMain(100) {
                    smoothScrollToPosition(position)
                }

            }
        }
    }

    override fun convertHomeInfo(pageInfo: HomePageInfoV4?): MutableList<CardInfo?> {
        val contentList = ArrayList<CardInfo?>()
        // A null pageInfo, framework or contentUI yields an empty list.
        pageInfo?.framework?.contentUI?.forEach {
            if (null == it) {
                return@forEach
            }
            when (it.regionType) {
                "bulletinBoardRegion" -> {
                    if (!BulletinBoardBinderV4.needShow(it)) {
                        return@forEach
                    }
                }
                "financeRegion" -> {
                    // The emptiness check runs after handleResourceData, so the region is dropped,
                    // title included, when info is null or empty at that point.
                    FinanceBinder.handleResourceData(it)
                    if (it.info.isNullOrEmpty()) {
                        return@forEach
                    }
                }

            }

            configTitleCard(it, contentList)
            // Null cards are still added; the adapter looks them up as "defaultCard".
            it.info?.forEach { card ->

                if (null != card && null == card.regionInfo) {
                    // Cards that already got a header from configTitleCard keep it; the rest get a
                    // RegionInfo holding only the regionType.
                    card.regionInfo = RegionInfo(regionType = it.regionType)
                }

                contentList.add(card)
            }
        }
        return contentList
    }

    override fun createAdapter(contentList: List<CardInfo?>, dataUniqueId: Long): HomeContentV4Adapter {
        return HomeContentV4Adapter(contentList, dataUniqueId)
    }

    override fun setData(pageInfo: HomePageInfoV4?, dataUniqueId: Long): MutableList<CardInfo?> {
        val list = super.setData(pageInfo, dataUniqueId)
        showGiftCard(list)
        return list
    }

    /**
     * Does nothing when there is no adapter.
     */
    fun notifyViewPause() = mAdapter?.notifyPayload(ContentItemPayLoads.payLoadViewPause)


}
