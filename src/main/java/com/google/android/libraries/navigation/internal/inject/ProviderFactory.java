/*
 * Supplies a RunnableTask each time get is called. It fetches a MapComponent from the wrapped
 * provider, passes it to MapModule.provideTask, and returns the result after
 * FactoryChecks.checkProvided. Instances come only from create, because the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.add.RunnableTask;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.FactoryChecks;
import com.google.android.libraries.navigation.internal.providers.Provider2;

/** Factory that provides the task built from the map component of its provider. */
public final class ProviderFactory implements Factory {

    private final Provider2<MapComponent> provider;

    private ProviderFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
    }

    private static RunnableTask provideInstance(MapComponent component) {
        return FactoryChecks.checkProvided(MapModule.provideTask(component));
    }

    public static ProviderFactory create(
            Provider2<MapComponent> viewConfig) {
        return new ProviderFactory(viewConfig);
    }

    @Override
    public final Object get() {
        // Returns the task as Object to match the Factory interface.
        return getInstance();
    }

    private RunnableTask getInstance() {
        // A component is fetched from the provider on every call; no task is kept here between
        // calls.
        return provideInstance(provider.get());
    }

}
