/*
 * Runs a Pix bank-search page. bindView builds the header, search-box and suggestion view binders,
 * styles the search box for the search page, wires its input and cancel listeners, and starts with
 * an empty suggestion list. Typed text goes to onSearchInput, which has PixActionManager filter
 * the banks and passes the result to the suggestion binder. Choosing a bank closes the page
 * through the callback and records the choice in PixActionManager. Each handler finds its binder
 * in viewBinders by type and does nothing if none is found.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankDetailsRouterAdapter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankSearchViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixSearchView
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankSearchViewBinder
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankSuggestViewBinder
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixSearchPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    pageId: String?,
    private val callback: IGlobalCashierCallback,
) : GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, pageId), IGlobalCashierPixMainPresenter {

    /**
     * Registered in onBind under the ICashierOperateProcessor key.
     */
    private val loadingProcessor: PaySyncLoadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)

    override fun onBind() {
        super.onBind()
        this.registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
    }

    override fun onSearchInput(filter: String) {
        // Only the first suggestion binder is updated; if there is none, the filtered list is
        // dropped.
        viewBinders.filterIsInstance<GlobalCashierPixBankSuggestViewBinder>().firstOrNull()?.setupView(PixActionManager.filterBank(filter))
    }

    override fun onSearchClick() {
    }

    override fun onBankClick(item: PixBankData?, position: Int) {
        // The page closes with code 1 even for a null item, but the selection is updated only when
        // an item is present.
        callback.onClose(1)
        if (item != null) {
            PixActionManager.updateSelect(item)
        }
    }

    override fun onLogoClick(item: PixBankData?) {
        // If routerInterceptor is null the tap does nothing; a null item is still wrapped and
        // passed on.
        this.routerInterceptor?.intercept(context, PixOpenBankDetailsRouterAdapter(item))
    }

    override fun IView(): IGlobalCashierPixSearchView? {
        // Returns null when the bound view is not a search view, so the viewBind calls below
        // receive null views.
        return mView as? IGlobalCashierPixSearchView
    }

    override fun bindView(view: IGlobalCashierBaseView?) {
        super.bindView(view)
        GlobalCashierHeaderViewBinder(this).apply {
            viewBind(IView()?.headerView())
        }
        GlobalCashierPixBankSearchViewBinder(this).apply {
            viewBind(IView()?.searchView())
        }
        GlobalCashierPixBankSuggestViewBinder(this).apply {
            viewBind(IView()?.suggestView())
        }
        // The header is set up with no data.
        viewBinders.filterIsInstance<IGlobalCashierHeaderViewBinder>().firstOrNull()?.setupView(null)
        viewBinders.filterIsInstance<IGlobalCashierPixBankSearchViewBinder>().firstOrNull()?.style(IGlobalCashierPixBankSearchViewBinder.Style.SearchPage)
        viewBinders.filterIsInstance<IGlobalCashierPixBankSearchViewBinder>().firstOrNull()?.inputListener {
            // Null or blank text clears the suggestions instead of filtering, so typing only
            // spaces shows an empty list.
            if (it.isNullOrBlank()) {
                viewBinders.filterIsInstance<GlobalCashierPixBankSuggestViewBinder>().firstOrNull()?.setupView(null)
            } else {
                onSearchInput(it)
            }
        }
        viewBinders.filterIsInstance<IGlobalCashierPixBankSearchViewBinder>().firstOrNull()?.cancelListener {
            // Cancel reuses the header's back action instead of closing the page itself.
            viewBinders.filterIsInstance<IGlobalCashierHeaderViewBinder>().firstOrNull()?.onBackClick()
        }
        // The suggestion list starts empty until the user types.
        viewBinders.filterIsInstance<GlobalCashierPixBankSuggestViewBinder>().firstOrNull()?.setupView(null)
    }

}
