/*
 * Ack is a type with no data fields, nested in Acks. Its static block creates the shared default
 * instance. Method a, picked by index, returns the initialization byte, records a new one, or
 * hands out the instance, new copies, builders and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Acks {
	public static final class Ack extends ap_2<Acks.Ack, Acks.Ack.Builder>
			implements cl_2 {
		public static final Ack DEFAULT_INSTANCE;
		/**
		 * This starts at 2, which case 1 never stores. Case 0 returns 2 until case 1 has run at
		 * least once.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Acks.Ack> parser;

		private Ack() {
		}

		static {
			Ack ack = new Ack();
			DEFAULT_INSTANCE = ack;
			ap_2.a(Ack.class, ack);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			// methodToInvoke 2 becomes case 1. Values below 1 or above 7 hit the default and
			// throw.
			switch (methodToInvoke - 1) {
				case 0:
					base = memoizedIsInitialized;
					break;
				case 1:
					// A non-null arg0 records 1 and a null arg0 records 0. Case 0 returns
					// whichever was last stored.
					byte memoized = (byte) (arg0 == null ? 0 : 1);
					memoizedIsInitialized = memoized;
					base = null;
					break;
				case 2:
					Object[] os = new Object[0];
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Ack();
					break;
				case 4:
					base = new Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// Double-checked creation: one volatile read on the fast path, plus a re-check
					// under Ack.class so only one parser is made.
					ct_2<Acks.Ack> current = parser;
					if (current == null) {
						Class<Acks.Ack> lock = Ack.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Acks.Ack> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

		public static final class Builder extends ap_2.b_2<Acks.Ack, Acks.Ack.Builder>
				implements cl_2 {
			Builder() {
				super(Ack.DEFAULT_INSTANCE);
			}
		}
	}
}
