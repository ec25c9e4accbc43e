/*
 * Process-wide static holder for the login listener, API client and network callback.
 * LoginConfigurator.applyConfig fills it, and other code reads the values back through the
 * getters.
 */
package app.login.proxy;

import app.logincore.LoginListener;

public class LoginRegistry {

    /**
     * Each getter returns null until its setter has run. Each setter replaces the value outright,
     * so the last applyConfig wins.
     */
    private static LoginListener loginListener;
    private static com.didi.unifylogin.base.net.d_2 apiClient;
    private static com.didi.unifylogin.base.net.e_2 netCallback;

    public static LoginListener getLoginListener() {
        return loginListener;
    }

    public static com.didi.unifylogin.base.net.d_2 getApiClient() {
        return apiClient;
    }

    public static com.didi.unifylogin.base.net.e_2 getNetCallback() {
        return netCallback;
    }

    public static void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }
    public static void setApiClient(com.didi.unifylogin.base.net.d_2 api) {
        apiClient = api;
    }
    public static void setNetCallback(com.didi.unifylogin.base.net.e_2 callback) {
        netCallback = callback;
    }
}
