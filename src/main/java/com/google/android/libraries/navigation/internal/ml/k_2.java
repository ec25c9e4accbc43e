/*
 * Sends an event builder on and returns the u_2 result of that send.
 */
package com.google.android.libraries.navigation.internal.ml;

import com.google.android.libraries.navigation.internal.api.u_2;

public interface k_2 {
   u_2<com.google.android.libraries.navigation.internal.mp.ae> a(l_2 builder);
}
