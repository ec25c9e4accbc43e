package com.google.android.libraries.navigation.internal.tracedfutures;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.tracecontext.ApiPermission;
import com.google.android.libraries.navigation.internal.tracecontext.Closeable2;
import com.google.android.libraries.navigation.internal.tracecontext.ContextCallable;
import com.google.android.libraries.navigation.internal.tracecontext.Permissions;
import com.google.android.libraries.navigation.internal.tracecontext.Wrappers;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.concurrent.Callable;

/**
 * Contains utilities for wrapping work so that traces can be carried from one thread to the next.
 */
public final class ContextPropagation {

  /**
   * Clears the current {@link ContextCallable} and returns a {@link Closeable2} that puts it back
   * when closed.
   */
  public static final Closeable2 create() {
    // Holds the previous value so the returned closeable can restore exactly it.
    ContextCallable contextPermission =
        Permissions.swapCurrent((ContextCallable) null, ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);

    // Closing the result more than once restores the same saved value again.
    return () ->
        Permissions.swapCurrent(contextPermission, ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
  }

  /**
   * Wraps the provided {@link Runnable} so that its first run uses the wrapped form from {@link
   * Wrappers#wrap(Runnable)} and later runs call it directly.
   */
  public static Runnable wrap2(Runnable input) {
    // Without permission the same instance is returned and no wrapping happens.
    return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? new TracedRunnable(input)
        : input;
  }

  /**
   * Wraps the provided {@link Supplier} with {@link Wrappers#wrap(Supplier)} when permitted.
   */
  public static <V> Supplier<V> wrap(Supplier<V> source) {
    return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? Wrappers.wrap(source)
        : source;
  }

  /**
   * Wraps the provided {@link Runnable} with {@link Wrappers#wrap(Runnable)} when permitted.
   */
  public static Runnable wrap(Runnable input) {
    return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? Wrappers.wrap(input)
        : input;
  }

  /**
   * Wraps the provided {@link Callable} with {@link Wrappers#wrap(Callable)} when permitted.
   */
  public static <V> Callable<V> wrap(Callable<V> input) {
    // The permission is checked when wrapping, not when the callable later runs.
    return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? Wrappers.wrap(input)
        : input;
  }
}
