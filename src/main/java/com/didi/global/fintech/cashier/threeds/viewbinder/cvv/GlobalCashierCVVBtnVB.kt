/*
 * Binds the CVV confirm button to the presenter. Setup shows the brand logo from the bound
 * response and starts the button disabled. Later updateBtn calls toggle it, and every click goes
 * to the presenter's onConfirmClick.
 */
package com.didi.global.fintech.cashier.threeds.viewbinder.cvv

import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse
import com.didi.global.fintech.cashier.threeds.contract.IGlobalCashierCCVBtnViewBinder
import com.didi.global.fintech.cashier.threeds.contract.IGlobalCashierCVVPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierCVVBtnViewHolder

class GlobalCashierCVVBtnVB (presenter: IGlobalCashierCVVPresenter) :
    GlobalCashierBaseViewBinder<IGlobalCashierCVVBtnViewHolder, IGlobalCashierCVVPresenter, CVVInfoResponse>(presenter),
    IGlobalCashierCCVBtnViewBinder{

    override fun setupView(data: Any?) {
        super.setupView(data)
        viewHolder?.updateBrandInfo(srcData?.brandLogo)
        // The holder's updateBtn takes a required callback, so the click handler is passed again
        // with each state change.
        viewHolder?.updateBtn(false) {
            onBtnClick()
        }
    }

    override fun updateBtn(enabled: Boolean) {
        viewHolder?.updateBtn(enabled) {
            onBtnClick()
        }
    }

    override fun onBtnClick() {
        presenter.onConfirmClick()
    }
}
