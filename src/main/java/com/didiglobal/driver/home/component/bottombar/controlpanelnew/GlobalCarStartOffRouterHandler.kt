/*
 * Handles the DRouter URI declared on the class by logging and asking VoiceFacade to go offline.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.core.log.DriverLogger
import app.driver.proxy.VoiceFacade

@Router(uri = "unidriver://online/setStatus")
class GlobalCarStartOffRouterHandler : IRouterHandler {
    /**
     * Request parameters are not read, and the result is left untouched.
     */
    override fun handle(request: Request, result: Result) {
        DriverLogger.getInstance().logTagged("GlobalCarStartOffRouterHandler","handle")
        //处理全局的收车逻辑
        VoiceFacade.getInstance().goOffline()
    }
}
