package com.didiglobal.biz.broadorder.router.interceptor

import android.os.Bundle
import app.tracking2.SharedPrefs
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.biz.soltetix.orderappointmoderefuse.OrderAppointModeRefuseFragment
import com.didiglobal.biz.soltetix.orderappointmoderefuse.OrderAppointModeRefuseFragmentV3

/**
 * The broadcast scene's page for an order declined without duty (/soltetix/refusedWithoutDuty): the
 * refused page's presenter caches the refusal's rate and records whether its answer carried a
 * reject result (control_enter_page, reject_enter_new_page); with one the newer refusal page
 * (OrderAppointModeRefuseFragmentV3) shows it, else the first one. The page gets the route's
 * extras as its arguments.
 */
class OrderRefusedWithoutDutyPageHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val page = if (SharedPrefs.getBoolean("control_enter_page", "reject_enter_new_page", false)) {
            OrderAppointModeRefuseFragmentV3()
        } else {
            OrderAppointModeRefuseFragment()
        }
        page.arguments = Bundle(request.b)
        result.setFragment(page)
    }
}
