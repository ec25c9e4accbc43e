/*
 * Handles a method-channel call that requests a verification code. It decides which cell number to
 * use and stores it on the shared model, records the send time, calls codeMt, and turns the
 * response errno into model updates and a single reply. Success and failure both reply before
 * leaving the callback.
 */
package app.login4

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.didi.unifylogin.base.net.RpcCallback
import com.didi.unifylogin.base.net.pojo.request.CodeMtParam
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import app.loginstore.AppContexts
import login.service.ServiceFactory
import login.ui.EventTracker2
import login.result.LoginResultFactory
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException

class SendCodeHandler(context: Context, call: MethodCall, result: MethodChannel.Result) : BaseLoginHandler(context, call, result) {

    fun handle() {
        // codeType is required; reading it as Number accepts either integer width from the
        // channel, and a missing value throws here.
        val codeType = mCall.argument<Number>("codeType")!!.toInt()
        val cell = mCall.argument<String>("cell")
        // A non-null argument overwrites the model's cell even when empty; the checks below then
        // replace an empty string with the stored cell.
        if (cell != null) {
            model.setCell(cell)
        }
        // Fall back to the stored cell when none is set
        if (model.getCell() != null) {
            if (model.getCell().isEmpty()) {
                model.setCell(AppContexts.getInstance().getCell())
            }
        } else {
            model.setCell(AppContexts.getInstance().getCell())
        }

        val param = CodeMtParam(mContext, model.getSceneNum())
                .setCell(model.getCell())
                .setCodeType(codeType)
        // The time is recorded before the request, so it is set even when the call fails;
        // uptimeMillis counts from boot.
        model.setLastSendCodeTime(SystemClock.uptimeMillis())
        ServiceFactory.createDefaultService(mContext).codeMt(param,
            object : RpcCallback<CodeMtResponse>() {

                // Here the base callback runs first and the reply follows, the reverse of the
                // change-cell handler.
                override fun onFailure(error: RpcError?, exception: IOException?) {
                    super.onFailure(error, exception)
                    exception?.printStackTrace()
                    reply(LoginResultFactory.failure(mContext.getString(R.string.login_change_cell_fail)))
                }

                override fun onSuccess(result: RpcResponse<CodeMtResponse>?) {
                    super.onSuccess(result)
                    val response: CodeMtResponse? = result?.getContent()
                    if (response == null) {
                        reply(LoginResultFactory.failure(mContext.getString(R.string.login_change_cell_fail)))
                        return
                    }
                    // The code length is taken from the pattern whatever the errno is.
                    if (null != response.pattern) {
                        model.setCodeLength(response.pattern.codeLen)
                    }
                    // Only errno 0 copies code type, prompt and voice support into the model.
                    when (response.errno) {
                        0 -> {
                            model.setCodeType(response.code_type)
                            model.setPrompt(response.prompt)
                            model.setVoiceSupport(response.voiceSupport)
                            reply(LoginResultFactory.success(response))
                        }
                        // errno 41002 is also answered as success, but only marks the current cell
                        // as pending and leaves the code settings unchanged.
                        41002 -> {
                            model.setPendingCell(model.getCell())
                            reply(LoginResultFactory.success(response))
                        }
                        else -> {
                            // TextUtils.isEmpty is true for both null and "", so either falls back
                            // to the generic failure text.
                            val errMsg = if (TextUtils.isEmpty(response.error)) mContext.getString(R.string.login_change_cell_fail) else response.error
                            reply(LoginResultFactory.failureWithCode(response.errno, errMsg))
                            // The tracking event is sent only for other errno values, after the
                            // reply.
                            EventTracker2("tone_p_x_toast_sw")
                                    .add("err_code", response.errno)
                                    .add("err_massage", errMsg)
                                    .send()
                        }
                    }
                }
            })
    }
}
