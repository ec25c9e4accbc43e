/*
 * Sample records an int kind, a FlagMessage location and two long times, endTime and startTime,
 * nested in Metrics. A static block prepares the shared default instance. Method a then answers by
 * index with the initialization byte, a setter for it, the default instance, new instances,
 * builders or one lazily created parser.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.flag.FlagMessage;

public final class Metrics {
	public static final class Sample
			extends ap_2<Metrics.Sample, Metrics.Sample.Builder> implements cl_2 {
		public int kind;
		public FlagMessage location;
		public long endTime;
		public long startTime;
		/**
		 * This starts at 2; case 1 replaces it with 0 or 1.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Sample> parser;

		private Sample() {
		}

		public static final Sample DEFAULT_INSTANCE;
		static {
			Sample sample = new Sample();
			// DEFAULT_INSTANCE is set before ap_2.a runs, so the field holds the instance during
			// that call.
			DEFAULT_INSTANCE = sample;
			ap_2.a(Sample.class, sample);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			switch (methodToInvoke - 1) {
				case 0:
					base = memoizedIsInitialized;
					break;
				case 1:
					// For example, a call with methodToInvoke 2 and a non-null arg0 stores 1, and
					// later calls to case 0 return 1.
					byte memoized = (byte) (arg0 == null ? 0 : 1);
					memoizedIsInitialized = memoized;
					base = null;
					break;
				case 2:
					Object[] os = { "", "", "", "" };
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Sample();
					break;
				case 4:
					base = new Sample.Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// The local holds one volatile read. The re-check inside the synchronized
					// block keeps two threads from each creating a parser.
					ct_2<Sample> current = parser;
					if (current == null) {
						Class<Sample> lock = Sample.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Sample> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

		public static final class Builder
				extends ap_2.b_2<Metrics.Sample, Metrics.Sample.Builder> implements cl_2 {
			Builder() {
				super(Sample.DEFAULT_INSTANCE);
			}
		}
	}
}
