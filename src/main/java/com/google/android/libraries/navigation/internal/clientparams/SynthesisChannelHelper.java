/*
 * Returns factory.newChannel(), a new SynthesisChannel, typed as GsRpcSpec.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class SynthesisChannelHelper
{
    static GsRpcSpec newChannelFrom(SynthesisChannelFactory factory)
    {
        return factory.newChannel();
    }
}
