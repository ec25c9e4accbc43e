/*
 * Handles the return deep link from Alipay signing. It copies the authCode, authState and
 * channel_id query values into the base-class fields, then hands off to the base handler, which
 * verifies them. A sign-flow view model is found only when the top activity is both an
 * IChannelSignHost and a FragmentActivity holding a sign fragment.
 */
package com.didi.payment.base.sign.backhandler

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.sign.ChannelSignFlowVM
import com.didi.payment.base.sign.ChannelSignMgr
import com.didi.payment.base.sign.IChannelSignHost
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet_ui.push.WalletPushLifecycle

/**
 * 支付宝签约返回的url:
 * *://landscape/bindbank/alipay?authCode=xxx&authState=xxx
 */
@Router(host = "landscape", path = "/bindbank/alipay", scheme = ".*")
class AliPaySignBackHandler : BaseChannelSignBackHandler() {

    override fun getSignFlowVM(): ChannelSignFlowVM? {
        val activity = WalletPushLifecycle.getTopActivityReference()?.get()
        if (activity is IChannelSignHost && activity is FragmentActivity) {
            // Returns null when the host has no sign fragment, so the base shows its own tips
            // instead.
            val signFragment = ChannelSignMgr.getSignFragment(activity) ?: return null
            return ChannelSignFlowVM.get(signFragment)
        }
        return null
    }

    override fun handle(request: Request, result: Result) {
        authCode = request.getString("authCode")
        authState = request.getString("authState")
        // A missing or non-numeric channel_id falls back to 0, for example "abc" gives 0.
        channelId = request.getString("channel_id")?.toIntOrNull() ?: 0
        showTipStyle = 0
        FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "back didi app")
        // Must come after the fields are set, because the base reads channelId, authCode and
        // authState when it runs.
        super.handle(request, result)
    }
}
