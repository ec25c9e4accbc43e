package com.didi.payment.wallet.global.wallet.view.view.home.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.v2.holder.BannerViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v2.holder.ProtocolViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v2.holder.TitleViewHolder

/**
 * Makes the v2 wallet home's row holder for a view type (see WalletHomeDataConvert). Of the list's
 * row types the banner (4), the section title (5) and the user agreement (6) have their holders
 * here; a row of any other type gets an empty row, as its holder is not in the project.
 */
object WalletViewHolderFactory {

    @JvmStatic
    fun findViewHolderByType(parent: ViewGroup, viewType: Int, listener: WalletHomeContract.V2Listener?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            4 -> BannerViewHolder(inflater.inflate(R.layout.wallet_home_v2_item_banner, parent, false))
            5 -> TitleViewHolder(inflater.inflate(R.layout.wallet_home_v2_item_title, parent, false))
            6 -> ProtocolViewHolder(inflater.inflate(R.layout.wallet_home_v2_item_protocol, parent, false))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
