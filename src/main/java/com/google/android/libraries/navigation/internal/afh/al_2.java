/*
 * Defines al_2, which holds two float fields and an int. Unlike the simpler classes, it keeps a
 * per-object byte, f, that request codes 1 and 2 read and set. The shared instance a is registered
 * at class load. The nested a_2 is seeded from a, and a ct_2 is created on first request with code
 * 7.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class al_2
        extends ap_2<al_2, al_2.a_2>
        implements cl_2 {
    private static volatile ct_2<al_2> e;
    public static final al_2 a;
    public float c;
    public int b;
    public float d;
    /**
     * Begins at 2 and changes only through request code 2, which stores 0 or 1.
     */
    private byte f = 2;

    @Override
    protected final Object a(int i, Object obj) {
        // Only case 1 uses this. It is the byte value stored when obj is not null.
        int i2 = 1;
        switch (i - 1) {
            case 0:
                // Returns the stored byte. A new al_2 answers 2, and after a call with code 2 and
                // a non-null obj it answers 1.
                return Byte.valueOf(f);
            case 1:
                // A null obj stores 0, and any other obj stores 1. After either, the starting
                // value 2 is never returned again.
                byte b = obj == null ? 0 : (byte) i2;
                f = b;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new al_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<al_2> parser2 = al_2.e;
                if (parser2 == null) {
                    synchronized (al_2.class) {
                        parser2 = al_2.e;
                        if (parser2 == null) {
                            // Built from a, and stored only while still holding the class lock.
                            parser2 = new ap_2.a_2<>(a);
                            al_2.e = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private al_2() {
    }

    public static final class a_2
            extends ap_2.b_2<al_2, a_2>
            implements cl_2 {
        a_2() {
            super(al_2.a);
        }
    }

    static {
        al_2 instance = new al_2();
        a = instance;
        ap_2.a(al_2.class, instance);
    }
}
