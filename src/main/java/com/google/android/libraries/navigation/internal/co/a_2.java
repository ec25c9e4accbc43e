/*
 * Base for c_2 implementations, holding a table that links each license plate type to the driving
 * restriction it implies. It derives a() from the subclass's b(); subclasses supply the plate type
 * and the remaining c_2 methods.
 */
package com.google.android.libraries.navigation.internal.co;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.ae;
import com.google.android.libraries.navigation.internal.guidance2.ct_2;

public abstract class a_2 implements c_2 {
    static {
        e();
    }

    // Maps each license plate type to the matching driving restriction.
    private static ef_2<ae.a_2.a_3, ct_2.b_2> e() {
        eh_2 builder = new eh_2<>();
        // The Jakarta pair maps crosswise: an odd plate gets EVEN_ONLY and an even plate gets
        // ODD_ONLY. The remaining entries pair digit groups one to one, and UNSET and
        // UNKNOWN_LICENSE_PLATE_TYPE get no entry.
        builder.a(ae.a_2.a_3.JAKARTA_ODD, ct_2.b_2.EVEN_ONLY);
        builder.a(ae.a_2.a_3.JAKARTA_EVEN, ct_2.b_2.ODD_ONLY);
        builder.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_1_2, ct_2.b_2.RODIZIO_1_2);
        builder.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_3_4, ct_2.b_2.RODIZIO_3_4);
        builder.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_5_6, ct_2.b_2.RODIZIO_5_6);
        builder.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_7_8, ct_2.b_2.RODIZIO_7_8);
        builder.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_9_0, ct_2.b_2.RODIZIO_9_0);
        builder.a(ae.a_2.a_3.MANILA_NUMBER_CODING_1_2, ct_2.b_2.MANILA_1_2);
        builder.a(ae.a_2.a_3.MANILA_NUMBER_CODING_3_4, ct_2.b_2.MANILA_3_4);
        builder.a(ae.a_2.a_3.MANILA_NUMBER_CODING_5_6, ct_2.b_2.MANILA_5_6);
        builder.a(ae.a_2.a_3.MANILA_NUMBER_CODING_7_8, ct_2.b_2.MANILA_7_8);
        builder.a(ae.a_2.a_3.MANILA_NUMBER_CODING_9_0, ct_2.b_2.MANILA_9_0);
        builder.a(ae.a_2.a_3.SANTIAGO_SELLO_VERDE_0_1, ct_2.b_2.SANTIAGO_0_1);
        builder.a(ae.a_2.a_3.SANTIAGO_SELLO_VERDE_2_3, ct_2.b_2.SANTIAGO_2_3);
        builder.a(ae.a_2.a_3.SANTIAGO_SELLO_VERDE_4_5, ct_2.b_2.SANTIAGO_4_5);
        builder.a(ae.a_2.a_3.SANTIAGO_SELLO_VERDE_6_7, ct_2.b_2.SANTIAGO_6_7);
        builder.a(ae.a_2.a_3.SANTIAGO_SELLO_VERDE_8_9, ct_2.b_2.SANTIAGO_8_9);
        return builder.c();
    }

    /**
     * True when b() returns a real plate type, one that is neither UNSET nor
     * UNKNOWN_LICENSE_PLATE_TYPE. A null b() also yields true, since d_2.a compares by identity.
     */
    @Override
    public final boolean a() {
        return !d_2.a(b());
    }
}
