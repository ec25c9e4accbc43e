// Stand-in for the sign-in SDK's (com.didi.unifylogin) listener types that the app hands it.
package com.didi.unifylogin.listener;

import android.app.Activity;

import app.login.ErrorCallback;

public class LoginListeners {

    /**
     * Runs after the sign-in and before it is reported as done: the app checks the account and
     * answers through the callback.
     */
    public interface LoginInterceptor {
        void g(String type, Activity activity, ErrorCallback callback);
    }
}
