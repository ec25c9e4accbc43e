/*
 * Holds an int b and a q_2 value c behind the dispatch method a(int, Object), with a shared
 * default instance a, a builder a_2 and a ct_2 cached in d.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bp_2 extends ap_2<bp_2, bp_2.a_2> implements cl_2 {
    public static final bp_2 a;
    public q_2 c;
    public int b;
    private static volatile ct_2<bp_2> d;
    private byte e;

    private bp_2() {
        this.e = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Cases 0 to 6 serve requests 1 to 7. In order they get the byte e, set it, build the
        // array for ap_2.a, create an instance, create a builder, return a, and return the cached
        // ct_2. Any other request throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
                this.e = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] array = new Object[]{"", ""};
                return ap_2.a(bp_2.a, "", array);
            }
            case 3: {
                return new bp_2();
            }
            case 4: {
                return new bp_2.a_2();
            }
            case 5: {
                return bp_2.a;
            }
            case 6: {
                // Reading d once into a local means the fast path touches the volatile field only
                // once after the ct_2 exists.
                ct_2 parser = bp_2.d;
                if(parser == null) {
                    synchronized(bp_2.class) {
                        parser = bp_2.d;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bp_2.a);
                            bp_2.d = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bp_2();
        ap_2.a(bp_2.class, bp_2.a);
    }

    public static final class a_2 extends ap_2.b_2<bp_2, bp_2.a_2> implements cl_2 {
        a_2() {
            super(bp_2.a);
        }
    }

}
