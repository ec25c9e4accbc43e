/*
 * Submits a forgotten-password code and routes the user by the server's errno. submit copies the
 * typed code into the messenger and builds a ForgetPasswordParam from the stored cell, code and
 * code type. It calls forgetPassword through ServiceFactory with a plain RpcCallback, so this
 * class hides loading and shows every error itself. Depending on errno it logs in, moves to the
 * set-password or verify-email state, shows an account dialog, or asks the view for an identity
 * check. getMenuItems extends the base menu with one extra item when nobody is logged in.
 */
package app.login.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.login.config.LoginConfig;
import app.login.view.IVerifyCodeView;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import session.DriverSession;
import utils.MenuHelper;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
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
        // The code is saved first because the param reads it back through messenger.getCode().
        messenger.setCode(view.getInputCode());
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param
                .setCell(messenger.getCell())
                .setCode(messenger.getCode())
                .setCodeType(messenger.getCodeType());
        ServiceFactory.getService(context).forgetPassword(param, new RpcCallback<BaseLoginSuccessResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showError(2131824204);
            }

            @Override
            public void onSuccess(RpcResponse<BaseLoginSuccessResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                BaseLoginSuccessResponse response = pRpcResponse.getContent();
                view.hideLoading();
                // A null body is treated like a transport failure: the fallback error is shown and
                // no tracking event is sent.
                if (response == null) {
                    view.showError(2131824204);
                    return;
                }
                switch (response.errno) {
                    case 0://  登录成功
                        handleLoginSuccess(response);
                        return;
                    case 41004:
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_SET_PWD);
                        break;
                    case 41006:
                        showAccountDialog();
                        break;
                    case 41012:
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_VERIFY_EMAIL);
                        break;
                    case 41015:
                        view.onIdentityCheckRequired();
                        break;
                    // Unlisted errnos show the server's error text, or the fallback resource when
                    // that text is empty, and clear the typed code.
                    default:
                        view.showError(StringUtils2.isEmpty(response.error) ? context.getString(2131824204) : response.error);
                        view.clearCode();
                }
                // This event is sent after every non-null response except errno 0.
                new EventTracker2("tone_p_x_login_fail_sw")
                        .add("errno", response.errno)
                        .send();
            }
        });
    }

    /**
     * Shows an alert whose button finishes the view with result 0. The click handler uses the
     * outer this because its own parameter named view hides the presenter's view field.
     */
    private void showAccountDialog() {
        view.showAlertDialog(
                context.getString(2131824317),
                context.getString(2131824316),
                context.getString(2131824313),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ForgetPasswordPresenter.this.view.finishWithResult(0);
                    }
                });
    }

    @Override
    public List<MenuHelper.MenuItem> getMenuItems() {
        // The list is built once and cached in menuItems. Later calls return the same list, so the
        // login and hidden-menu checks reflect the state at the first call only.
        if (menuItems == null) {
            menuItems = super.getMenuItems();
            if (!DriverSession.getInstance().isLoggedIn() && !LoginConfig.isMenuItemHidden()) {
                menuItems.add(new MenuHelper.MenuItem(2, context.getString(2131824129)));
            }
        }
        return menuItems;
    }
}
