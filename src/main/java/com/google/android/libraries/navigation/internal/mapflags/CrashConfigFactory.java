/*
 * Produces CrashConfig for injection from a display-options provider and a device-capability
 * provider. create stores both. get() wraps the options in a DataProvider via Providers.of but
 * resolves the device capability immediately. newCrashConfig then casts the capability back to
 * DeviceCapability and hands both to ConfigBuilders.buildCrashConfig, whose result goes through
 * Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.performance.primes.metrics.crash.CrashConfig;

/**
 * Provisions instances of {@link CrashConfig}.
 */
public final class CrashConfigFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;
    private final Provider2<DeviceCapability> deviceCapability;

    private CrashConfigFactory(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<DeviceCapability> deviceCapability) {
        this.displayOptions = displayOptions;
        this.deviceCapability = deviceCapability;
    }

    @Override
    public final Object get() {
        return newCrashConfig(Providers.of(displayOptions), deviceCapability.get());
    }

    public static CrashConfigFactory create(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<DeviceCapability> deviceCapability) {
        return new CrashConfigFactory(displayOptions, deviceCapability);
    }

    private static CrashConfig newCrashConfig(
            DataProvider<NavigationDisplayOptions> displayOptions,
            Object deviceCapability) {
        // The parameter is typed Object, so this cast is where a value of the wrong type would
        // fail, with a ClassCastException. The built config has enabled false whatever is passed.
        return Providers2.wrap(ConfigBuilders.buildCrashConfig(displayOptions, (DeviceCapability) deviceCapability));
    }
}
