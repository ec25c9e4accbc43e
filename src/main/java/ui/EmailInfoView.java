package ui;

import app.loginview.LoadingView2;

/**
 * The screen that shows the account's e-mail address and whether it is verified.
 */
public interface EmailInfoView extends LoadingView2 {

    /** Shows the address's status (1 when verified) and the time it was verified, in seconds. */
    void updateEmailInfo(int status, long mills);

    /** Tells that the address still waits for its verification. */
    void showVerifyEmailDialog();

    /** Shows that the e-mail status could not be loaded, with a way to retry. */
    void showErrorView();
}
