package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import config.ConfigManager
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import pay.EventTrackerProxy

class EditDashboardRouterInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        // When the switch is on, the other edit page is opened and this route is stopped
        if (ConfigManager.getInstance().isNewDashboardPageEnabled()) {
            EventTrackerProxy.getInstance().trackSimple(request.context, "/edit_dash_board_page")
            request.interceptor.onInterrupt()
        } else {
            request.interceptor.onContinue()
        }
    }
}
