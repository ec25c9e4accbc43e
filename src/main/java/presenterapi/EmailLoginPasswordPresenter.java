package presenterapi;

import app.login3.LoginView;

/**
 * The presenter of the password sign-in page: it signs in with the entered password, or starts
 * the forgotten-password flow; the phone's page also offers another way in and a retry after a
 * captcha.
 */
public interface EmailLoginPasswordPresenter extends LoginView {

    void login(String password);

    void forgetPassword();

    /** Another way in than the password, as the page's switch text offered it. */
    default void onLoginModeSwitch() {
    }

    /** Signs in again once a captcha that the service asked for is passed. */
    default void checkCaptchaResult() {
    }
}
