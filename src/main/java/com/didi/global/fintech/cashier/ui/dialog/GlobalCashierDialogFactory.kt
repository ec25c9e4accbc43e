/*
 * Turns a dialog type plus a config into a shown cashier dialog, routing to the shared center,
 * bottom or pay-success helpers, or to a wallet drawer for the newer bottom style. showDialog
 * picks a branch only when the type and the config's concrete class agree, and it reads every text
 * from the config with the caller's context. The vararg callbacks are mapped by position: index 0
 * is the primary action and index 1 the secondary one. showNewDialog is the separate entry for
 * NEW_BOTTOM and returns nothing.
 */
package com.didi.global.fintech.cashier.ui.dialog

import android.content.Context
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.lib.ui.kts.showBottomDialog
import com.didi.global.fintech.cashier.lib.ui.kts.showSimpleCenterDialog
import com.didi.global.fintech.cashier.ui.kts.showPaySuccessDialog
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

object GlobalCashierDialogFactory {
    enum class TYPE{
        CENTER, //居中Dialog
        BOTTOM, //底部Dialog
        SUCCESS, //支付成功Dialog
        NEW_BOTTOM, //底部Dialog
    }

    /**
     * A missing callback index yields a null action rather than an error, so callers may pass
     * zero, one or two callbacks, and any extra ones are ignored.
     */
    fun showDialog(context: Context, type: TYPE, config: GlobalCashierDialogBaseConfig, vararg callbacks: GlobalCashierDialogCallback): GlobalCashierBaseDialogFragment? {
        when{
            type == TYPE.CENTER && config is GlobalCashierDialogCommonConfig -> {
                return context.showSimpleCenterDialog(
                    config.title(context),
                    config.subTitle(context),
                    config.positiveText(context),
                    callbacks.getOrNull(0)?.let { it::onBtnClick },
                    config.negativeText(context),
                    callbacks.getOrNull(1)?.let { it::onBtnClick })
            }

            // The named arguments list the negative action first, but the index mapping matches
            // the center branch: callback 0 is positive and callback 1 is negative.
            type == TYPE.BOTTOM && config is GlobalCashierDialogCommonConfig -> {
                return context.showBottomDialog(
                    config.title(context),
                    config.subTitle(context),
                    horizontal = config.isHorizontal,
                    negativeText = config.negativeText(context),
                    negativeAction = callbacks.getOrNull(1)?.let { it::onBtnClick },
                    positiveText = config.positiveText(context),
                    positiveAction = callbacks.getOrNull(0)?.let { it::onBtnClick })
            }

            // For SUCCESS, callback 0 goes with the OK text and callback 1 is passed to the
            // success helper as a second action.
            type == TYPE.SUCCESS && config is GlobalCashierDialogSuccessConfig -> {
                return context.showPaySuccessDialog(
                    config.status(context),
                    config.symbol,
                    config.price,
                    config.additionalInfoList,
                    config.resourceInfo,
                    config.okText(context),
                    callbacks.getOrNull(0)?.let { it::onBtnClick },
                    callbacks.getOrNull(1)?.let { it::onBtnClick })
            }
        }

        // This is reached for NEW_BOTTOM, or when the config class does not fit the type, for
        // example CENTER with a GlobalCashierDialogSuccessConfig; nothing is shown in that case.
        return null
    }

    fun showNewDialog(context: Context,
                      type: TYPE, builder: WalletDrawerContent.Builder?,
                      vararg callbacks: GlobalCashierDialogCallback) {
        when (type) {
            TYPE.NEW_BOTTOM -> {
                WalletDialog.createDrawer(context).apply {
                    // With a null builder the drawer is still shown, just without any content view
                    // set here.
                    builder?.let {
                        // Only the first button is wired: it runs callback 0 and then closes the
                        // drawer, so any further callbacks go unused.
                        it.setFirstClickListener{
                            callbacks.getOrNull(0)?.onBtnClick()
                            dismiss()
                        }
                        setContentView(it.build(context))
                    }
                }.show()

            }
            else -> {}
        }
    }

}
