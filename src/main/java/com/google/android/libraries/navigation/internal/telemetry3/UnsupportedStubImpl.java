package com.google.android.libraries.navigation.internal.telemetry3;

/**
 * Implements our interface with every method throwing {@link NoSuchMethodError}.
 */
public final class UnsupportedStubImpl extends UnsupportedStub {

  @Override
  public final String toString() {
    // Repeats the parent's throwing toString.
    throw new NoSuchMethodError();
  }
}
