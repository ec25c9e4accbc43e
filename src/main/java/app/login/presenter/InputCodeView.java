package app.login.presenter;

import loading.LoadingView2;

public interface InputCodeView extends LoadingView2 {
    /**
     * Returns the code the user entered.
     */
    String getInputCode();
}
