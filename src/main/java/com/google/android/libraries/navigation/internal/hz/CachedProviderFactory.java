/*
 * Creates CachedProvider instances: the constructor keeps two injected providers, and each
 * create() call resolves a DirectionsFeature and a NavState from them, checks both and the
 * function for null, and builds a new provider bound to those three.
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.aak.Function;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

public final class CachedProviderFactory implements ProviderFactory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider;
    private final com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider;

    public CachedProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider, com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider) {
        this.clientProvider = checkNotNull(clientProvider, 1, 2);
        this.requestProvider = checkNotNull(requestProvider, 2, 2);
    }

    @Override
    public final Provider2 create(Function function) {
        // Both providers are consulted on every call, so each CachedProvider gets whatever feature
        // and state they return at that moment.
        com.google.android.libraries.navigation.internal.et.DirectionsFeature directionsFeature = checkNotNull(this.clientProvider.get(), 1, 3);
        NavState navState = checkNotNull(this.requestProvider.get(), 2, 3);
        checkNotNull(function, 3, 3);
        return new CachedProvider(directionsFeature, navState, function);
    }

    /**
     * Returns value unchanged or throws NullPointerException naming its position; a null function
     * in create() gives "... Argument 3 of 3".
     */
    private static <T> T checkNotNull(T value, int argumentIndex, int argumentCount) {
        if (value != null) {
            return value;
        }
        StringBuilder sb = new StringBuilder(85);
        sb.append("@AutoFactory method argument is null but is not marked @Nullable. Argument ");
        sb.append(argumentIndex);
        sb.append(" of ");
        sb.append(argumentCount);
        throw new NullPointerException(sb.toString());
    }
}
