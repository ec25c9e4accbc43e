/*
 * Chooses the login network service: the LoginHolder client when LoginHolder.enabled is set,
 * otherwise a new LoginApiProxy. createDefaultService always builds a new LoginRpcClient.
 */
package login.service;

import android.content.Context;

import app.login.proxy.LoginApiProxy;
import app.login.proxy.LoginRpcClient;

import com.didi.unifylogin.base.net.LoginNetService;

import login.LoginHolder;

/**
 * Login Service Factory
 */
public class ServiceFactory {
    public static LoginNetService getService(Context context) {
        return LoginHolder.enabled ? LoginHolder.getClient() : new LoginApiProxy(context);
    }

    public static LoginNetService createDefaultService(Context context) {
      return  new  LoginRpcClient(context);
    }
}
