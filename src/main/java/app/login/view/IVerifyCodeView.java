package app.login.view;

import android.view.View;

import app.login.presenter.InputCodeView;

/**
 * A screen where the user enters a verification code, as its presenter sees it: the code, the
 * messages it shows, a retry after a refused request, and the result the flow ends with.
 */
public interface IVerifyCodeView extends InputCodeView {

    void showToast(int messageRes);

    void showError(String message);

    /** Lets the user send the code again after the service refused it. */
    void showRetry();

    void setResult(int resultCode);

    /** Empties the code box for another code. */
    void clearCode();

    /** Shows a dialog with one button, whose click the listener gets. */
    void showAlertDialog(String title, String message, String button, View.OnClickListener listener);

    /** The service asks for the holder's identity before it takes the code. */
    void onIdentityCheckRequired();

    void setTitle(String title);

    /** Tells where the new code went. */
    void showTip(int messageRes);

    /** A code was sent: another can be asked for once the countdown ends. */
    void startCountDown();
}
