package app.login.presenter;

import app.loginview.LoadingView2;

public interface InputCodeView extends LoadingView2 {
    /**
     * Returns the code the user entered.
     */
    String getInputCode();
}
