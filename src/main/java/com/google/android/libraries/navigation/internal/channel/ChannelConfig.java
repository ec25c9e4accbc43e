/*
 * Holds the fixed request settings for one kind of RPC and creates channels that send calls with
 * them. The constructor stores the dispatcher provider and thread specs, then fills a request
 * builder in steps: client type, navigation hints, retry policy, dimensions, a response parser for
 * PlatformList and route options. Each nested message starts from its default instance's builder
 * and is finished with build() before it is attached. createMethod and createChannel both return a
 * new RpcChannelImpl that reads this object's fields, so the settings must be complete before
 * either is called.
 */
package com.google.android.libraries.navigation.internal.channel;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.network.RpcDispatcher;
import com.google.android.libraries.navigation.internal.network.RpcMethod;
import com.google.android.libraries.navigation.internal.network.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.protos2.ClientType;
import com.google.android.libraries.navigation.internal.protos2.Dimensions;
import com.google.android.libraries.navigation.internal.protos2.NavigationHints;
import com.google.android.libraries.navigation.internal.protos2.RetryPolicy;
import com.google.android.libraries.navigation.internal.protos2.RouteOptions;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

/**
 * Request spec for {@link RpcChannel} calls.
 */
final class ChannelConfig implements RpcRequestSpec {


	/**
	 * Handed to each channel, which fetches the dispatcher from it on every call rather than once
	 * here.
	 */
	public final DataProvider<RpcDispatcher> executorProvider;

	/**
	 * Used by channels on the deprecated call path to turn a NavigationFeatureFlags value into an
	 * Executor.
	 */
	public final ThreadSpecs executors;

	/**
	 * Public and not final; each channel calls build() on it in its own constructor, so a channel
	 * is built from whatever this holds at that moment.
	 */
	public RequestBuilderStep config;

	ChannelConfig(
			DataProvider<RpcDispatcher> executorProvider,
			ThreadSpecs executors
	) {
		this.executorProvider = executorProvider;
		this.executors = executors;
		RequestBuilderStep builder = RequestBuilderImpl.builder();
		this.config = builder;
		builder.clientType = ClientType.MAPS_MOBILE_SDKS;

		// Every field write first copies the message if it is no longer mutable.
		NavigationHints.Builder hintsBuilder =
				(NavigationHints.Builder) NavigationHints.DEFAULT_INSTANCE.createBuilder();
		NavigationHints hints;
		// hints is re-read from hintsBuilder.instance after each check because copyOnWrite can
		// replace the instance, and a write through an old reference would not reach the built
		// message.
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		// Each value is written together with a bit in bitField0, including the false values, so
		// all eight hint writes land in the built message even though only sixthHint is true.
		hints.bitField0 |= 0x40;
		hints.seventhHint = false;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 1;
		hints.firstHint = false;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 8;
		hints.fourthHint = false;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 2;
		hints.secondHint = false;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 0x20;
		hints.sixthHint = true;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 4;
		hints.thirdHint = false;
		// Priority is stored as the enum's number, not as the enum itself.
		NavigationHints.Priority2 priority = NavigationHints.Priority2.UNSPECIFIED;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.priority = priority.number;
		hints.bitField0 |= 0x80;
		if (!hintsBuilder.instance.isMutable()) {
			hintsBuilder.copyOnWrite();
		}
		hints = (NavigationHints) hintsBuilder.instance;
		hints.bitField0 |= 0x10;
		hints.fifthHint = false;
		// The hints reach the request builder only after build().
		builder.navigationHints = (NavigationHints) hintsBuilder.build();

		RetryPolicy.Builder retryBuilder =
				(RetryPolicy.Builder) RetryPolicy.DEFAULT_INSTANCE.createBuilder();
		RetryPolicy retryPolicy;
		if (!retryBuilder.instance.isMutable()) {
			retryBuilder.copyOnWrite();
		}
		retryPolicy = (RetryPolicy) retryBuilder.instance;
		retryPolicy.bitField0 |= 8;
		// Four retry fields are set: mode 0, at most 2 retries, a 100 ms initial delay and a 30000
		// ms (30 s) timeout.
		retryPolicy.retryMode = 0;
		if (!retryBuilder.instance.isMutable()) {
			retryBuilder.copyOnWrite();
		}
		retryPolicy = (RetryPolicy) retryBuilder.instance;
		retryPolicy.bitField0 |= 2;
		retryPolicy.maxRetries = 2;
		if (!retryBuilder.instance.isMutable()) {
			retryBuilder.copyOnWrite();
		}
		retryPolicy = (RetryPolicy) retryBuilder.instance;
		retryPolicy.bitField0 |= 1;
		retryPolicy.initialDelayMillis = 100;
		if (!retryBuilder.instance.isMutable()) {
			retryBuilder.copyOnWrite();
		}
		retryPolicy = (RetryPolicy) retryBuilder.instance;
		retryPolicy.bitField0 |= 4;
		retryPolicy.timeoutMillis = 30000L;
		// From here on, settings go on the step returned by withRetryPolicy, and then on the one
		// returned by withDimensions, rather than directly on builder.
		RequestBuilderStep step = builder.withRetryPolicy((RetryPolicy) retryBuilder.build());

		Dimensions.Builder dimensionsBuilder =
				(Dimensions.Builder) Dimensions.DEFAULT_INSTANCE.createBuilder();
		if (!dimensionsBuilder.instance.isMutable()) {
			dimensionsBuilder.copyOnWrite();
		}
		Dimensions dimensions = (Dimensions) dimensionsBuilder.instance;
		dimensions.bitField0 |= 1;
		// Dimensions gets a single field, value 0, with its bit set.
		dimensions.value = 0;
		step = step.withDimensions((Dimensions) dimensionsBuilder.build());
		step.extraSettings = null;
		// The parser comes from PlatformList's default instance, matching the PlatformList
		// response type that the channels return.
		step.responseParser =
				(Parser2) PlatformList.DEFAULT_INSTANCE.invoke(ProtoMessage.Operation.GET_PARSER, null);

		RouteOptions.Builder routeBuilder =
				(RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
		RouteOptions.RouteMode routeMode = RouteOptions.RouteMode.DEFAULT;
		RouteOptions routeOptions;
		if (!routeBuilder.instance.isMutable()) {
			routeBuilder.copyOnWrite();
		}
		routeOptions = (RouteOptions) routeBuilder.instance;
		// Route mode is stored as DEFAULT's number; maxAlternatives is then set to 0 explicitly,
		// with its own bit.
		routeOptions.routeMode = routeMode.number;
		routeOptions.bitField0 |= 2;
		if (!routeBuilder.instance.isMutable()) {
			routeBuilder.copyOnWrite();
		}
		routeOptions = (RouteOptions) routeBuilder.instance;
		routeOptions.bitField0 |= 4;
		routeOptions.maxAlternatives = 0;
		step.routeOptions = (RouteOptions) routeBuilder.build();
	}

	@Override
	public final RpcMethod createMethod() {
		// Each call builds a new channel; nothing is cached here.
		return this.createChannel();
	}

	@Override
	public final RequestBuilderStep getRequestBuilder() {
		// Returns the live builder rather than a built copy, so a caller gets the same object that
		// channels build from.
		return this.config;
	}

	public final RpcChannelImpl createChannel() {
		return new RpcChannelImpl(this);
	}
}
