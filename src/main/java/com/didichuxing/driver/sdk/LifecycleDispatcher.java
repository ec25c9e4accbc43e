/*
 * Bridges to DriverApplicationLifecycleListener by name. The listener is created reflectively
 * through the application's class loader, and its ApplicationLifecycleListener methods are invoked
 * by method name. Static fields initialize in order, so the singleton, and with it the listener,
 * is built before the static block tries to load the "security" native library; a failed load is
 * only logged. DriverApplication.getInstance() must already be non-null when this class is first
 * used.
 */
package com.didichuxing.driver.sdk;

import android.util.Log;

import app.core.log.DriverLogger;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class LifecycleDispatcher {

	private static final String LISTENER_CLASS_NAME = DriverApplication.class.getPackage().getName() + ".DriverApplicationLifecycleListener";
	private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

	static {
		try {
			System.loadLibrary("security");
		} catch (UnsatisfiedLinkError e) {
			DriverLogger.getInstance().errorWithThrowable("LifecycleHandler", e.getLocalizedMessage(), e);
		}
	}

	private final Object listenerInstance;
	private final Map<String, Method> methodsByName;

	private LifecycleDispatcher() {
		listenerInstance = createListenerInstance();
		methodsByName = Collections.unmodifiableMap(collectListenerMethods());
	}

	/**
	 * Maps each method of ApplicationLifecycleListener to its name. The interface has no
	 * overloads, so keying by name loses nothing. On failure it returns whatever was collected,
	 * which may be an empty map.
	 */
	static Map<String, Method> collectListenerMethods() {
		final Map<String, Method> methodsByName = new HashMap<String, Method>();
		try {
			final Class<?> listenerClass = Class.forName(ApplicationLifecycleListener.class.getName(), true, DriverApplication.getInstance().getClassLoader());
			for (final Method m : listenerClass.getMethods()) {
				methodsByName.put(m.getName(), m);
			}
		} catch (Exception e) {
			DriverLogger.getInstance().errorWithThrowable("LifecycleHandler", e.getLocalizedMessage(), e);
		}

		return methodsByName;
	}

	/**
	 * Returns null when the class can't be loaded or instantiated, and dispatch then does nothing.
	 */
	private static Object createListenerInstance() {
		try {
			final Class<?> listenerClass = Class.forName(LISTENER_CLASS_NAME, true, DriverApplication.getInstance().getClassLoader());
			return listenerClass.newInstance();
		} catch (Exception e) {
			Log.e("LifecycleHandler", e.getLocalizedMessage(), e);
		}

		return null;
	}

	/**
	 * For example, dispatch("onTrimMemory", host, 80) calls listener.onTrimMemory(host, 80). Zero
	 * arguments or an unknown name throws IllegalArgumentException, but only when a listener
	 * exists. An argument mismatch or an exception from the listener is caught and logged.
	 */
	void dispatch(final String lifecycleName, final Object... params) {
		if (listenerInstance == null) {
			return;
		}

		if (params == null || params.length < 1) {
			throw new IllegalArgumentException("Too few arguments");
		}

		if (!methodsByName.containsKey(lifecycleName)) {
			throw new IllegalArgumentException("Lifecycle " + lifecycleName + " not found");
		}

		try {
			methodsByName.get(lifecycleName).invoke(listenerInstance, params);
		} catch (Exception e) {
			DriverLogger.getInstance().errorWithThrowable("LifecycleHandler", e.getLocalizedMessage(), e);
		}
	}

	public static final LifecycleDispatcher getInstance() {
		return INSTANCE;
	}
}
