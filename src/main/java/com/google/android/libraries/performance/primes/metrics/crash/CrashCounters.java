/*
 * Defines a message type holding two public int fields, loopCount and crashCount, whose instances
 * are produced through a shared DEFAULT_INSTANCE. The static block registers DEFAULT_INSTANCE with
 * ap_2.a when the class loads. a() dispatches numbered requests to the initialized flag, message
 * info, new instances, a new Builder, the default instance or a lazily created parser.
 */
package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Message holding two integer counters. */
public final class CrashCounters extends ap_2<CrashCounters, CrashCounters.Builder>
    implements cl_2 {
  /**
   * Volatile so that the double-checked locking in case 6 publishes a fully constructed parser to
   * other threads.
   */
  private static volatile ct_2<CrashCounters> PARSER;
  public static final CrashCounters DEFAULT_INSTANCE = new CrashCounters();
  public int loopCount;
  public int crashCount;

  static {
    ap_2.a(CrashCounters.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Requests are numbered from 1, so request 1 maps to case 0 and request 7 to case 6; any other
    // number throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        // Memoized is-initialized value.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Message info.
          Object[] objects = {"", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new CrashCounters();
      case 4:
        return new CrashCounters.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ct_2 parser = PARSER;
          if (parser == null) {
            // The null check is repeated under the class lock, so two threads racing past the
            // first check still create and store only one parser.
            synchronized (CrashCounters.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private CrashCounters() {}

  public static final class Builder extends ap_2.b_2<CrashCounters, CrashCounters.Builder>
      implements cl_2 {
    Builder() {
      super(CrashCounters.DEFAULT_INSTANCE);
    }
  }
}
