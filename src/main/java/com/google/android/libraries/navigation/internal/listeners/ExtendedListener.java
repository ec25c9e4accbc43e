package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.events.StateSnapshot;

/** Interface with a single method {@link #onUpdate}. */
public interface ExtendedListener extends BaseListener {
   /** Called whenever an update is fired. */
   public void onUpdate(StateSnapshot stateSnapshot);
}
