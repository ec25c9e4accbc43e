/*
 * Groups a location, an untyped payload, rank and score, parking details and an attribute envelope
 * into one message. Unlike the plain messages, it stores an initialization result in
 * memoizedIsInitialized, which case 1 writes and case 0 reads back. Other requests return
 * instances, builders, the default instance or a parser cached under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.guidance2.RouteProgress;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Place
		extends ProtoMessage<Place, Place.PlaceBuilder> implements MessageLiteOrBuilder {
	public static final Place DEFAULT_INSTANCE = new Place();
	public RouteProgress location;
	public Object payload;
	public int rank;
	public int score;
	public ParkingSessionDetails details;
	public Envelope attributes;
	private static volatile Parser2<Place> PARSER;
	/**
	 * Starts at 2, a value case 1 never writes, so case 0 returns 2 until case 1 has run at least
	 * once.
	 */
	private byte memoizedIsInitialized = 2;

	static {
		ProtoMessage.registerDefaultInstance(Place.class, DEFAULT_INSTANCE);
	}

	private Place() {
	}

	public static final class PlaceBuilder
			extends GeneratedBuilder<Place, PlaceBuilder> implements MessageLiteOrBuilder {
		PlaceBuilder() {
			super(Place.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		switch (i - 1) {
			case 0:
				return this.memoizedIsInitialized;
			case 1:
				// A null argument records 0 and any non-null argument records 1. The result lands
				// in this instance only, not in the default instance.
				this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
				return null;
			case 2:
				final Object[] objArr = {"", "", "", "", "", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new Place();
			case 4:
				return new PlaceBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<Place> cached = PARSER;
				Parser2<Place> parser = cached;
				// Only the first caller that finds PARSER null builds the parser. Later calls
				// return the cached one without taking the lock.
				if (cached == null) {
					synchronized (Place.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<Place>(DEFAULT_INSTANCE);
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
