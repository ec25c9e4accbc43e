/*
 * Binds the Pix bank confirmation screen. setupView first wires the holder's button, CPF change,
 * term and detail clicks to the confirm presenter, then fills the button, tips, terms, explanation
 * and confirm items from the action data. Afterwards the presenter can push bank info and a new
 * CPF through initBankInfo and updateCpf, which only forward to the holder.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser.Companion.parseDataList
import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser.Companion.transferPixOfficialLinkItemToBankLinkItem
import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser.Companion.transferPixOpenBankConfirmItemToConfirmItem
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankConfirmViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixConfirmViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixBankConfirmViewBinder(
    presenter: IGlobalCashierPixConfirmPresenter
) : GlobalCashierBaseViewBinder<IGlobalCashierPixConfirmViewHolder, IGlobalCashierPixConfirmPresenter, CashierAction>(presenter), IGlobalCashierPixBankConfirmViewBinder {
    override fun defaultVisible(): Boolean {
        return true
    }

    /**
     * Accepts any data, null included, so setup always runs; when srcData or actionData is
     * missing, the fields reach the holder as null.
     */
    override fun validate(data: Any?): Boolean {
        return true
    }

    override fun setupView(data: Any?) {
        super.setupView(data)
        // 点击 确认完成按钮
        viewHolder?.setOnBtnClick {
            presenter.onBtnClick()
        }
        // 点击 change
        viewHolder?.setOnCpfChangeClick {
            presenter.onChangeCpf()
        }

        viewHolder?.setOnTermClick {
            presenter.onTermClick(it)
        }

        // 点击 详情
        viewHolder?.setOnDetailClick {
            presenter.onDetailClick(it)
        }

        viewHolder?.updateBtn(srcData?.actionData?.pixConfirmButton, srcData?.actionData?.pixTips)
        // Term links are converted item by item with parseDataList before the holder sees them,
        // and the explanation text is passed alongside in the same call.
        viewHolder?.updateTerm(
                parseDataList(srcData?.actionData?.pixTerm, ::transferPixOfficialLinkItemToBankLinkItem),
                srcData?.actionData?.explanation
        )
        viewHolder?.updateItem(parseDataList(srcData?.actionData?.confirmItems, ::transferPixOpenBankConfirmItemToConfirmItem))
    }

    override fun initBankInfo(result: PixBankData?) {
        viewHolder?.updateBankInfo(result)
    }

    override fun updateCpf(cpf: String) {
        viewHolder?.updateCpf(cpf)
    }
}
