/*
 * Defines a message type holding an extension value, an int flags word and a String name, plus its
 * Builder. The static block builds the one default instance and registers it through ap_2.a; every
 * Builder copies from it and the parser is created lazily from it. Method a dispatches codes 1 to
 * 7 without keeping any initialization state.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class NamedItem extends ap_2<NamedItem, NamedItem.Builder> implements
        cl_2 {
    public static final NamedItem DEFAULT_INSTANCE;
    private static volatile ct_2<NamedItem> parser;
    public q_2 extension = q_2.a;
    public int flags;
    /**
     * Starts as the empty string rather than null, so a fresh instance, the default included, has
     * a non-null name.
     */
    public String name = "";

    public static final class Builder extends ap_2.b_2<NamedItem, Builder> implements cl_2 {
        Builder() {
            super(NamedItem.DEFAULT_INSTANCE);
        }
    }

    private NamedItem() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Code 1 always returns 1 and code 2 ignores its argument, since no initialization
                // byte is stored.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NamedItem();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The re-check under the class lock stops racing threads from each building a
                // parser.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (NamedItem.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<NamedItem>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        NamedItem namedItem = new NamedItem();
        DEFAULT_INSTANCE = namedItem;
        ap_2.a(NamedItem.class, namedItem);
    }
}
