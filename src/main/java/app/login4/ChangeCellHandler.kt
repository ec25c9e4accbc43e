/*
 * Handles a method-channel call that changes the cell number through a CPF. It reads the
 * arguments, builds a retrieve-scene request with the encoded CPF, sends it through the default
 * login service, and replies once with the response or a generic failure text.
 */
package app.login4

import android.content.Context
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.base.net.pojo.request.ChangeCellByIdCardParam
import com.didi.unifylogin.base.net.pojo.response.ChangeCellResponse
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import login.service.ServiceFactory
import app.login.util.PasswordEncoder
import login.result.LoginResultFactory
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException

class ChangeCellHandler(context: Context, call: MethodCall, result: MethodChannel.Result) :
    BaseLoginHandler(context, call, result) {

    fun handle() {
        val cpf = mCall.argument<String>("cpf")
        val sessionId = mCall.argument<String>("session_id")
        val newCell = mCall.argument<String>("new_cell")
        val newCode = mCall.argument<String>("new_code")
        // The code type is read as nullable and is set on the request only when the caller passed
        // it; the other fields are set even when null.
        val codeType = mCall.argument<Int>("code_type")
        val param = ChangeCellByIdCardParam(mContext, LoginScene.SCENE_RETRIEVE.getSceneNum()).apply {
            // The CPF goes through PasswordEncoder.encode with the context before it is sent; the
            // other values are sent as given.
            setCpf(PasswordEncoder.encode(mContext, cpf))
            setSessionId(sessionId)
            setNewCell(newCell)
            setNewCode(newCode)
            codeType?.let { setCodeType(it) }
        }
        ServiceFactory.createDefaultService(mContext).changeCellByIdCard(param,
                object : RpcCallback<ChangeCellResponse>() {

                    override fun onSuccess(result: RpcResponse<ChangeCellResponse>?) {
                        // The content is null both when the RPC result is null and when it has no
                        // body; either case gives the failure reply.
                        val response: ChangeCellResponse? = result?.getContent()
                        if (response == null) {
                            // Returning here means the base onSuccess is not called for an empty
                            // response.
                            reply(LoginResultFactory.failure(mContext.getString(R.string.login_change_cell_fail)))
                            return
                        }
                        // The caller is answered before the base callback runs, in both outcomes.
                        reply(LoginResultFactory.success(response))
                        super.onSuccess(result)
                    }

                    // Failures are reported to the caller with a generic message before the base
                    // callback runs.
                    override fun onFailure(error: RpcError?, exception: IOException?) {
                        reply(LoginResultFactory.failure(mContext.getString(R.string.login_change_cell_fail)))
                        super.onFailure(error, exception)
                    }
                })
    }
}
