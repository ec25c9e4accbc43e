/*
 * Same shape as Header: a message with one ItemRef in ref_ and an int bitField0_, one shared
 * default instance used as the seed of every Builder, and a dispatcher a keyed by request number.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Holder extends ap_2<Holder, Holder.Builder> implements cl_2 {
    public static final Holder DEFAULT_INSTANCE = new Holder();
    /**
     * Holds 2 until case 1 of a writes 0 for a null argument or 1 for any other; case 0 returns
     * the current value boxed as a Byte.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<Holder> PARSER;
    public int bitField0_;
    public ItemRef ref_;

    public static final class Builder extends ap_2.b_2<Holder, Builder> implements cl_2 {
        Builder() {
            super(Holder.DEFAULT_INSTANCE);
        }
    }

    /**
     * Private, so other classes cannot call it directly; case 3 of a returns a fresh instance
     * instead.
     */
    private Holder() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Holder();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field into a local means that once a parser exists, the
                // common path takes no lock and reads PARSER only once.
                ct_2<Holder> parser = PARSER;
                if (parser == null) {
                    synchronized (Holder.class) {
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
        ap_2.a(Holder.class, DEFAULT_INSTANCE);
    }
}
