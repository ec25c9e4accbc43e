/*
 * Connects a Flutter method channel to the handler held in HandlerHolder.sessionHandler.
 * onAttachedToEngine creates the channel on the engine's Dart executor and registers this object,
 * so each Dart call on that channel name reaches onMethodCall, which switches on the method name.
 * Value lookups answer with one getter of the handler, or with null when no handler is set. The
 * three page and popup calls pass the arguments map and the Result on to the handler, which then
 * has to answer. onDetachedFromEngine unregisters the handler and needs attach to have run first.
 */
package app.flutter6

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CalraTroPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Assigned only in onAttachedToEngine; because it is lateinit, reading it before that, for
     * example in a detach with no earlier attach, throws.
     */
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Dart code must open a channel with exactly this name; calls on any other name never
        // arrive here.
        channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "com.didi.driver.bridge")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Read once and used only by the three branches that take a map and by their unlogged
        // text.
        val arguments = call.arguments
        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android " + Build.VERSION.RELEASE)
            }
            "method_get_driver_id" -> {
                // Dart receives the value of getPluginName here; when no handler is set, the ?.
                // call gives null and Dart still gets an answer.
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getPluginName())
                // message text is built but not logged
                "DriverId${HandlerHolder.sessionHandler?.getPluginName()}"
            }
            "get_cash_api_url" -> {
                // Same pattern in each lookup branch below: one method name maps to one getter
                // (here getAppId) and is answered at once.
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getAppId())
            }
            "method_get_host" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getLanguage())
            }
            "get_iOS_local_lange" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getPlatform())
            }
            "method_get_token" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getToken())
            }
            "method_get_phone_number" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getChannelName())
            }
            "method_get_common_params" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getParams())
            }
            "show_wallet_popupwindow" -> {
                // message text is built but not logged
                " MethodConnect.methodCall?.showWalletPopUpWindow() $arguments"
                // This is the only branch that uses handleAsyncMethod; once the call is passed on,
                // the handler must answer result itself, or the Dart future stays pending.
                val sessionHandler = HandlerHolder.sessionHandler
                // The cast throws if arguments is not a map. If sessionHandler is null, result is
                // answered with null so the Dart future completes.
                if (sessionHandler == null) result.success(null)
                else sessionHandler.handleAsyncMethod(arguments as Map<String, Any>, result)
            }

            "open_payment_page" -> {
                // message text is built but not logged
                " MethodConnect.methodCall?.openPaymentPage() $arguments"
                val sessionHandler = HandlerHolder.sessionHandler
                // A non-map argument throws ClassCastException before the handler runs; a map is
                // passed to handleMethod together with result.
                if (sessionHandler == null) result.success(null)
                else sessionHandler.handleMethod(arguments as Map<String, Any>, result)
            }


            "method_get_utc_offset" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getUtcOffset())
                // message text is built but not logged
                "UtcOffset${HandlerHolder.sessionHandler?.getUtcOffset()}"
            }

            "method_get_country" -> {
                val sessionHandler = HandlerHolder.sessionHandler
                result.success(sessionHandler?.getCountryCode())
                // message text is built but not logged
                "CountryCode = ${HandlerHolder.sessionHandler?.getCountryCode()}"
            }


            "method_open_common_page" -> {
                // message text is built but not logged
                " MethodConnect.methodCall?.openCommonPage() $arguments"
                val sessionHandler = HandlerHolder.sessionHandler
                // Same contract: a null handler answers the Dart call with null.
                if (sessionHandler == null) result.success(null)
                else sessionHandler.handleInit(arguments as Map<String, Any>, result)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared and the channel object is kept, so later Dart calls on this
        // channel are no longer passed to this object.
        channel.setMethodCallHandler(null)
    }
}
