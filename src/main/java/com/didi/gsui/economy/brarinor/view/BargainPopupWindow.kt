/*
 * A bottom popup window that dismisses itself whenever a Close2BargainDialogEvent is posted while
 * it is registered with EventBus.
 */
package com.didi.gsui.economy.brarinor.view

import android.content.Context
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import event.Close2BargainDialogEvent
import org.greenrobot.eventbus.Subscribe

class BargainPopupWindow(context: Context, isDarkMode: Boolean?) :
        GlobalBottomPopupWindow(context, isDarkMode) {

    @Subscribe
    fun handleClose2BargainDialogAction(event: Close2BargainDialogEvent?) {
        dismiss()
    }
}
