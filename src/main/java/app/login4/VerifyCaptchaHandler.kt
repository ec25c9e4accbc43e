/*
 * Checks a verification code entered by the user for the current account and replies to the
 * Flutter caller. handle() builds a VerifyCaptchaParam from the scene number and account in
 * identityInfo() plus the code argument, then sends it asynchronously. The callback branches on
 * errno. 0 gives a bare success, 41008 passes the whole response through with its message filled
 * in, and any other value becomes a coded failure. Both a transport failure and a missing body
 * reply with the network error message.
 */
package app.login4

import android.content.Context
import android.text.TextUtils
import com.didi.sdk.util.StringUtils2
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.pojo.request.VerifyCaptchaParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didichuxing.foundation.rpc.RpcRequest
import com.didichuxing.foundation.rpc.RpcResponse
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import login.result.LoginResultFactory
import login.service.ServiceFactory
import java.io.IOException

class VerifyCaptchaHandler(context: Context, call: MethodCall, result: MethodChannel.Result)
    : BaseLoginHandler(context, call, result) {

    fun handle() {
        // 3接入Login SDK,构造验证验证码参数的请求参数
        val code = mCall.argument<String>("code")
        // A missing "code" argument is passed on as null.
        val param = VerifyCaptchaParam(mContext, identityInfo().getSceneNum())
                .setAccount(identityInfo().getAccount())
                .setCode(code)

        // 4执行请求操作
        val serviceFactory = ServiceFactory.createDefaultService(mContext)
        serviceFactory.verifyCaptcha(param, object : RpcCallback<BaseResponse?>() {
            override fun onFailure(request: RpcRequest?, ioe: IOException?) {
                super.onFailure(request, ioe)
                // Like the other failure paths, this one replies with a factory result
                // carrying the network error message.
                reply(LoginResultFactory.failure(mContext.getString(R.string.login_unify_net_error)))
            }

            override fun onSuccess(rpcResponse: RpcResponse<BaseResponse?>?) {
                super.onSuccess(rpcResponse)

                val response = rpcResponse?.body()

                if (response == null) {
                    reply(LoginResultFactory.failure(mContext.getString(R.string.login_unify_net_error)))
                    return
                }

                when (response.errno) {
                    0 -> { // 验证验证码正确
                        // success() carries none of the response fields, only the fact that the
                        // code matched.
                        reply(LoginResultFactory.success())
                    }

                    // For this code the whole response goes back through fromResponse, so its
                    // errno and other fields reach the caller. response.error is overwritten in
                    // place first, so the message is never empty.
                    41008 ->  {
                        if (TextUtils.isEmpty(response.error)) {
                            response.error = mContext.getString(R.string.login_unify_net_error)
                        }

                        reply(LoginResultFactory.fromResponse(response))
                    }

                    else -> {
                        // For example, errno 41002 with an empty error yields a failure carrying
                        // 41002 and the localized network error text.
                        reply(LoginResultFactory.failureWithCode(response.errno,
                                if (StringUtils2.isEmpty(response.error)) {
                                    mContext.getString(R.string.login_unify_net_error)
                                } else {
                                    response.error
                                }))
                    }
                }
            }
        })
    }

}
