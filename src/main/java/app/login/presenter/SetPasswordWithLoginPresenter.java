/*
 * Replaces the base setPassword completely and never calls it. The param carries the messenger's
 * code, code type, email and identity fields, the password exactly as given, and the AppContexts
 * token. errno 0 hands off to handleLoginSuccess. Errno 41011 returns to the email
 * register-or-login state in the login scene. Every non-zero errno hides loading itself.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.loginstore.AppContexts;
import app.login.callback.LoadingResponseCallback;
import session.DriverSession;
import login.service.ServiceFactory;
import app.login.view.ISetPasswordView;
import login.ui.EventTracker2;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 设置密码并登录
 */
public class SetPasswordWithLoginPresenter extends SetPasswordBasePresenter {
    public SetPasswordWithLoginPresenter(@NonNull ISetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param
                .setCode(messenger.getCode())
                .setCodeType(messenger.getCodeType())
                .setEmail(messenger.getEmail())
                .setIdType(messenger.getIdType())
                .setName(messenger.getName())
                .setIdNumber(messenger.getIdNumber())
                .setPassword(pwd)
                .setTicket(AppContexts.getInstance().getToken());
        ServiceFactory.getService(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view, false) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                // 41011 hides loading, switches to SCENE_LOGIN and the email register-or-login
                // state, then breaks out of the switch. After that it still sends the failure
                // event and returns false, like any other non-zero errno.
                switch (baseLoginSuccessResponse.errno) {
                    case 0:
                        handleLoginSuccess(baseLoginSuccessResponse);
                        return true;
                    case 41011:
                        view.hideLoading();
                        switchScene(LoginScene.SCENE_LOGIN);
                        applyState(LoginState.STATE_EMAIL_REGISTER_OR_LOGIN);
                        break;

                }

                // Tracked only while DriverSession reports no login, with the server errno
                // attached.
                if (!DriverSession.getInstance().isLoggedIn()) {
                    new EventTracker2("tone_p_x_login_fail_sw")
                            .add("errno", baseLoginSuccessResponse.errno)
                            .send();
                }
                view.hideLoading();
                return false;
            }

        });
    }
}
