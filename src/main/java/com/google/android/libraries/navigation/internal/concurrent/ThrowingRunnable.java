package com.google.android.libraries.navigation.internal.concurrent;

/** A Runnable that rethrows the given throwable when run. */
public final class ThrowingRunnable implements Runnable {
  private Throwable throwable;

  public ThrowingRunnable(Throwable throwable) {
    this.throwable = throwable;
  }

  @Override
  public void run() {
    // Rethrows checked throwables unchanged; the return type only lets the call sit after throw.
    throw ThrowingRunnable.<RuntimeException>sneakyThrow(throwable);
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is.
    throw (T) thrown;
  }
}
