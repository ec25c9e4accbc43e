/*
 * Signs in by face with the messenger's face session id and cell. errno 0 completes login, and
 * errno 41000 moves to code login with a fresh messenger. errno 41030 stores the new session id
 * and runs the LoginHub starter with the returned token and session. When the starter reports a
 * result code from 0 to 9, signInByFace is sent again with the updated session id.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import app.login3.BasePresenter;
import app.login.LoginHub;
import app.login.ResultListener;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.request.SignInByFaceParam;
import com.didi.unifylogin.base.net.pojo.response.SignInByFaceResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.loginmodel.LoginConfig;
import contract.SignInByFaceContract;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import ui.SignInByFaceView;

public class SignInByFacePresenter extends BasePresenter<SignInByFaceView> implements SignInByFaceContract {
    public SignInByFacePresenter(@NonNull SignInByFaceView view, @NonNull Context context) {
        super(view, context);
    }

    /**
     * The session id is saved first because signInByFace reads it from the messenger for the next
     * request.
     */
    private void verifyFaceSession(final SignInByFaceResponse response) {
        messenger.setSessionId(response.sessionId);
        LoginConfig config = new LoginConfig();
        config.setAccessToken(response.accessToken);
        config.setSessionId(response.sessionId);

        LoginHub.getStarter().start(config, new ResultListener() {
            @Override
            public void onResult(int resultCode, String msg) {
                // Result codes 0 through 9 retry sign-in, while negative codes and codes of 10 or
                // above trace the failure event. For example, 3 retries and 10 does not.
                if (resultCode >= 0 && resultCode < 10) {
                    signInByFace();
                } else {
                    EventTracker2.trace("tone_p_x_login_face_failtoast");
                }
            }
        });
    }

    @Override
    public void signInByFace() {
        SignInByFaceParam param = new SignInByFaceParam(context, getSceneNum2())
                .setFaceSessionId(messenger.getSessionId()).setCell(messenger.getCell());
        view.showLoading(null);
        ServiceFactory.getService(context).signInByFace(param, new LoadingResponseCallback<SignInByFaceResponse>(view) {
            @Override
            protected boolean handleResponse(SignInByFaceResponse response, int httpCode, String httpMsg) {

                // This event fires for every response that is not successful.
                if (response.errno != 0) {
                    EventTracker2.trace("tone_p_x_login_face_failtoast");
                }
                switch (response.errno) {
                    case 0:
                        handleLoginSuccess(response);
                        return true;

                    case 41030:
                        verifyFaceSession(response);
                        return true;

                    case 41000:
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_CODE);
                        return true;

                }
                // Any other errno returns false once the failure event has been traced.
                return false;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });
    }
}
