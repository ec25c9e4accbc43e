/*
 * Exposes sixteen static final ak_2 constants, a through p, each an a_2 built from an integer id
 * when the class first initializes, so a_2 must be a subtype of ak_2.
 */
package com.google.android.libraries.navigation.internal.aht;

import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.ve.a_2;

public final class g_2 {
    public static final ak_2 a;
    public static final ak_2 b;
    public static final ak_2 c;
    public static final ak_2 d;
    public static final ak_2 e;
    public static final ak_2 f;
    public static final ak_2 g;
    public static final ak_2 h;
    public static final ak_2 i;
    public static final ak_2 j;
    public static final ak_2 k;
    public static final ak_2 l;
    public static final ak_2 m;
    public static final ak_2 n;
    public static final ak_2 o;
    public static final ak_2 p;

    // Flag ids; only some of the created instances are kept in fields.
    static {
        // These constructions run once, top to bottom, during class initialization, triggered by
        // the first read of any field.
        new a_2(74250);
        new a_2(85384);
        new a_2(141707);
        new a_2(145636);
        new a_2(179581);
        new a_2(179582);
        new a_2(37707);
        new a_2(155266);
        new a_2(155269);
        new a_2(155267);
        new a_2(155268);
        new a_2(180873);
        new a_2(180874);
        new a_2(180875);
        new a_2(180876);
        new a_2(199174);
        new a_2(199175);
        new a_2(117805);
        new a_2(111215);
        new a_2(120405);
        new a_2(183366);
        new a_2(63868);
        new a_2(197488);
        // Ids for a to d fall in 112106 to 112109 but are not ascending: a gets 112109 and c gets
        // 112106.
        a = new a_2(112109);
        b = new a_2(112108);
        c = new a_2(112106);
        d = new a_2(112107);
        new a_2(112117);
        new a_2(112116);
        new a_2(112114);
        new a_2(112115);
        // Each final field must be assigned exactly once in this block; e to h take 112113 down to
        // 112110, with g lowest.
        e = new a_2(112113);
        f = new a_2(112112);
        g = new a_2(112110);
        h = new a_2(112111);
        i = new a_2(112105);
        j = new a_2(112104);
        k = new a_2(112102);
        l = new a_2(112103);
        new a_2(170720);
        // m to p cover 112098 to 112101, the lowest stored ids.
        m = new a_2(112101);
        n = new a_2(112100);
        o = new a_2(112098);
        p = new a_2(112099);
        new a_2(7695);
        new a_2(13179);
        new a_2(36274);
        new a_2(36276);
    }
}
