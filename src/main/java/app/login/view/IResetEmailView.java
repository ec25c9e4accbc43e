package app.login.view;

import app.loginview.LoadingView2;

/**
 * The screen on which the user enters a new e-mail address for the account.
 */
public interface IResetEmailView extends LoadingView2 {

    String getEmail();

    /** Sets the result that the flow's activity ends with. */
    void setResult(int resultCode);
}
