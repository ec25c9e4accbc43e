/*
 * Click handler that starts the router target named by a setting item's link from the activity; it
 * logs no click.
 */
package com.didi.payment.pix.home.new_

import app.router.RouterFacade

internal class PixHomeActivityObserverClosure2x3x3x1(
    private val item: PixHomeSettingItem,
    private val activity: PixHomeActivity
) : () -> Unit {

    override fun invoke() {
        RouterFacade.getRouter(item.link).start(activity)
    }
}
