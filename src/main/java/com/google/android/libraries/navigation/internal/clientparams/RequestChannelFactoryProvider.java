/*
 * Builds a new UserEventRequestProvider on each a() call from two suppliers held since creation.
 * The executor factory is fetched from its supplier at that moment. The client supplier itself is
 * passed on, wrapped by aih.d_2.a to fit the aig.a_2 parameter, so no client is fetched here.
 * Instances come only from create, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class RequestChannelFactoryProvider implements com.google.android.libraries.navigation.internal.aih.g_2
{

    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider;

    private RequestChannelFactoryProvider(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider,
                                          com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider) {

        this.clientProvider = clientProvider;
        this.executorFactoryProvider = executorFactoryProvider;
    }

    private static UserEventRequestProvider newRequestChannelBuilder(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider, com.google.android.libraries.navigation.internal.jo.be_2 executorFactory)
    {
        return new UserEventRequestProvider(clientProvider, executorFactory);
    }

    /**
     * Neither supplier is called here; both are stored for later a() calls.
     */
    public static RequestChannelFactoryProvider create(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider)
    {
        return new RequestChannelFactoryProvider(clientProvider, executorFactoryProvider);
    }

    /**
     * Returns a fresh builder each time; nothing is cached between calls.
     */
    @Override
    public final Object a()
    {
        return provideBuilder();
    }

    private final UserEventRequestProvider provideBuilder()
    {

        // executorFactoryProvider.a() runs here, once for each provider built.
        UserEventRequestProvider builder = newRequestChannelBuilder(com.google.android.libraries.navigation.internal.aih.d_2.a(clientProvider), executorFactoryProvider.a());

        return builder;
    }
}
