/*
 * Holds a count, a RouteOptions position, a kind kept as a raw int, and a title, together with the
 * Kind enum that names the eight accepted kind numbers. Case 2 passes Kind's verifier in with the
 * message info. That verifier is KindVerifier, which calls back into Kind.forNumber, so kind
 * numbers are checked by the same switch that decodes them. Other requests follow the indexed
 * dispatch and parser caching of the sibling messages.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class PlaceInfo
		extends ProtoMessage<PlaceInfo, PlaceInfo.PlaceInfoBuilder> implements MessageLiteOrBuilder {
	public static final PlaceInfo DEFAULT_INSTANCE = new PlaceInfo();
	public int count;
	public RouteOptions position;
	/**
	 * Stored as a number rather than a Kind, so a value such as 9 can sit here even though
	 * Kind.forNumber returns null for it.
	 */
	public int kind;
	/**
	 * Starts non-null on every instance, including the default one.
	 */
	public String title = "";
	private static volatile Parser2<PlaceInfo> PARSER;

	static {
		ProtoMessage.registerDefaultInstance(PlaceInfo.class, DEFAULT_INSTANCE);
	}

	private PlaceInfo() {
	}

	/**
	 * Each constant's number matches its declaration position, from POINT at 0 through
	 * CONTEXTUAL_POINT at 7.
	 */
	public enum Kind implements EnumLite {
		POINT(0),
		AREA(1),
		NATURAL_FEATURE(2),
		ROUTE(3),
		SEARCH_RESULT(4),
		PURE_SERVICE_AREA_BUSINESS(5),
		BUILDING(6),
		CONTEXTUAL_POINT(7);

		public final int number;

		Kind(final int number) {
			this.number = number;
		}

		@Override
		public final int getNumber() {
			return this.number;
		}

		@Override
		public final String toString() {
			// Returns the class name, the identity hash in hex, the number and the name, so the
			// result differs from name(). Code that needs the constant's name should call name().
			return "<" + Kind.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
		}

		/**
		 * Any number outside 0 to 7, such as -1 or 8, returns null rather than throwing, and this
		 * null is what KindVerifier tests for.
		 */
		public static Kind forNumber(final int i) {
			switch (i) {
				case 0:
					return POINT;
				case 1:
					return AREA;
				case 2:
					return NATURAL_FEATURE;
				case 3:
					return ROUTE;
				case 4:
					return SEARCH_RESULT;
				case 5:
					return PURE_SERVICE_AREA_BUSINESS;
				case 6:
					return BUILDING;
				case 7:
					return CONTEXTUAL_POINT;
				default:
					return null;
			}
		}

		/**
		 * Returns the shared KindVerifier singleton rather than a new object on each call.
		 */
		public static EnumVerifier internalValueVerifier() {
			return KindVerifier.INSTANCE;
		}
	}

	public static final class PlaceInfoBuilder
			extends GeneratedBuilder<PlaceInfo, PlaceInfoBuilder> implements MessageLiteOrBuilder {
		PlaceInfoBuilder() {
			super(PlaceInfo.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				// The verifier goes in with the other entries so the runtime can check kind values
				// against Kind.forNumber.
				final Object[] objArr = {"", "", "", Kind.internalValueVerifier(), ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new PlaceInfo();
			case 4:
				return new PlaceInfoBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<PlaceInfo> cached = PARSER;
				Parser2<PlaceInfo> parser = cached;
				if (cached == null) {
					synchronized (PlaceInfo.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<PlaceInfo>(DEFAULT_INSTANCE);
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
