package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import net.LoginService;
import ui.IVerifyCodeView;
import utils.TrackEvent;

import com.didi.unifylogin.base.net.f;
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
        CodeMtParam param = new CodeMtParam(context, messenger.m0());
        param.m(messenger.C())
                .l(codeType);
        // The service is obtained with the host activity here, where the other calls use the
        // context.
        LoginService.getInstance(view.getHostActivity()).sendCode(param, new f<CodeMtResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showErrorRes(2131824204);
                pE.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<CodeMtResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                CodeMtResponse response = pRpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showErrorRes(2131824204);
                    return;
                }
                if (response.errno != 0) {
                    String txt = TextUtils.isEmpty(response.error) ?
                            context.getString(2131824204)
                            : response.error;
                    view.showError(txt);
                } else {
                    // On success the code type, prompt and voice-support flag are stored before
                    // the countdown starts.
                    setCodeType(response.code_type);
                    messenger.U0(response.prompt);
                    messenger.a1(response.voiceSupport);

                    view.startCountDown();
                    // Code type 2 gets its own tip and a receive-success event. Every other type
                    // gets the default tip.
                    if (response.code_type != 2) {
                        view.showTip(2131824249);
                    } else {
                        view.showTip(2131824248);
                        //打点
                        TrackEvent.sendEvent("gp_receivesuccess_view_sw");
                    }

                }
            }
        });
    }

    @Override
    public void submit() {
        view.showLoading(null);
        VerifyCodeParam param = new VerifyCodeParam(context, messenger.m0());
        // The code is read straight from the view. It is saved to the messenger only after the
        // server accepts it.
        param.l(view.getCode()).m(messenger.p()).n(messenger.C());
        LoginService.getInstance(context).verifyCode(param, new f<VerifyCodeResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showErrorRes(2131824204);
                pE.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<VerifyCodeResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                VerifyCodeResponse response = pRpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showErrorRes(2131824204);
                    return;
                }
                if (response.errno != 0) {
                    String txt = TextUtils.isEmpty(response.error) ?
                            context.getString(2131824204)
                            : response.error;
                    view.showError(txt);
                    view.clearCode();
                } else {
                    // Saving the code only on errno 0 keeps rejected codes off the messenger.
                    messenger.w0(view.getCode());
                    // A verified code moves on to set the password by email.
                    applyState(LoginState.STATE_SET_PWD_BY_EMAIL);
                }
            }
        });
    }
}
