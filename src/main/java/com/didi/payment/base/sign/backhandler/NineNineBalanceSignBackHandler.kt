/*
 * Handles the return deep link for balance-channel signing under either casing of the scheme. It
 * reads the auth_code and state query values, fixes the channel id, and delegates to the base
 * handler. Unlike the Alipay handler, it accepts any FragmentActivity on top when looking for the
 * sign fragment.
 */
package com.didi.payment.base.sign.backhandler

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.sign.ChannelSignFlowVM
import com.didi.payment.base.sign.ChannelSignMgr
import com.didi.payment.wallet_ui.push.WalletPushLifecycle

/*
    * 余额渠道签约返回到调起页时的通知
    * "cashiernewsdk99://host:port/path?query"
    * cashiernewsdk99://landscape/bindbank/99balance?auth_code=''&state=''
 */
@Router(host = "landscape", path = "/bindbank/99balance", scheme = "cashiernewsdk99|cashierNewSDK99")
class NineNineBalanceSignBackHandler : BaseChannelSignBackHandler() {

    override fun getSignFlowVM(): ChannelSignFlowVM? {
        val activity = WalletPushLifecycle.getTopActivityReference()?.get()
        if (activity is FragmentActivity) {
            val signFragment = ChannelSignMgr.getSignFragment(activity) ?: return null
            return ChannelSignFlowVM.get(signFragment)
        }
        return null
    }

    override fun handle(request: Request, result: Result) {
        authCode = request.getString("auth_code")
        authState = request.getString("state")
        // The channel id is fixed here, whatever the query contains.
        channelId = 190
        showTipStyle = 1
        // Called last, so that the base sees the values set above.
        super.handle(request, result)
    }
}
