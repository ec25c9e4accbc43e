/*
 * Factory whose get() resolves a MapEnvironment from its provider and returns that environment's
 * sharedState(), passed through ProvisionChecks.checkProvided.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.map.MapEnvironment;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.state.SharedState;

public final class SharedStateProvider implements Factory {
    private final Provider2<MapEnvironment> instanceProvider;

    private SharedStateProvider(Provider2<MapEnvironment> instanceProvider) {
        this.instanceProvider = instanceProvider;
    }

    @Override
    public Object get() {
        return computeSharedState();
    }

    private SharedState computeSharedState() {
        // No result is kept here, so each call asks the environment for its shared state again.
        return sharedStateOf(instanceProvider.get());
    }

    public static SharedStateProvider create(Provider2<MapEnvironment> instanceProvider) {
        return new SharedStateProvider(instanceProvider);
    }

    /**
     * Only the returned SharedState is checked. The instance is dereferenced first, so a null
     * instance throws NullPointerException before the check runs.
     */
    private static SharedState sharedStateOf(MapEnvironment instance) {
        return ProvisionChecks.checkProvided(instance.sharedState());
    }
}
