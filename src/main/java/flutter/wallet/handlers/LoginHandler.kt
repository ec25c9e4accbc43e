/*
 * Opens the login screen through a LoginNavigator from RouterFacade, using the activity currently
 * held by the binding owner, and replies null to Flutter right after the jump is started.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import host.api.LoginNavigator
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.router.RouterFacade

class LoginHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        // With no activity binding, no activity or no navigator, nothing opens, but the reply
        // below is still sent.
        bindingOwner.getActivityBinding()?.let {binder->
            binder.getActivity()?.let { activity ->
                RouterFacade.getService(LoginNavigator::class.java).invoke()?.let {
                    it.jumpLogin(activity)
                }
            }
        }
        result.success(null)
    }
}
