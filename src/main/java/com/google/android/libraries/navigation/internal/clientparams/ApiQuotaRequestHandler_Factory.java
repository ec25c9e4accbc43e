/*
 * Supplies an RPC handler for API quota event requests on demand. Each get() call takes an
 * ApiQuotaRequestProvider from the injected provider, asks it for a new request handler through
 * ApiQuotaRequestHandlers, and returns that handler wrapped by Providers2.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.injectinternal.Factory;
import com.google.android.libraries.navigation.internal.injectinternal.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ApiQuotaRequestHandler_Factory implements Factory {
    private final Provider2<ApiQuotaRequestProvider> apiQuotaProvider;

    private ApiQuotaRequestHandler_Factory(Provider2<ApiQuotaRequestProvider> apiQuotaProvider) {
        this.apiQuotaProvider = apiQuotaProvider;
    }

    private static TextSynthesisApi wrapProvider(Object obj) {
        return Providers2.wrap(ApiQuotaRequestHandlers.getRequestHandler((ApiQuotaRequestProvider) obj));
    }

    public static ApiQuotaRequestHandler_Factory create(
            Provider2<ApiQuotaRequestProvider> apiQuotaProvider) {
        return new ApiQuotaRequestHandler_Factory(apiQuotaProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call builds a new handler.
        return wrapProvider(apiQuotaProvider.get());
    }
}
