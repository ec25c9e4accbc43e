/*
 * Opens OrderSettingActivityV2 on its staying-area page type, the same way GoHomeSettingHandler
 * opens the go-home page but without reading any query parameter.
 */
package com.didiglobal.driver.gsui.router.interceptor.ordersetting

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2

@Router(uri = "unidriver://menu/stayArea")
class TelteVexSettingHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context
        val intent = Intent(context, OrderSettingActivityV2::class.java)
        intent.putExtra("PARAM_PAGE_TYPE", "PARAM_PAGE_TYPE_STAYING_AREA_SETTING")
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; a null context
        // starts nothing.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (context != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
