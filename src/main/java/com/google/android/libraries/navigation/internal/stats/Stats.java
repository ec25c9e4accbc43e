/*
 * Summary groups three ints, first, second and third, with a FlagMessage location, nested in
 * Stats. Pairs.Pair2 uses it for both origin and destination. A static block creates the shared
 * default instance. Method a returns by index the initialization byte, the default instance, fresh
 * instances, builders or a single lazily created parser, and case 1 updates the byte.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.flag.FlagMessage;

public final class Stats {
	public static final class Summary
			extends ap_2<Stats.Summary, Stats.Summary.Builder> implements cl_2 {
		public int second;
		public FlagMessage location;
		public int third;
		public int first;
		/**
		 * This starts at 2, which case 1 never stores. Case 0 reports 2 until case 1 has run.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Summary> parser;

		private Summary() {
		}

		public static final Summary DEFAULT_INSTANCE;
		static {
			Summary summary = new Summary();
			DEFAULT_INSTANCE = summary;
			ap_2.a(Summary.class, summary);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			// methodToInvoke 7 becomes case 6 and returns the parser. Anything outside 1 to 7
			// throws.
			switch (methodToInvoke - 1) {
				case 0:
					base = memoizedIsInitialized;
					break;
				case 1:
					// A null arg0 stores 0 and any non-null arg0 stores 1.
					byte memoized = (byte) (arg0 == null ? 0 : 1);
					memoizedIsInitialized = memoized;
					base = null;
					break;
				case 2:
					Object[] os = { "", "", "", "" };
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Summary();
					break;
				case 4:
					base = new Summary.Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// The class lock and the second null check keep racing callers from creating
					// separate parsers. Later calls return the stored one without locking.
					ct_2<Summary> current = parser;
					if (current == null) {
						Class<Summary> lock = Summary.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Summary> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
				extends ap_2.b_2<Stats.Summary, Stats.Summary.Builder> implements cl_2 {
			Builder() {
				super(Summary.DEFAULT_INSTANCE);
			}
		}
	}
}
