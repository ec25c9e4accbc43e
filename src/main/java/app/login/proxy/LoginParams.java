/*
 * Mutable bundle of login settings that LoginConfigurator.applyConfig reads field by field. All
 * three flags default to false.
 */
package app.login.proxy;

import app.logincore.LoginListener;

public class LoginParams {
    public com.didi.unifylogin.base.net.e_2 netCallback;
    public LoginListener loginListener;
    public com.didi.unifylogin.base.net.d_2 apiClient;
    public boolean autoLogin = false;
    public boolean silentMode = false;
    public boolean forceRefresh = false;
    public String countryCode = "";
}
