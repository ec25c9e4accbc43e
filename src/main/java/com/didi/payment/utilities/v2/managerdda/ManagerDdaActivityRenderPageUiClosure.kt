package com.didi.payment.utilities.v2.managerdda

import android.view.View
import com.didi.payment.utilities.v2.resp.DDAGuide
import app.router.RouterFacade

// Opens the DDA agreement link, if one is set, and tracks the click.
internal class ManagerDdaActivityRenderPageUiClosure(
    private val ddaGuide: DDAGuide,
    private val activity: ManagerDdaActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val term = ddaGuide.agreement
        val linkUrl = term?.linkUrl
        // Both the agreement and its link must be present; otherwise the click does nothing and no
        // tracking event is sent.
        if (term != null && linkUrl != null) {
            // Tracking runs before navigation, so the click is recorded even if routing fails.
            activity.vm.trackDDASchemeCk(2)
            RouterFacade.getRouter(linkUrl).start(activity)
        }
    }

}
