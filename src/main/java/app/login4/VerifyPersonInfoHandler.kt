/*
 * Submits personal-information verification data for an ongoing verification session and, on
 * success, completes the login. handle() reads uid, session id, data length, verify data and MFA
 * version from the call. Missing numeric arguments default to 0. The callback replies with an
 * empty result when there is no body and with the response when errno is non-zero. Errno 0
 * switches the identity's login type to password and hands the data to finishLogin.
 */
package app.login4

import android.content.Context
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.pojo.request.VerifyPersonInfoParam
import com.didi.unifylogin.base.net.pojo.response.VerifyPersonInfoResponse
import com.didichuxing.foundation.rpc.RpcRequest
import com.didichuxing.foundation.rpc.RpcResponse
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import login.result.LoginResultFactory
import login.service.ServiceFactory
import java.io.IOException

class VerifyPersonInfoHandler(context: Context, call: MethodCall, result: MethodChannel.Result)
    : BaseLoginHandler(context, call, result) {

    fun handle() {
        // 3接入Login SDK,构造登录参数
        val uid = mCall.argument<Number>("uid")?.toLong()
        val verifySessionId = mCall.argument<String>("verify_session_id")
        val dataLen = mCall.argument<Int>("data_len")
        val verifyData = mCall.argument<String>("verify_data")
        val mfaVersion = mCall.argument<Int>("mfa_version") ?: 0

        val param = VerifyPersonInfoParam(mContext, identityInfo().getSceneNum())
        param.setDataLen(dataLen ?: 0)
                .setUid(uid ?: 0)
                .setVerifyData(verifyData)
                .setVerifySessionId(verifySessionId)
                .setMfaVersion(mfaVersion)

        // 4执行请求操作
        val serviceFactory = ServiceFactory.createDefaultService(mContext)
        serviceFactory.verifyPersonInfo(param, object : RpcCallback<VerifyPersonInfoResponse?>() {
            override fun onFailure(request: RpcRequest, exception: IOException) {
                super.onFailure(request, exception)
                reply(LoginResultFactory.failure(mContext.resources.getString(R.string.login_unify_net_error)))
            }

            override fun onSuccess(response: RpcResponse<VerifyPersonInfoResponse?>) {
                super.onSuccess(response)

                // A missing body yields emptyResult, not the network error message that the
                // failure path uses.
                if (response.body() == null) {
                    reply(LoginResultFactory.emptyResult())
                    return
                }

                val data: VerifyPersonInfoResponse = response.body()!!

                // 0：表示成功,其他错误码：表示个人校验失败
                if (data.errno == 0) {
                    // 校验成功后，登录方式切换为密码登录
                    identityInfo().setLoginType("password")
                    // setLoginType runs first so that the identity passed to finishLogin already
                    // carries "password".
                    finishLogin(data, identityInfo())
                } else {
                    // A non-zero errno returns the full response, so the caller sees the error
                    // code and message.
                    reply(LoginResultFactory.fromResponse(data))
                }
            }
        })
    }

}
