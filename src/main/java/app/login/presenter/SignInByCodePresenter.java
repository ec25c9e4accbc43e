/*
 * Signs in with a code and an email address. signInByCode first checks that the typed email is
 * non-empty and contains an at sign, then stores it in the shared messenger. It then sends the
 * messenger's cell, code and session id together with the login token. errno 0 goes to
 * handleLoginSuccess. Other errnos and network failures are reported through
 * EventTracker2.reportLoginError.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import app.login3.BasePresenter;

import com.didi.unifylogin.base.net.pojo.request.SignInByCodeParam;
import com.didi.unifylogin.base.net.pojo.response.SignInByCodeResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import com.didi.sdk.util.StringUtils2;
import contract.SignInByCodeContract;
import app.loginstore.AppContexts;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import ui.SignInByCodeView;

public class SignInByCodePresenter extends BasePresenter<SignInByCodeView> implements SignInByCodeContract {
    public SignInByCodePresenter(@NonNull SignInByCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void signInByCode() {
        // Only non-empty text containing '@' passes. For example, "a@b" passes, while "ab" shows
        // the toast and no request is sent.
        if (StringUtils2.isEmpty(view.getEmail()) || !view.getEmail().contains("@")) {
            view.showToast(context.getString(2131824188));
            return;
        }

        view.showLoading(null);
        // The email is kept only in the messenger; the request carries the cell, code, session id
        // and token.
        messenger.setEmail(view.getEmail());

        SignInByCodeParam param = new SignInByCodeParam(context, getSceneNum2())
                .setCell(messenger.getCell()).setCode(messenger.getCode()).setSessionId(messenger.getSessionId())
                .setToken(AppContexts.getInstance().getToken());

        ServiceFactory.getService(context).signInByCode(param, new LoadingResponseCallback<SignInByCodeResponse>(view, true) {
            @Override
            protected boolean handleResponse(SignInByCodeResponse response, int httpCode, String httpMsg) {
                if (response.errno != 0) {
                    view.hideLoading();
                    // errno -1 reports the HTTP status instead. For example, errno -1 with
                    // httpCode 500 reports 500, while errno 41000 reports 41000.
                    int errorCode = (response.errno == -1) ? httpCode : response.errno;
                    EventTracker2.reportLoginError(2, response.error,
                            errorCode, httpMsg, "signInByCode", null);
                    return false;
                }
                handleLoginSuccess(response);
                return true;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {
                // A network failure reports type 0 with code -1 and an empty message, where server
                // errors report type 2.
                EventTracker2.reportLoginError(0, null, -1, "",
                        "signInByCode", null);
            }
        });
    }
}
