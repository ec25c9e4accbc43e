/*
 * Wraps the private sp_meter SharedPreferences file as a lazily created singleton that reuses one
 * editor. putOrRemove writes or deletes a string and commits synchronously. getString reads it
 * back and returns an empty string for a missing key.
 */
package com.didiglobal.driver.meter;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

public class MeterPreferences {
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;

	public MeterPreferences() {
		prefs = ContextHookHelper.getSharedPreferences(DriverApplication.getInstance(), "sp_meter", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * The holder class is initialized on the first getInstance call, which creates the single
	 * instance exactly once.
	 */
	private static class InstanceHolder {
		private static final MeterPreferences instance = new MeterPreferences();
	}

	public static synchronized MeterPreferences getInstance() {
		return InstanceHolder.instance;
	}

	public void putOrRemove(String key, String value) {
		if (!StringUtils2.isEmpty(value)) {
			editor.putString(key, value);
		} else {
			editor.remove(key);
		}
		editor.commit();
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

}
