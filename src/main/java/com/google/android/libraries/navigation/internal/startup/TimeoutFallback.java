/*
 * Turns the TimeoutException of a timed-out LowPriorityParams future into the same
 * ("LowPrioritySend", "true") result that a signal gives, so callers cannot tell a timeout from a
 * signal.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.params.Result2;

import java.util.concurrent.TimeoutException;

public final class TimeoutFallback implements Function<TimeoutException, Result2<String>> {

  public static final TimeoutFallback INSTANCE = new TimeoutFallback();

  private TimeoutFallback() {}

  @Override
  public Result2<String> apply(TimeoutException exception) {
    return LowPriorityParams.lowPriorityParam;
  }
}
