package launcher

import android.content.Context
import android.os.Bundle
import app.router.RouterFacade

/**
 * Opens a safety-toolkit, settings or dialog link through the route table. The push id that
 * brought the link, if any, goes along as "push_id", which the safety-toolkit handlers report with
 * the action; a dialog's arguments go along as the page's extras.
 */
object SafeToolLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(context: Context?, url: String?, pushId: String? = null, arguments: Bundle? = null) {
        if (url.isNullOrEmpty()) {
            return
        }
        val request = RouterFacade.build(url)
        if (arguments != null) {
            request.putExtras(arguments)
        }
        if (!pushId.isNullOrEmpty()) {
            request.putExtra("push_id", pushId)
        }
        request.start(context ?: RouterFacade.getApplication())
    }

    @JvmStatic
    fun launchWithPushId(context: Context?, url: String?, pushId: String?) = launch(context, url, pushId)
}
