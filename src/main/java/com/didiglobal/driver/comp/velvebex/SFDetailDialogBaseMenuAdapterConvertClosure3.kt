/*
 * A click handler for a menu item. It launches the item's action from the dialog's activity and
 * records a button click with the current order and travel ids.
 */
package com.didiglobal.driver.comp.velvebex

import android.view.View
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import launcher.SafeToolLauncher

internal class SFDetailDialogBaseMenuAdapterConvertClosure3(
    private val item: SFDetailBean.Menus.MenuItem2,
    private val dialog: SFDetailDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Actions whose URI contains the share-menu path keep the dialog open, while every other
        // action dismisses the dialog before the launch. The launch and the tracking run in both
        // cases.
        if (!item.action.contains("unidriver://velveBex/shareMenu")) {
            dialog.dismiss()
        }
        SafeToolLauncher.launch(dialog.activity, item.action)
        SafetyToolkitTracker.trackButtonClick(
            SafetyToolkitCenter.orderId,
            SafetyToolkitCenter.travelId,
            item.track
        )
    }
}
