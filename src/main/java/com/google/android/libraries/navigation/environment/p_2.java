/*
 * Declares accessors, one per type, that expose objects of the navigation environment, on top of
 * those inherited from sn.d_2. s_2 extends this interface, so a built s_2 hands out each of them.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.messages6.cl_2;
import com.google.android.libraries.navigation.internal.j.w_2;

public interface p_2 extends com.google.android.libraries.navigation.internal.sn.d_2 {
    w_2 aZ();

    /**
     * Returns ac.a_2, the start/stop interface that o_2 implements.
     */
    com.google.android.libraries.navigation.internal.ac.a_2 ba();

    com.google.android.libraries.navigation.internal.co.c_2 bb();

    com.google.android.libraries.navigation.internal.hz.c_2<cl_2> bc();

    com.google.android.libraries.navigation.internal.ij.b_2 bd();

    com.google.android.libraries.navigation.internal.iy.b_2 be();

    com.google.android.libraries.navigation.internal.mc.d_2 bf();

    com.google.android.libraries.navigation.internal.pb.d_2 bg();

    com.google.android.libraries.navigation.internal.ts.f bh();

    com.google.android.libraries.navigation.internal.vz.k_2 bi();

    com.google.android.libraries.navigation.internal.wm.d_2 bj();

    com.google.android.libraries.navigation.internal.xb.b_2 bk();

    com.google.android.libraries.navigation.internal.xd.e_2 bl();

    com.google.android.libraries.navigation.internal.xe.d_2 bm();

    com.google.android.libraries.navigation.internal.add.f bn();
}
