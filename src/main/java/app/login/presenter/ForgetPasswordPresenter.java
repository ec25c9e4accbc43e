package app.login.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import config.DriverSession;
import config.LoginConfig;
import net.LoginService;
import ui.IVerifyCodeView;
import utils.MenuHelper;
import utils.TrackEvent;

import com.didi.sdk.util.p_2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.f;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.List;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends BaseLoginPresenter {
    public ForgetPasswordPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submit() {
        view.showLoading(null);
        // The entered code is saved to the messenger before the request that reads from it is
        // built.
        messenger.w0(view.getCode());
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param
                .k(messenger.i())
                .l(messenger.l())
                .m(messenger.p());
        LoginService.getInstance(context).forgetPassword(param, new f<BaseLoginSuccessResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showErrorRes(2131824204);
            }

            @Override
            public void onSuccess(RpcResponse<BaseLoginSuccessResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                BaseLoginSuccessResponse response = pRpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showErrorRes(2131824204);
                    return;
                }
                // Each errno picks the next step. 0 logs in, 41004 goes to set password, 41006
                // shows the account dialog, 41012 goes to email verification, and 41015 asks for
                // an identity check.
                switch (response.errno) {
                    case 0://  登录成功
                        handleLoginSuccess(response);
                        break;
                    case 41004:
                        switchScene(FragmentMessenger.X());
                        applyState(LoginState.STATE_SET_PWD);
                        break;
                    case 41006:
                        showAccountDialog();
                        break;
                    case 41012:
                        switchScene(FragmentMessenger.X());
                        applyState(LoginState.STATE_VERIFY_EMAIL);
                        break;
                    case 41015:
                        view.onIdentityCheckRequired();
                        break;
                    default:
                        // Any other errno shows the server text, or the generic string when that
                        // is empty, and clears the entered code.
                        view.showError(p_2.c(response.error) ? context.getString(2131824204) : response.error);
                        view.clearCode();
                }
                // This event is sent after every non-null response, including errno 0.
                new TrackEvent("tone_p_x_login_fail_sw")
                        .add("errno", response.errno)
                        .send();
            }
        });
    }

    private void showAccountDialog() {
        view.showAlertDialog(
                context.getString(2131824317),
                context.getString(2131824316),
                context.getString(2131824313),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing from the dialog returns result 0.
                        ForgetPasswordPresenter.this.view.finishWithResult(0);
                    }
                });
    }

    @Override
    public List<MenuHelper.MenuItem> getMenuItems() {
        // The menu is built once and then cached, so later changes to the session or config are
        // not reflected.
        if (menuItems == null) {
            menuItems = super.getMenuItems();
            // The extra item, id 2, is added only when no driver session is active and the config
            // does not hide it.
            if (!DriverSession.getInstance().isActive() && !LoginConfig.isMenuItemHidden()) {
                menuItems.add(new MenuHelper.MenuItem(2, context.getString(2131824129)));
            }
        }
        return menuItems;
    }
}
