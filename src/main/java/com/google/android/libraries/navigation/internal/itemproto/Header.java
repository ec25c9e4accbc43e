/*
 * Defines a message holding one ItemRef in ref_ beside an int bitField0_. One shared default
 * instance seeds every Builder. A dispatch method a hands out that instance, new objects, a lazily
 * built parser or the memoized byte, chosen by request number.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Header extends ap_2<Header, Header.Builder> implements cl_2 {
    public static final Header DEFAULT_INSTANCE = new Header();
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<Header> PARSER;
    public int bitField0_;
    public ItemRef ref_;

    public static final class Builder extends ap_2.b_2<Header, Builder> implements cl_2 {
        Builder() {
            super(Header.DEFAULT_INSTANCE);
        }
    }

    private Header() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request numbers start at 1: i=1 reaches case 0, i=7 reaches case 6, and any other value
        // such as 0 or 8 throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Header();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read under the lock keeps two racing threads from each building a
                // parser, and the volatile field publishes the finished one.
                ct_2<Header> parser = PARSER;
                if (parser == null) {
                    synchronized (Header.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        ap_2.a(Header.class, DEFAULT_INSTANCE);
    }
}
