/*
 * Builds the content of the view-all drawer: a four-column grid of every subEntryList entry,
 * filled by HomeSkuAdapter with the card data and the dialog passed along.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.viewbuilder.ViewBuilder

class SkuViewAllBuilder(private val walletCardData: WalletCardData?, private val skuDialog: WalletDialog) : ViewBuilder {

    override fun build(context: Context?): View? {
        // Returns null and builds nothing when there is no context or no entry list.
        if(context == null || walletCardData?.subEntryList == null) return null
        return RecyclerView(context).also {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the margins are given in
            // dp and converted to pixels.
            it.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                topMargin = 12f.dp2pxInt()
                leftMargin = 20f.dp2pxInt()
                rightMargin = 20f.dp2pxInt()
                bottomMargin = 40f.dp2pxInt()
            }
            it.layoutManager = GridLayoutManager(context, 4)
            it.adapter = HomeSkuAdapter(walletCardData.subEntryList, skuType = 3, parentCardData = walletCardData, skuDialog = skuDialog)
        }
    }
}
