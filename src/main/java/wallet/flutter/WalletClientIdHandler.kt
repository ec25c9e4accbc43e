/*
 * Answers a Flutter method-channel call with the client id from the routed ClientIdProvider
 * service, whatever the call's method or arguments.
 */
package wallet.flutter

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import com.wallet.flutter.wallet_flutter.base.WalletBaseHolder
import host.api.ClientIdProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.router.RouterFacade

class WalletClientIdHandler : ChannelCallHandler {
    override fun handleMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
        bindingOwner: ActivityBindingProvider,
        pluginBindingId: String
    ) {
        val currentConfig = WalletBaseHolder.Companion

        // When no provider or id is returned, Flutter receives -1.
        val clientId = RouterFacade.getServiceLoader(ClientIdProvider::class.java).get()?.getClientId() ?: -1
        result.success(clientId)
    }
}
