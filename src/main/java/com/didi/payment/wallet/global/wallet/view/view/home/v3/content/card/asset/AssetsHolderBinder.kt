/*
 * Binds the "assets" item of the wallet home list. It parses the item's JSON into a CardListInfo,
 * lays its cards out across one big and two small asset views, and fills two menu views from the
 * first two menu entries. onBindData keeps the parsed info, and onExposure reads it later to
 * choose which card views to expose, so exposure follows the layout of the last successful bind. A
 * card view's hide/show callback reaches the other card views and, through configMenuHidden, both
 * menu views, so all amounts in the item stay in step.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.asset

import com.didi.payment.wallet.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardListInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.google.gson.JsonElement

class AssetsHolderBinder : HolderBinder() {

    /**
     * Holds the last payload that parsed. A failed or null parse leaves the earlier value in
     * place, so onExposure may still act on older data.
     */
    private var cardListInfo: CardListInfo? = null

    override fun getType(): String {
        return "assets"
    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.pg_view_recycler_item_assets, parent, false).apply {
            background = ContentItemHolderFactory.getCornerBg()
        }
    }

    override fun onBindData(
        holder: ContentItemHolder,
        data: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        // Any parse exception is swallowed and treated like a null result. A bad payload therefore
        // binds nothing and leaves the holder's views as they were.
        val cardListInfo = try {
            GsonKtx.gson.fromJson(data, CardListInfo::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        this.cardListInfo = cardListInfo
        handleCard(cardListInfo.cardList, holder, adapter, cardListInfo.menuList)
        handleMenu(cardListInfo, holder, adapter)
    }

    /**
     * Follows the visibility rules in handleCard. With three cards all three views are exposed,
     * with two only the small ones, and with one only the big one. Any other count, or no data
     * yet, exposes nothing.
     */
    override fun onExposure(holder: ContentItemHolder) {
        //发送曝光
        when (cardListInfo?.cardList?.size) {
            3 -> {
                (holder.getView(R.id.v_assets_big) as? BigAssetsView)?.onExposure()
                (holder.getView(R.id.v_assets_small1) as? SmallAssetsView)?.onExposure()
                (holder.getView(R.id.v_assets_small2) as? SmallAssetsView)?.onExposure()
            }
            2 -> {
                (holder.getView(R.id.v_assets_small1) as? SmallAssetsView)?.onExposure()
                (holder.getView(R.id.v_assets_small2) as? SmallAssetsView)?.onExposure()
            }
            1 -> {
                (holder.getView(R.id.v_assets_big) as? BigAssetsView)?.onExposure()
            }
        }
    }

    /**
     * Both menu views get the same flag. A menu view that has no bound menu ignores it.
     */
    private fun configMenuHidden(holder: ContentItemHolder, hidden: Boolean) {
        (holder.getView(R.id.v_assets_one) as? AssetsMenuView)?.setHidden(hidden)
        (holder.getView(R.id.v_assets_two) as? AssetsMenuView)?.setHidden(hidden)
    }

    private fun handleCard(
        cardList: List<CardInfo>?, holder: ContentItemHolder, adapter: HomeContentAdapter, menuList: List<CardMenu>?
    ) {
        if (cardList == null || cardList.isNullOrEmpty()) {return}
        val bigAssetsView: BigAssetsView? = holder.getView(R.id.v_assets_big) as? BigAssetsView
        val smallAssetsView1: SmallAssetsView? = holder.getView(R.id.v_assets_small1) as? SmallAssetsView
        val smallAssetsView2: SmallAssetsView? = holder.getView(R.id.v_assets_small2) as? SmallAssetsView
        // The card count picks the layout. Counts above three match no branch, so the three views
        // keep the visibility and data they last had. Only one view per layout gets the adapter
        // and a toggle callback, and that callback keeps the other views in step.
        when (cardList.size) {
            1 -> {
                bigAssetsView?.run {
                    visibility = View.VISIBLE
                    setData(cardList[0], adapter, menuList) { hidden ->
                        configMenuHidden(holder, hidden)
                    }
                }
                smallAssetsView1?.visibility = View.GONE
                smallAssetsView2?.visibility = View.GONE
            }
            2 -> {
                bigAssetsView?.visibility = View.GONE
                // With two cards the big view is gone. The first small view owns the toggle and
                // also flips the second, which gets no adapter and no callback.
                smallAssetsView1?.run {
                    visibility = View.VISIBLE
                    setData(
                        cardList[0],
                        cardList,
                        adapter,
                        menuList,
                        showLeftArrow = true,
                        showSymbol = true
                    ) { hidden ->
                        smallAssetsView2?.setHidden(hidden)
                        configMenuHidden(holder, hidden)
                    }
                }
                smallAssetsView2?.run {
                    visibility = View.VISIBLE
                    setData(
                        cardList[1],
                        cardList,
                        null,
                        menuList,
                        showLeftArrow = true,
                        showSymbol = true,
                        null
                    )
                }
            }
            3 -> {
                // With three cards the big view shows cardList[0], and its toggle drives both
                // small views and the menus. Unlike the two-card case, the small views here are
                // built with both flags false.
                bigAssetsView?.run {
                    visibility = View.VISIBLE
                    setData(cardList[0], adapter, menuList) { hidden ->
                        smallAssetsView1?.setHidden(hidden)
                        smallAssetsView2?.setHidden(hidden)
                        configMenuHidden(holder, hidden)
                    }
                }
                smallAssetsView1?.run {
                    visibility = View.VISIBLE
                    setData(cardList[1], cardList, null, menuList, false, false, null)
                }
                smallAssetsView2?.run {
                    visibility = View.VISIBLE
                    setData(cardList[2], cardList, null, menuList, false, false, null)
                }
            }
        }
    }

    private fun handleMenu(
        cardListInfo: CardListInfo,
        holder: ContentItemHolder,
        adapter: HomeContentAdapter
    ) {
        // A null menu list leaves both menu views untouched. Otherwise the first card of type
        // "balance", if there is one, goes to each menu view along with its entry.
        val menuList = cardListInfo.menuList ?: return
        val cardList = cardListInfo.cardList
        val balanceCardInfo = cardList?.firstOrNull { TextUtils.equals(it.type, "balance") }

        val assetsMenuViewOne = holder.getView(R.id.v_assets_one) as? AssetsMenuView
        val assetsMenuViewTwo = holder.getView(R.id.v_assets_two) as? AssetsMenuView
        // Only the first two entries are shown. A list with one entry fills only the first view,
        // and the second keeps its previous state.
        if (menuList.size >= 1) {
            assetsMenuViewOne?.setData(menuList[0], menuList, balanceCardInfo)
        }
        if (menuList.size >= 2) {
            assetsMenuViewTwo?.setData(menuList[1], menuList, balanceCardInfo)
        }
    }
}
