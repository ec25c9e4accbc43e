/*
 * Gives every ApplicationLifecycleListener callback an empty body, so a subclass overrides only
 * the callbacks it needs. DriverApplicationLifecycleListener extends it and overrides all of them
 * to fan the call out to listeners found through ServiceLocator.
 */
package com.didichuxing.driver.sdk;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;

public abstract class ApplicationLifecycleAdapter implements ApplicationLifecycleListener {

	@Override
	public void onAttachBaseContext(ApplicationHost host, Context context) {
		//empty
	}

	@Override
	public void onConfigurationChanged(ApplicationHost host, Configuration newConfig) {
		//empty
	}

	@Override
	public void onCreate(ApplicationHost host) throws JSONException {
		//empty
	}

	@Override
	public void onLowMemory(ApplicationHost host) {
		//empty
	}

	@Override
	public void onProcessExit(ApplicationHost host) {
		//empty
	}

	@Override
	public void onTerminate(ApplicationHost host) {
		//empty
	}

	@Override
	public void onTrimMemory(ApplicationHost host, int level) {
		//empty
	}

}
