/*
 * Sets a password through the setPassword endpoint rather than forgetPassword. The request carries
 * the AppContexts token and the stored cell. The password is encrypted with flag 1 when
 * LoginConfig enables it, and errno 0 finishes the view with result -1 instead of logging in.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.loginstore.AppContexts;
import app.login3.ResumePresenter;
import app.login.callback.LoadingResponseCallback;
import app.login.config.LoginConfig;
import app.login.contract.ISetPasswordPresenter;
import app.login.util.PasswordEncoder;
import app.login.view.ISetPasswordView;
import login.service.ServiceFactory;

import com.didi.unifylogin.base.net.pojo.request.SetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 设置密码
 */
public class SetPasswordPresenter2 extends ResumePresenter<ISetPasswordView> implements ISetPasswordPresenter {
    public SetPasswordPresenter2(@NonNull ISetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);
        SetPasswordParam param = new SetPasswordParam(context, getSceneNum2());
        param.setToken(AppContexts.getInstance().getToken())
        .setCell(messenger.getCell());
        if (LoginConfig.isPasswordEncryptEnabled()) {
            // This follows the same rule as the base set-password presenter: flag 1 travels with
            // the encoded password, and otherwise the plain password is sent with no flag set.
            param.setPassword(PasswordEncoder.encode(context, pwd)).setEncryptFlag(1);
        } else {
            param.setPassword(pwd);
        }
        ServiceFactory.getService(context).setPassword(param, new LoadingResponseCallback<BaseResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseResponse baseResponse, int httpErrorNo, String httpHint) {
                if (baseResponse.errno == 0) {
                    view.finishWithResult(-1);
                    return true;
                }
                // A non-zero errno returns false; this override shows nothing itself and leaves
                // the view open.
                return false;
            }
        });
    }
}
