/*
 * Changes the account password from the old and new values typed on the page. changePassword
 * builds a ResetPasswordParam with the global token and extra info, then adds both passwords,
 * either encoded with PasswordEncoder and with n set to 1 when LoginConfig enables encryption, or
 * as typed otherwise. A network failure or a null body shows the generic network error. Errno 0
 * sends a success event and sets an OK result, while any other errno shows the server's message or
 * the generic one and sends a failure event carrying the errno.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.ResetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import app.login.config.LoginConfig;
import app.loginstore.AppContexts;
import app.login.contract.IResetPasswordPresenter;
import app.login.util.PasswordEncoder;
import app.login.view.IResetPasswordView;
import app.login3.BasePresenter;
import login.service.ServiceFactory;
import login.ui.EventTracker2;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> implements IResetPasswordPresenter {

    public ResetPasswordPresenter(@NonNull IResetPasswordView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void changePassword() {
        view.showLoading(null);
        ResetPasswordParam resetPwdParam = new ResetPasswordParam(context,
                getSceneNum2())
                .k(AppContexts.getInstance().getToken())
                .o(AppContexts.getInstance().getExtraInfo());
        // The branch only changes how m and l are filled and whether n is called; the plain branch
        // never calls n.
        if (LoginConfig.isPasswordEncryptEnabled()) {
            resetPwdParam.m(PasswordEncoder.encode(context, view.getOldPassword()))
                    .l(PasswordEncoder.encode(context, view.getNewPassword()))
                    .n(1);
        } else {
            resetPwdParam.m(view.getOldPassword())
                    .l(view.getNewPassword());
        }
        ServiceFactory.getService(context).resetPassword(resetPwdParam, new RpcCallback<BaseResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                // A network failure shows the error but sets no result.
                view.showError(context.getResources().getString(R.string.login_unify_network_error));
            }

            @Override
            public void onSuccess(RpcResponse<BaseResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                // The body is read through a() here, where the other presenters call getContent().
                BaseResponse response = rpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showError(context.getResources().getString(R.string.login_unify_network_error));
                    return;
                }
                switch (response.errno) {
                    case 0: {
                        new EventTracker2("tone_p_x_pswdchge_success_sw").send();
                        view.setResult(Activity.RESULT_OK);
                        break;
                    }
                    // Every non-zero errno lands here; no result is set, and the errno is attached
                    // to the failure event.
                    default: {
                        view.showError(TextUtils.isEmpty(response.error) ? context.getResources().getString(R.string.login_unify_network_error) : response.error);
                        new EventTracker2("tone_p_x_pswdchge_old_error_sw")
                                     .add("errno",
                                        response.errno)
                                     .send();
                    }
                }
            }
        });
    }
}
