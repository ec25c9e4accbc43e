/*
 * Provides a field-less type with one default instance, built in the static initializer and given
 * to ap_2.a with the class, plus a nested a_2 seeded from it. The dispatch a(int, Object) shifts
 * methodToInvoke down by one. It then returns a constant, nothing, the result of ap_2.a on the
 * default and an empty array, a new instance, a new a_2, the default, or a cached ap_2.a_2.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class m_2 extends ap_2<m_2, m_2.a_2>
    implements cl_2 {
    public static final m_2 a;
    private static volatile ct_2<m_2> b;

    static {
        m_2 instance = new m_2();
        a = instance;
        ap_2.a(m_2.class, instance);
    }

    private m_2() {}

    public static final class a_2 extends ap_2.b_2<m_2, m_2.a_2>
        implements cl_2 {
        a_2() {
            super(m_2.a);
        }
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg1) {
        m_2 defaultInstance = a;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(defaultInstance, "", objects);
            }
            case 3:
                return new m_2();
            case 4:
                return new a_2();
            case 5:
                return defaultInstance;
            case 6: {
                // Double-checked on the volatile b, so the lock is taken only while b is still
                // null.
                ct_2 parser2 = b;
                if (parser2 == null) {
                    synchronized (m_2.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            b = parser2;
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
