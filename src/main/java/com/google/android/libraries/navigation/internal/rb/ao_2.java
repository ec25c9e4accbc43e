/*
 * Implements the label interface dc_2 and the tile interface d_2, mostly with fixed answers and
 * empty method bodies. Its state is a tile coordinate at (0, 0, 0), a descriptor built once in the
 * constructor, and two flags. Flag b starts true and is cleared only by p(); s() reports it. Flag
 * c starts false and no method here changes it, so a(clock) and u() return false.
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.geo.mapcore.api.model.av_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.labels.bo_2;
import com.google.android.libraries.navigation.internal.labels.dc_2;
import com.google.android.libraries.navigation.internal.labels.df_2;
import com.google.android.libraries.navigation.internal.rd.d_2;
import com.google.android.libraries.navigation.internal.spatialindex.aw_2;
import com.google.android.libraries.navigation.internal.spatialindex.be_2;
import com.google.android.libraries.navigation.internal.spatialindex.cb_2;
import com.google.android.libraries.navigation.internal.spatialindex.cd_2;

import java.util.Collection;

public final class ao_2 implements dc_2, d_2 {
    private final cb_2 a;
    private final com.google.android.libraries.navigation.internal.rd.f e;
    /**
     * Starts true; p() sets it to false, and s() reports it.
     */
    private boolean b = true;
    /**
     * Returned by a(clock) and u(); nothing here assigns it after it is initialized.
     */
    private boolean c = false;
    /**
     * Shared constant kw_2.b, cast to the element types the interface requires; n() returns this
     * same map.
     */
    private ef_2<com.google.android.libraries.navigation.internal.agt.af_2<com.google.android.libraries.navigation.internal.afh.af_2, ?>, Object> d = (ef_2<com.google.android.libraries.navigation.internal.agt.af_2<com.google.android.libraries.navigation.internal.afh.af_2, ?>, Object>) (ef_2) kw_2.b;

    public ao_2() {
        // The descriptor is built once, from av_2.a(), cd_2.a, ROADMAP, a fixed sg value and 0;
        // m() always returns this instance.
        this.e = com.google.android.libraries.navigation.internal.rd.f.a(av_2.a(), cd_2.a, aw_2.ROADMAP,
                com.google.android.libraries.navigation.internal.sg.a_2.a, Integer.valueOf(0), null);
        this.a = new cb_2(0, 0, 0);
    }

    /**
     * Always answers RESTYLE, whatever provider and request are passed.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rd.e_2 a(be_2 resourceProvider,
            com.google.android.libraries.navigation.internal.pi.ac_2 renderRequest) {
        return com.google.android.libraries.navigation.internal.rd.e_2.RESTYLE;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.afj.u_2 a() {
        return com.google.android.libraries.navigation.internal.afj.u_2.GMM_VECTOR_BASE;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.ob.a_2 clock) {
        return this.c;
    }

    @Override
    public final void a(long time) {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pu.y_2 mapState) {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pu.y_2 mapState, Collection<String> collection) {
    }

    @Override
    public final void a(bo_2 labelEvent) {
    }

    @Override
    public final void a(df_2 labelRequestBatch) {
    }

    @Override
    public final void a(Collection<String> collection) {
    }

    @Override
    public final void a(boolean enabled) {
    }

    /**
     * Always false, for any argument.
     */
    @Override
    public final boolean a(int i) {
        return false;
    }

    @Override
    public final cb_2 b() {
        return this.a;
    }

    @Override
    public final void b(bo_2 labelEvent) {
    }

    @Override
    public final boolean b(long time) {
        return false;
    }

    @Override
    public final boolean d() {
        return true;
    }

    /**
     * Fixed values: g() gives -1, h() gives 100, i() and j() give 0, and k() gives -1.
     */
    @Override
    public final int g() {
        return -1;
    }

    @Override
    public final int h() {
        return 100;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final long k() {
        return -1L;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rd.f m() {
        return this.e;
    }

    @Override
    public final ef_2<com.google.android.libraries.navigation.internal.agt.af_2<com.google.android.libraries.navigation.internal.afh.af_2, ?>, Object> n() {
        return this.d;
    }

    @Override
    public final void o() {
    }

    /**
     * The only method that changes state: it clears b, so s() returns false from then on.
     */
    @Override
    public final void p() {
        this.b = false;
    }

    @Override
    public final void q() {
    }

    @Override
    public final boolean r() {
        return true;
    }

    @Override
    public final boolean s() {
        return this.b;
    }

    @Override
    public final boolean t() {
        return false;
    }

    @Override
    public final boolean u() {
        return this.c;
    }
}
