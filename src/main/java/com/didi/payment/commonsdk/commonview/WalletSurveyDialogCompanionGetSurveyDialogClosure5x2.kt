/*
 * Supplies the dependent rows of a linked wheel. The time entry at rootPosition decides them
 * through its hour sub-list.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.wallet_ui.wheel.LinkageWheelAdapter

class WalletSurveyDialogCompanionGetSurveyDialogClosure5x2 internal constructor(
    private val items: List<CommonSurveyDialogData.TimeData>
) : LinkageWheelAdapter<String>("hour", "day") {
    override fun getItemsCountByRoot(
        root: String?,
        rootPosition: Int,
        key: String
    ): Int {
        // A missing hour list gives zero rows, so an entry whose hour is null yields 0.
        // rootPosition must still be a valid index.
        return items[rootPosition].hour?.size ?: 0
    }

    override fun getItemByRoot(
        root: String?,
        rootPosition: Int,
        key: String,
        leafPosition: Int
    ): String {
        return items[rootPosition].hour?.get(leafPosition)?.display.orEmpty()
    }
}
