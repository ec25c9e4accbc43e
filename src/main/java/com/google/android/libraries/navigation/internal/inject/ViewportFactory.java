/*
 * Injection factory with two modes, fixed by which create overload is used. With a MapComponent
 * provider, get returns the component's ToastManager. With a MapDependencies provider, get returns
 * its ScheduledExecutor. Both paths fetch from their provider on each call and pass the result
 * through a checkNotNull before returning it.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.ui.ToastManager;

/**
 * Factory that exposes the ToastManager of the provided MapComponent, or, when made from the
 * map's dependencies, the dependencies' scheduled executor, the same object BoundsFactory returns.
 * The provider is queried on every get().
 */
public final class ViewportFactory implements Factory, com.google.android.libraries.navigation.internal.injection.Factory {
    private final Provider2<MapComponent> provider;
    /**
     * Exactly one of this field and provider is non-null, set by the matching constructor; get
     * uses provider being null to pick this path.
     */
    private final com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> dependenciesProvider;

    private ViewportFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
        this.dependenciesProvider = null;
    }

    private ViewportFactory(com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> provider) {
        this.provider = null;
        this.dependenciesProvider = provider;
    }

    private static ToastManager wrap(MapComponent component) {
        return Providers2.checkNotNull(component.getToastManager());
    }

    /**
     * The name mentions a viewport, but the method returns the dependencies' ScheduledExecutor,
     * checked with the injection package's checkNotNull.
     */
    private static ScheduledExecutor extractViewport(
        MapDependencies mutableState) {
        return com.google.android.libraries.navigation.internal.injection.Providers2.checkNotNull(mutableState.getScheduledExecutor());
    }

    public static ViewportFactory create(Provider2<MapComponent> input) {
        return new ViewportFactory(input);
    }

    public static ViewportFactory create(com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> provider) {
        return new ViewportFactory(provider);
    }

    @Override
    public final Object get() {
        // A non-null provider selects compute. Otherwise provide runs, so a factory created with a
        // null MapComponent provider ends up calling get on a null dependenciesProvider and throws
        // NullPointerException.
        return provider != null ? compute() : provide();
    }

    private final ToastManager compute() {
        return wrap(provider.get());
    }

    /**
     * The return type is ScheduledExecutor, while compute returns ToastManager, so callers must
     * know which overload built the factory before casting get's Object result.
     */
    private final ScheduledExecutor provide() {
        return extractViewport(this.dependenciesProvider.get());
    }
}
