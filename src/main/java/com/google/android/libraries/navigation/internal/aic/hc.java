/*
 * Holds an int b and an ar_2 c beside a shared default instance that the static initializer
 * creates and passes to ap_2.a along with the class. The dispatch a(int, Object) returns or sets
 * the byte e, or gives ap_2.a the default and a two-entry array. Otherwise it creates new hc or
 * a_2 objects, returns the default, or returns the single ap_2.a_2 built from the default the
 * first time code 7 arrives.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class hc
    extends ap_2<hc, hc.a_2>
    implements cl_2 {

    public static final hc a;
    private static volatile ct_2<hc> d;
    public int b;
    public ar_2 c;
    // Memoized initialization state; 2 means not yet computed.
    private byte e = 2;

    static {
        hc instance = new hc();
        a = instance;
        ap_2.a(hc.class, instance);
    }

    private hc() {}

    public static final class a_2
        extends ap_2.b_2<hc, hc.a_2>
        implements cl_2 {
        a_2() {
            super(hc.a);
        }
    }

    @Override
    protected final Object a(int method, Object arg1) {
        hc defaultInstance = a;
        switch (method - 1) {
            case 0:
                // A new instance or the default answers 2 here until code 2 has run on it.
                return this.e;
            case 1:
                // Only null versus non-null counts: null gives 0, anything else gives 1.
                this.e = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    "",
                };
                return a(defaultInstance, "", objects);
            }
            case 3:
                return new hc();
            case 4:
                return new a_2();
            case 5:
                return defaultInstance;
            case 6: {
                ct_2 parser2 = d;
                if (parser2 == null) {
                    synchronized (hc.class) {
                        parser2 = d;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            d = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
