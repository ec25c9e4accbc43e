/*
 * Defines two linked messages: SearchRequest holds a count and a Config2, and Config2 holds a
 * count and a Place, so a request reaches its Place through config.place. Each class has its own
 * default instance, registration, parser cache, builder and memoized initialization byte. The
 * runtime reaches each one through its own dynamicMethod. Beyond the config reference, the two
 * classes share no state.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class SearchRequest
		extends ProtoMessage<SearchRequest, SearchRequest.SearchRequestBuilder> implements MessageLiteOrBuilder {
	public static final SearchRequest DEFAULT_INSTANCE = new SearchRequest();
	public int count;
	/**
	 * The private constructor leaves this null, so the default instance carries no Config2.
	 */
	public Config2 config;
	private static volatile Parser2<SearchRequest> PARSER;
	/**
	 * Starts at 2, which case 1 never writes, and keeps that value until case 1 stores 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;

	static {
		ProtoMessage.registerDefaultInstance(SearchRequest.class, DEFAULT_INSTANCE);
	}

	private SearchRequest() {
	}


	/**
	 * A nested message that mirrors the outer one, pairing a count with a Place. It has its own
	 * separate static default instance and parser.
	 */
	public static final class Config2
			extends ProtoMessage<Config2, Config2.ConfigBuilder2> implements MessageLiteOrBuilder {
		/**
		 * Declared above the nested static block, for the same reason as the outer default
		 * instance: registration must not see null.
		 */
		public static final Config2 DEFAULT_INSTANCE = new Config2();
		public int count;
		public Place place;
		private static volatile Parser2<Config2> PARSER;
		private byte memoizedIsInitialized = 2;

		static {
			ProtoMessage.registerDefaultInstance(Config2.class, DEFAULT_INSTANCE);
		}

		private Config2() {
		}

		// Answers the runtime's per-operation requests, selected by index.
		@Override
		protected final Object dynamicMethod(final int i, final Object obj) {
			switch (i - 1) {
				case 0:
					return this.memoizedIsInitialized;
				case 1:
					// Nullness of the argument decides the stored byte: null gives 0 and non-null
					// gives 1.
					this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
					return null;
				case 2:
					final Object[] objArr = {"", ""};
					return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
				case 3:
					return new Config2();
				case 4:
					// Creates a Config2 builder here, not a SearchRequest builder; swapping the
					// two would give the runtime a builder for the wrong message type.
					return new ConfigBuilder2();
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					final Parser2<Config2> cached = PARSER;
					Parser2<Config2> parser = cached;
					if (cached == null) {
						// Locks on Config2.class rather than SearchRequest.class, so first-time
						// parser creation for the two types never contends.
						synchronized (Config2.class) {
							parser = PARSER;
							if (parser == null) {
								parser = new DefaultInstanceParser<Config2>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				default:
					throw new UnsupportedOperationException();
			}
		}

		public static final class ConfigBuilder2
				extends GeneratedBuilder<Config2, ConfigBuilder2> implements MessageLiteOrBuilder {
			ConfigBuilder2() {
				super(Config2.DEFAULT_INSTANCE);
			}
		}
	}


	public static final class SearchRequestBuilder
			extends GeneratedBuilder<SearchRequest, SearchRequestBuilder> implements MessageLiteOrBuilder {
		SearchRequestBuilder() {
			super(SearchRequest.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		// Index i runs from 1 to 7. For example, i equal to 4 creates a new SearchRequest and i
		// equal to 6 returns DEFAULT_INSTANCE.
		switch (i - 1) {
			case 0:
				return this.memoizedIsInitialized;
			case 1:
				this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
				return null;
			case 2:
				final Object[] objArr = {"", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new SearchRequest();
			case 4:
				return new SearchRequestBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<SearchRequest> cached = PARSER;
				Parser2<SearchRequest> parser = cached;
				if (cached == null) {
					// The recheck under the lock keeps a single parser even when several threads
					// miss the unlocked read together.
					synchronized (SearchRequest.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<SearchRequest>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}
}
