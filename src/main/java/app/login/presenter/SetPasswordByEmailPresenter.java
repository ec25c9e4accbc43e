/*
 * Sets a password for an account reached through the email flow, overriding setPassword from
 * SetPasswordPresenter2. The request carries the given password with the email and code kept in
 * the flow data, and errno 0 sets result -1, the value of Activity.RESULT_OK.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.pojo.request.SetPasswordParamByEmail;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.callback.LoadingResponseCallback;
import app.login.view.ISetPasswordView;
import login.service.ServiceFactory;

/**
 * 通过邮箱设置密码
 */
public class SetPasswordByEmailPresenter extends SetPasswordPresenter2 {

    public SetPasswordByEmailPresenter(@NonNull ISetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void setPassword(String pwd) {
        view.showLoading(null);
        SetPasswordParamByEmail param = new SetPasswordParamByEmail (context, getSceneNum2());
        param.m(pwd);
        param.k(messenger.getEmail());
        // The code comes from the flow data saved by an earlier step, not from this page's view.
        param.l(messenger.getCode());
        ServiceFactory.getService(context).setPasswordByEmail(param, new LoadingResponseCallback<BaseResponse>(view) {
            @Override
            protected boolean handleResponse(BaseResponse response, int oNo, String error) {
                if (response.errno == 0) {
                    view.setResult(-1);
                    return true;
                }
                // Returning false covers every non-zero errno; no result is set for them.
                return false;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });
    }

}
