/*
 * Builds a new SynthesisChannelFactory on each a() call, so each call also repeats that
 * constructor's request-builder setup. The executor factory is taken from its supplier at call
 * time. The client supplier is passed on, wrapped by aih.d_2.a to fit the aig.a_2 parameter,
 * without fetching a client. Only create can make instances, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class SynthesisChannelFactoryProvider implements com.google.android.libraries.navigation.internal.aih.g_2
{
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider;

    private SynthesisChannelFactoryProvider(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider,
                                           com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider) {

        this.clientProvider = clientProvider;
        this.executorFactoryProvider = executorFactoryProvider;
    }

    private static SynthesisChannelFactory newFactoryInstance(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider, com.google.android.libraries.navigation.internal.jo.be_2 executorFactory)
    {
        return new SynthesisChannelFactory(clientProvider, executorFactory);
    }

    /**
     * Stores both suppliers without calling either.
     */
    public static SynthesisChannelFactoryProvider create(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorFactoryProvider)
    {
        return new SynthesisChannelFactoryProvider(clientProvider, executorFactoryProvider);
    }

    /**
     * No factory is cached: two calls give two factories with separate builders.
     */
    @Override
    public final Object a()
    {
        return newSynthesisChannelFactory();
    }

    private final SynthesisChannelFactory newSynthesisChannelFactory()
    {
        // executorFactoryProvider.a() runs once for each factory built.
        SynthesisChannelFactory factory = newFactoryInstance(com.google.android.libraries.navigation.internal.aih.d_2.a(clientProvider), executorFactoryProvider.a());

        return factory;
    }
}
