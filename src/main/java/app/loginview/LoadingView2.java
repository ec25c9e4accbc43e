package app.loginview;

import android.app.Activity;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;

/**
 * A login screen as its presenter sees it: its state in the flow, the data it shares with the
 * other screens of the flow, loading and error display, and the way it ends the flow.
 */
public interface LoadingView2 {

    LoginState getCurrentState();

    FragmentMessenger getMessenger();

    /**
     * Marks whether the screen was reached by a move that the flow records as a change.
     */
    void markStateChanged(boolean changed);

    /**
     * Whether the flow asks the server for follow-up actions after a sign-in.
     */
    boolean shouldRequestActions();

    /**
     * Ends the login flow with the given result code.
     */
    void finishWithResult(int resultCode);

    Activity getHostActivity();

    void showLoading(String message);

    void hideLoading();

    void showError(int messageRes);

    void showErrorMessage(String message);
}
