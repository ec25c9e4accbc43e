package com.google.android.libraries.navigation.internal.gcwait;

import com.google.android.libraries.navigation.internal.concurrent.Sleeper;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Helps wait for garbage collection.
 */
public final class GcWaiter {

  /**
   * Sleeps for the given time, then checks whether a freshly allocated object that nothing
   * references has been garbage collected.
   *
   * @param timeoutMs time to sleep, in milliseconds
   * @return true if the object was garbage collected and false otherwise
   */
  public static boolean waitForGc(long timeoutMs) {
    // No strong reference to the new object survives this line, so it is eligible for collection
    // at once.
    WeakReference<Object> ref = new WeakReference<>(new Object());
    return waitUntilCleared(ref, timeoutMs);
  }

  private static boolean waitUntilCleared(WeakReference<Object> ref, long timeoutMs) {
    // Always sleeps the full timeout, even if collection has already happened. A timeout of 0
    // checks almost at once.
    Sleeper.sleep(timeoutMs, TimeUnit.MILLISECONDS);
    // A null referent means the object was collected during or before the sleep.
    return (ref.get() == null);
  }
}
