/*
 * Binds the home-page SKU card. transCardInfo converts the raw CardInfo and numbers its entries.
 * onBindCardData shows up to two entries as SkuBigItem cards and passes the rest to a
 * HomeSkuItemList. The header offers a view-all action that opens a drawer dialog whose grid is
 * built by SkuViewAllBuilder. onExposure then reads back what the bound views currently hold to
 * report it. All item margins are zero.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import com.didi.payment.wallet.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.WalletHomeV4Presenter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CommonTitleV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

import java.lang.ref.WeakReference

class SkuBinderV4 : HomeBinderV4<WalletCardInfo?>() {

    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.pay_wallet_home_card_sku_v4, parent, false)
    }

    override fun getItemLeftMargin(): Int {
        return 0
    }

    override fun getItemRightMargin(): Int {
        return 0
    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    /**
     * Numbers non-null entries 1, 2, 3 in list order into buttonOrder; null entries are skipped
     * without using a number, so [a, null, b] gives a=1 and b=2.
     */
    override fun transCardInfo(info: CardInfo?): WalletCardInfo?{
        return CardUtilsV4.transInfo(info)?.apply {
            var order = 1
            data?.subEntryList?.forEach {
                it?.run {
                    buttonOrder = order
                    order ++
                }
            }

        }
    }

    override fun onBindCardData(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>, info: WalletCardInfo?, position: Int, adapter: HomeScrollContentAdapter<CardInfo>) {
        val data = info?.data ?: return
        // With no entries nothing is bound, which also guarantees cardInfoSubList below has at
        // least one element.
        if(data.subEntryList.isNullOrEmpty()) return

        //view all
        (holder.getView<View>(R.id.ll_header_layout) as? CommonTitleV4)?.setData(info = info?.regionInfo, skipEntrance = data.subEntryList?.size!! <= 8)?.let {
            it.click {
                HomeV4TracerManager.trackSkuViewAllCk(data)
                showViewAllDialog(it.context, info?.regionInfo?.regionTitle, data)
            }
        }

        // all sku list
        var order = 1
        // Renumbers the entries the same way as transCardInfo but keeps null entries in the list,
        // so positions here match subEntryList; a null in either of the first two slots makes that
        // card's setData return early.
        val cardInfoSubList = mutableListOf<WalletCardInfo?>().apply {
            data.subEntryList?.forEach {
                it?.run {
                    buttonOrder = order
                    order ++
                }
                add(it)
            }
        }
        val skuItem1 = holder.getView<View>(R.id.sku_item_1) as? SkuBigItem
        val skuItem2 = holder.getView<View>(R.id.sku_item_2) as? SkuBigItem
        val skuItemList = holder.getView<View>(R.id.home_sku_list) as? HomeSkuItemList
        // With five entries, for example, entries 0 and 1 go to the two big cards and the sub-list
        // of entries 2 to 4 goes to the list view.
        when(cardInfoSubList.size){
            1 -> {
                skuItem2?.apply {
                    // INVISIBLE keeps the second card's space in the layout; its listener is
                    // removed because it is not rebound in this case.
                    visibility = View.INVISIBLE
                    setOnClickListener(null)
                }
                skuItemList?.visibility = View.GONE
                skuItem1?.setData(data, cardInfoSubList[0])
            }
            2 -> {
                skuItem2?.visibility = View.VISIBLE
                skuItemList?.visibility = View.GONE
                skuItem1?.setData(data, cardInfoSubList[0])
                skuItem2?.setData(data, cardInfoSubList[1])
            }
            else -> {
                skuItem2?.visibility = View.VISIBLE
                skuItemList?.visibility = View.VISIBLE
                skuItem1?.setData(data, cardInfoSubList[0])
                skuItem2?.setData(data, cardInfoSubList[1])
                skuItemList?.setData(info, cardInfoSubList.subList(2, cardInfoSubList.size))
            }
        }
    }

    /**
     * Reports the first card's curData, the second card's only while it is visible, and, while
     * the list is visible, only the list entries getVisibleList returns.
     */
    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        val skuList = mutableListOf<WalletCardInfo?>()
        val skuItem1 = holder.getView<View>(R.id.sku_item_1) as? SkuBigItem
        skuItem1?.run {
            skuList.add(curData)
        }
        val skuItem2 = holder.getView<View>(R.id.sku_item_2) as? SkuBigItem
        skuItem2?.run {
            if (visibility == View.VISIBLE) skuList.add(curData)
        }
        val skuItemList = holder.getView<View>(R.id.home_sku_list) as? HomeSkuItemList
        skuItemList?.run {
            if (visibility == View.VISIBLE) skuList.addAll(getVisibleList())
        }
        // filterNotNull drops a card's curData when that card was never given non-null data.
        HomeV4TracerManager.trackSkuSw(localData, skuList.filterNotNull())
    }

    /**
     * The drawer content is set before show(), and only a WeakReference to the dialog is kept in
     * WalletHomeV4Presenter, so that field does not keep it alive. The dialog is also passed into
     * SkuViewAllBuilder so the grid it builds can reach it.
     */
    internal fun showViewAllDialog(context: Context, title: String?, data: WalletCardData) {
        val dialog = WalletDialog.createDrawer(context, false, false)
        val dialogBuilder = WalletDrawerContent.Builder().apply {
            setTitle(title)
            setShowClose(true)
            setInsertViewBuilder(SkuViewAllBuilder(data, dialog))
            setCloseClickListener(CardUtilsV4.clickListener { dialog.dismiss() })
        }
        dialog.setContentView(dialogBuilder.build(context))
        dialog.show()
        WalletHomeV4Presenter.skuDialog = WeakReference(dialog)

        HomeV4TracerManager.trackViewAllDialogSw(data)
    }
}
