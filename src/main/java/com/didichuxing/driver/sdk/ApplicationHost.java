/*
 * Contract for the object that owns the Android Application, its main-process state and its
 * debuggable flag.
 */
package com.didichuxing.driver.sdk;

import android.app.Application;

public interface ApplicationHost {
	boolean isMainProcess();
	boolean isDebuggable();
	Application getApplication();
}
