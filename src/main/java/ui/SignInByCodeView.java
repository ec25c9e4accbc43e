package ui;

import app.loginview.LoadingView2;

/**
 * The screen that signs in with an e-mail address and the code the flow verified.
 */
public interface SignInByCodeView extends LoadingView2 {

    String getEmail();

    void showToast(String message);
}
