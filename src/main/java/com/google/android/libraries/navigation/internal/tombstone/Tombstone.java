/*
 * Builds a tombstone event that names a deleted event and carries an optional extra note, capping
 * the note's length at construction.
 */
package com.google.android.libraries.navigation.internal.tombstone;

import com.google.android.libraries.navigation.internal.events.Entry;
import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.events.EventBuilder;

// Marker entry recorded in place of a deleted event.
public final class Tombstone extends Entry {
  private static final int MAX_EXTRAS_LENGTH = 80;

  private final String deletedEvent;
  private final String extra;

  public Tombstone(String deletedEvent, String extra) {
    this.deletedEvent = deletedEvent;
    // A non-null extra longer than 80 characters keeps its first 80 plus "...", so a 100-character
    // extra is stored as 83 characters; null stays null.
    this.extra =
        (extra == null || extra.length() <= MAX_EXTRAS_LENGTH)
            ? extra
            : extra.substring(0, MAX_EXTRAS_LENGTH) + "...";
  }

  @Override
  public Event toEvent() {
    return new EventBuilder("tombstone").add("deletedEvent", deletedEvent).addNullable("extra", extra);
  }

  @Override
  public boolean isTombstone() {
    return true;
  }

  @Override
  public String toString() {
    // The extra part is left out entirely when it is null.
    return "Tombstone[" + deletedEvent + (extra == null ? "" : " : " + extra) + "]";
  }
}
