/*
 * Holds four floats plus an int flags field as a message type. A static default instance is
 * created once and registered, builders start from it, and a single parser is created on first
 * request through the operations method.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CameraPose extends ap_2<CameraPose, CameraPose.Builder> implements cl_2 {
	public static final CameraPose DEFAULT_INSTANCE;
	private static volatile ct_2<CameraPose> PARSER;
	public int flags_;
	public float x_;
	public float y_;
	public float z_;
	/**
	 * This is the only field that starts above zero, so the default instance and every new one
	 * carry 1.0 here while the other numbers are 0.
	 */
	public float scale_ = 1.0F;

	private CameraPose() {
	}

	// Generated-message operations, selected by the operation's ordinal plus one.
	@Override
	protected final Object a(int method, Object object) {
		switch(method - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2:
			Object[] objects = new Object[]{"", "", "", "", ""};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new CameraPose();
		case 4:
			return new CameraPose.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<CameraPose> parser = PARSER;
			if(parser == null) {
				// PARSER is re-read under the class lock, so two threads that both saw null still
				// build just one parser, and later calls skip the lock.
				synchronized(CameraPose.class) {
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
		CameraPose defaultInstance = new CameraPose();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(CameraPose.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<CameraPose, CameraPose.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
