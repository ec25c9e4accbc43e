/*
 * Reports login state by asking the LoginFacade singleton and passing the answer to the callback
 * at once; a null callback is ignored.
 */
package app.flutter2;

import app.driver.proxy.LoginFacade;
import dravitro.login.LoginStatusListener;

import org.jetbrains.annotations.Nullable;

public final class LoginStateProvider implements LoginStatusListener {

    @Override
    public void isLogin(@Nullable LoginStatusListener.Callback<Boolean> callback) {
        if (callback != null) {
            callback.success(Boolean.valueOf(LoginFacade.getInstance().isLogin()));
        }
    }
}
