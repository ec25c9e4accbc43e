package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.loginstore.AppContexts;
import app.login3.ResumePresenter;
import app.login.callback.LoadingResponseCallback;
import config.DriverSession;
import config.LoginConfig;
import contract.ISetPasswordPresenter;
import net.LoginService;
import ui.ISetPasswordView;
import utils.PasswordEncryptor;
import utils.TrackEvent;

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
        param
                .k(messenger.i())
                .l(messenger.l())
                .m(messenger.p())
                .n(messenger.C())
                .o(messenger.G())
                .q(messenger.N())
                .p(messenger.L())
                .t(AppContexts.getInstance().getToken());
        // With encryption on, s(1) flags the password as encrypted and r carries the ciphertext.
        // Otherwise r carries the plain password.
        if (LoginConfig.isPasswordEncrypted()) {
            param.s(1).r(PasswordEncryptor.encrypt(context, pwd));
        } else {
            param.r(pwd);
        }
        // Passing false means this handler hides loading itself on the failure path.
        LoginService.getInstance(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view, false) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                if (baseLoginSuccessResponse.errno == 0) {
                    handleLoginSuccess(baseLoginSuccessResponse);
                    return true;
                }
                // Failed attempts are tracked only when no driver session is active.
                if (!DriverSession.getInstance().isActive()) {
                    new TrackEvent("tone_p_x_login_fail_sw")
                            .add("errno", baseLoginSuccessResponse.errno)
                            .send();
                }
                view.hideLoading();
                return false;
            }
        });
    }
}
