package app.login.view;

import app.loginview.LoginStateView;

/**
 * The screen on which the user sets the account's password.
 */
public interface ISetPasswordView extends LoginStateView {

    /** Sets the result that the flow's activity ends with. */
    void setResult(int resultCode);

    void showToast(String message);
}
