/*
 * Shows the result list of a bank search in a view holder. It picks one of three states from
 * srcData: non-empty gives the converted bank rows, empty gives a single placeholder row, and null
 * gives an empty list. Item clicks go to presenter.onBankClick with source value 3, and logo
 * clicks go to presenter.onLogoClick. The binder is always visible and accepts any item.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.response.pix.PixBankItem
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixSuggestViewHolder
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixBankSuggestViewBinder(
    presenter: IGlobalCashierPixMainPresenter
) : GlobalCashierBaseViewBinder<IGlobalCashierPixSuggestViewHolder, IGlobalCashierPixMainPresenter, List<PixBankItem>?>(presenter) {
    override fun setupView(o: Any?) {
        super.setupView(o)
        viewHolder?.let { vh ->
            vh.clickListener(object : PixBankClickListener {
                override fun onItemClick(item: PixBankData?) {
                    presenter.onBankClick(item, 3)
                }

                override fun onLogoClick(item: PixBankData?) {
                    presenter.onLogoClick(item)
                }
            })
        }
        // hasSearchBank is three-valued. For example, [] gives false, [item] gives true, and a
        // null srcData gives null.
        val hasSearchBank = srcData?.isEmpty()?.not()
        if (hasSearchBank == true) {
            // If parseDataList returns null, nothing is updated and the view keeps its previous
            // rows.
            srcData?.let { data ->
                ViewBinderDataParser.parseDataList(data) { item ->
                    ViewBinderDataParser.transferPixBankItemToPixBankData(item)
                }?.let { newItems ->
                    viewHolder?.updateItems(newItems)
                }
            }
        } else if (hasSearchBank == false) {
            // A search that matched no banks shows the placeholder row instead of blank space.
            viewHolder?.updateItems(listOf(PixBankData.HOLDER))
        } else if (hasSearchBank == null) {
            // With no data at all, the list is cleared rather than showing the placeholder.
            viewHolder?.updateItems(emptyList())
        }
    }

    override fun defaultVisible(): Boolean = true

    /**
     * Returns true for every item, including null.
     */
    override fun validate(item: Any?): Boolean {
        return true
    }

}
