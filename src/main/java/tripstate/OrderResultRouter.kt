package tripstate

import android.app.Activity
import android.text.TextUtils
import app.router.RouterFacade
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse

/**
 * Routes on the order list's answer: a page that carries the novice guide's link opens it.
 */
object OrderResultRouter {
    @JvmStatic
    fun route(activity: Activity, data: NPullOrdersResponse.PullData?) {
        val url = data?.novice_url
        if (activity.isFinishing || TextUtils.isEmpty(url)) {
            return
        }
        RouterFacade.build(url).start(activity)
    }
}
