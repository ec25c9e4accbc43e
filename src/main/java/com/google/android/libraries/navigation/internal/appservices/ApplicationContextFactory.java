/*
 * Supplies an ApplicationContext made by ApplicationContext.create from the Application given at
 * construction; nothing is cached, so every get() calls create again.
 */
package com.google.android.libraries.navigation.internal.appservices;

import android.app.Application;

import com.google.android.libraries.navigation.internal.appcontext.ApplicationContext;
import com.google.android.libraries.navigation.internal.base.Supplier;

final class ApplicationContextFactory implements Supplier {
	
	private final Application application;
	
	ApplicationContextFactory(Application application) {
		this.application = application;
	}
	
	@Override
	public final Object get() {
		return ApplicationContext.create(application);
	}
	
}
