/*
 * Pulse pairs an int kind with a FlagMessage location, nested in Pulses. A static block sets up
 * one shared default instance. The index-driven method a returns the memoized initialization byte,
 * stores a new one, or hands out the default instance, new instances, builders and a single lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.flag.FlagMessage;

public final class Pulses {
	public static final class Pulse extends ap_2<Pulses.Pulse, Pulses.Pulse.Builder>
			implements cl_2 {
		public int kind;
		public FlagMessage location;
		/**
		 * This starts at 2, a value case 1 never writes. It changes only when case 1 runs.
		 */
		private byte memoizedIsInitialized = 2;
		private static volatile ct_2<Pulse> parser;

		private Pulse() {
		}

		public static final Pulse DEFAULT_INSTANCE;
		static {
			Pulse pulse = new Pulse();
			DEFAULT_INSTANCE = pulse;
			ap_2.a(Pulse.class, pulse);
		}

		// Runtime hook: the requested operation is selected by its index.
		@Override
		protected final Object a(int methodToInvoke, Object arg0) {
			Object base;
			// methodToInvoke 5 becomes case 4 and returns a new Builder. 0, negatives and values
			// above 7 throw.
			switch (methodToInvoke - 1) {
				case 0:
					base = memoizedIsInitialized;
					break;
				case 1:
					// arg0 decides the stored byte: null gives 0, anything else gives 1.
					byte memoized = (byte) (arg0 == null ? 0 : 1);
					memoizedIsInitialized = memoized;
					base = null;
					break;
				case 2:
					Object[] os = { "", "" };
					base = ap_2.a(DEFAULT_INSTANCE, "", os);
					break;
				case 3:
					base = new Pulse();
					break;
				case 4:
					base = new Pulse.Builder();
					break;
				case 5:
					base = DEFAULT_INSTANCE;
					break;
				case 6:
					// The volatile field is read into a local first. The re-read under Pulse.class
					// means two threads that both saw null still end up sharing one parser.
					ct_2<Pulse> current = parser;
					if (current == null) {
						Class<Pulse> lock = Pulse.class;
						synchronized (lock) {
							current = parser;
							if (current == null) {
								ap_2.a_2<Pulse> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
				extends ap_2.b_2<Pulses.Pulse, Pulses.Pulse.Builder>
				implements cl_2 {
			Builder() {
				super(Pulse.DEFAULT_INSTANCE);
			}
		}
	}
}
