/*
 * Checks the code typed for the stored phone via LoginService.verifyCode. On errno 0 it passes
 * response.access_token to messenger.Z0 and finishes the view with result -1. submit only
 * delegates to sendVerifyCode, and the code-length, phone and code-type overrides forward to
 * messenger.R(), messenger.O() and messenger.Q0(). The menu holds at most one item, added when
 * messenger.s0() is true.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import config.LoginConfig;
import net.LoginService;
import ui.IVerifyCodeView;
import utils.MenuHelper;

import com.didi.unifylogin.base.net.f;
import com.didi.unifylogin.base.net.pojo.request.VerifyCodeParam;
import com.didi.unifylogin.base.net.pojo.response.VerifyCodeResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 校验验证码
 */
public class VerifyCodePresenter extends BaseLoginPresenter {
    public VerifyCodePresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submit() {
        sendVerifyCode();
    }

    @Override
    public int getCodeLength() {
        return messenger.R();
    }

    @Override
    public String getPhone() {
        return messenger.O();
    }

    @Override
    public void setCodeType(int type) {
        messenger.Q0(type);
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        String titleTxt = LoginConfig.getTexts(messenger).getInputCodeTitle(context);
        if (!TextUtils.isEmpty(titleTxt)) {
            view.setTitle(titleTxt);
        }
    }

    private void sendVerifyCode() {
        // The typed code is handed to messenger.P0 before the request's code is read from
        // messenger.Q(). The phone comes from messenger.O(), the same value getPhone returns.
        messenger.P0(view.getCode());
        String phone = messenger.O();
        String code = messenger.Q();

        view.showLoading(null);
        VerifyCodeParam param = new VerifyCodeParam(context, messenger.m0());
        param.k(phone)
                .l(code);

        LoginService.getInstance(context).verifyCode(param, new f<VerifyCodeResponse>() {
            @Override
            public void onFailure(RpcRequest pRpcCall, IOException pE) {
                super.onFailure(pRpcCall, pE);
                view.hideLoading();
                view.showErrorRes(2131824204);
                pE.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<VerifyCodeResponse> pRpcResponse) {
                super.onSuccess(pRpcResponse);
                // The body is read with a(). A null body shows the fallback resource through
                // showErrorRes and stops.
                VerifyCodeResponse response = pRpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showErrorRes(2131824204);
                    return;
                }
                // A rejected code shows the server text, or the fallback resource when empty, and
                // clears the input. The access token is touched only on errno 0.
                if (response.errno != 0) {
                    String txt = TextUtils.isEmpty(response.error) ?
                            context.getString(2131824204)
                            : response.error;
                    view.showError(txt);
                    view.clearCode();
                } else {
                    messenger.Z0(response.access_token);
                    view.finishWithResult(-1);
                }
            }

        });
    }

    @Override
    public List<MenuHelper.MenuItem> getMenuItems() {
        // The list is built once and cached, so messenger.s0() is checked only on the first call;
        // a later change neither adds nor removes the item.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
            if (messenger.s0()) {
                menuItems.add(new MenuHelper.MenuItem(1, context.getString(2131824130)));
            }
        }
        return menuItems;
    }

}
