/*
 * Shows a PixOpenBanksResponse in a grid view holder. The often-used banks are converted to
 * PixBankData and shown, while moreBanks only decides whether the "all" title is visible. Tapping
 * a grid item calls presenter.onBankClick with source value 1; the list and suggest binders pass 2
 * and 3.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixGridViewHolder

class GlobalCashierPixBankGridViewBinder (presenter: IGlobalCashierPixMainPresenter)
    : GlobalCashierBaseViewBinder<IGlobalCashierPixGridViewHolder, IGlobalCashierPixMainPresenter, PixOpenBanksResponse>(presenter) {
    override fun setupView(o: Any?) {
        super.setupView(o)
        viewHolder?.let { vh ->
            vh.clickListener { item ->
                presenter.onBankClick(item, 1)
            }
        }
        // The fallback clears the grid and hides its title whenever this chain ends in null, for
        // example when srcData is null, oftenBanks is null or parseDataList returns null.
        srcData?.let { data ->
            data.oftenBanks?.let { items ->
                ViewBinderDataParser.parseDataList(items) { item ->
                    ViewBinderDataParser.transferPixBankItemToPixBankData(item)
                }?.let { newItems ->
                    viewHolder?.let { vh ->
                        vh.showOftenTitle(newItems.filterNotNull().isNotEmpty())
                        vh.updateItems(newItems)
                    }
                }
            }
        } ?: viewHolder?.let { vh ->
            vh.showOftenTitle(false)
            vh.updateItems(ArrayList())
        }
        // The "all" title checks the raw moreBanks items for non-null entries, not converted ones;
        // a null srcData or null moreBanks hides it.
        srcData?.let { data ->
            data.moreBanks?.let { items ->
                viewHolder?.let { vh ->
                    vh.showAllTitle(items.filterNotNull().isNotEmpty())
                }
            }
        } ?: viewHolder?.let { vh ->
            vh.showAllTitle(false)
        }
    }

    override fun defaultVisible(): Boolean {
        // Because null != 0 is true, a missing srcData or oftenBanks keeps the grid visible; only
        // an empty, non-null list hides it.
        return srcData?.oftenBanks?.size != 0
    }


}
