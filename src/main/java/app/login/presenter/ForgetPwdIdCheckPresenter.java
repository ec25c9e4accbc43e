package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login3.BasePresenter;
import app.login.callback.LoadingResponseCallback;
import contract.IForgetPwdIdCheckPresenter;
import net.LoginService;
import ui.IForgetPwdIdCheckView;
import utils.TrackEvent;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 忘记密码：校验身份信息
 */
public class ForgetPwdIdCheckPresenter extends BasePresenter<IForgetPwdIdCheckView> implements IForgetPwdIdCheckPresenter {
    public ForgetPwdIdCheckPresenter(@NonNull IForgetPwdIdCheckView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void verifyIdentity() {
        view.showLoading(null);
        // The name, ID number and ID type are stored on the shared messenger before the param is
        // built, so the request and later screens read the same values.
        messenger.L0(view.getName())
                .J0(view.getIdNumber())
                .H0(view.getIdType());
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param.k(messenger.i())
                .l(messenger.l())
                .m(messenger.p())
                .q(messenger.N())
                .p(messenger.L())
                .o(messenger.G());
        LoginService.getInstance(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                // Only 41004 and 41010 are handled here. Any other errno returns false, which
                // leaves it to the base callback.
                switch (baseLoginSuccessResponse.errno) {
                    // 41004 means the identity check passed. The flow moves to the set-password
                    // state in the scene that FragmentMessenger.X() returns.
                    case 41004:
                        //打点
                        new TrackEvent("tone_p_x_idcheck_success_sw").send();
                        switchScene(FragmentMessenger.X());
                        applyState(LoginState.STATE_SET_PWD);
                        return true;
                    case 41010:
                        // The server's error text is shown when present. Otherwise the generic
                        // error string is used.
                        String txt = !TextUtils.isEmpty(baseLoginSuccessResponse.error) ?
                                baseLoginSuccessResponse.error
                                : context.getResources().getString(2131824204);
                        view.showError(txt);
                        new TrackEvent("tone_p_x_idcheck_fail_sw").send();
                        return true;
                }
                return false;
            }
        });
    }
}
