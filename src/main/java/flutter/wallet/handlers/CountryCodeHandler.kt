/*
 * Passes the Flutter call's map arguments to a CountryCodeService resolved under the path
 * "countryCode", then replies null to Flutter whether or not the service ran.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import hostcall.CountryCodeService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.router.RouterFacade
import routing.RouterWrapper

class CountryCodeHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        // A non-map argument becomes null here, which skips the service call but not the reply.
        var arguments = call.arguments as? Map<String, Any?>

        arguments?.let {
            val wrapper: RouterWrapper<CountryCodeService?>? =
                RouterFacade.getService(CountryCodeService::class.java).withPath("countryCode")
            wrapper?.let {
                it.invoke()?.let {
                    // The second argument is null, so nothing here reads what the service
                    // produces.
                    it.call(arguments, null)
                }
            }
        }

        result.success(null)
    }
}
