/*
 * Closeable whose close ends the most recently begun androidx trace section, so it can be used in
 * try-with-resources.
 */
package com.google.android.libraries.navigation.internal.bindings;

import androidx.tracing.Trace;

import java.io.Closeable;

final class TraceSection implements Closeable {

  /** Ends the current section. */
  @Override
  public final void close() {
    Trace.endSection();
  }
}
