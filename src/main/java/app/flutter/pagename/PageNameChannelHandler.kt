/*
 * Takes a Flutter method call whose argument map holds a page name under "pub_page" and passes
 * that name on, in order, to the current-page tracker, to the activity companion's pending name,
 * and to the bound activity when it implements UrlCallback.
 */
package app.flutter.pagename

import app.calratro.UrlCallback
import com.didi.flutter.nacho.WalletFlutterActivity
import com.didi.payment.ut.PageNameMgr
import flutter.activity.ActivityBindingProvider
import flutter.activity.ChannelCallHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PageNameChannelHandler : ChannelCallHandler {

    override fun handleMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
        bindingOwner: ActivityBindingProvider,
        pluginBindingId: String
    ) {
        val args = call.arguments as? Map<*, *>
        val newName = (args?.get("pub_page")) as? String
        // A missing map, a missing key or a non-string value makes the call do nothing.
        if (newName != null) {
            PageNameMgr.updateCurPageName(newName)
            // 通知 Activity
            WalletFlutterActivity.Companion.setPendingPageName(newName)
            val act = bindingOwner.getActivityBinding()?.activity
            if (act is UrlCallback) {
                act.onUrlResult(newName)
            }
        }
    }
}
