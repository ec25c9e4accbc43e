package com.google.android.libraries.navigation.internal.telemetry22;

import androidx.tracing.Trace;

import java.io.Closeable;

/**
 * Represents a logical scope in a trace.
 *
 * <p>For use in try-with-resources statements.
 */
public final class TraceScope implements Closeable {
  TraceScope() {
  }

  /**
   * Ends the most recent trace section on this thread, so a section must have been begun before
   * this scope closes, and scopes must close in reverse order of opening.
   */
  @Override
  public void close() {
    Trace.endSection();
  }
}
