/*
 * Handles the link for the Pix bank guide. It builds a disable-tips object, using a serializable
 * carried in the request when there is one and otherwise assembling one from the link's query
 * parameters. It then passes that object as an extra when it starts the transfer-to-bank route.
 */
package com.didi.payment.transfer.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.transfer.channels.TransChannelResp
import com.didi.payment.transfer.constants.TransferContants
import app.router.RouterFacade
import java.io.Serializable

@Router(host = "one", path = "/ddw_pix_bank_guide", scheme = ".*")
class PixBankGuideRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // 优先使用请求中携带的提示信息，否则从链接参数组装
        val disableTip: Serializable? = if (request.getSerializable("intent_param_key_disable_tips") != null) {
            request.getSerializable("intent_param_key_disable_tips")
        } else {
            // Any query parameter that is missing from the link leaves its field null.
            TransChannelResp.DisableTips().apply {
                title = request.uri.getQueryParameter("title")
                content = request.uri.getQueryParameter("content")
                confirmButton = request.uri.getQueryParameter("confirm_button")
                confirmLink = request.uri.getQueryParameter("confirm_button_link")
                cancelButton = request.uri.getQueryParameter("cancel_button")
                kycStatus = request.uri.getQueryParameter("user_kyc_status")
            }
        }
        // The extra key is the same one read above, so a tip object that arrives with the request
        // is forwarded unchanged.
        RouterFacade
            .getRouter(TransferContants.Router.getRouteUrl("/transfertobank"))
            .putExtra("intent_param_key_disable_tips", disableTip)
            .start(request.context)
    }

}
