/*
 * Factory that yields a new EventObserver on each get(): it takes a MapController from the stored
 * provider, wraps it through ListenerAdapters.createAdapter, and passes the result through
 * Providers2.checkNotNullFromProvides before returning it. Instances come only from create, which
 * stores the provider without calling it, so the controller is fetched anew on each get().
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.observers.EventObserver;
import com.google.android.libraries.navigation.internal.route.MapController;

public final class ModuleFactory implements Factory {
	private final Provider2<MapController> provider;
	
	private ModuleFactory(Provider2<MapController> provider) {
		this.provider = provider;
	}
	
	public static ModuleFactory create(Provider2<MapController> provider) {
		return new ModuleFactory(provider);
	}
	
	private static EventObserver createObserver(MapController adapter) {
		return Providers2.checkNotNullFromProvides(ListenerAdapters.createAdapter(adapter));
	}
	
	@Override
	public final Object get() {
		return provideListener();
	}
	
	private final EventObserver provideListener() {
		return createObserver(provider.get());
	}
}
