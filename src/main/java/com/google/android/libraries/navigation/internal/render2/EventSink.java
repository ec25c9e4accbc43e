/*
 * Single-method callback that receives one Event from the eventproto package per call.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.eventproto.Event;

/** Consumes render events. */
public interface EventSink {
  void onEvent(Event event);
}
