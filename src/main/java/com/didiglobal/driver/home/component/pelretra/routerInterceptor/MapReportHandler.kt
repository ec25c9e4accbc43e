/*
 * Handles the router URI declared on the class by releasing the DriverMapManager singleton; the
 * request is ignored and nothing is written to the result.
 */
package com.didiglobal.driver.home.component.pelretra.routerInterceptor

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.biz.map.DriverMapManager

@Router(uri = "unidriver://map/report")
class MapReportHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        DriverMapManager.getInstance().release()
    }
}
