/*
 * A click handler for a banner page. It launches the banner's action from the dialog's activity
 * without a push id, dismisses the dialog, and records an operation click using the current order
 * and travel ids.
 */
package com.didiglobal.driver.comp.velvebex

import android.view.View
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import launcher.SafeToolLauncher

internal class SFDetailDialogBannerAdapterInstantiateItemClosure(
    private val dialog: SFDetailDialog,
    private val item: SFDetailBean.Banner.BannerDetail
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        SafeToolLauncher.launch(dialog.activity, item.action)
        dialog.dismiss()
        SafetyToolkitTracker.trackOperationClick(
            SafetyToolkitCenter.orderId,
            SafetyToolkitCenter.travelId,
            item.track
        )
    }
}
