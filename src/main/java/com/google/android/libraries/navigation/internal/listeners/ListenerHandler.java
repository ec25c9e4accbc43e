package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.events.Event;

/** Interface with a single method {@link #onEvent}. */
public interface ListenerHandler extends BaseListener {
  /** Called whenever an event is fired. */
  public void onEvent(Event event);
}
