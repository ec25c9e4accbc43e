/*
 * Opens OrderSettingActivityV2 on its go-home page type, forwarding an optional page_source query
 * parameter from the route URI.
 */
package com.didiglobal.driver.gsui.router.interceptor.ordersetting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2

@Router(uri = "unidriver://menu/goHomeSetting")
class GoHomeSettingHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context
        val intent = Intent(context, OrderSettingActivityV2::class.java)
        // Opens the same activity as TelteVexSettingHandler; only this page type value differs.
        intent.putExtra("PARAM_PAGE_TYPE", "PARAM_PAGE_TYPE_GO_HOME_SETTING")
        // Any exception while reading the URI is ignored, so the activity still opens, just
        // without page_source; an empty or missing value is also left out.
        try {
            val scheme = request.uri
            val pageSource = scheme?.getQueryParameter("page_source")
            if (!TextUtils.isEmpty(pageSource)) {
                intent.putExtra("page_source", pageSource)
            }
        } catch (exception: Exception) {
            //do nothing
        }

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // With a null context the intent is built but never started.
        if (context != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
