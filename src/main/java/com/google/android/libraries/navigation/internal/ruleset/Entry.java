/*
 * Entry pairs an int kind and a label with a nested Choice. Its static block sets up one shared
 * default instance. Method a returns that instance, fresh instances, builders or a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.ruleset;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Entry extends ap_2<Entry, Entry.Builder>
		implements cl_2 {
	public int kind;
	public String label = "";
	public Choice choice;
	private static volatile ct_2<Entry> parser;

	private Entry() {
	}

	public static final Entry DEFAULT_INSTANCE;
	static {
		Entry entry = new Entry();
		DEFAULT_INSTANCE = entry;
		ap_2.a(Entry.class, entry);
	}

	// Runtime hook: the requested operation is selected by its index.
	@Override
	protected final Object a(int methodToInvoke, Object arg0) {
		// Each case returns directly, except case 1, which breaks out to the trailing return null.
		switch (methodToInvoke - 1) {
			case 0:
				byte one = 1;
				return one;
			case 1:
				break;
			case 2:
				// Three strings and no class reference.
				Object[] os = { "", "", "" };
				return ap_2.a(DEFAULT_INSTANCE, "", os);
			case 3:
				return new Entry();
			case 4:
				return new Entry.Builder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The second read of parser inside the lock keeps two threads that both saw null
				// from creating separate parsers.
				ct_2<Entry> current = parser;
				if (current == null) {
					Class<Entry> lock = Entry.class;
					synchronized (lock) {
						current = parser;
						if (current == null) {
							ap_2.a_2<Entry> created = new ap_2.a_2<>(DEFAULT_INSTANCE);
							parser = created;
							current = created;
						}
					}
				}
				return current;
			default:
				throw new UnsupportedOperationException();
		}
		// Only case 1 reaches this line, because every other case returns or throws.
		return null;
	}

	public static final class Builder extends ap_2.b_2<Entry, Entry.Builder>
			implements cl_2 {
		Builder() {
			super(Entry.DEFAULT_INSTANCE);
		}
	}
}
