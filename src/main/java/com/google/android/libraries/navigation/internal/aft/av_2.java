/*
 * Message class holding two ints b and c, a boolean d, and the nested enum a_2 with six numbered
 * constants from STRAIGHT to MERGE. a(int, Object) serves the base class by case number and lists
 * a_2.b() in its case 2 array, tying the number check in ay_2 to this message. The default
 * instance a is created at load time and registered through ap_2.a.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class av_2 extends ap_2<av_2, av_2.b_2> implements cl_2 {
    public static final av_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<av_2> e;
    public int c;
    public int b;
    public boolean d;

    private av_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // a_2.b() returns ay_2.a, whose test accepts exactly the numbers 0 to 5 that a_2.a
                // maps to a constant.
                return ap_2.a(a, "", new Object[]{"", "", a_2.b(), ""});
            case 3:
                return new av_2();
            case 4:
                return new b_2();
            case 5:
                return a;
            case 6:
                // The same double-checked creation as the other classes here: read the volatile e,
                // re-read it under the class lock, and create at most one object.
                com.google.android.libraries.navigation.internal.agt.ct_2<av_2> parser2 = e;
                if (parser2 == null) {
                    synchronized (av_2.class) {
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

    public static final class b_2 extends ap_2.b_2<av_2, b_2> implements cl_2 {
        b_2() {
            super(av_2.a);
        }
    }

    public enum a_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
        STRAIGHT(0),
        SLIGHT(1),
        NORMAL(2),
        SHARP(3),
        U_TURN(4),
        MERGE(5);
        
        /**
         * The number each constant reports through a() and matches in a_2.a; here it equals the
         * ordinal but is stored separately.
         */
        public final int g;

        a_2(int i) {
            this.g = i;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.g;
        }

        @Override // java.lang.Object
        public final String toString() {
            String name = a_2.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.g;
            String name2 = name();
            // Produces text such as <...av_2$a_2@hash number=3 name=SHARP>, where hash is the
            // identity hash in hex; 66 only sizes the buffer.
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
         * Unknown numbers, such as 6 or -1, give null, and ay_2 reports that null as false.
         */
        public static a_2 a(int i) {
            if (i == 0) {
                return STRAIGHT;
            }
            if (i == 1) {
                return SLIGHT;
            }
            if (i == 2) {
                return NORMAL;
            }
            if (i == 3) {
                return SHARP;
            }
            if (i == 4) {
                return U_TURN;
            }
            if (i != 5) {
                return null;
            }
            return MERGE;
        }

        public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
            return ay_2.a;
        }
    }

    static {
        av_2 instance = new av_2();
        a = instance;
        ap_2.a(av_2.class, instance);
    }
}
