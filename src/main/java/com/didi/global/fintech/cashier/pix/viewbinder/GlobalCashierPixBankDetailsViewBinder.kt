/*
 * Fills the Pix bank details screen from a bank organization details response, showing the bank
 * name and logo, the button, the description with the sub-organization title and names, and the
 * official links as terms. Button and term clicks are forwarded to the details presenter, and the
 * button uses a method reference.
 */
package com.didi.global.fintech.cashier.pix.viewbinder

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser.Companion.parseDataList
import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser.Companion.transferPixOfficialLinkItemToBankLinkItem
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixDetailsViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixBankDetailsViewBinder(
    presenter: IGlobalCashierPixDetailsPresenter
) : GlobalCashierBaseViewBinder<IGlobalCashierPixDetailsViewHolder, IGlobalCashierPixDetailsPresenter, Any>(presenter) {

    override fun defaultVisible(): Boolean {
        return true
    }

    override fun validate(data: Any?): Boolean {
        return true
    }

    override fun setupView(srcData: Any?) {
        super.setupView(srcData)
        // The data must be null or this response type. With null, every holder update receives
        // null values; any other type fails the cast. Only the name and logo go into PixBankData
        // here.
        val detailsData = srcData as PixOpenBankOrgDetailsResponse?

        viewHolder?.updateBankInfo(
            PixBankData(
                orgName = detailsData?.orgName,
                orgLogo = detailsData?.orgLogo
            )
        )
        viewHolder?.updateBtn(detailsData?.button)
        // The description, the sub-organization title and the names reach the holder together in
        // one call.
        viewHolder?.updateDetail(
            detailsData?.orgDesc, detailsData?.subOrgTitle, detailsData?.subOrgNames
        )
        // pix term
        viewHolder?.updateTerm(
            parseDataList(detailsData?.officialLink, ::transferPixOfficialLinkItemToBankLinkItem)
        )

        // 点击按钮
        viewHolder?.setOnBtnClick(presenter::onBtnClick)

        // term 点击
        viewHolder?.setOnTermClick {
            // The clicked term item is handed from the holder to the presenter unchanged.
            presenter.onTermClick(it)
        }
    }
}
