/*
 * Builds CameraHelper instances from 23 providers fixed at construction, plus a config and
 * listener given on each call. The constructor null-checks each provider and stores it. On each
 * call, create calls a() on every provider except optionalProviderList, null-checks most results
 * and passes them, with config and listener, as the 25 CameraHelper arguments in a fixed order.
 * Because a() runs inside create, each new CameraHelper gets what the providers return at that
 * moment, not values cached by the factory. A checked null raises NullPointerException naming the
 * argument's position.
 */
package com.google.android.apps.gmm.location.navigation;

public final class CameraHelperFactory {

  /**
   * Every provider field is final and assigned once in the constructor, so the set of providers a
   * factory uses cannot change after it is built.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<android.content.Context> contextProvider;
  /**
   * Unlike the other providers, this one goes to CameraHelper as the provider itself, not as a
   * value from it, so create never calls a() on it and never null-checks what it yields.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.eh.f>> optionalProviderList;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navStateProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.o_2> navStateSupplierProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.hb.y_2>> roadGraphProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> locationManagerProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> clockSourceProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cj.a_2> featureFlagsProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tb.c_2> taskRunnerProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tb.h> taskSchedulerProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBusProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.mc.d_2> requestDispatcherProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> scheduledExecutorProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<java.util.concurrent.Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<android.os.Looper> looperProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.a_2> metricsRecorderProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ll.a_2> settingsProvider;
  /**
   * This provider's value is the only result create passes to CameraHelper without checkNotNull,
   * so a null from it reaches the CameraHelper constructor as argument 21 instead of failing here.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.t_2> clientParamsProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> clientSettingsProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hv.a_2> configHolderProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.g_2> locationSettingsStateProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.en.a_2> executingListenerProvider;

  /**
   * The parameter order here is the order that the indexes in the null-check messages refer to;
   * reordering the parameters without renumbering the checks would make those messages name the
   * wrong argument.
   */
  public CameraHelperFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<android.content.Context> contextProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.eh.f>> optionalProviderList,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navStateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.o_2> navStateSupplierProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.hb.y_2>> roadGraphProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> locationManagerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> clockSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cj.a_2> featureFlagsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tb.c_2> taskRunnerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tb.h> taskSchedulerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.mc.d_2> requestDispatcherProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> scheduledExecutorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<java.util.concurrent.Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<android.os.Looper> looperProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.a_2> metricsRecorderProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ll.a_2> settingsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.t_2> clientParamsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> clientSettingsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hv.a_2> configHolderProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.g_2> locationSettingsStateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.en.a_2> executingListenerProvider) {
    // The second number is the 1-based parameter position and the third is the total, so a null
    // looperProvider fails with "Argument 16 of 23". The checks run top to bottom, so only the
    // first null parameter is reported.
    this.contextProvider = checkNotNull(contextProvider, 1, 23);
    this.optionalProviderList = checkNotNull(optionalProviderList, 2, 23);
    this.navStateProvider = checkNotNull(navStateProvider, 3, 23);
    this.navStateSupplierProvider = checkNotNull(navStateSupplierProvider, 4, 23);
    this.roadGraphProvider = checkNotNull(roadGraphProvider, 5, 23);
    this.locationManagerProvider = checkNotNull(locationManagerProvider, 6, 23);
    this.clockSourceProvider = checkNotNull(clockSourceProvider, 7, 23);
    this.featureFlagsProvider = checkNotNull(featureFlagsProvider, 8, 23);
    this.taskRunnerProvider = checkNotNull(taskRunnerProvider, 9, 23);
    this.taskSchedulerProvider = checkNotNull(taskSchedulerProvider, 10, 23);
    this.eventBusProvider = checkNotNull(eventBusProvider, 11, 23);
    this.requestDispatcherProvider = checkNotNull(requestDispatcherProvider, 12, 23);
    this.clockProvider = checkNotNull(clockProvider, 13, 23);
    this.scheduledExecutorProvider = checkNotNull(scheduledExecutorProvider, 14, 23);
    this.executorProvider = checkNotNull(executorProvider, 15, 23);
    this.looperProvider = checkNotNull(looperProvider, 16, 23);
    this.metricsRecorderProvider = checkNotNull(metricsRecorderProvider, 17, 23);
    this.settingsProvider = checkNotNull(settingsProvider, 18, 23);
    this.clientParamsProvider = checkNotNull(clientParamsProvider, 19, 23);
    this.clientSettingsProvider = checkNotNull(clientSettingsProvider, 20, 23);
    this.configHolderProvider = checkNotNull(configHolderProvider, 21, 23);
    this.locationSettingsStateProvider = checkNotNull(locationSettingsStateProvider, 22, 23);
    this.executingListenerProvider = checkNotNull(executingListenerProvider, 23, 23);
  }

  /**
   * The positions in the messages below count CameraHelper's parameters, not the factory's. Config
   * and listener take positions 3 and 4, which shifts every later provider by two, so
   * navStateProvider, parameter 3 of 23 in the constructor, becomes argument 5 of 25 here.
   */
  public CameraHelper create(
      CameraHelper.Config config,
      CameraHelper.Listener listener){
    // Java evaluates these arguments left to right, so the providers are called in the listed
    // order and the first null result stops the rest. For example, if featureFlagsProvider.a()
    // returns null, the exception says "Argument 10 of 25", and taskRunnerProvider.a() and every
    // later provider are never called.
    return new CameraHelper(
      checkNotNull(contextProvider.a(), 1, 25),
      optionalProviderList,
      checkNotNull(config, 3, 25),
      checkNotNull(listener, 4, 25),
      checkNotNull(navStateProvider.a(), 5, 25),
      checkNotNull(navStateSupplierProvider.a(), 6, 25),
      checkNotNull(roadGraphProvider.a(), 7, 25),
      checkNotNull(locationManagerProvider.a(), 8, 25),
      checkNotNull(clockSourceProvider.a(), 9, 25),
      checkNotNull(featureFlagsProvider.a(), 10, 25),
      checkNotNull(taskRunnerProvider.a(), 11, 25),
      checkNotNull(taskSchedulerProvider.a(), 12, 25),
      checkNotNull(eventBusProvider.a(), 13, 25),
      checkNotNull(requestDispatcherProvider.a(), 14, 25),
      checkNotNull(clockProvider.a(), 15, 25),
      checkNotNull(scheduledExecutorProvider.a(), 16, 25),
      checkNotNull(executorProvider.a(), 17, 25),
      checkNotNull(looperProvider.a(), 18, 25),
      checkNotNull(metricsRecorderProvider.a(), 19, 25),
      checkNotNull(settingsProvider.a(), 20, 25),
      clientParamsProvider.a(),
      checkNotNull(clientSettingsProvider.a(), 22, 25),
      checkNotNull(configHolderProvider.a(), 23, 25),
      checkNotNull(locationSettingsStateProvider.a(), 24, 25),
      checkNotNull(executingListenerProvider.a(), 25, 25));
  }

  /**
   * Returns its argument unchanged when it is non-null, so each call can sit directly in an
   * assignment or argument list; the two ints are used only in the error message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      // The message uses the positions exactly as passed, for example "Argument 7 of 25" for a
      // null result from roadGraphProvider in create.
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
      + argumentIndex + " of " + argumentCount);
    }
    // The same reference comes back, so the caller stores the very object it checked.
    return reference;
  }
}
