/*
 * Creates a new MetricsCounters on every get and returns it as a MetricsSession after
 * Providers2.checkNotNull, so each get yields a separate instance.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.metrics2.MetricsCounters;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;

public final class LoggerFactory implements Factory {
  private static MetricsSession createLogger() {
    return Providers2.checkNotNull(new MetricsCounters());
  }

  @Override
  public final Object get() {
    return createLogger();
  }
}
