/*
 * Injection factory whose get() takes a ChannelConfig from its provider, turns it into a channel
 * through RpcChannels.toChannel and returns the channel after a null check; each call yields a new
 * channel.
 */
package com.google.android.libraries.navigation.internal.channel;

import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

/**
 * Provides rpc channels.
 */
public final class RpcChannelFactory implements Factory {
	private final Provider2<ChannelConfig> configProvider;

	private RpcChannelFactory(Provider2<ChannelConfig> configProvider) {
		this.configProvider = configProvider;
	}


	/**
	 * Takes Object so the provider's value can be passed straight in; anything that is not a
	 * ChannelConfig fails the cast.
	 */
	private static RpcChannel wrapChannel(Object config) {
		return Providers2.checkNotNull(RpcChannels.toChannel((ChannelConfig) config));
	}

	public static RpcChannelFactory create(Provider2<ChannelConfig> configProvider) {
		return new RpcChannelFactory(configProvider);
	}

	@Override
	public final Object get() {
		return buildChannel();
	}

	private final RpcChannel buildChannel() {
		return wrapChannel(this.configProvider.get());
	}
}
