/*
 * Shows a centered net-error dialog that carries a CashierError's title and message. It serves
 * failures from both the core network presenter and the Pix network presenter. The two netError
 * overloads build the same config and differ only in which API enum type they accept, so the
 * overload used is picked at compile time from the type of the API value passed in.
 */
package com.didi.global.fintech.cashier.pix.processor

import android.content.Context

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.pix.api.IPixDialogProcessor
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixNetPresenter
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory

class PixDialogProcessor(val context: Context) : IPixDialogProcessor {

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        val type: GlobalCashierDialogFactory.TYPE = GlobalCashierDialogFactory.TYPE.CENTER
        // The NET_ERROR preset is created first, and its title and subTitle are then replaced with
        // the error's title and message.
        val config = GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.NET_ERROR)
        config.title = error.title
        config.subTitle = error.message

        GlobalCashierDialogFactory.showDialog(context, type, config, object : GlobalCashierDialogCallback {
            override fun onBtnClick() {

            }
        })
    }

    /**
     * Builds the same dialog as the overload above, for callers that pass a Pix presenter API
     * value.
     */
    override fun netError(error: CashierError, api: IGlobalCashierPixNetPresenter.API) {
        val type: GlobalCashierDialogFactory.TYPE = GlobalCashierDialogFactory.TYPE.CENTER
        val config = GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.NET_ERROR)
        config.title = error.title
        config.subTitle = error.message

        GlobalCashierDialogFactory.showDialog(context, type, config, object : GlobalCashierDialogCallback {
            override fun onBtnClick() {

            }
        })
    }
}
