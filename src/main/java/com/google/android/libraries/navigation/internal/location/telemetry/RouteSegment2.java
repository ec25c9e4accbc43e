/*
 * Holds a Samples header, a list of FrameTiming steps, a list of Alert annotations and two int
 * lists as a message. Each list starts as a shared initial value, and each ensure method replaces
 * its list with the result of ap_2.a when c() reports false. Every builder add method calls the
 * matching ensure method before writing. Each add method first calls o() on the builder when y()
 * on the held instance returns false, and only then casts and writes to that instance.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.enumcheck.Alert;
import com.google.android.libraries.navigation.internal.telemetry.FrameTiming;
import com.google.android.libraries.navigation.internal.telemetry.Samples;

public final class RouteSegment2 extends ap_2<RouteSegment2, RouteSegment2.Builder> implements cl_2 {
	public static final RouteSegment2 DEFAULT_INSTANCE;
	private static volatile ct_2<RouteSegment2> PARSER;
	public int bitField0_;
	public Samples header_;
	public bk_2<FrameTiming> steps_;
	public bk_2<Alert> annotations_;
	public ba_2 indices_;
	public ba_2 orderedIndices_;

	private RouteSegment2() {
		// The double cast through raw bk_2 lets the single shared cx_2.a value start both lists
		// despite their different element types.
		this.steps_ = (bk_2<FrameTiming>) (bk_2) cx_2.a;
		this.annotations_ = (bk_2<Alert>) (bk_2) cx_2.a;
		this.indices_ = as_2.a;
		this.orderedIndices_ = as_2.a;
	}

	// The ensure methods swap in a mutable copy of a list before the first write.
	final void ensureSteps() {
		bk_2<FrameTiming> steps = this.steps_;
		// When c() is false, the field is replaced by ap_2.a(steps) and the add that follows goes
		// to the replacement; when it is true, the current list is written in place.
		if(!steps.c()) {
			this.steps_ = ap_2.a(steps);
		}

	}

	final void ensureIndices() {
		ba_2 indices = this.indices_;
		if(!indices.c()) {
			this.indices_ = ap_2.a(indices);
		}

	}

	final void ensureAnnotations() {
		bk_2<Alert> annotations = this.annotations_;
		if(!annotations.c()) {
			this.annotations_ = ap_2.a(annotations);
		}

	}

	final void ensureOrder() {
		ba_2 orderedIndices = this.orderedIndices_;
		if(!orderedIndices.c()) {
			this.orderedIndices_ = ap_2.a(orderedIndices);
		}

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
			// Eight entries, where the two class objects match the element types of steps_ and
			// annotations_.
			Object[] objects = new Object[]{"", "", "", "", "", FrameTiming.class, "", Alert.class};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new RouteSegment2();
		case 4:
			return new RouteSegment2.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<RouteSegment2> parser = PARSER;
			if(parser == null) {
				synchronized(RouteSegment2.class) {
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
		RouteSegment2 defaultInstance = new RouteSegment2();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(RouteSegment2.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<RouteSegment2, RouteSegment2.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}

		public final RouteSegment2.Builder addOrderIndex(int value) {
			// If y() is false, o() runs first; the cast and the write below read this.b
			// afterwards, so they act on whatever it holds once o() returns.
			if(!this.b.y()) {
				this.o();
			}

			RouteSegment2 routeSegment2 = (RouteSegment2) this.b;
			routeSegment2.ensureOrder();
			routeSegment2.orderedIndices_.d(value);
			return this;
		}

		public final RouteSegment2.Builder addIndex(int value) {
			if(!this.b.y()) {
				this.o();
			}

			RouteSegment2 routeSegment2 = (RouteSegment2) this.b;
			routeSegment2.ensureIndices();
			routeSegment2.indices_.d(value);
			return this;
		}

		public final RouteSegment2.Builder addStepBuilder(FrameTiming.FrameTimingBuilder builder) {
			if(!this.b.y()) {
				this.o();
			}

			RouteSegment2 routeSegment2 = (RouteSegment2) this.b;
			// m() turns the given builder into a FrameTiming, which is then added the same way as
			// the argument of addStep.
			FrameTiming step = (FrameTiming) builder.m();
			// getClass() serves only to throw NullPointerException if m() yields null, before the
			// list is replaced or touched.
			step.getClass();
			routeSegment2.ensureSteps();
			routeSegment2.steps_.add(step);
			return this;
		}

		public final RouteSegment2.Builder addStep(FrameTiming value) {
			if(!this.b.y()) {
				this.o();
			}

			RouteSegment2 routeSegment2 = (RouteSegment2) this.b;
			value.getClass();
			routeSegment2.ensureSteps();
			routeSegment2.steps_.add(value);
			return this;
		}

		public final RouteSegment2.Builder addAnnotation(Alert value) {
			if(!this.b.y()) {
				this.o();
			}

			RouteSegment2 routeSegment2 = (RouteSegment2) this.b;
			// A null annotation throws here, before ensureAnnotations runs, so the list stays as
			// it was.
			value.getClass();
			routeSegment2.ensureAnnotations();
			routeSegment2.annotations_.add(value);
			return this;
		}
	}
}
