/*
 * Builds PackageMetricTask instances from seven providers held in fields. A factory can only be
 * obtained through create. Each call to a() goes through provideTask, which reads five providers,
 * wraps the SendPolicy provider with aih.d_2.a and passes the stats provider on unread. Every call
 * yields a new task built from the providers' current values.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import android.content.Context;

import com.google.android.libraries.navigation.internal.tracing2.ah_2;

import java.util.concurrent.Executor;

/**
 * Factory for {@link PackageMetricTask}.
 */
public final class PackageMetricTaskFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Each field holds a provider rather than a value, so nothing is read until a() is called.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xt.t_2> taskProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider;
  /**
   * Supplies the object the task stores as its lifecycle field.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xn.a_2> policyEngineProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;
  /**
   * Never read here directly. provideTask wraps it with aih.d_2.a before it reaches the task
   * constructor.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<SendPolicy> policyProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.c_2> timeStoreProvider;
  /**
   * Handed to each task unread. The task's constructor forwards it to the xt.t_2 factory that
   * builds the delegate.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<ah_2.l_2> statsProvider;

  private PackageMetricTaskFactory(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xt.t_2> taskProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xn.a_2> policyEngineProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<SendPolicy> policyProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.c_2> timeStoreProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<ah_2.l_2> statsProvider) {
    this.taskProvider = taskProvider;
    this.contextProvider = contextProvider;
    this.policyEngineProvider = policyEngineProvider;
    this.executorProvider = executorProvider;
    this.policyProvider = policyProvider;
    this.timeStoreProvider = timeStoreProvider;
    this.statsProvider = statsProvider;
  }

  /**
   * Keeps the argument order of PackageMetricTask's constructor. policyEngine becomes the task's
   * lifecycle.
   */
  private static PackageMetricTask newTask(com.google.android.libraries.navigation.internal.xt.t_2 factory,
          Context context,
          com.google.android.libraries.navigation.internal.xn.a_2 policyEngine,
          Executor executor,
          com.google.android.libraries.navigation.internal.aig.a_2<SendPolicy> policyProvider,
          com.google.android.libraries.navigation.internal.yh.c_2 timeStore,
          com.google.android.libraries.navigation.internal.ajg.a_2<ah_2.l_2> sampling) {
    return new PackageMetricTask(factory, context, policyEngine, executor, policyProvider, timeStore,
             sampling);
  }

  /**
   * Stores the seven providers as given, in the same order the private constructor expects.
   */
  public static PackageMetricTaskFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xt.t_2> taskProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xn.a_2> policyEngineProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<SendPolicy> policyProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.c_2> timeStoreProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<ah_2.l_2> statsProvider) {
    return new PackageMetricTaskFactory(taskProvider, contextProvider, policyEngineProvider,
              executorProvider, policyProvider, timeStoreProvider,statsProvider);
  }

  @Override
  public final Object a() {
    // The return type is Object to match aih.g_2, but the value is always a new PackageMetricTask.
    return provideTask();
  }

  private final PackageMetricTask provideTask() {
    // The arguments must follow newTask's order: task factory, context, policy engine, executor,
    // wrapped policy provider, time store, then the unread stats provider.
    return newTask(this.taskProvider.a(), this.contextProvider.a(), this.policyEngineProvider.a(),
              this.executorProvider.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(policyProvider),
              this.timeStoreProvider.a(), statsProvider);
  }
}
