/*
 * Requests a code for the stored email and then checks the code the user types. sendCode asks
 * codeMt for a code of the given type, records the returned code type, prompt and voice-support
 * flag, and starts the view's countdown. submit posts the typed code with the stored code type and
 * email. On errno 0 it saves the code and moves to the set-password-by-email state. Both calls use
 * a plain RpcCallback, so each one hides loading and turns transport failures, null bodies and
 * non-zero errnos into a shown error itself.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login.view.IVerifyCodeView;
import login.service.ServiceFactory;
import login.ui.EventTracker2;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.CodeMtParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyCodeParam;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyCodeResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

/**
 * 发送验证码
 */

public class SendCodePresenter extends BaseLoginPresenter {
    public SendCodePresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {

        super(view, context);
    }

    @Override
    public void sendCode(int codeType) {
        view.showLoading(null);
        CodeMtParam param = new CodeMtParam(context, messenger.getSceneNum());
        param.setEmail(messenger.getEmail())
                .setCodeType(codeType);
        ServiceFactory.getService(view.getHostActivity()).codeMt(param, new RpcCallback<CodeMtResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showError(2131824204);
                pE.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<CodeMtResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                CodeMtResponse response = pRpcResponse.getContent();
                view.hideLoading();
                if (response == null) {
                    view.showError(2131824204);
                    return;
                }
                // A non-zero errno shows the server text, or the fallback resource when empty. In
                // that case the countdown is not started and no response field is recorded.
                if (response.errno != 0) {
                    String txt = TextUtils.isEmpty(response.error) ?
                            context.getString(2131824204)
                            : response.error;
                    view.showError(txt);
                } else {
                    // setCodeType receives the code_type the server returned, not the codeType
                    // argument that was requested.
                    setCodeType(response.code_type);
                    messenger.setPrompt(response.prompt);
                    messenger.setVoiceSupport(response.voiceSupport);

                    view.startCountDown();
                    // Code type 2 gets its own tip and a tracking event. Every other value,
                    // including 0 or 1, shows the other tip.
                    if (response.code_type != 2) {
                        view.showTip(2131824249);
                    } else {
                        view.showTip(2131824248);
                        //打点
                        new EventTracker2("gp_receivesuccess_view_sw").send();
                    }

                }
            }
        });
    }

    @Override
    public void submit() {
        view.showLoading(null);
        VerifyCodeParam param = new VerifyCodeParam(context, messenger.getSceneNum());
        // l, m and n receive the typed code, messenger.getCodeType() and messenger.getEmail(), in
        // that order.
        param.l(view.getInputCode()).m(messenger.getCodeType()).n(messenger.getEmail());
        ServiceFactory.getService(context).verifyCode(param, new RpcCallback<VerifyCodeResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showError(2131824204);
                pE.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<VerifyCodeResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                VerifyCodeResponse response = pRpcResponse.getContent();
                view.hideLoading();
                if (response == null) {
                    view.showError(2131824204);
                    return;
                }
                if (response.errno != 0) {
                    String txt = TextUtils.isEmpty(response.error) ?
                            context.getString(2131824204)
                            : response.error;
                    view.showError(txt);
                    view.clearCode();
                } else {
                    // The code is read from the view again and stored only after errno 0. A
                    // rejected code is cleared from the input and never saved to the messenger
                    // here.
                    messenger.setCode(view.getInputCode());
                    applyState(LoginState.STATE_SET_PWD_BY_EMAIL);
                }
            }
        });
    }
}
