package app.wallet.channel

import app.flutter.pagename.PageNameChannelHandler
import com.didi.payment.wallet_ui.WalletUIManager
import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import flutter.wallet.handlers.AppVersionHandler
import flutter.wallet.handlers.CountryCodeHandler
import flutter.wallet.handlers.CountryListHandler
import flutter.wallet.handlers.LoginHandler
import flutter.wallet.handlers.RedPointHandler
import flutter.wallet.handlers.RouterHandler
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import wallet.flutter.WalletClientIdHandler

/**
 * The Dart wallet's method channel (named after the wallet's Flutter package, as Flutter's plugin
 * channels are): each call goes to the wallet's ChannelCallHandler of its method name, with the
 * wallet's page on top (WalletUIManager's) as the activity binding; an unknown method is not
 * implemented.
 */
class WalletCallChannel : MethodChannel.MethodCallHandler, ActivityBindingProvider {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val handler = HANDLERS[call.method] ?: return result.notImplemented()
        val activity = WalletUIManager.getTopActivity()
        handler.handleMethodCall(call, result, this, activity?.hashCode()?.toString() ?: "")
    }

    override fun getActivityBinding(): ActivityPluginBinding? {
        val activity = WalletUIManager.getTopActivity() ?: return null
        return ActivityPluginBinding { activity }
    }

    companion object {
        const val NAME = "wallet_flutter"

        private val HANDLERS: Map<String, ChannelCallHandler> = mapOf(
            "appVersion" to AppVersionHandler(),
            "countryCode" to CountryCodeHandler(),
            "countryList" to CountryListHandler(),
            "login" to LoginHandler(),
            "redPoint" to RedPointHandler(),
            "router" to RouterHandler(),
            "clientId" to WalletClientIdHandler(),
            "pageName" to PageNameChannelHandler()
        )

        @JvmStatic
        fun register(messenger: BinaryMessenger) {
            MethodChannel(messenger, NAME).setMethodCallHandler(WalletCallChannel())
        }
    }
}
