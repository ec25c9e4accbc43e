/*
 * Shows the moreBanks part of a PixOpenBanksResponse as a sectioned list. The sections that the
 * view holder returns from updateItems are handed to PixActionManager. Item clicks go to
 * presenter.onBankClick with source value 2, and logo clicks go to presenter.onLogoClick. When
 * neither bank list has a non-null entry, a single placeholder row replaces the content. scrollTo
 * and showTip pass straight through to the view holder.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankListViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixBankListViewBinder(
    presenter: IGlobalCashierPixMainPresenter,
) : GlobalCashierBaseViewBinder<IGlobalCashierPixListViewHolder, IGlobalCashierPixMainPresenter, PixOpenBanksResponse>(presenter),
    IGlobalCashierPixBankListViewBinder {
    override fun setupView(o: Any?) {
        super.setupView(o)
        viewHolder?.let { vh ->
            vh.clickListener(object : PixBankClickListener {
                override fun onItemClick(item: PixBankData?) {
                    presenter.onBankClick(item, 2)
                }

                override fun onLogoClick(item: PixBankData?) {
                    presenter.onLogoClick(item)
                }
            })
        }
        srcData?.let { data ->
            data.moreBanks?.let { items ->
                ViewBinderDataParser.parseDataList(items) { item ->
                    ViewBinderDataParser.transferPixBankItemToPixBankData(item)
                }?.let { newItems ->
                    val sections = viewHolder?.updateItems(newItems)
                    // sections is null when there is no view holder, and that null is still passed
                    // on to updateSections.
                    PixActionManager.updateSections(sections)
                }
            }
        }
        // With no banks in either list, show the placeholder item instead
        val gone = (srcData?.oftenBanks?.filterNotNull()?.isNotEmpty() ?: false
                || srcData?.moreBanks?.filterNotNull()?.isNotEmpty() ?: false).not()
        // The placeholder update runs after the moreBanks update. If moreBanks held only nulls,
        // its parsed items are overwritten by the single HOLDER row.
        val viewBinder = if (gone) this else null
        viewBinder?.let { vb ->
            vb.viewHolder?.let { vh ->
                vh.updateItems(listOf(PixBankData.HOLDER))
            }
        }
    }

    /**
     * Does nothing when no view holder is attached.
     */
    override fun scrollTo(dst: String) {
        viewHolder?.scrollTo(dst)
    }

    fun showTip(text: String?) {
        viewHolder?.showTips(text)
    }

    override fun defaultVisible(): Boolean {
        // The list stays visible when srcData or moreBanks is null. Only an empty, non-null
        // moreBanks hides it.
        return srcData?.moreBanks?.size != 0
    }
}
