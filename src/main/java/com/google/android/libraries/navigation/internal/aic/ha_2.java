/*
 * Carries an int b, an ag_2.c_2 c and a gy_2 d, with one default instance created in the static
 * initializer and passed with the class to ap_2.a. The integer-coded a(int, Object) reads or
 * records the byte f, or hands ap_2.a the default with a three-entry array. It also returns fresh
 * instances, a new a_2 or the default, and builds one ap_2.a_2 from the default on first request.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.mapstyle.ag_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ha_2
    extends ap_2<ha_2, ha_2.a_2>
    implements cl_2 {

    public static final ha_2 a;
    private static volatile ct_2<ha_2> e;

    static {
        ha_2 instance = new ha_2();
        a = instance;
        // a is assigned first, so it is already set when this call receives the instance.
        a(ha_2.class, instance);
    }

    private ha_2() {}

    public int b;
    public ag_2.c_2 c;
    public gy_2 d;
    // Memoized initialization state; 2 means not yet computed.
    private byte f = 2;

    @Override
    protected final Object a(int method, Object arg1) {
        ha_2 defaultInstance = a;
        switch (method - 1) {
            case 0:
                return this.f;
            case 1:
                // Null stores 0 and anything non-null stores 1; only the null check matters, so
                // later reads through code 1 return 0 or 1 instead of 2.
                this.f = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "", "", "",
                };
                return a(defaultInstance, "", objects);
            }
            case 3:
                return new ha_2();
            case 4:
                return new a_2();
            case 5:
                return defaultInstance;
            case 6: {
                ct_2 parser2 = e;
                if (parser2 == null) {
                    synchronized (ha_2.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            e = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2
        extends ap_2.b_2<ha_2, ha_2.a_2>
        implements cl_2 {
        a_2() {
            super(ha_2.a);
        }
    }
}
