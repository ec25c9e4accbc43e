/*
 * Group2 sits at the top of a nesting chain: it holds a count and a list of Batch, each Batch
 * lists Entry values, and each Entry holds a Choice. Its static block builds the shared default
 * instance. Method a serves that instance, new instances, builders and one lazily built parser by
 * index.
 */
package com.google.android.libraries.navigation.internal.ruleset;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Group2 extends ap_2<Group2, Group2.Builder>
		implements cl_2 {
	public static final Group2 DEFAULT_INSTANCE;
	public int count;
	public bk_2<Batch> items;
	private static volatile ct_2<Group2> parser;

	private Group2() {
		// items starts as the object held in cx_2.a, so a new Group2 never has a null list
		// reference.
		this.items = (bk_2<Batch>) (bk_2) cx_2.a;
	}

	static {
		// The local is assigned to DEFAULT_INSTANCE before ap_2.a runs, so the field is already
		// set during that call.
		final Group2 defaultInstance = new Group2();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(Group2.class, defaultInstance);
	}

	// Runtime hook: the requested operation is selected by its index.
	@Override
	protected final Object a(final int methodToInvoke, final Object arg0) {
		Object messageInfo;
		// For example, methodToInvoke 6 becomes case 5 and returns DEFAULT_INSTANCE. Values
		// outside 1 to 7 throw.
		switch (methodToInvoke - 1) {
			case 0:
				final byte one = 1;
				messageInfo = one;
				break;
			case 1:
				messageInfo = null;
				break;
			case 2:
				// Batch.class matches the element type of items.
				final Object[] os = { "", "", Batch.class };
				messageInfo = ap_2.a(Group2.DEFAULT_INSTANCE, "", os);
				break;
			case 3:
				messageInfo = new Group2();
				break;
			case 4:
				messageInfo = new Group2.Builder();
				break;
			case 5:
				messageInfo = Group2.DEFAULT_INSTANCE;
				break;
			case 6:
				// Double-checked creation under the class lock gives every caller the same parser
				// object.
				ct_2<Group2> parser2 = Group2.parser;
				if (parser2 == null) {
					final Class<Group2> lock = Group2.class;
					synchronized (lock) {
						parser2 = Group2.parser;
						if (parser2 == null) {
							final ap_2.a_2<Group2> created =
									new ap_2.a_2<>(Group2.DEFAULT_INSTANCE);
							Group2.parser = (ct_2<Group2>) created;
							parser2 = (ct_2<Group2>) created;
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

	public static final class Builder extends ap_2.b_2<Group2, Group2.Builder>
			implements cl_2 {
		Builder() {
			super(Group2.DEFAULT_INSTANCE);
		}
	}
}
