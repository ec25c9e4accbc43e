/*
 * Navigates to the URL Flutter sends under the "routerUrl" key, then replies null.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.router.RouterFacade

class RouterHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        var routerUrl = (call.arguments as? Map<String, Any?>)?.get("routerUrl") as? String

        routerUrl?.let {
            // A missing, non-string or empty URL skips navigation; the reply below is sent in
            // every case.
            if (it.isNotEmpty()) {
                RouterFacade.getRouter(it).navigation()
            }
        }
        result.success(null)
    }
}
