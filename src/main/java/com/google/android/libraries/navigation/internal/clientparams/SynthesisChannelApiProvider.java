/*
 * Produces a new SynthesisChannel, typed as GsRpcSpec, on each a() call. It takes a factory from
 * factoryProvider, casts it to SynthesisChannelFactory, gets a channel via SynthesisChannelHelper,
 * and passes the result through aih.k_2.b before returning it.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class SynthesisChannelApiProvider implements com.google.android.libraries.navigation.internal.aih.g_2
{
    private final com.google.android.libraries.navigation.internal.ajg.a_2<SynthesisChannelFactory> factoryProvider;

    private SynthesisChannelApiProvider(com.google.android.libraries.navigation.internal.ajg.a_2<SynthesisChannelFactory> factoryProvider)
    {
        this.factoryProvider = factoryProvider;
    }

    /**
     * Anything other than a SynthesisChannelFactory here fails the cast with ClassCastException.
     */
    private static GsRpcSpec createChannelApi(Object factory)
    {
        return com.google.android.libraries.navigation.internal.aih.k_2.b(SynthesisChannelHelper.newChannelFrom( (SynthesisChannelFactory) factory));
    }

    public static SynthesisChannelApiProvider create(com.google.android.libraries.navigation.internal.ajg.a_2<SynthesisChannelFactory> factoryProvider)
    {
        return new SynthesisChannelApiProvider(factoryProvider);
    }

    @Override
    public final Object a()
    {
        return newChannelApi();
    }

    private final GsRpcSpec newChannelApi()
    {
        GsRpcSpec channelApi = createChannelApi(factoryProvider.a());

        return channelApi;
    }
}
