/*
 * Exposes a boolean flag both as an observable event and as a current value.
 */
package com.google.android.libraries.navigation.internal.sharing;

import com.google.android.libraries.navigation.internal.observable.CallbackEvent;

public interface FlagSource {
   CallbackEvent<Boolean> getFlag();

   boolean isEnabled();
}
