/*
 * Sends identity details for the forgotten-password flow. verify copies the name, ID number and ID
 * type from the view into the messenger. It then builds a ForgetPasswordParam that carries those
 * values along with the stored cell, code and code type, and posts it via ServiceFactory. The
 * response handler sends a success or failure tracking event and either moves to set-password or
 * shows an error.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login3.BasePresenter;
import app.login.callback.LoadingResponseCallback;
import ipresenter.CertificationPresenter;
import iview.CertificationView;
import login.service.ServiceFactory;
import login.ui.EventTracker2;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 忘记密码：校验身份信息
 */
public class ForgetPwdIdCheckPresenter extends BasePresenter<CertificationView> implements CertificationPresenter {
    public ForgetPwdIdCheckPresenter(@NonNull CertificationView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void verify() {
        view.showLoading(null);
        // The messenger is filled first because the param below reads every value back from it.
        messenger.setName(view.getName())
                .setIdNumber(view.getIdNumber())
                .setIdType(view.getIdType());
        ForgetPasswordParam param = new ForgetPasswordParam(context, getSceneNum2());
        param.setCell(messenger.getCell())
                .setCode(messenger.getCode())
                .setCodeType(messenger.getCodeType())
                .setName(messenger.getName())
                .setIdNumber(messenger.getIdNumber())
                .setIdType(messenger.getIdType());
        ServiceFactory.getService(context).forgetPassword(param, new LoadingResponseCallback<BaseLoginSuccessResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseLoginSuccessResponse baseLoginSuccessResponse, int httpErrorNo, String httpHint) {
                switch (baseLoginSuccessResponse.errno) {
                    // 41004 means the identity check passed. The flow moves to the set-password
                    // state in the scene that FragmentMessenger.obtain() returns.
                    case 41004:
                        //打点
                        new EventTracker2("tone_p_x_idcheck_success_sw").send();
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_SET_PWD);
                        return true;
                    // 41010 shows the server's error text, or resource 2131824204 when that text
                    // is empty, then sends the failure event and returns true.
                    case 41010:
                        String txt = !TextUtils.isEmpty(baseLoginSuccessResponse.error) ?
                                baseLoginSuccessResponse.error
                                : context.getResources().getString(2131824204);
                        view.showError(txt);
                        new EventTracker2("tone_p_x_idcheck_fail_sw").send();
                        return true;
                }
                // Any other errno, including 0, returns false; this override neither tracks it nor
                // changes state.
                return false;
            }
        });
    }
}
