/*
 * Injection factory that exposes a UserEventRequestProvider as a RequestChannelFactory. Each get()
 * fetches an instance from the injected provider and wraps it with Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.injectinternal.Factory;
import com.google.android.libraries.navigation.internal.injectinternal.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class UserEventRequestProvider_Factory
        implements Factory {
    private final Provider2<UserEventRequestProvider> provider;

    private UserEventRequestProvider_Factory(Provider2<UserEventRequestProvider> provider) {
        this.provider = provider;
    }

    private static RequestChannelFactory wrapProvider(Object obj) {
        return Providers2.wrap((UserEventRequestProvider) obj);
    }

    public static UserEventRequestProvider_Factory create(
            Provider2<UserEventRequestProvider> provider) {
        return new UserEventRequestProvider_Factory(provider);
    }

    @Override
    public final Object get() {
        // Unlike ApiQuotaRequestHandler_Factory, no channel is created here; channels come from
        // the spec's getChannel and getRpcMethod.
        return wrapProvider(provider.get());
    }
}
