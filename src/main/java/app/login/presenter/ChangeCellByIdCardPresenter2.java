/*
 * Sends a phone-change request under the change-phone-with-code scene. submit shows loading and
 * fills a ChangeCellByIdCardParam from four messenger values plus the code typed into the view. It
 * then sends the param through LoginService. The response callback hides loading, then either
 * finishes the view or clears the code, and reports the outcome to ChangePhoneTracker in both
 * cases.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import net.LoginService;
import ui.IVerifyCodeView;
import utils.ChangePhoneTracker;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.ChangeCellByIdCardParam;
import com.didi.unifylogin.base.net.pojo.response.ChangeCellResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

/**
 * 根据证件信息及验证码换绑手机号
 */
public class ChangeCellByIdCardPresenter2 extends BaseLoginPresenter {

    public ChangeCellByIdCardPresenter2(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submit() {
        view.showLoading(null);

        ChangeCellByIdCardParam param = new ChangeCellByIdCardParam(view.getHostActivity(),
                LoginScene.SCENE_CHANGE_PHONE_WITH_CODE.getSceneNum());
        param.k(messenger.p());
        param.p(messenger.n0());
        param.n(messenger.O());
        param.o(view.getCode());
        param.m(messenger.G());
        LoginService.getInstance(context).changeCellByIdCard(param, new LoadingResponseCallback<ChangeCellResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(ChangeCellResponse changePhoneResponse, int httpErrorNo, String httpHint) {
                view.hideLoading();
                // errno 0 finishes the view with result -1, reports 0 to the tracker and returns
                // true. Any other errno clears the typed code, reports 1 and returns false, so
                // this override does not treat the response as handled.
                if (changePhoneResponse.errno == 0) {
                    view.finishWithResult(-1);
                    ChangePhoneTracker.reportResult(0);
                    return true;
                }
                view.clearCode();
                ChangePhoneTracker.reportResult(1);
                return false;
            }
        });
    }
}
