/*
 * Forwards a new-user appeal from a Flutter method call to the login service and replies once with
 * its outcome. handle() fills a NewUserAppealParam, built with the scene number from
 * identityInfo(), with the session id, uid and cell from the call arguments, then sends it
 * asynchronously. Either the failure path or the success path of the callback calls reply.
 */
package app.login4

import android.content.Context
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.pojo.request.NewUserAppealParam
import com.didi.unifylogin.base.net.pojo.response.NewUserAppealResponse
import com.didichuxing.foundation.rpc.RpcRequest
import com.didichuxing.foundation.rpc.RpcResponse
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import login.result.LoginResultFactory
import login.service.ServiceFactory
import java.io.IOException

class NewUserAppealHandler(context: Context, call: MethodCall, result: MethodChannel.Result)
    : BaseLoginHandler(context, call, result) {

    fun handle() {
        // 3接入Login SDK,构造请求参数
        val param = NewUserAppealParam(mContext, identityInfo().getSceneNum())

        val verifySessionId = mCall.argument<String>("verify_session_id")
        // Reading uid as Number accepts a Dart int whether the codec delivers it as Integer or
        // Long, so 42 becomes 42L; a missing uid becomes 0.
        val uid = mCall.argument<Number>("uid")?.toLong() ?: 0L
        val cell = mCall.argument<String>("cell")
        param.setVerifySessionId(verifySessionId).setUid(uid).setCell(cell)

        // 4执行请求操作
        val serviceFactory = ServiceFactory.createDefaultService(mContext)
        serviceFactory.newUserAppeal(param, object : RpcCallback<NewUserAppealResponse>() {
            override fun onFailure(request: RpcRequest?, ioe: IOException?) {
                super.onFailure(request, ioe)
                reply(LoginResultFactory.failure(mContext.resources.getString(R.string.login_unify_net_error)))
            }

            override fun onSuccess(newUserAppealResponseRpcResponse: RpcResponse<NewUserAppealResponse>?) {
                super.onSuccess(newUserAppealResponseRpcResponse)
                // The body may be null here and is passed to fromResponse unchanged.
                reply(LoginResultFactory.fromResponse(newUserAppealResponseRpcResponse?.body()))
            }
        })
    }

}
