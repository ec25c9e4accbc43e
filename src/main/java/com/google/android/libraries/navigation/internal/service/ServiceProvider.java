/*
 * Looks up the registered ServiceBinding through ServiceManager on each call and returns its core
 * Condition2.
 */
package com.google.android.libraries.navigation.internal.service;

import com.google.android.libraries.navigation.internal.components.ServiceManager;
import com.google.android.libraries.navigation.internal.services.Condition2;

public final class ServiceProvider {
	@Deprecated
	public static Condition2 getLegacyService() {
		return ServiceManager.get(ServiceBinding.class).getCoreService();
	}
}
