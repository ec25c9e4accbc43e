/*
 * Implements Span over androidx Trace sections. begin opens a section and returns one shared
 * instance, and close ends the section most recently begun on the current thread. Futures pass
 * through untracked.
 */
package com.google.android.libraries.navigation.internal.tracing;

import androidx.tracing.Trace;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/** Implementation of {@link Span} that maps 1-1 to {@link Trace} sections. */
final class TraceSpan implements Span {

  private static final TraceSpan instance = new TraceSpan();

  static final TraceSpan begin(String label) {
    // Trace section names are limited to 127 characters, so a 200-character label keeps only its
    // first 127.
    if (label.length() > 127) {
      label = label.substring(0, 127);
    }
    Trace.beginSection(label);
    return instance;
  }

  private TraceSpan() {}

  @Override
  public final <T extends ListenableFuture<?>> T track(T future) {
    return future;
  }

  @Override
  public final void close() {
    Trace.endSection();
  }

  @Override
  public final String toString() {
    return "NonTikTokGmmSpan";
  }
}
