/*
 * Builds a DeviceCapability from two providers. create stores a ClientSettings provider and a
 * MapStateListener provider. Each get call asks both providers for a value and passes the two
 * values to the DeviceCapability constructor. Every call therefore returns a new instance with its
 * own simulating state.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.listener.MapStateListener;
import com.google.android.libraries.navigation.internal.je.ClientSettings;

public final class LoginInfo implements Factory {
    private final Provider2<ClientSettings> clientSettingsProvider;
    private final Provider2<MapStateListener> mapStateListenerProvider;

    private LoginInfo(Provider2<ClientSettings> clientSettingsProvider, Provider2<MapStateListener> mapStateListenerProvider) {
        this.clientSettingsProvider = clientSettingsProvider;
        this.mapStateListenerProvider = mapStateListenerProvider;
    }

    private static DeviceCapability newInstance(ClientSettings clientSettings, MapStateListener mapStateListener) {
        return new DeviceCapability(clientSettings, mapStateListener);
    }

    public static LoginInfo create(Provider2<ClientSettings> clientSettingsProvider, Provider2<MapStateListener> mapStateListenerProvider) {
        return new LoginInfo(clientSettingsProvider, mapStateListenerProvider);
    }

    @Override
    public final Object get() {
        // The result is typed Object, so callers cast it to DeviceCapability; both providers are
        // queried on every call, not once.
        return newInstance(this.clientSettingsProvider.get(), this.mapStateListenerProvider.get());
    }
}
