/*
 * A factory that presents a LoginInfo as a ClientParamsService. get() asks the injected provider
 * for a LoginInfo, casts the result to LoginInfo and returns it through Providers.checkNotNull.
 * The instance is fetched again on every call.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class TimeProvider implements Factory {
    private final Provider2<LoginInfo> loginInfoProvider;

    private TimeProvider(Provider2<LoginInfo> loginInfoProvider) {
        this.loginInfoProvider = loginInfoProvider;
    }

    private static ClientParamsService provide(Object loginInfo) {
        // The cast throws ClassCastException if the provider yields any object that is not a
        // LoginInfo.
        return Providers.checkNotNull((LoginInfo) loginInfo);
    }

    public static TimeProvider create(Provider2<LoginInfo> loginInfoProvider) {
        return new TimeProvider(loginInfoProvider);
    }

    @Override
    public final Object get() {
        return getService();
    }

    private final ClientParamsService getService() {
        return provide(this.loginInfoProvider.get());
    }
}
