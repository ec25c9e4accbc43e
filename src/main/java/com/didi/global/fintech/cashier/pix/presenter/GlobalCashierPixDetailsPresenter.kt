/*
 * Drives the Pix bank details screen. When a view is bound, it wires a header binder and a
 * bank-details binder to the view's holders, sets the header title and logs a show event. Bank
 * data passed in from the view triggers a details request, and a successful response is handed to
 * the details binder's setupView. Term links go through the action interceptor as open-URL
 * actions.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBasePresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsView
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankDetailsViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixDetailsViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixDetailsPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    extra: String?,
    private val callback: IGlobalCashierCallback,
) :
    GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, extra),
    IGlobalCashierPixDetailsPresenter {

    /**
     * Created with the presenter, but it only takes part once onBind registers it under
     * ICashierOperateProcessor.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)

    override fun onBind() {
        super.onBind()
        // Registration runs after super.onBind, so the base setup happens first; the processor is
        // keyed by the ICashierOperateProcessor interface type.
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
    }

    /**
     * The as? cast returns null when no view is bound or the bound view is not a Pix details view,
     * and callers then skip their view work.
     */
    override fun IView(): IGlobalCashierPixDetailsView? = mView as? IGlobalCashierPixDetailsView

    override fun onBtnClick() {
        callback.onClose(2)
    }

    override fun updateBankData(data: PixBankData?) {
        // A null selection is ignored, so no request is sent.
        data ?: return
        requestPixBankDetails(data)
    }

    override fun onPixOpenBankOrgDetailsSuccess(response: PixOpenBankOrgDetailsResponse) {
        // Looks up the details binder among the registered binders; if none is found, the response
        // is dropped without error.
        viewBinders.find { it is GlobalCashierPixBankDetailsViewBinder }
            ?.let {
                (it as? GlobalCashierPixBankDetailsViewBinder)?.setupView(response)
            }
    }

    override fun onTermClick(url: String?) {
        val action = CashierAction.insOpenUrl(url)
        // With no interceptor set, the URL is not opened, but the click event below is still
        // tracked.
        actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner, action)

        CashierUT.trackEvent("fin_bank_details_ck")
    }

    override fun bindView(view: IGlobalCashierBaseView?) {
        // Base binding runs first so that mView is set before IView() is read for the header and
        // details holders. The as? casts to GlobalCashierBaseViewBinder check only the raw class,
        // because generic arguments are erased; if a cast fails, that part is not bound.
        super.bindView(view)
        // bind header
        val headerViewBinder =
            GlobalCashierHeaderViewBinder(this)
        (headerViewBinder as? GlobalCashierBaseViewBinder<IGlobalCashierHeaderViewHolder, IGlobalCashierBasePresenter, Any>)?.viewBind(
            IView()?.headerView()
        )

        // bind details
        val detailsViewBinder =
            GlobalCashierPixBankDetailsViewBinder(this)
        (detailsViewBinder as? GlobalCashierBaseViewBinder<IGlobalCashierPixDetailsViewHolder, IGlobalCashierPixDetailsPresenter, Any>)?.viewBind(
            IView()?.detailsView()
        )

        // The title is set through the binder found in viewBinders, not through the local
        // headerViewBinder; if no header binder is in that list, the title stays unchanged.
        viewBinders.find { it is IGlobalCashierHeaderViewBinder }?.let {
            (it as? IGlobalCashierHeaderViewBinder)?.updateTitle(context.getString(R.string.cashier_cashier_pix_bank_details_title))
        }

        CashierUT.trackEvent("fin_bank_details_sw")
    }
}
