package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyCodeViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyPresenter
import com.didi.global.fintech.cashier.ui.IPixCopyCodeViewHolder

/** Shows the Pix code action's code and tips; the copy button runs the listener given. */
class GlobalCashierPixCopyCodeViewBinder(
    presenter: IGlobalCashierPixCopyPresenter
) : GlobalCashierBaseViewBinder<IPixCopyCodeViewHolder, IGlobalCashierPixCopyPresenter, CashierAction>(presenter),
    IGlobalCashierPixCopyCodeViewBinder {

    override fun defaultVisible(): Boolean = true

    override fun setupView(data: Any?) {
        super.setupView(data)
        viewHolder?.updatePix(srcData?.pixCode())
        viewHolder?.updateInfo(srcData?.actionData?.pixTips)
    }

    override fun copyListener(listener: () -> Unit) {
        viewHolder?.onClick(listener)
    }
}
