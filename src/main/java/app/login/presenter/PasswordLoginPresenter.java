/*
 * Drives password sign-in and the moves away from it. onStart picks the switch-login hint, and
 * login builds and sends a SignInByPasswordParam. The response callback branches on errno into
 * success, a captcha detour, a three-button dialog or error reporting. captchaPending links the
 * captcha detour to checkCaptchaResult, which retries login with the stored password; hintType
 * links onStart to onLoginModeSwitch. Scene moves run resetScene, switchScene, then applyState,
 * except the captcha detour, which skips resetScene.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.R;
import app.login.LoginHub;
import app.login.callback.LoadingResponseCallback;
import app.login.config.LoginConfig;
import app.login.config.LoginConstants;
import app.login.util.PasswordEncoder;
import app.login.view.IPasswordLoginView;
import app.login3.BasePresenter;
import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.SignInByPasswordParam;
import com.didi.unifylogin.base.net.pojo.response.SignInByPasswordResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.CaptchaFragment;
import com.didichuxing.foundation.rpc.RpcRequest;
import config.AbTestUtils;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import presenterapi.EmailLoginPasswordPresenter;

public class PasswordLoginPresenter extends BasePresenter<IPasswordLoginView> implements EmailLoginPasswordPresenter {

    private static LoginState defaultState = LoginState.STATE_PASSWORD;

    /**
     * Set only when the server asks for a captcha. checkCaptchaResult reads it once and clears it,
     * so a later call does nothing until another 41002 reply.
     */
    private boolean captchaPending = false;

    /**
     * Records which hint onStart chose: 0 none, 1 the local SMS hint, 2 the server-sent text.
     * onLoginModeSwitch acts on 1 and 2 only.
     */
    private int hintType = 0;

    public PasswordLoginPresenter(@NonNull IPasswordLoginView viewChild, @NonNull Context context) {
        super(viewChild, context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Server text wins over the local SMS hint when it is non-null and non-empty. If neither
        // applies, null goes to the view and hintType keeps its earlier value, which is 0 on a
        // first start.
        String hintStr = null;

        //优先显示服务器下发的文案
        if (messenger.getSwitchHint() != null && !StringUtils2.isEmpty(messenger.getSwitchHint().text)) {
            hintStr = messenger.getSwitchHint().text;
            hintType = 2;
        } else if (AbTestUtils.isSmsHintEnabled()) {
            hintStr = context.getString(R.string.signtone_tx_login_pw_miss_sms);
            hintType = 1;
        }
        view.setSwitchLoginText(hintStr);
    }

    @Override
    public void checkCaptchaResult() {
        // Retries only when a captcha detour is pending, CaptchaFragment.T1 is true and a password
        // is stored. login is handed the messenger's own password, which it stores again
        // unchanged.
        if (captchaPending && CaptchaFragment.T1) {
            if(! StringUtils2.isEmpty(messenger.getPassword()) ) {
                login(messenger.getPassword());
            }
        }
        // Cleared on every call, whether or not the retry ran, so one captcha round gives at most
        // one retry.
        captchaPending = false;
    }

    @Override
    public void forgetPassword() {
        LoginScene scene = LoginScene.SCENE_FORGETPWD;
        resetScene(scene);
        switchScene(scene);
        applyState(LoginState.STATE_CODE);
    }

    @Override
    public void onLoginModeSwitch() {
        // Case 1 leads to code login and case 2 to face login in the pre-face state; hintType 0
        // leaves the screen as it is.
        switch (hintType) {
            case 1:
                new EventTracker2("tone_p_x_login_pw_sms_ck").send();
                LoginScene scene = LoginScene.SCENE_CODE_LOGIN;
                resetScene(scene);
                switchScene(scene);
                applyState(LoginState.STATE_CODE);
                break;
            case 2:
                EventTracker2.trace("tone_p_x_login_face_ck");
                LoginScene faceScene = LoginScene.SCENE_FACE_LOGIN;
                resetScene(faceScene);
                switchScene(faceScene);
                applyState(LoginState.STATE_PRE_FACE);
                break;
        }
    }

    /**
     * 使用 密码 登录
     */
    @Override
    public void login(String numpass) {
        view.showLoading(null);
        resetScene(LoginScene.SCENE_PWD_LOGIN);
        // The password is stored in the messenger first because both the param below and a later
        // captcha retry read it from there.
        messenger.setPassword(numpass);

        // The token falls back to LoginConstants.DEFAULT_TOKEN when there is no provider or it
        // returns null or an empty string, since TextUtils.isEmpty treats both as empty.
        String sign = "";
        if (LoginHub.getTokenProvider() != null) {
            sign = LoginHub.getTokenProvider().getToken();
        }

        SignInByPasswordParam param = new SignInByPasswordParam(context,
                getSceneNum2())
                .setAccount(messenger.getCell())
                .q(TextUtils.isEmpty(sign) ? LoginConstants.DEFAULT_TOKEN : sign);

        // With encryption on, the encrypt flag is set to 1 and the PasswordEncoder output is sent.
        // Otherwise the plain password goes out and the flag is left at the param's default.
        if (LoginConfig.isPasswordEncryptEnabled()) {
            param.setEncryptFlag(1).setPassword(PasswordEncoder.encode(context, messenger.getPassword()));
        } else {
            param.setPassword(messenger.getPassword());
        }

        ServiceFactory.getService(context).signInByPassword(param,
                new LoadingResponseCallback<SignInByPasswordResponse>(view, false) {
                    @Override
                    protected boolean handleResponse(SignInByPasswordResponse response, int httpCode, String errorCode) {

                        switch (response.errno) {
                            case 0:
                                messenger.setLoginType("password");
                                handleLoginSuccess(response);
                                return true;
                            // Captcha required: the loading indicator is hidden and the
                            // old captcha is cleared and the cell kept as the pending one, then the
                            // flow moves to the captcha scene and sets captchaPending. Returning
                            // true means the response counts as handled.
                            case 41002:// 要求输入验证码

                                view.hideLoading();
                                messenger.setCaptcha(null);
                                messenger.setPendingCell(messenger.getCell());
                                switchScene(FragmentMessenger.obtain());
                                applyState(LoginState.STATE_CAPTCHA);
                                captchaPending = true;
                                return true;
                            // 41020 hides loading, clears the password field and shows the
                            // server's error text with three buttons: switch to code login, reset
                            // the password through forgetPassword, or just dismiss.
                            case 41020:
                                view.hideLoading();
                                view.setPassword("");
                                view.showDialog(view.getDialogFragment(),
                                        null,
                                        response.error,
                                        new com.didi.unifylogin.base.view.a_2.e_2(context.getString(R.string.signtone_bt_alert_switch_msg_login),
                                                new AlertDialogFragment.ButtonListener() {
                                                    @Override
                                                    public void onClick(AlertDialogFragment dialog, View which) {
                                                        dialog.dismiss();
                                                        LoginScene scene = LoginScene.SCENE_CODE_LOGIN;
                                                        resetScene(scene);
                                                        switchScene(scene);
                                                        applyState(LoginState.STATE_CODE);
                                                    }
                                                }),
                                        new com.didi.unifylogin.base.view.a_2.e_2(context.getString(R.string.signtone_bt_alert_password_reset),
                                                new AlertDialogFragment.ButtonListener() {
                                                    @Override
                                                    public void onClick(AlertDialogFragment dialog, View which) {
                                                        dialog.dismiss();
                                                        forgetPassword();
                                                    }
                                                }),
                                        new com.didi.unifylogin.base.view.a_2.e_2(context.getString(R.string.signtone_bt_alert_cancel),
                                                new AlertDialogFragment.ButtonListener() {
                                                    @Override
                                                    public void onClick(AlertDialogFragment dialog, View which) {
                                                        dialog.dismiss();
                                                    }
                                                }));

                                return true;
                            default:
                                view.hideLoading();
                                view.setPassword("");
                                // In the reported code, errno -1 is replaced by the HTTP status:
                                // errno -1 with httpCode 500 reports 500, while errno 5 reports 5
                                // as is.
                                EventTracker2.reportLoginError(2, response.error, response.errno == -1 ? httpCode : response.errno, errorCode, "signInByPassword", null);
                                new EventTracker2("tone_p_x_login_fail_sw")
                                        .add("errno", response.errno)
                                        .send();
                                // Every other errno ends here, with the password field cleared and
                                // a failure event carrying the errno.
                                return false;
                        }
                    }

                    @Override
                    protected void onRequestFailed(RpcRequest request) {
                        // With no response object here, the report carries code -1 and an empty
                        // error code; this method does not touch the loading view.
                        EventTracker2.reportLoginError(0, null, -1, "", "signInByPassword", null);
                    }
                });
    }
}
