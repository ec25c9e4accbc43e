/*
 * Dialog listener that handles only the neutral button by closing the dialog it is given; other
 * button callbacks come from the base listener.
 */
package com.didi.gsui.orderflow.tripendv2

import android.view.View
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver

/**
 * 关闭弹窗
 */
class DismissClickListener : DialogDriver.DialogListener() {
    override fun onNeutralClick(dialog: DialogController, v: View) {
        // Closing is skipped when the dialog is no longer showing.
        if (dialog.isShowing) {
            dialog.close()
        }
    }
}
