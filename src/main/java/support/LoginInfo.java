package support;

import android.content.Context;

import app.driver.proxy.LoginFacade;

/**
 * Whether a driver is signed in, as the login service tells.
 */
public final class LoginInfo {
    private LoginInfo() {
    }

    public static boolean isLoggedIn(Context context) {
        return LoginFacade.getInstance().isLogin();
    }
}
