/*
 * Defines au_2, which has six int fields, b through g, and a nested enum, b_2, of five numbered
 * constants. The shared instance a is registered during class initialization. The a(int, Object)
 * method answers request codes with that instance, new au_2 and a_2 objects, constant replies, or
 * a ct_2 that is built once under a lock. b_2 provides its numbers through aw_2's a().
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class au_2 extends ap_2<au_2, au_2.a_2> implements cl_2 {
    private static volatile ct_2<au_2> h;
    public static final au_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;

    /**
     * Each number is a distinct power of two, so any combination of constants ORs to a distinct
     * int. For example, BOLD (1) | MEDIUM (8) = 9, which shares no bit with ITALIC (2).
     */
    public enum b_2 implements aw_2 {
        BOLD(1),
        ITALIC(2),
        ALLOW_VERTICAL_ORIENTATION(4),
        MEDIUM(8),
        LIGHT(16);
        
        /**
         * Set once by the constructor, and returned unchanged by a().
         */
        public final int e;

        @Override
        public final String toString() {
            // Builds text such as "<...au_2$b_2@1b6d3586 number=2 name=ITALIC>". The hex part
            // comes from the identity hash, so it varies between runs and objects.
            return "<" + b_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.e + " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return this.e;
        }

        b_2(int i) {
            this.e = i;
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Six entries, matching the six int fields b through g.
                Object[] objArr = {"", "", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new au_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<au_2> parser = au_2.h;
                if (parser == null) {
                    synchronized (au_2.class) {
                        parser = au_2.h;
                        // Checked again under the lock, so racing first callers share one ct_2.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            au_2.h = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        au_2 instance = new au_2();
        a = instance;
        ap_2.a(au_2.class, instance);
    }

    private au_2() {
    }

    public static final class a_2 extends ap_2.b_2<au_2, a_2> implements cl_2 {
        a_2() {
            super(au_2.a);
        }
    }
}
