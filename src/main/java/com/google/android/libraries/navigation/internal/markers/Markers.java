/*
 * Marker is a type with no data fields. Its static block builds one shared default instance and
 * passes it to ap_2.a. The index-driven method a then returns one of several things: that
 * instance, fresh instances, builders, one lazily created parser, or the stored initialization
 * byte. Markers itself only nests the type.
 */
package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Markers {
	public static final class Marker extends ap_2<Markers.Marker, Markers.Marker.Builder>
			implements cl_2 {
		public static final Marker DEFAULT_INSTANCE;
		/**
		 * This starts at 2, a value case 1 of a never writes. Case 0 therefore reports 2 until
		 * case 1 first runs.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Marker> parser;

		private Marker() {
		}

		static {
			// DEFAULT_INSTANCE is assigned before the ap_2.a call, so the final field is already
			// set when that call runs.
			Marker marker = new Marker();
			DEFAULT_INSTANCE = marker;
			ap_2.a(Marker.class, marker);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			// The index shifts by one: methodToInvoke 1 picks case 0 and 7 picks case 6. The
			// values 0, negatives and anything above 7 reach the default and throw.
			switch (methodToInvoke - 1) {
				case 0:
					base = memoizedIsInitialized;
					break;
				case 1:
					// A non-null arg0 stores 1 and a null arg0 stores 0, replacing the starting 2.
					byte memoized = (byte) (arg0 == null ? 0 : 1);
					memoizedIsInitialized = memoized;
					base = null;
					break;
				case 2:
					Object[] os = new Object[0];
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Marker();
					break;
				case 4:
					base = new Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// The volatile field is read once into a local. The second read under the
					// class lock stops two racing threads from each creating a parser.
					ct_2<Marker> current = parser;
					if (current == null) {
						Class<Marker> lock = Marker.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Marker> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
								parser = created;
								current = created;
							}
						}
					}
					base = current;
					break;
				default:
					throw new UnsupportedOperationException();
			}
			return base;
		}

		public static final class Builder extends ap_2.b_2<Markers.Marker, Markers.Marker.Builder>
				implements cl_2 {
			Builder() {
				super(Markers.Marker.DEFAULT_INSTANCE);
			}
		}
	}
}
