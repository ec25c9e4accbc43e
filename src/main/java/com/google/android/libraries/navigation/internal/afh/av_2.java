/*
 * Defines av_2, which has an int field, b, and a cq_2 field, c. Unlike the other classes here, it
 * extends ap_2.c_2 and its builder extends ap_2.d_2. It keeps a per-object byte, e, that request
 * code 1 reads and code 2 sets. The shared instance a is registered when the class loads, and a
 * ct_2 is created on demand.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class av_2 extends ap_2.c_2<av_2, av_2.a_2> {
    private static volatile ct_2<av_2> d;
    public static final av_2 a;
    public int b;
    /**
     * Has no initializer, so it is null on a new av_2.
     */
    public cq_2 c;
    /**
     * Starts at 2. After a call with code 2 it holds 1 for a non-null obj and 0 for null.
     */
    private byte e = 2;

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
                // Unlike al_2 and at_2, this writes the byte directly, without a helper local.
                this.e = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Two entries, for the fields b and c.
                Object[] objArr = {"", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new av_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<av_2> parser = av_2.d;
                if (parser == null) {
                    synchronized (av_2.class) {
                        parser = av_2.d;
                        if (parser == null) {
                            // Built from a under the class lock, then kept in d for every later
                            // request with code 7.
                            parser = new ap_2.a_2<>(a);
                            av_2.d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        av_2 instance = new av_2();
        a = instance;
        ap_2.a(av_2.class, instance);
    }

    private av_2() {
    }

    public static final class a_2 extends ap_2.d_2<av_2, a_2> {
        a_2() {
            super(av_2.a);
        }
    }
}
