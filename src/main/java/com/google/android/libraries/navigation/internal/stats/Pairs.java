/*
 * Pair2 links an int kind with two Stats.Summary values, origin and destination, nested in Pairs.
 * Its static block builds the shared default instance. Method a returns by index the
 * initialization byte, the default instance, fresh instances, builders or one lazily created
 * parser, and case 1 stores the byte.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Pairs {
	public static final class Pair2
			extends ap_2<Pairs.Pair2, Pairs.Pair2.Builder> implements cl_2 {
		public int kind;
		public Stats.Summary origin;
		public Stats.Summary destination;
		/**
		 * This starts at 2, which case 1 never writes. Case 0 reports 2 until that case runs.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Pair2> parser;

		private Pair2() {
		}

		public static final Pair2 DEFAULT_INSTANCE;
		static {
			Pair2 pair = new Pair2();
			DEFAULT_INSTANCE = pair;
			ap_2.a(Pair2.class, pair);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			// Subtracting 1 maps methodToInvoke 1 to 7 onto cases 0 to 6. Any other value throws
			// UnsupportedOperationException.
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
					Object[] os = { "", "", "" };
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Pair2();
					break;
				case 4:
					base = new Pairs.Pair2.Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// The parser is created at most once: the check is repeated under the
					// Pair2.class lock after the unlocked volatile read.
					ct_2<Pair2> current = parser;
					if (current == null) {
						Class<Pair2> lock = Pair2.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Pair2> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
				extends ap_2.b_2<Pairs.Pair2, Pairs.Pair2.Builder>
				implements cl_2 {
			Builder() {
				super(Pairs.Pair2.DEFAULT_INSTANCE);
			}
		}
	}
}
