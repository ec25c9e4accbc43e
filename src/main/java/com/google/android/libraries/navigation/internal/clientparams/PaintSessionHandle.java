/*
 * Describes one RPC whose request is tagged PAINT and whose reply is decoded as an
 * ExportResultList, and hands out an invoker for it. The constructor does all the work. It creates
 * a request builder, stores it in request, and fills it with fixed navigation hints, a retry
 * policy, dimensions, a response parser and route options. getRequestBuilder returns that stored
 * builder. getMethod builds a new ThirdRpcInvoker around this object each time, and the object's
 * public fields expose the engine provider, executors and request.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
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
import com.google.android.libraries.navigation.internal.styling.ExportResultList;

public final class PaintSessionHandle implements ThirdRpcService {

  /**
   * Kept as a provider rather than a channel; this class only stores it.
   */
  public final DataProvider<RpcChannel> engineProvider;
  public final ThreadSpecs threadExecutors;
  /**
   * Public and non-final, so whatever is assigned here later is what getRequestBuilder returns.
   */
  public RequestBuilderStep request;

  @Override
  public RpcMethod getMethod() {
    // A new invoker is created on every call, so a caller that needs one shared instance must keep
    // the result.
    return createSession();
  }

  @Override
  public RequestBuilderStep getRequestBuilder() {
    return this.request;
  }

  /**
   * None of the values written below depend on the arguments, which are only stored.
   */
  PaintSessionHandle(DataProvider<RpcChannel> engineProvider, ThreadSpecs threadExecutors) {
    this.engineProvider = engineProvider;
    this.threadExecutors = threadExecutors;
    RequestBuilderStep builder = RequestBuilderImpl.builder();
    this.request = builder;
    builder.requestSource = RequestSource.PAINT;

    // Before each field write the builder is made to hold a mutable copy of its message.
    GeneratedMessage2.GeneratedBuilder hintsBuilder =
        (NavigationHints.Builder) NavigationHints.DEFAULT_INSTANCE.createBuilder();
    if (!hintsBuilder.instance.isMutable()) {
      hintsBuilder.copyOnWrite();
    }
    NavigationHints hints = (NavigationHints) hintsBuilder.instance;
    // Each write also ORs its own mask into bitField0. The eight hint fields use 0x40, 1, 8, 2,
    // 0x20, 4, 0x80 and 0x10, so bitField0 ends at 0xFF (255), and fields set to false still count
    // as present.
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
    // Priority stores the enum's numeric value and sets bit 0x80 after the value. Both writes hit
    // the same instance, so their order within this field does not matter.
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
    // Retry masks 8, 2, 1 and 4 leave bitField0 at 0xF. The values are flags 0, 3 retries, size
    // 100 and a 30000 ms (30 s) timeout.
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
    // The chain continues on the step returned here, not on builder. Dimensions and all later
    // settings go onto the steps that follow from it.
    RequestBuilderStep retryStep = builder.withRetryPolicy((RetryPolicy) retryBuilder.build());

    GeneratedMessage2.GeneratedBuilder dimensionsBuilder =
        (Dimensions.Builder) Dimensions.DEFAULT_INSTANCE.createBuilder();
    if (!dimensionsBuilder.instance.isMutable()) {
      dimensionsBuilder.copyOnWrite();
    }
    Dimensions dimensions = (Dimensions) dimensionsBuilder.instance;
    // Width 0 is stored with its bit set, so it is an explicit zero rather than an absent field.
    dimensions.bitField0 |= 1;
    dimensions.width = 0;
    RequestBuilderStep dimensionsStep =
        retryStep.withDimensions((Dimensions) dimensionsBuilder.build());
    // No request type is given for this RPC, whereas ReportSessionEventsProvider sets one.
    dimensionsStep.requestType = null;
    // The parser comes from ExportResultList's default instance via GET_PARSER, so replies are
    // decoded as ExportResultList.
    dimensionsStep.responseParser =
        (Parser2)
            ExportResultList.DEFAULT_INSTANCE.dynamicMethod(
                GeneratedMessage2.MethodToInvoke.GET_PARSER, null);

    GeneratedMessage2.GeneratedBuilder routeOptionsBuilder =
        (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
    // Route options get bits 2 and 4 only, so bitField0 becomes 6. Bit 1 is not set here.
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

  private ThirdRpcInvoker createSession() {
    return new ThirdRpcInvoker(this);
  }
}
