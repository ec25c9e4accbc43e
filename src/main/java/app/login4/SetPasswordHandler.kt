/*
 * Submits a new password for the current identity and reports the result to the Flutter caller.
 * The param takes the scene number and cell from identityInfo() and the token from AppContexts.
 * The password is sent encoded or as entered, depending on LoginConfig. The callback maps a
 * transport failure or a missing body to the network error message, errno 0 to a result built from
 * the response, and any other errno to a coded failure. That last case also sends a tracking
 * event.
 */
package app.login4

import android.content.Context
import android.text.TextUtils
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didichuxing.foundation.rpc.RpcRequest
import com.didichuxing.foundation.rpc.RpcResponse
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.login.config.LoginConfig
import app.login.util.PasswordEncoder
import app.loginstore.AppContexts
import login.result.LoginResultFactory
import login.service.ServiceFactory
import session.DriverSession
import login.ui.EventTracker2
import java.io.IOException

class SetPasswordHandler(context: Context, call: MethodCall, result: MethodChannel.Result)
    : BaseLoginHandler(context, call, result) {

    fun handle() {
        // 3接入Login SDK,构造设置请求参数
        val newPwd = mCall.argument<String>("new_password")
        val param = SetPasswordParam(mContext, identityInfo().getSceneNum())
                .setToken(AppContexts.getInstance().getToken())
                .setCell(identityInfo().getCell())

        // 开启加密时提交加密后的密码
        if (LoginConfig.isPasswordEncryptEnabled()) {
            // The encoded password is always paired with encrypt flag 1. The plain branch leaves
            // the flag untouched.
            param.setPassword(PasswordEncoder.encode(mContext, newPwd)).setEncryptFlag(1)
        } else {
            // 未开启加密时直接提交原始密码
            param.setPassword(newPwd)
        }

        // 4执行请求操作
        val serviceFactory = ServiceFactory.createDefaultService(mContext)
        serviceFactory.setPassword(param, object : RpcCallback<BaseResponse?>() {
            override fun onFailure(request: RpcRequest?, ioe: IOException?) {
                super.onFailure(request, ioe)
                reply(LoginResultFactory.failure(mContext.resources.getString(R.string.login_unify_net_error)))
            }

            override fun onSuccess(rpcResponse: RpcResponse<BaseResponse?>?) {
                super.onSuccess(rpcResponse)

                val response = rpcResponse?.body()

                // A missing body is treated like a network failure rather than a success.
                if (response == null) {
                    reply(LoginResultFactory.failure(mContext.resources.getString(R.string.login_unify_net_error)))
                    return
                }

                if (response.errno == 0) { // 设置密码成功
                    reply(LoginResultFactory.fromResponse(response))
                } else {
                    // The server's message is preferred. If it is null or empty, the localized
                    // network error text is used while the server errno is kept.
                    reply(LoginResultFactory.failureWithCode(response.errno, if (!TextUtils.isEmpty(response.error)) {
                        // TextUtils.isEmpty returned false, so error is non-null at this point.
                        response.error!!
                    } else {
                        mContext.resources.getString(R.string.login_unify_net_error)
                    }))

                    // The failure event is sent only when no driver session is logged in, after
                    // the reply has already gone out. Failures while logged in are replied to but
                    // not tracked.
                    if (!DriverSession.getInstance().isLoggedIn()) {
                        EventTracker2("tone_p_x_login_fail_sw").add("errno", response.errno).send()
                    }
                }
            }
        })
    }

}
