/*
 * Fixes the generic i_2 contract to gk_2.a_2 requests and gk_2.b_2 responses, which RequestChannel
 * implements.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.gk_2;

public interface RequestChannelApi extends com.google.android.libraries.navigation.internal.il.i_2<gk_2.a_2, gk_2.b_2> {}
