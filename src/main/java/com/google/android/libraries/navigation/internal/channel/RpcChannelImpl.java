/*
 * Sends EventInfo requests through an RpcDispatcher, using a request built once from a
 * ChannelConfig. Both call overloads end in invokeWithExecutor, which fetches the dispatcher from
 * its provider on every call and passes it the event, the built request, the callback and an
 * executor. The deprecated overload first maps a NavigationFeatureFlags value to an executor
 * through ThreadSpecs.
 */
package com.google.android.libraries.navigation.internal.channel;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.network.RpcCall;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.network.RpcDispatcher;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.telemetry2.EventInfo;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

import java.util.concurrent.Executor;

/**
 * {@link RpcChannel} that hands every call to the dispatcher together with its fixed request spec.
 */
final class RpcChannelImpl implements RpcChannel {

	private final DataProvider<RpcDispatcher> executorProvider;

	private final ThreadSpecs executors;

	private final RequestBuilderImpl config;

	RpcChannelImpl(ChannelConfig channelConfig) {
		this.executorProvider = channelConfig.executorProvider;
		this.executors = channelConfig.executors;
		// Built once here; every call on this channel reuses the same request.
		this.config = channelConfig.config.build();
	}


	@Deprecated
	private RpcCall invokeWithThreads(
			EventInfo eventInfo,
			RpcCallback<EventInfo, PlatformList> callback,
			NavigationFeatureFlags config
	) {
		// CURRENT is refused before any executor lookup.
		Checks.checkArgument(
				!NavigationFeatureFlags.CURRENT.equals(config), "Cannot execute RpcCallback on Threads.CURRENT");
		Executor executor = null;
		// Without a callback, no executor is looked up and null is dispatched in its place.
		if (callback != null) {
			executor = this.executors.getExecutor(config);
		}
		return invokeWithExecutor(eventInfo, callback, executor);
	}


	private RpcCall invokeWithExecutor(
			EventInfo eventInfo,
			RpcCallback<EventInfo, PlatformList> callback,
			Executor executor
	) {
		// The dispatcher is obtained per call rather than at construction, so it is first needed
		// only when a call is made.
		return this.executorProvider.get().dispatch(
				eventInfo, this.config, callback, executor
		);
	}


	@Deprecated
	@Override
	public final RpcCall call(
			Object eventInfo,
			RpcCallback callback,
			NavigationFeatureFlags threads
	) {
		// The Object arguments are cast, so a request that is not an EventInfo fails with
		// ClassCastException.
		return invokeWithThreads((EventInfo) eventInfo, callback, threads);
	}


	@Override
	public final RpcCall call(
			Object eventInfo,
			RpcCallback callback,
			Executor executor
	) {
		return invokeWithExecutor((EventInfo) eventInfo, callback, executor);
	}

}
