/*
 * Log event for lane markers, holding encoded bytes and a time in milliseconds, written to the log
 * under "lane-markers".
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.aak.ObjectDescriptions;
import com.google.android.libraries.navigation.internal.mc.EventLogEntry;
import com.google.android.libraries.navigation.internal.mc.EventLogEntryBuilder;
import com.google.android.libraries.navigation.internal.mc.LoggableEvent;

public final class LaneMarkersEvent extends LoggableEvent {
  /**
   * Both fields are public and mutable, so they are set after construction.
   */
  public byte[] encoded;
  public long timeMs;

  @Override
  public final EventLogEntry toLogEntry() {
    return new EventLogEntryBuilder("lane-markers").add("encoded", this.encoded).add("timeMs", this.timeMs);
  }

  /**
   * Only timeMs is described here; the encoded bytes appear only in the log entry.
   */
  @Override
  public final String toString() {
    return ObjectDescriptions.describe(this).add("timeMs", this.timeMs).toString();
  }
}
