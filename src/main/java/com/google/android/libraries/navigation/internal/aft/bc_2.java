/*
 * Message class holding ints b and c, a String e, a session2.o_2 field d, and the nested enum b_2
 * with two numbered constants. a(int, Object) serves the base class by case number; its case 2
 * array includes b_2.b(), which returns the check in bd_2. The default instance a is created at
 * class load and registered through ap_2.a.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.session2.o_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class bc_2 extends ap_2<bc_2, bc_2.a_2> implements cl_2 {
    public static final bc_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<bc_2> f;
    public int b;
    public o_2 d;
    public String e;
    public int c;

    private bc_2() {
        // e starts as the empty string, not null, in every instance, the default one included.
        this.e = "";
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Inside bc_2, the simple name b_2 means the nested enum bc_2.b_2, not the package
                // class aft.b_2, so b_2.b() here returns bd_2.a.
                return ap_2.a(a, "", new Object[]{"", "", b_2.b(), "", ""});
            case 3:
                return new bc_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.agt.ct_2<bc_2> parser2 = f;
                if (parser2 == null) {
                    synchronized (bc_2.class) {
                        parser2 = f;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<bc_2, a_2> implements cl_2 {
        a_2() {
            super(bc_2.a);
        }
    }

    public enum b_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
        NO_ATTRIBUTION_REQUIRED(0),
        WAZE(1);
        
        /**
         * Private here, unlike the number fields of the other enums in this package; read it
         * through a().
         */
        private final int d;

        b_2(int i) {
            this.d = i;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.d;
        }

        @Override // java.lang.Object
        public final String toString() {
            String name = b_2.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.d;
            String name2 = name();
            // Gives text such as <...bc_2$b_2@hash number=0 name=NO_ATTRIBUTION_REQUIRED>; 66 only
            // sizes the buffer.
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
         * Returns NO_ATTRIBUTION_REQUIRED for 0 and the second constant for 1; anything else, such
         * as 2, gives null.
         */
        public static b_2 a(int i) {
            if (i == 0) {
                return NO_ATTRIBUTION_REQUIRED;
            }
            if (i != 1) {
                return null;
            }
            return WAZE;
        }

        public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
            return bd_2.a;
        }
    }

    static {
        bc_2 instance = new bc_2();
        a = instance;
        ap_2.a(bc_2.class, instance);
    }
}
