/*
 * Holds an API's name together with the builder that creates its clients and the key that
 * identifies them. The constructor runs checkNotNull on the builder and the key, but the name is
 * stored without a check.
 */
package com.google.android.libraries.navigation.internal.api;

import com.google.android.libraries.navigation.internal.model.ObjectWrapperUnwrapper;

public final class Api2<O extends ApiOptions> {

    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final IoUtils<?> clientKey;

    /**
     * Both the builder and the key are typed with the same C, so they must agree on the client
     * type even though the fields keep only wildcards.
     */
    public <C extends ApiClient> Api2(String str, ClientBuilder<C, O> clientBuilder, IoUtils<C> clientKey) {
        ObjectWrapperUnwrapper.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        ObjectWrapperUnwrapper.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = str;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
