/*
 * Defines a message type with one shared default instance, which is created and registered with
 * the base class when the class loads. Its fields are public and set directly. All runtime
 * requests arrive through a(int, Object), which reads and records initialization state in p and
 * supplies a field table built from the default instance. It also creates new instances and
 * builders, and lazily builds one parser that is then reused.
 */
package com.google.android.libraries.navigation.internal.aft;

public final class cd_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<cd_2, cd_2.a_2>
        implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    public static final cd_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cd_2> o = null;
    public int b;
    public int c;
    public String d = "";
    public ab_2 e;
    public com.google.android.libraries.navigation.internal.acd.c_2 f;
    public cp_2 g;
    public at_2 h;
    // Both repeated fields start out as the shared empty list.
    public com.google.android.libraries.navigation.internal.agt.bk_2<ax_2> i =
            (com.google.android.libraries.navigation.internal.agt.bk_2<ax_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
    public af_2 j;
    public q_2 k;
    public com.google.android.libraries.navigation.internal.aft.g_2 l;
    public com.google.android.libraries.navigation.internal.agc.j_2 m;
    public com.google.android.libraries.navigation.internal.agt.bk_2<bq_2> n =
            (com.google.android.libraries.navigation.internal.agt.bk_2<bq_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
    // Memoized initialization state: 2 until computed, then 0 or 1.
    private byte p = 2;

    static {
        // The default instance is built and registered once, in the static initializer, so a is
        // set before any call to a(int, Object) can return it.
        cd_2 instance = new cd_2();
        a = instance;
        com.google.android.libraries.navigation.internal.agt.ap_2.a(cd_2.class, instance);
    }

    private cd_2() {
    }

    // Answers the message runtime's requests, selected by operation index.
    @Override
    protected final Object a(int method, Object argument) {
        // Operation numbers arrive 1-based, so subtracting 1 maps method 1 to case 0 (read p) and
        // method 7 to case 6 (parser); any value outside 1..7 throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.p);
            case 1:
                // Only whether the argument is null matters: null stores 0 and any non-null object
                // stores 1.
                this.p = (byte) (argument == null ? 0 : 1);
                return null;
            case 2:
                // The table has 16 slots: the list element classes sit at index 9 (ax_2) and index
                // 13 (bq_2), and index 2 holds w_2.b(); ap_2.a combines the table with the default
                // instance a.
                Object[] objects = new Object[16];
                objects[0] = "";
                objects[1] = "";
                objects[2] = com.google.android.libraries.navigation.internal.agc.w_2.b();
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = ax_2.class;
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = bq_2.class;
                objects[14] = "";
                objects[15] = "";
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
            case 3:
                return new cd_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking: the first volatile read skips the lock once o is set,
                // and the second read under the class lock lets only one thread build the parser
                // when threads race.
                com.google.android.libraries.navigation.internal.agt.ct_2<cd_2> parser = o;
                if (parser == null) {
                    synchronized (cd_2.class) {
                        parser = o;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            o = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<cd_2, cd_2.a_2>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        /**
         * Every builder starts from the shared default instance a.
         */
        a_2() {
            super(cd_2.a);
        }
    }
}
