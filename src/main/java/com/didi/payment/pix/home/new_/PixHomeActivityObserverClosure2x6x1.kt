/*
 * Click handler for the help section that logs button name "0", then opens the section's link
 * either in the internal browser or through the router. When linkUrl is null, only the log is sent
 * and nothing opens.
 */
package com.didi.payment.pix.home.new_

import app.router.RouterFacade
import com.didi.payment.base.web.WebBrowserUtil
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.home.PixChannelResp

internal class PixHomeActivityObserverClosure2x6x1(
    private val section: PixChannelResp.LearnMoreSection,
    private val activity: PixHomeActivity
) : () -> Unit {

    override fun invoke() {
        WalletPixOmegaUtil.trace("fin_pix_homepage_ck", hashMapOf("button_name" to "0"))
        section.linkUrl?.let { link ->
            // Web links open in the internal browser, everything else goes through the router
            if (link.startsWith("http")) {
                // The prefix test also matches "https" links, since they begin with "http".
                WebBrowserUtil.startInternalWebActivity(activity, section.linkUrl, "")
            } else {
                RouterFacade.getRouter(section.linkUrl).start(activity)
            }
        }
    }
}
