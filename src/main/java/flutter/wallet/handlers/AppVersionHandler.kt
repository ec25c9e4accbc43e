/*
 * Answers a Flutter channel call with the host app's version, taken from an AppVersionProvider
 * resolved through RouterFacade, or with null when no provider resolves.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import host.api.AppVersionProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.router.RouterFacade

class AppVersionHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        RouterFacade.getService(AppVersionProvider::class.java).invoke()?.let {
            result.success(it.getAppVersion())
        } ?: {
            result.success(null)
        }.invoke()
    }
}
