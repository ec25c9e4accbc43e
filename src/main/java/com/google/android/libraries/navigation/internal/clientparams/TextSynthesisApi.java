/*
 * Fixes the generic i_2 contract to aid.a_2.a_3 requests and aid.a_2.b_2 responses.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public interface TextSynthesisApi extends com.google.android.libraries.navigation.internal.il.i_2<com.google.android.libraries.navigation.internal.aid.a_2.a_3, com.google.android.libraries.navigation.internal.aid.a_2.b_2>{}
