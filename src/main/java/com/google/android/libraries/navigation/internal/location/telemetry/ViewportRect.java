/*
 * Holds a rectangle of four doubles with a bitField0_ int, using the same message pattern as the
 * other telemetry types. A default instance is registered in the static block, a builder starts
 * from it, and a parser is created on first request.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ViewportRect extends ap_2<ViewportRect, ViewportRect.Builder> implements cl_2 {
	public static final ViewportRect DEFAULT_INSTANCE;
	private static volatile ct_2<ViewportRect> PARSER;
	public int bitField0_;
	public double minLat_;
	public double minLng_;
	public double maxLat_;
	public double maxLng_;

	private ViewportRect() {
	}

	// Generated-message operations, selected by the operation's ordinal plus one.
	@Override
	protected final Object a(int method, Object object) {
		// Any method value other than 1 to 7 throws; method 0, for example, becomes -1 and falls
		// to default.
		switch(method - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2:
			Object[] objects = new Object[]{"", "", "", "", ""};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new ViewportRect();
		case 4:
			return new ViewportRect.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<ViewportRect> parser = PARSER;
			if(parser == null) {
				// Locking on ViewportRect.class keeps this parser creation apart from the other
				// message types, since each of them locks its own class.
				synchronized(ViewportRect.class) {
					parser = PARSER;
					if(parser == null) {
						parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}

			return parser;
		default:
			throw new UnsupportedOperationException();
		}
	}

	static {
		ViewportRect defaultInstance = new ViewportRect();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(ViewportRect.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<ViewportRect, ViewportRect.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
