/*
 * Logs in with a password. login resets the scene to password login, saves the password in the
 * store, and sends the stored code and login type with a token from LoginHub's provider, or
 * LoginConstants.DEFAULT_TOKEN when there is none. Errno 0 passes the response to
 * handleLoginSuccess; 41002 moves to the captcha state; 41020 opens a three-button dialog offering
 * code login, setting a password, or cancel; any other errno clears the password field and reports
 * the error. forgetPassword moves to the email code state of the forgot-password scene, and
 * onLoginSuccess saves the login response after the base class runs.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.SignInByPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByPasswordResponse;
import com.didi.unifylogin.base.view.a_2.e_2;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.LoginHub;
import app.login.callback.LoadingResponseCallback;
import app.login.config.LoginConstants;
import app.loginstore.AppContexts;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import app.login.view.IPasswordLoginView;

public class SignInByPasswordPresenter extends BaseSignInPresenter {

    public SignInByPasswordPresenter(@NonNull IPasswordLoginView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void login(final String password) {
        view.showLoading(null);
        resetScene(LoginScene.SCENE_PWD_LOGIN);

        store.setPassword(password);
        //创建请求param
        String token = LoginHub.getTokenProvider() != null ? LoginHub.getTokenProvider().getToken() : null;
        SignInByPasswordParam param = new SignInByPasswordParam(context, getSceneNum2())
                .l(store.getCode())
                .o(store.getLoginType())
                .m(1)
                .q(TextUtils.isEmpty(token) ? LoginConstants.DEFAULT_TOKEN : token);

        // False is passed as the second argument; each branch below hides loading itself except
        // errno 0, which leaves that to handleLoginSuccess.
        ServiceFactory.getService(context).signInByPassword(param, new LoadingResponseCallback<SignInByPasswordResponse>(view, false) {

            @Override
            protected boolean handleResponse(SignInByPasswordResponse response, int oNo, String error) {
                switch (response.errno) {
                    case 0:{
                        handleLoginSuccess(response);
                        return true;
                    }
                    case 41002:{
                        view.hideLoading();
                        // The captcha from any earlier attempt is cleared and the current global
                        // token is saved as the captcha token before the captcha state is entered.
                        store.setCaptcha(null);
                        store.setCaptchaToken(AppContexts.getInstance().getToken());
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_CAPTCHA);
                        return true;
                    }
                    case 41020: {
                        view.hideLoading();
                        view.setPassword("");
                        // The dialog has no title and shows the server's error text as its
                        // message; the password field is cleared first.
                        view.showDialog(view.getDialogFragment(), null, response.error,
                                new e_2(context.getString(R.string.login_unify_did_list_log_in), new AlertDialogFragment.ButtonListener() {
                            @Override
                            public void onClick(AlertDialogFragment dialog, View view) {
                                dialog.dismiss();
                                // Both resetScene and switchScene take the code-login scene before
                                // the code state is applied, the same order forgetPassword uses
                                // for its scene.
                                resetScene(LoginScene.SCENE_CODE_LOGIN);
                                switchScene(LoginScene.SCENE_CODE_LOGIN);
                                applyState(LoginState.STATE_CODE);
                            }
                        }), new e_2(context.getString(R.string.login_unify_did_set_password_and_login),
                                new AlertDialogFragment.ButtonListener() {
                                    @Override
                                    public void onClick(AlertDialogFragment dialog, View view) {
                                        dialog.dismiss();
                                        forgetPassword();
                                    }
                                }), new e_2(context.getString(R.string.login_unify_did_cancel),
                                new AlertDialogFragment.ButtonListener() {
                                    @Override
                                    public void onClick(AlertDialogFragment dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }));
                        return true;
                    }

                    default:{
                        view.hideLoading();
                        view.setPassword("");
                        // When errno is -1 the callback's oNo is reported in its place. Example:
                        // errno 7 is reported as 7, while errno -1 with oNo 3 is reported as 3.
                        EventTracker2.reportLoginError(2, response.error, response.errno == -1 ? oNo : response.errno, error, "signInByPassword", null);
                        new EventTracker2("tone_p_x_login_fail_sw").add("errno", response.errno).send();
                        // This is the only branch returning false; every other handled errno
                        // returns true.
                        return false;
                    }
                }
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {
                // A request failure is reported with 0 as the first argument, an errno of -1 and
                // an empty error, where server errors use 2.
                EventTracker2.reportLoginError(0, null, -1, "", "signInByPassword", null);
            }
        });
    }

    @Override
    public void forgetPassword() {
        // The scene is reset and switched before the state is applied, so the email code page
        // starts in the forgot-password scene.
        resetScene(LoginScene.SCENE_FORGETPWD);
        switchScene(LoginScene.SCENE_FORGETPWD);
        applyState(LoginState.STATE_EMAIL_REGISTER_CODE);
    }

    @Override
    protected void onLoginSuccess(BaseLoginSuccessResponse baseResponse) {
        super.onLoginSuccess(baseResponse);
        // Runs after the base class, saving the response together with the store used for this
        // login.
        AppContexts.getInstance().saveLoginResponse(baseResponse, store);
    }
}
