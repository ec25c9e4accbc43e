package com.google.android.libraries.navigation.internal.telemetry22;

import com.google.android.libraries.navigation.internal.mapstyle.TypedConstant;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.recording.Lifecycle2;
import com.google.android.libraries.navigation.internal.recording.NoOpLifecycle;

/**
 * Central class that keeps track of performance-sensitive UI lifecycle events, such as application
 * and activity lifecycle callbacks.
 */
public final class LifecycleEventLog {
  private LifecycleEventLog() {
    // Not meant to be instantiated.
  }

  /** Represents a pair of start and end element ids with a span name. */
  public static final class LifecycleEvent {
    /**
     * The start and end ids are not stored; only the span name is created, and the instance itself
     * is discarded.
     */
    LifecycleEvent(
      TypedConstant startId, TypedConstant endId, String spanName) {
      SpanName.create(spanName);
    }
  }

  static {
    // Runs once when the class is loaded, creating a span name for each lifecycle phase. Since
    // nothing keeps the instances, the observable effect is limited to whatever SpanName.create
    // does with each name.
    new LifecycleEvent(
        VisualElementIds.APPLICATION_ON_CREATE_START,
        VisualElementIds.APPLICATION_ON_CREATE_END,
        /* spanName= */ "GMM_APPLICATION_ON_CREATE");

    new LifecycleEvent(
        VisualElementIds.ACTIVITY_ON_CREATE_START,
        VisualElementIds.ACTIVITY_ON_CREATE_END,
        /* spanName= */ "GMM_ACTIVITY_ON_CREATE");

    new LifecycleEvent(
        VisualElementIds.ACTIVITY_ON_START_START,
        VisualElementIds.ACTIVITY_ON_START_END,
        /* spanName= */ "GMM_ACTIVITY_ON_START");

    new LifecycleEvent(
        VisualElementIds.ACTIVITY_ON_RESTART_START,
        VisualElementIds.ACTIVITY_ON_RESTART_END,
        /* spanName= */ "GMM_ACTIVITY_ON_RESTART");

    new LifecycleEvent(
        VisualElementIds.ACTIVITY_ON_RESUME_START,
        VisualElementIds.ACTIVITY_ON_RESUME_END,
        /* spanName= */ "GMM_ACTIVITY_ON_RESUME");

    new LifecycleEvent(
        VisualElementIds.ACTIVITY_ON_NEW_INTENT_START,
        VisualElementIds.ACTIVITY_ON_NEW_INTENT_END,
        /* spanName= */ "GMM_ACTIVITY_ON_NEW_INTENT");
  }

  /** Sink for lifecycle events; a no-op by default. */
  public static Lifecycle2 sink = new NoOpLifecycle();

  /**
   * Hook for recording an event; it does nothing.
   *
   * @param visualElementId the id of the visual element.
   */
  public static synchronized void recordEvent(TypedConstant visualElementId) {
  }

}
