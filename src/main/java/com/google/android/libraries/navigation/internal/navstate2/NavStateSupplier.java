/*
 * Exposes a NavState through a CallbackEvent rather than a direct getter.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.events.CallbackEvent;

public interface NavStateSupplier {
   CallbackEvent<NavState> getStateHolder();
}
