package com.google.android.libraries.navigation.internal.executor2;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

import java.util.concurrent.Executor;

/**
 * A service that exposes an {@link Executor}.
 */
public interface ExecutorProvider extends ServiceBase {
  /** Returns the executor. */
  Executor getExecutor();
}
