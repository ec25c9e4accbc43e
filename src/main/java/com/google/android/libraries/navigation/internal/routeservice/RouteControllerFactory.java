/*
 * Injection factory that builds a new HeaderIconProvider on every get() call, from an Application
 * and a MapView2 provider. The Application provider is resolved at build time. The MapView2
 * provider is only wrapped by Providers.lazy into a DataProvider and is not resolved here.
 * create() is the only way in, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import android.app.Application;

import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class RouteControllerFactory implements Factory {
    private final Provider2<Application> applicationProvider;
    private final Provider2<MapView2> routeProvider;

    @Override
    public Object get() {
        // Each call returns a fresh instance, since the factory caches nothing.
        return buildRouteController();
    }

    public static RouteControllerFactory create(Provider2<Application> variant, Provider2<MapView2> provider2) {
        return new RouteControllerFactory(variant, provider2);
    }

    private RouteControllerFactory(Provider2<Application> application, Provider2<MapView2> routeProvider) {
        this.applicationProvider = application;
        this.routeProvider = routeProvider;
    }

    private HeaderIconProvider buildRouteController() {
        // applicationProvider.get() runs once per build, while routeProvider is passed on
        // unresolved.
        return RouteControllerFactory.createHeaderIconProvider(
            this.applicationProvider.get(),
            Providers.lazy(this.routeProvider));
    }

    private static HeaderIconProvider createHeaderIconProvider(Application application, DataProvider<MapView2> dataProvider) {
        return new HeaderIconProvider(application, dataProvider);
    }
}
