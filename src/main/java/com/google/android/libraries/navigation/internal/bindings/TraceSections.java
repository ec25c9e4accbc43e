package com.google.android.libraries.navigation.internal.bindings;

import androidx.tracing.Trace;

final class TraceSections {

  /** Shared section returned for every started section; closing it ends the current section. */
  private static final TraceSection SHARED_SECTION = new TraceSection();

  /**
   * Creates a new section for the given describable, or returns null when tracing is off.
   *
   * <p>It is the responsibility of the caller to call {@link TraceSection#close()} to end the
   * section.
   */
  final static TraceSection beginSectionFor(Describable describable) {
    return isTracing() ? startSection(describable.getDescriptor().toString()) : null;
  }

  /**
   * Every started section returns the same object, so sections must be closed in reverse order of
   * starting.
   */
  private static TraceSection startSection(String name) {
    Trace.beginSection(com.google.android.libraries.navigation.internal.aak.by_2.b(name, 127));
    return SHARED_SECTION;
  }

  static TraceSection beginNamedSection(String name) {
    return isTracing() ? startSection(name) : null;
  }

  final static TraceSection beginClassSection(String prefix, Class<?> cls) {
    return isTracing() ? startSection(prefix + shortName(cls)) : null;
  }

  /** Reduce class name length if feasible */
  private static String shortName(Class<?> cls) {
    String name = cls.getName();
    // Strips the prefix only on a match; other names are returned in full.
    return name.startsWith(PACKAGE_NAME) ? name.substring(PACKAGE_NAME.length()) : name;
  }

  /** Returns whether tracing is allowed and currently enabled. */
  private static boolean isTracing() {
    // Both this flag, which is false by default, and system tracing must be on.
    boolean tracingEnabled = ConfigFlags.tracingAllowed;
    return tracingEnabled && Trace.isEnabled();
  }

  private static final String PACKAGE_NAME = "com.google.android.apps";
}
