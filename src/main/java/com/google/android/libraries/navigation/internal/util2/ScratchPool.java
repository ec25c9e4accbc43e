/*
 * Keeps one EventParamsFactory per thread: acquire reuses the thread's stored instance after
 * reset(0), or creates one, and release recycles an instance and stores it for that thread; null
 * is ignored.
 */
package com.google.android.libraries.navigation.internal.util2;

/**
 * Per-thread cache of a reusable {@link EventParamsFactory}.
 */
public final class ScratchPool {
  private static final ThreadLocal<EventParamsFactory> POOL = new ThreadLocal<EventParamsFactory>();

  public static EventParamsFactory acquire() {
    EventParamsFactory scratch = POOL.get();
    if (scratch == null) {
      scratch = new EventParamsFactory(0);
    } else {
      scratch.reset(0);
    }
    return scratch;
  }

  public static void release(EventParamsFactory scratch) {
    if (scratch == null) {
      return;
    }
    scratch.recycle();
    POOL.set(scratch);
  }
}
