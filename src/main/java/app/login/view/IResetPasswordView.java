package app.login.view;

import app.loginview.LoadingView2;

/**
 * The screen on which the user changes the account's password: the old one and the new one.
 */
public interface IResetPasswordView extends LoadingView2 {

    String getOldPassword();

    String getNewPassword();

    /** Sets the result that the flow's activity ends with. */
    void setResult(int resultCode);

    void showError(String message);
}
