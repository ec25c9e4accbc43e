/*
 * Sends a CompositeRequest2 over the RpcChannel and delivers the EmptyMessage3 reply to a
 * callback. Both execute overloads cast the request and end in executeWithExecutor. That method
 * fetches the channel from the provider on every call and passes the request, the stored builder,
 * and the callback with its executor to newCall. The deprecated overload first turns a
 * NavigationFeatureFlags value into an executor using ThreadSpecs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages2.CompositeRequest2;
import com.google.android.libraries.navigation.internal.messages2.EmptyMessage3;
import com.google.android.libraries.navigation.internal.network.RpcCall;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.network.RpcChannel;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;

import java.util.concurrent.Executor;

final class ReportSessionEventsService implements SessionService {
  private final DataProvider<RpcChannel> engineProvider;
  private final ThreadSpecs threadExecutors;
  private final RequestBuilderImpl request;

  ReportSessionEventsService(ReportSessionEventsProvider source) {
    this.engineProvider = source.engineProvider;
    this.threadExecutors = source.threadExecutors;
    // Taken once here, so this service keeps the builder its source held at creation.
    this.request = source.request.builder();
  }

  @Deprecated
  private RpcCall executeOnThread(
      CompositeRequest2 request,
      RpcCallback<CompositeRequest2, EmptyMessage3> callback,
      NavigationFeatureFlags onResponseThread) {
    // CURRENT is refused by this argument check before any executor is looked up.
    Checks.checkArgument(
        !NavigationFeatureFlags.CURRENT.equals(onResponseThread),
        "Cannot execute RpcCallback on Threads.CURRENT");
    // With a null callback, no executor is looked up and null is passed on; for example,
    // executeOnThread(req, null, flag) reaches newCall with executor null.
    return executeWithExecutor(
        request, callback, callback == null ? null : threadExecutors.executorFor(onResponseThread));
  }

  private RpcCall executeWithExecutor(
      CompositeRequest2 request,
      RpcCallback<CompositeRequest2, EmptyMessage3> callback,
      Executor executor) {
    // The channel is resolved from the provider per call rather than held by this service.
    return engineProvider.get().newCall(request, this.request, callback, executor);
  }

  @Override
  @Deprecated
  public RpcCall execute(
      Object request,
      RpcCallback callback,
      NavigationFeatureFlags onResponseThread) {
    return executeOnThread(
        (CompositeRequest2) request,
        callback,
        onResponseThread);
  }

  @Override
  public RpcCall execute(
      Object request,
      RpcCallback callback,
      Executor onResponseExecutor) {
    return executeWithExecutor(
        (CompositeRequest2) request,
        callback,
        onResponseExecutor);
  }
}
