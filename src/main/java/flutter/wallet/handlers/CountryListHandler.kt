/*
 * Fetches the country list from a CountryListRequester resolved with the path "walletFlutter" and
 * replies to Flutter from the requester's callback, not from this method. When no requester
 * resolves, the reply is null at once.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import host.api.CountryListRequester
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import solralia.MapUtils
import app.router.RouterFacade

class CountryListHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        val wrapper = RouterFacade.getService(CountryListRequester::class.java)
        // The returned value is dropped; invoke below is called on this same wrapper.
        wrapper.withPath("walletFlutter")
        wrapper.invoke()?.let { requester ->
            requester.requestCountryList {
                replyCountryList(result, it)
            }
        } ?: {
            result.success(null)
        }.invoke()
    }

    /**
     * Runs inside the requester's callback, and each branch replies exactly once.
     */
    private fun replyCountryList(result: MethodChannel.Result, countryList: List<*>?) {
        if (countryList == null) {
            result.success(null)
            return
        }
        // For a list [a, b] the reply is {"country_list": [a, b]}.
        result.success(
            mapOf(
                MapUtils.pairOf("country_list", countryList)
            )
        )
    }
}
