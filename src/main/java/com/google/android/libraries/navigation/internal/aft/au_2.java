/*
 * Message class holding two ints b and c, a list d of av_2 messages, and the nested enum a_2 with
 * four numbered constants. a(int, Object) answers the base class by case number, and its case 2
 * array includes a_2.b() and av_2.class, tying this message to the number check in aw_2 and to the
 * av_2 element type. The default instance a is built at load time and registered through ap_2.a.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class au_2 extends ap_2<au_2, au_2.b_2> implements cl_2 {
    public static final au_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<au_2> e;
    /**
     * Typed with the agt.bk_2 list type, not this package's message class bk_2, hence the full
     * name.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<av_2> d;
    public int b;
    public int c;

    private au_2() {
        // Every new instance starts with d pointing at the same cx_2.a object, not at a list of
        // its own.
        com.google.android.libraries.navigation.internal.agt.bk_2 protoList = (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
        this.d = protoList;
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No state byte is kept here: case 0 always reports 1 and case 1 stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", a_2.b(), "", av_2.class});
            case 3:
                return new au_2();
            case 4:
                return new b_2();
            case 5:
                return a;
            case 6:
                // The volatile e is read once; only if it is null is it read again under the class
                // lock, so racing threads create a single object and every later caller gets that
                // same one.
                com.google.android.libraries.navigation.internal.agt.ct_2<au_2> parser2 = e;
                if (parser2 == null) {
                    synchronized (au_2.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            e = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends ap_2.b_2<au_2, b_2> implements cl_2 {
        b_2() {
            super(au_2.a);
        }
    }

    public enum a_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
        RECOMMENDED(0),
        ON_ROUTE(1),
        OFF_ROUTE(2),
        FORBIDDEN(3);
        
        public final int e;

        a_2(int i) {
            this.e = i;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.e;
        }

        @Override // java.lang.Object
        public final String toString() {
            String name = a_2.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.e;
            String name2 = name();
            // 66 only sets the starting capacity; StringBuilder grows if the text is longer.
            StringBuilder sb = new StringBuilder(name.length() + 66 + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append('@');
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }

        /**
         * A chain of tests maps each number to its constant; for example a(2) gives OFF_ROUTE,
         * while any number outside 0 to 3, such as 7 or -1, gives null rather than throwing.
         */
        public static a_2 a(int i) {
            if (i == 0) {
                return RECOMMENDED;
            }
            if (i == 1) {
                return ON_ROUTE;
            }
            if (i == 2) {
                return OFF_ROUTE;
            }
            if (i != 3) {
                return null;
            }
            return FORBIDDEN;
        }

        public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
            return aw_2.a;
        }
    }

    static {
        au_2 instance = new au_2();
        a = instance;
        ap_2.a(au_2.class, instance);
    }
}
