/*
 * Application lifecycle callbacks, each given the ApplicationHost.
 * DriverApplicationLifecycleListener forwards the calls to implementations that ServiceLocator
 * discovers, and LifecycleDispatcher calls them by method name.
 */
package com.didichuxing.driver.sdk;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;

public interface ApplicationLifecycleListener {

    void onAttachBaseContext(ApplicationHost host, Context base);

    void onConfigurationChanged(ApplicationHost host, Configuration newConfig);

    void onCreate(ApplicationHost host) throws JSONException;

    void onLowMemory(ApplicationHost host);

    void onProcessExit(ApplicationHost host);

    void onTerminate(ApplicationHost host);

    void onTrimMemory(ApplicationHost host, int level);

}
