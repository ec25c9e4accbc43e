/*
 * Starts a login from an Activity with a bizType string and a LoginConfig.
 */
package app.login;

import android.app.Activity;

import app.loginmodel.LoginConfig;

public interface LoginStarter {
    void startLogin(Activity launcher, String bizType, LoginConfig config);
}
