package com.google.android.libraries.navigation.internal.channel;

/**
 * Helper class to build rpc channels.
 */

public final class RpcChannels {

	/**
	 * Builds a channel.
	 */
	static RpcChannel toChannel(ChannelConfig requestSpec) {
		// Returns a new channel on every call.
		return requestSpec.createChannel();
	}
}
