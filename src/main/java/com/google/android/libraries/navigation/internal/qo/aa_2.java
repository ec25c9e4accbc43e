/*
 * Declares two callbacks taking an ep_2 feature, plus one taking a canvas, label batch, map state
 * and render target.
 */
package com.google.android.libraries.navigation.internal.qo;

public interface aa_2 {
    void a(ep_2 feature);

    boolean b(ep_2 feature);

    void a(com.google.android.libraries.navigation.internal.pj.o_2 canvas, df_2 labelRequestBatch, com.google.android.libraries.navigation.internal.pu.y_2 mapState, com.google.android.libraries.navigation.internal.qt.a_2 renderTarget);
}
