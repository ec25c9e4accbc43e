/*
 * Sets a new password and logs in through the forgetPassword endpoint. setPassword builds a
 * ForgetPasswordParam from the messenger's cell, code, code type, email and identity fields, and
 * adds the AppContexts token as the ticket. The password is encrypted when LoginConfig enables it,
 * and errno 0 is handed to handleLoginSuccess. SetPasswordWithLoginPresenter replaces setPassword
 * entirely and reuses only the construction.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.loginstore.AppContexts;
import app.login3.ResumePresenter;
import app.login.callback.LoadingResponseCallback;
import session.DriverSession;
import app.login.config.LoginConfig;
import app.login.contract.ISetPasswordPresenter;
import login.service.ServiceFactory;
import app.login.view.ISetPasswordView;
import app.login.util.PasswordEncoder;
import login.ui.EventTracker2;

import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 设置密码并登录的基础实现
 */
public class SetPasswordBasePresenter extends ResumePresenter<ISetPasswordView> implements ISetPasswordPresenter {
    public SetPasswordBasePresenter(@NonNull ISetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        // Every field comes from the messenger except the ticket, which is the app-wide token.
        param
                .setCell(messenger.getCell())
                .setCode(messenger.getCode())
                .setCodeType(messenger.getCodeType())
                .setEmail(messenger.getEmail())
                .setIdType(messenger.getIdType())
                .setName(messenger.getName())
                .setIdNumber(messenger.getIdNumber())
                .setTicket(AppContexts.getInstance().getToken());
        // With encryption on, flag 1 marks the password as encrypted and the password field carries
        // the ciphertext. Otherwise it carries the plain password.
        if (LoginConfig.isPasswordEncryptEnabled()) {
            param.setEncryptFlag(1).setPassword(PasswordEncoder.encode(context, pwd));
        } else {
            param.setPassword(pwd);
        }
        ServiceFactory.getService(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view, false) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                // errno 0 returns early without hiding loading here, leaving the indicator to
                // whatever handleLoginSuccess does.
                if (baseLoginSuccessResponse.errno == 0) {
                    handleLoginSuccess(baseLoginSuccessResponse);
                    return true;
                }
                // The failure event carries the errno and is sent only while DriverSession reports
                // no login. A failed request made by a logged-in user is not tracked.
                if (!DriverSession.getInstance().isLoggedIn()) {
                    new EventTracker2("tone_p_x_login_fail_sw")
                            .add("errno", baseLoginSuccessResponse.errno)
                            .send();
                }
                view.hideLoading();
                // Loading is hidden only on this failure path; returning false means this override
                // does not treat the response as handled.
                return false;
            }
        });
    }
}
