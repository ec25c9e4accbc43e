/*
 * Plugs the quick-entry row into the v4 home scroll list as a HomeBinderV4 card. getContentView
 * builds a QuickEntryList in code, onBindCardData hands it the card's subEntryList, and onExposure
 * forwards the exposure event to it. Zero side margins let the row run edge to edge below a 25 dp
 * top gap.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.quick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.dp2pxInt

internal class QuickEntryBinder : HomeBinderV4<WalletCardInfo>() {
    /**
     * A null info, null data or null subEntryList passes null to bindDataList, which hides the
     * whole row. The cast succeeds only for views created by getContentView.
     */
    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: WalletCardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        (holder.itemView as? QuickEntryList)?.bindDataList = info?.data?.subEntryList
    }

    override fun transCardInfo(info: CardInfo?): WalletCardInfo? {
        return CardUtilsV4.transInfo(info)
    }

    override fun getContentView(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): View {
        return QuickEntryList(parent.context)
    }

    override fun getItemLeftMargin(): Int {
        return 0
    }

    override fun getItemRightMargin(): Int {
        return 0
    }

    override fun getItemTopMargin(): Int {
        return dp2pxInt(25f)
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        (holder.itemView as? QuickEntryList)?.exposure()
    }
}
