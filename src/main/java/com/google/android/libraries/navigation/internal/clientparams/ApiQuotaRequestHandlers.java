package com.google.android.libraries.navigation.internal.clientparams;

public final class ApiQuotaRequestHandlers {
    /**
     * @param provider the API quota request spec
     * @return an RPC invoker for the API quota request
     */
    static TextSynthesisApi getRequestHandler(ApiQuotaRequestProvider provider) {
        return provider.newRequestHandler();
    }
}
