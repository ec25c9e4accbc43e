/*
 * Choice carries an int type, an int code and an untyped payload. Its method a follows the same
 * seven-index scheme as Batch, handing out the default instance, new instances, builders and a
 * single shared parser.
 */
package com.google.android.libraries.navigation.internal.ruleset;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Choice extends ap_2<Choice, Choice.Builder>
		implements cl_2 {
	/**
	 * This initializer runs before the static block below, because static initializers run in
	 * textual order. ap_2.a therefore receives a non-null instance.
	 */
	public static final Choice DEFAULT_INSTANCE = new Choice();
	public int type;
	public int code;
	public Object payload;
	private static volatile ct_2<Choice> parser;

	// Runtime hook: the requested operation is selected by its index.
	@Override
	protected final Object a(final int methodToInvoke, final Object arg0) {
		// i is zero-based: methodToInvoke 1 gives i == 0, and 8 falls through to the final else
		// and throws.
		final int i = methodToInvoke - 1;
		Object messageInfo;
		if (i == 0) {
			final byte b = 1;
			messageInfo = (byte) b;
		} else if (i == 1) {
			messageInfo = null;
		} else if (i == 2) {
			// Settings2.class is the only class in this array.
			final Object[] os = { "", "", "", Settings2.class };
			messageInfo = ap_2.a(Choice.DEFAULT_INSTANCE, "", os);
		} else if (i == 3) {
			messageInfo = new Choice();
		} else if (i == 4) {
			messageInfo = new Choice.Builder();
		} else if (i == 5) {
			messageInfo = Choice.DEFAULT_INSTANCE;
		} else if (i == 6) {
			// The local copy limits the volatile field to one read on the common path. The
			// re-check under the class lock keeps racing threads from building a second parser.
			ct_2<Choice> parser2 = Choice.parser;
			if (parser2 == null) {
				final Class<Choice> lock = Choice.class;
				synchronized (lock) {
					parser2 = Choice.parser;
					if (parser2 == null) {
						final ap_2.a_2<Choice> created =
								new ap_2.a_2<>(Choice.DEFAULT_INSTANCE);
						Choice.parser = (ct_2<Choice>) created;
						parser2 = (ct_2<Choice>) created;
					}
				}
			}
			messageInfo = parser2;
		} else {
			throw new UnsupportedOperationException();
		}
		return messageInfo;
	}

	private Choice() {
	}

	static {
		ap_2.a(Choice.class, DEFAULT_INSTANCE);
	}

	public static final class Builder extends ap_2.b_2<Choice, Choice.Builder>
			implements cl_2 {
		Builder() {
			super(Choice.DEFAULT_INSTANCE);
		}
	}
}
