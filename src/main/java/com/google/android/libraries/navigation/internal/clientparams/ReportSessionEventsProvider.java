/*
 * Describes the request that reports navigation session events. The constructor builds a request
 * builder tagged GMM_API with request type REPORT_NAVIGATION_SESSION_EVENTS_REQUEST. It adds fixed
 * hints, a retry policy, dimensions, route options and a parser for the EmptyMessage3 reply. The
 * engine provider and executors are only stored. getSessionService and getMethod each build a new
 * ReportSessionEventsService from this object. That service takes request.builder() when it is
 * constructed, so a later reassignment of request does not reach services that already exist.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages2.EmptyMessage3;
import com.google.android.libraries.navigation.internal.messages6.SessionMessages;
import com.google.android.libraries.navigation.internal.network.RpcChannel;
import com.google.android.libraries.navigation.internal.network.RpcMethod;
import com.google.android.libraries.navigation.internal.protos2.Dimensions;
import com.google.android.libraries.navigation.internal.protos2.NavigationHints;
import com.google.android.libraries.navigation.internal.protos2.RequestSource;
import com.google.android.libraries.navigation.internal.protos2.RetryPolicy;
import com.google.android.libraries.navigation.internal.protos2.RouteOptions;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.style.GeneratedMessage2;
import com.google.android.libraries.navigation.internal.style.Parser2;

final class ReportSessionEventsProvider implements ClockProvider {

  /**
   * Public and non-final. ReportSessionEventsService reads it through builder() once, in its own
   * constructor.
   */
  public RequestBuilderStep request;
  /**
   * A service reads this through get() on every call, not at construction.
   */
  public final DataProvider<RpcChannel> engineProvider;
  public final ThreadSpecs threadExecutors;

  @Override
  public SessionService getSessionService() {
    return createService();
  }

  @Override
  public RpcMethod getMethod() {
    return createService();
  }

  @Override
  public RequestBuilderStep getRequestBuilder() {
    return request;
  }

  private ReportSessionEventsService createService() {
    return new ReportSessionEventsService(this);
  }

  ReportSessionEventsProvider(
      DataProvider<RpcChannel> engineProvider, ThreadSpecs threadExecutors) {
    this.engineProvider = engineProvider;
    this.threadExecutors = threadExecutors;
    RequestBuilderStep builder = RequestBuilderImpl.builder();
    this.request = builder;
    // The request type is held in a local here and written only to the dimensions step further
    // down.
    SessionMessages.RequestType requestType =
        SessionMessages.RequestType.REPORT_NAVIGATION_SESSION_EVENTS_REQUEST;
    // GMM_API here versus PAINT in PaintSessionHandle. The hints, retry policy, dimensions and
    // route options otherwise carry the same values.
    builder.requestSource = RequestSource.GMM_API;

    // Before each field write the builder is made to hold a mutable copy of its message.
    GeneratedMessage2.GeneratedBuilder hintsBuilder =
        (NavigationHints.Builder) NavigationHints.DEFAULT_INSTANCE.createBuilder();
    if (!hintsBuilder.instance.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    NavigationHints hints = (NavigationHints) hintsBuilder.instance;
    // Every field write also ORs a distinct mask into bitField0. Across the eight hint fields, the
    // masks 0x40, 1, 8, 2, 0x20, 4, 0x80 and 0x10 combine to 0xFF, so every one of them counts as
    // present, even those set to false.
    hints.bitField0 |= 0x40;
    hints.useTraffic = false;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 1;
    hints.avoidTolls = false;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 8;
    hints.avoidUnpaved = false;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 2;
    hints.avoidHighways = false;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 0x20;
    hints.enabled = true;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 4;
    hints.avoidFerries = false;
    // The enum's numeric value is stored, and its presence bit 0x80 is set after the value. Both
    // writes go to the same instance.
    NavigationHints.Priority2 priority = NavigationHints.Priority2.UNSPECIFIED;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.priority = priority.value;
    hints.bitField0 |= 0x80;
    if (!hints.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    hints = (NavigationHints) hintsBuilder.instance;
    hints.bitField0 |= 0x10;
    hints.preferTransit = false;
    builder.navHints = (NavigationHints) hintsBuilder.build();

    GeneratedMessage2.GeneratedBuilder retryBuilder =
        (RetryPolicy.Builder) RetryPolicy.DEFAULT_INSTANCE.createBuilder();
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryPolicy retry = (RetryPolicy) retryBuilder.instance;
    // Masks 8, 2, 1 and 4 bring bitField0 to 0xF. The policy holds flags 0, 3 retries, size 100
    // and a 30000 ms (30 s) timeout.
    retry.bitField0 |= 8;
    retry.flags = 0;
    if (!retry.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryPolicy) retryBuilder.instance;
    retry.bitField0 |= 2;
    retry.maxRetries = 3;
    if (!retry.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryPolicy) retryBuilder.instance;
    retry.bitField0 |= 1;
    retry.maxSize = 100;
    if (!retry.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryPolicy) retryBuilder.instance;
    retry.bitField0 |= 4;
    retry.timeoutMillis = 30000L;
    // The next settings are chained on the returned step rather than on builder.
    RequestBuilderStep retryStep = builder.withRetryPolicy((RetryPolicy) retryBuilder.build());

    GeneratedMessage2.GeneratedBuilder dimensionsBuilder =
        (Dimensions.Builder) Dimensions.DEFAULT_INSTANCE.createBuilder();
    if (!dimensionsBuilder.instance.isMutable()) {
      dimensionsBuilder.copyOnWrite();
    }
    Dimensions dimensions = (Dimensions) dimensionsBuilder.instance;
    dimensions.bitField0 |= 1;
    // Width 0 carries its presence bit, so it is sent as an explicit zero.
    dimensions.width = 0;
    RequestBuilderStep dimensionsStep =
        retryStep.withDimensions((Dimensions) dimensionsBuilder.build());
    // The request type chosen earlier lands on the step returned by withDimensions, the last link
    // of the chain.
    dimensionsStep.requestType = requestType;
    // The parser comes from EmptyMessage3's default instance, matching the EmptyMessage3 response
    // type that ClockProvider declares.
    dimensionsStep.responseParser =
        (Parser2)
            EmptyMessage3.DEFAULT_INSTANCE.dynamicMethod(
                GeneratedMessage2.MethodToInvoke.GET_PARSER, null);

    GeneratedMessage2.GeneratedBuilder routeOptionsBuilder =
        (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
    // Only bits 2 and 4 are set on route options, so bitField0 becomes 6, with DEFAULT mode and
    // limit 0.
    RouteOptions.RouteMode mode = RouteOptions.RouteMode.DEFAULT;
    if (!routeOptionsBuilder.instance.isMutable()) {
      routeOptionsBuilder.copyOnWrite();
    }
    RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.instance;
    routeOptions.mode = mode.value;
    routeOptions.bitField0 |= 2;
    if (!routeOptions.isMutable()) {
      routeOptionsBuilder.copyOnWrite();
    }
    routeOptions = (RouteOptions) routeOptionsBuilder.instance;
    routeOptions.bitField0 |= 4;
    routeOptions.limit = 0;
    dimensionsStep.routeOptions = (RouteOptions) routeOptionsBuilder.build();
  }
}
