package com.google.android.libraries.navigation.internal.wr;

import com.google.android.libraries.navigation.internal.abn.c_2;

/**
 * A settable future that describes itself by its source object and runs an optional action once
 * it is done after being cancelled.
 */
final class CancellableFuture<T> extends c_2<T> {
  /**
   * Held only for f_, and cleared once done so the source can be released.
   */
  private Object value;
  private Runnable afterCancel;

  CancellableFuture(Object value, Runnable afterCancel) {
    this.value = value;
    this.afterCancel = afterCancel;
  }

  @Override
  public final boolean a(T value) {
    return super.a(value);
  }

  @Override
  protected final void b() {
    value = null;
    // The action runs only when the future ended by cancellation, and at most once because it is
    // cleared afterwards.
    if (afterCancel != null && isCancelled()) {
      afterCancel.run();
    }
    afterCancel = null;
  }

  @Override
  public final String f_() {
    return this.value == null ? "" : this.value.toString();
  }

  @Override
  public final boolean a(Throwable exception) {
    return super.a(exception);
  }
}
