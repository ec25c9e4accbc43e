/*
 * Combines a version, flags, a LayerConfig anchor, LodgingSearch bounds and LocationFix metadata
 * in one message. It keeps a memoized initialization byte: case 1 records 0 or 1 from whether its
 * argument is null, and case 0 returns the stored byte. The remaining indexed requests hand out
 * fresh instances, builders, the registered default instance, or a parser that is created at most
 * once per class.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.messages1.LocationFix;
import com.google.android.libraries.navigation.internal.messages4.LodgingSearch;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Placement
		extends ProtoMessage<Placement, Placement.PlacementBuilder> implements MessageLiteOrBuilder {
	public static final Placement DEFAULT_INSTANCE = new Placement();
	public int version;
	public int flags;
	public LayerConfig anchor;
	public LodgingSearch bounds;
	public LocationFix metadata;
	private static volatile Parser2<Placement> PARSER;
	/**
	 * Holds 2 until case 1 runs, since case 1 only ever stores 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;

	static {
		ProtoMessage.registerDefaultInstance(Placement.class, DEFAULT_INSTANCE);
	}

	private Placement() {
	}

	public static final class PlacementBuilder
			extends GeneratedBuilder<Placement, PlacementBuilder> implements MessageLiteOrBuilder {
		PlacementBuilder() {
			super(Placement.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		// i is shifted down by one, so i equal to 1 reads the flag, i equal to 2 sets it, and i
		// equal to 8 falls to the throwing default.
		switch (i - 1) {
			case 0:
				return this.memoizedIsInitialized;
			case 1:
				// The argument's value is ignored beyond its nullness, so any non-null object
				// records 1.
				this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
				return null;
			case 2:
				final Object[] objArr = {"", "", "", "", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new Placement();
			case 4:
				return new PlacementBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<Placement> cached = PARSER;
				Parser2<Placement> parser = cached;
				if (cached == null) {
					// Locking on the class object serializes first-time creation, and the recheck
					// keeps a single stored parser.
					synchronized (Placement.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<Placement>(DEFAULT_INSTANCE);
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
