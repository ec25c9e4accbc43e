/*
 * Tells Flutter whether to show a one-time red point, kept as a stored boolean flag.
 */
package flutter.wallet.handlers

import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import prefs.PreferenceStore

class RedPointHandler : ChannelCallHandler {
    override fun handleMethodCall(call: MethodCall, result: MethodChannel.Result, bindingOwner: ActivityBindingProvider, pluginBindingId: String) {
        // Reports true only until the red point has been marked as seen once.
        val click = PreferenceStore.getBoolean("ddw_toup_tedin_redpoint")
        if (!click){
            // When the flag reads false, it is set to true and the reply is true; every later call
            // reads true and replies false.
            PreferenceStore.putBoolean("ddw_toup_tedin_redpoint",true)
        }
        result.success(!click)
    }
}
