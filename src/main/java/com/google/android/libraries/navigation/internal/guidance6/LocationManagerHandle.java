/*
 * Registers NavStateListeners, either plainly or with an Executor for their delivery.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import java.util.concurrent.Executor;

public interface LocationManagerHandle {
   void addListener(NavStateListener listener);

   void addListenerOn(NavStateListener listener, Executor executor);
}
