/*
 * Starts the email branch of the forgotten-password flow. submitEmail checks the entered address,
 * passes it to messenger.E0, and builds a ForgetPasswordParam from four messenger values. It sends
 * the param via LoginService. On errno 41004 the flow moves to the set-password state in the scene
 * that FragmentMessenger.X() returns.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login3.BasePresenter;
import app.login.callback.LoadingResponseCallback;
import contract.IEmailForgetPwdPresenter;
import net.LoginService;
import ui.IEmailForgetPwdView;

import com.didi.sdk.util.p_2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

public class EmailForgetPwdPresenter extends BasePresenter<IEmailForgetPwdView> implements IEmailForgetPwdPresenter {
    public EmailForgetPwdPresenter(@NonNull IEmailForgetPwdView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submitEmail() {
        // The email is rejected when p_2.c returns true for it or when it has no '@'. For example,
        // "user.example.com" fails here, an error is shown, and no request or loading indicator
        // follows.
        if (p_2.c(view.getEmail()) || !view.getEmail().contains("@")) {
            view.showError(context.getString(2131824188));
            return;
        }

        view.showLoading(null);

        messenger.E0(view.getEmail());
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param.k(messenger.i())
                .l(messenger.l())
                .m(messenger.p())
                .n(messenger.C());
        LoginService.getInstance(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                // Only 41004 is handled and returns true; every other errno returns false without
                // a state change.
                switch (baseLoginSuccessResponse.errno) {
                    case 41004:
                        switchScene(FragmentMessenger.X());
                        applyState(LoginState.STATE_SET_PWD);
                        return true;
                }
                return false;
            }
        });
    }
}
