/*
 * Supplies the items of a linked wheel. The row count and row text come straight from the time
 * list, and the root, root position and key arguments are ignored.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.wallet_ui.wheel.LinkageWheelAdapter

class WalletSurveyDialogCompanionGetSurveyDialogClosure5x1 internal constructor(
    private val items: List<CommonSurveyDialogData.TimeData>
) : LinkageWheelAdapter<String>("day", null, "hour") {
    override fun getItemsCountByRoot(
        root: String?,
        rootPosition: Int,
        key: String
    ): Int {
        return items.size
    }

    override fun getItemByRoot(
        root: String?,
        rootPosition: Int,
        key: String,
        leafPosition: Int
    ): String {
        // A null display shows as an empty string, and leafPosition must be a valid index into the
        // list.
        return items[leafPosition].display.orEmpty()
    }
}
