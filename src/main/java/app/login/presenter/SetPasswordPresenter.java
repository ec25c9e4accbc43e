/*
 * Sends a new password for the current login token and the messenger's cell. When LoginConfig
 * enables encryption, the password is encoded by PasswordEncoder and flagged with 1; otherwise it
 * is sent as given. A network failure, empty body or non-zero errno hides loading and shows a
 * toast. On errno 0, control passes to onRetry from ResumePresenter, and loading is not hidden
 * here.
 */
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

import app.login.contract.ISetPasswordPresenter;
import app.loginstore.AppContexts;
import app.login.config.LoginConfig;
import app.login.util.PasswordEncoder;
import app.login.view.ISetPasswordView;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import session.DriverSession;

public class SetPasswordPresenter extends ResumePresenter<ISetPasswordView> implements ISetPasswordPresenter {
    public SetPasswordPresenter(@NonNull ISetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);

        // The cell comes from a messenger made by createMessenger rather than from the messenger
        // field.
        SetPasswordParam param = new SetPasswordParam(context, getSceneNum2()).setToken(AppContexts.getInstance().getToken())
                .setCell(createMessenger().getCell());
        // The encrypt flag is set only together with the encoded password, never with the plain
        // one.
        if (LoginConfig.isPasswordEncryptEnabled()) {
            param.setPassword(PasswordEncoder.encode(context, pwd)).setEncryptFlag(1);
        } else {
            param.setPassword(pwd);
        }

        ServiceFactory.getService(context).setPassword(param,new RpcCallback<BaseResponse>() {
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

                if (baseResponse.errno != 0) {
                    view.hideLoading();
                    // Shows the server's error text when it is non-empty, otherwise the generic
                    // string resource.
                    view.showToast(!TextUtils.isEmpty(baseResponse.error) ? baseResponse.error : context.getResources().getString(2131824204));
                    // The failure event, carrying the errno, is sent only while no driver session
                    // is logged in.
                    if (!DriverSession.getInstance().isLoggedIn()) {
                        new EventTracker2("tone_p_x_login_fail_sw").add("errno",baseResponse.errno).send();
                    }
                    return;
                }
                // Success leaves loading visible and hands control to onRetry.
                onRetry();
            }
        });
    }
}
