package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login3.ResumePresenter;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import contract.SetPasswordContract;
import app.loginstore.AppContexts;
import util.EventTracker;
import util.PasswordEncoder;
import settings.DriverSession;
import settings.LoginSwitches;
import ui.SetPasswordView;
import api.LoginApi;

/**
 * Presenter that sets a new password and resumes the flow on success.
 */
public class SetPasswordPresenter extends ResumePresenter<SetPasswordView> implements SetPasswordContract {
    public SetPasswordPresenter(@NonNull SetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);

        SetPasswordParam param = new SetPasswordParam(context, getSceneNum2()).setToken(AppContexts.getInstance().getToken())
                .setCell(createMessenger().getPhone());
        // When the switch is on, the password is sent encoded with encrypt flag 1; otherwise it is
        // sent as typed.
        if (LoginSwitches.isEncryptEnabled()) {
            param.setPassword(PasswordEncoder.encode(context, pwd)).setEncryptFlag(1);
        } else {
            param.setPassword(pwd);
        }

        LoginApi.getInstance(context).setPassword(param,new RpcCallback<BaseResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(context.getResources().getString(2131824204));
            }

            @Override
            public void onSuccess(@NonNull RpcResponse<BaseResponse> response) {
                super.onSuccess(response);
                BaseResponse baseResponse = response.getContent();
                if (baseResponse == null) {
                    view.hideLoading();
                    view.showToast(context.getResources().getString(2131824204));
                    return;
                }

                // Every error path hides loading itself, because success keeps the loading state
                // while onRetry moves on.
                if (baseResponse.errno != 0) {
                    view.hideLoading();
                    // The server's message is preferred; the generic string is used only when it
                    // is empty.
                    view.showToast(!TextUtils.isEmpty(baseResponse.error) ? baseResponse.error : context.getResources().getString(2131824204));
                    // The failure event is sent only while no driver session is logged in.
                    if (!DriverSession.getInstance().isLoggedIn()) {
                        new EventTracker("tone_p_x_login_fail_sw").param("errno",baseResponse.errno).send();
                    }
                    return;
                }
                onRetry();
            }
        });
    }
}
