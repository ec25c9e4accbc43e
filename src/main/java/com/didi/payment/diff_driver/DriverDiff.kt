/*
 * Handles the diff index route in four steps. It registers driver-side implementations in
 * ServiceRegistry under string keys, registers a push listener, exports WalletCommonModule to
 * FusionEngine and installs a callback that opens URLs through RouterFacade. The initialized flag
 * is checked first, so later routes return at once.
 */
package com.didi.payment.diff_driver

import android.content.Context
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.onehybrid.FusionEngine
import com.didichuxing.driver.sdk.push.protobuf.MsgType
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType
import registry.SearchRouteCallback
import push.PushManager
import app.registry2.ServiceRegistry
import app.router.RouterFacade

@Router(scheme = ".*", host = "one|wallet", path = "/diff/index")
class DriverDiff : IRouterHandler{
    override fun handle(request: Request, result: Result) {
        // only register once
        if (ServiceRegistry.initialized) {
            return
        }
        ServiceRegistry.register("diff_wallet_toast", DriverToast())
        ServiceRegistry.register("diff_wallet_guide", DriverKycGuideRule())

        ServiceRegistry.register("diff_wallet_track",
            DriverTrackEvent()
        )

        ServiceRegistry.register("diff_wallet_transfer_amount_tip",
            DriverTransferAmountTip()
        )

        ServiceRegistry.register("diff_wallet_theme",
            DriverTheme()
        )

        //register push
        PushManager.getInstance().register(
            DriverPushListener(MsgType.kMsgTypeAppPushMessageReq.value,
                PushMessageType.kPushMessageTypeCommonMsgReq.value))

        FusionEngine.export("WalletCommonModule", com.didi.payment.base.view.webview.fusion.model.WalletCommonModule::class.java)

        ServiceRegistry.handler = object :SearchRouteCallback {
            override fun startWebContainer (context: Context, url: String?) {
                // The router is chosen from the URL itself, and a null url is passed straight
                // through.
                RouterFacade.getRouter(url).start(context)
            }
        }

        // This is set last, so if an earlier step throws, the flag stays false and the next route
        // runs every registration again.
        ServiceRegistry.initialized = true
    }
}
