/*
 * Settings2 holds an int flags and a boolean enabled. It follows the same pattern as the other
 * types: a static default instance passed to ap_2.a, and an index-driven method a that returns
 * constants, new objects or a shared parser.
 */
package com.google.android.libraries.navigation.internal.ruleset;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Settings2 extends ap_2<Settings2, Settings2.Builder>
		implements cl_2 {
	public static final Settings2 DEFAULT_INSTANCE;
	public int flags;
	public boolean enabled;
	private static volatile ct_2<Settings2> parser;

	private Settings2() {
	}

	static {
		Settings2 defaultInstance = new Settings2();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(Settings2.class, defaultInstance);
	}

	// Runtime hook: the requested operation is selected by its index.
	@Override
	protected final Object a(int methodToInvoke, Object arg0) {
		// Cases return directly. Case 1 breaks out and ends at the trailing return null.
		switch (methodToInvoke - 1) {
			case 0:
				byte one = 1;
				return one;
			case 1:
				break;
			case 2:
				// Two strings and no class reference.
				Object[] os = { "", "" };
				return ap_2.a(DEFAULT_INSTANCE, "", os);
			case 3:
				return new Settings2();
			case 4:
				return new Settings2.Builder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The re-read of the volatile parser under the class lock lets only the first
				// racing thread create it.
				ct_2<Settings2> current = parser;
				if (current == null) {
					Class<Settings2> lock = Settings2.class;
					synchronized (lock) {
						current = parser;
						if (current == null) {
							ap_2.a_2<Settings2> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
							parser = created;
							current = created;
						}
					}
				}
				return current;
			default:
				throw new UnsupportedOperationException();
		}
		// Only case 1 reaches this line.
		return null;
	}

	public static final class Builder extends ap_2.b_2<Settings2, Settings2.Builder>
			implements cl_2 {
		Builder() {
			super(Settings2.DEFAULT_INSTANCE);
		}
	}
}
