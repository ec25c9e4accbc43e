/*
 * Dialog listener whose neutral button closes the dialog, but only while it is still showing.
 */
package com.didi.gsui.orderflow.tripend.view

import android.view.View
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver

class PopupDismissListener internal constructor() : DialogDriver.DialogListener() {
    override fun onNeutralClick(dialog: DialogController, v: View) {
        if (dialog.isShowing) {
            dialog.close()
        }
    }
}
