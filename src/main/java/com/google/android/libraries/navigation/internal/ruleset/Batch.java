/*
 * Batch holds a title, a size and a list of Entry values. Its static block builds a shared default
 * instance, which a returns along with new instances, builders and one lazily created parser.
 * Unlike Marker, it keeps no initialization byte: case 0 always returns 1 and case 1 ignores its
 * argument.
 */
package com.google.android.libraries.navigation.internal.ruleset;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Batch extends ap_2<Batch, Batch.Builder>
		implements cl_2 {
	public String title = "";
	public int size;
	public bk_2<Entry> entries;
	private static volatile ct_2<Batch> parser;

	private Batch() {
		// entries starts as the object held in cx_2.a rather than null. Each new Batch,
		// DEFAULT_INSTANCE included, therefore has a non-null list reference.
		this.entries = (bk_2<Entry>) (bk_2) cx_2.a;
	}

	public static final Batch DEFAULT_INSTANCE;
	static {
		Batch batch = new Batch();
		DEFAULT_INSTANCE = batch;
		ap_2.a(Batch.class, batch);
	}

	// Runtime hook: the requested operation is selected by its index.
	@Override
	protected final Object a(final int methodToInvoke, final Object arg0) {
		Object messageInfo;
		// methodToInvoke 3 becomes case 2. Any value outside 1 to 7 throws
		// UnsupportedOperationException.
		switch (methodToInvoke - 1) {
			case 0:
				final byte one = 1;
				messageInfo = one;
				break;
			case 1:
				messageInfo = null;
				break;
			case 2:
				// The array ends with Entry.class, the element type of entries.
				final Object[] os = { "", "", "", Entry.class };
				messageInfo = ap_2.a(Batch.DEFAULT_INSTANCE, "", os);
				break;
			case 3:
				messageInfo = new Batch();
				break;
			case 4:
				messageInfo = new Batch.Builder();
				break;
			case 5:
				messageInfo = Batch.DEFAULT_INSTANCE;
				break;
			case 6:
				// Double-checked creation: the volatile read skips the lock once a parser exists.
				// The re-read inside the lock keeps racing callers from creating two.
				ct_2<Batch> parser2 = Batch.parser;
				if (parser2 == null) {
					final Class<Batch> lock = Batch.class;
					synchronized (lock) {
						parser2 = Batch.parser;
						if (parser2 == null) {
							final ap_2.a_2<Batch> created =
									new ap_2.a_2<>(Batch.DEFAULT_INSTANCE);
							Batch.parser = (ct_2<Batch>) created;
							parser2 = (ct_2<Batch>) created;
						}
					}
				}
				messageInfo = parser2;
				break;
			default:
				throw new UnsupportedOperationException();
		}
		return messageInfo;
	}

	public static final class Builder extends ap_2.b_2<Batch, Batch.Builder>
			implements cl_2 {
		Builder() {
			super(Batch.DEFAULT_INSTANCE);
		}
	}
}
