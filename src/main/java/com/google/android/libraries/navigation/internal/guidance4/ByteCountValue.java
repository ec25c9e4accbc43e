/*
 * Immutable value pairing a byte count with an event count. It is compared field by field against
 * any EventLogger.ByteCount through that type's getters, so it equals any other implementation
 * holding the same two numbers.
 */
package com.google.android.libraries.navigation.internal.guidance4;

final class ByteCountValue extends EventLogger.ByteCount {
  private final int numBytes;
  private final int numEvents;

  ByteCountValue(int numBytes, int numEvents) {
    this.numBytes = numBytes;
    this.numEvents = numEvents;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventLogger.ByteCount) {
      EventLogger.ByteCount that = (EventLogger.ByteCount) o;
      return this.numBytes == that.getNumBytes()
          && this.numEvents == that.getNumEvents();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field by multiplying by 1000003 and then XORing the field, so equal values
    // give equal hashes; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= numBytes;
    h *= 1000003;
    h ^= numEvents;
    return h;
  }

  @Override
  int getNumBytes() {
    return numBytes;
  }

  @Override
  int getNumEvents() {
    return numEvents;
  }

  @Override
  public String toString() {
    return "ByteCount{"
        + "numBytes=" + numBytes + ", "
        + "numEvents=" + numEvents
        + "}";
  }
}
