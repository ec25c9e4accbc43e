package launcher

import android.content.Context
import app.router.RouterFacade

/**
 * Opens a safety-toolkit or settings link through the route table. The push id that brought the
 * link, if any, goes along as "push_id", which the safety-toolkit handlers report with the action.
 */
object SafeToolLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(context: Context?, url: String?, pushId: String? = null) {
        if (url.isNullOrEmpty()) {
            return
        }
        val request = RouterFacade.build(url)
        if (!pushId.isNullOrEmpty()) {
            request.putExtra("push_id", pushId)
        }
        request.start(context ?: RouterFacade.getApplication())
    }

    @JvmStatic
    fun launchWithPushId(context: Context?, url: String?, pushId: String?) = launch(context, url, pushId)
}
