package com.google.android.libraries.navigation.internal.ff;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class a_2 extends ap_2<a_2, a_2.a_3> implements cl_2
{
    // Inside this body the simple name a_2 may denote the inherited ap_2.a_2, so this class is named in full.
    public static final com.google.android.libraries.navigation.internal.ff.a_2 a = new com.google.android.libraries.navigation.internal.ff.a_2();
    private static volatile ct_2<com.google.android.libraries.navigation.internal.ff.a_2> b;

    static
    {
        ap_2.a(com.google.android.libraries.navigation.internal.ff.a_2.class, a);
    }

    protected final Object a(int what, Object obj)
    {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                String info = "\u0001\u0000";
                Object[] objects = new Object[0];
                return ap_2.a(a, info, objects);
            case 3:
                return new com.google.android.libraries.navigation.internal.ff.a_2();
            case 4:
                return new a_3();
            case 5:
                return a;
            case 6:
                ct_2<com.google.android.libraries.navigation.internal.ff.a_2> sessionState = b;
                if (sessionState == null) {
                    synchronized (com.google.android.libraries.navigation.internal.ff.a_2.class) {
                        sessionState = b;
                        if (sessionState == null) {
                            sessionState = new ap_2.a_2<com.google.android.libraries.navigation.internal.ff.a_2>(a);
                            b = sessionState;
                        }
                    }
                }
                return sessionState;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private a_2()
    {
    }

    public static final class a_3 extends ap_2.b_2<com.google.android.libraries.navigation.internal.ff.a_2, a_3> implements cl_2
    {
        a_3()
        {
            super(com.google.android.libraries.navigation.internal.ff.a_2.a);
        }
    }
}
