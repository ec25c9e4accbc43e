/*
 * Copies a LoginParams into shared login state. The network callback, listener and API client go
 * into LoginRegistry's static fields, while the three flags and the country code are passed to
 * g_2. A single instance is reached through getInstance, and log forwards a message to LogHub.
 */
package app.login.proxy;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.g_2;

import app.logincore.LogHub;

public class LoginConfigurator {

    private LoginConfigurator() {}
    /**
     * Each call overwrites every value set by an earlier call. A null field in params replaces the
     * stored value with null.
     */
    public void applyConfig(@NonNull LoginParams params) {
        LoginRegistry.setNetCallback(params.netCallback);
        LoginRegistry.setLoginListener(params.loginListener);
        LoginRegistry.setApiClient(params.apiClient);

        g_2.e(params.autoLogin);
        g_2.f(params.silentMode);
        g_2.g(params.forceRefresh);
        g_2.d(params.countryCode);
    }

    private static class ConfiguratorHolder {
        private static final LoginConfigurator INSTANCE = new LoginConfigurator();
    }

    public static LoginConfigurator getInstance() {
        return ConfiguratorHolder.INSTANCE;
    }

    public void log(String message) {
       LogHub.getInstance().log(message);
    }
}
