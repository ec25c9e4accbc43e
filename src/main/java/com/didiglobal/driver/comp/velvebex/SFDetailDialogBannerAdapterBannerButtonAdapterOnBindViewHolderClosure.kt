/*
 * A click handler for a banner button bound to a Tts item. It launches the item's action together
 * with its push id from the dialog's activity, dismisses the dialog, and then records the click
 * using the order and travel ids held in SafetyToolkitCenter at click time.
 */
package com.didiglobal.driver.comp.velvebex

import android.view.View
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import launcher.SafeToolLauncher

internal class SFDetailDialogBannerAdapterBannerButtonAdapterOnBindViewHolderClosure(
    private val dialog: SFDetailDialog,
    private val item: SFDetailBean.Tts
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        SafeToolLauncher.launchWithPushId(dialog.activity, item.action, item.pushId)
        dialog.dismiss()
        SafetyToolkitTracker.trackOperationButtonClick(
            SafetyToolkitCenter.orderId,
            SafetyToolkitCenter.travelId,
            item.track
        )
    }
}
