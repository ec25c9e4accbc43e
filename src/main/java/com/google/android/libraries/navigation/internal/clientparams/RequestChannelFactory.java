/*
 * Pairs the h contract for gk_2 messages with getChannel, which returns a RequestChannelApi.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.gk_2;

public interface RequestChannelFactory extends com.google.android.libraries.navigation.internal.il.h<gk_2.a_2, gk_2.b_2> {
    RequestChannelApi getChannel();
}
