/*
 * Holds one labelled map feature together with callbacks, a scheduler and label state. At
 * construction it can wait on a per-feature future from ag_2, calling m when that future finishes,
 * or set the flag a at once when no future is returned. Removal (i_) sets b and calls l() under
 * the object's lock. The text key and label handle arrive from other threads through setters and
 * are read back wrapped by as_2.b. Registration with the scheduler and the callback calls are
 * routed through h, j, p and w.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.render2.an;
import com.google.android.libraries.navigation.internal.labels.ep_2;

class ac_2 extends b_2 implements com.google.android.libraries.navigation.internal.qh.b_2 {
    /**
     * Shared constant returned by a() for every instance.
     */
    private static final z_2 ORIGIN = new z_2(0, 0);
    public final cx_2.c_2 c;
    public final ep_2 d;
    /**
     * Volatile because the setter and b() may run on different threads; it stays null until a(d_2)
     * is called.
     */
    private volatile com.google.android.libraries.navigation.internal.lf.d_2 frameworkTextKey;
    /**
     * Same pattern as frameworkTextKey: written by a(dz_2), read by s().
     */
    private volatile com.google.android.libraries.navigation.internal.qo.dz_2 labelHandle;
    private final an scheduler;

    @Override
    public z_2 a() {
        return ORIGIN;
    }

    @Override
    public void i_() {
        synchronized (this) {
            this.b = true;
            l();
        }
    }

    ac_2(cx_2.c_2 callbacks, ag_2 featureRenderSource, ep_2 feature, an projector) {
        this(callbacks, featureRenderSource, feature, projector, true);
    }

    protected ac_2(cx_2.c_2 callbacks, ag_2 featureRenderSource, ep_2 feature, an projector, boolean z) {
        super(null);
        this.c = callbacks;
        this.d = feature;
        this.scheduler = projector;
        // Passing false skips the feature future entirely, so neither m is scheduled nor a is set
        // here.
        if (z) {
            com.google.android.libraries.navigation.internal.abn.bb_2<Void> listenableFuture = featureRenderSource.a(feature);
            if (listenableFuture != null) {
                // When a future exists, m runs through ab_2.INSTANCE once it finishes, and a is
                // left unset.
                listenableFuture.addListener(this::m, com.google.android.libraries.navigation.internal.abn.ab_2.INSTANCE);
                return;
            }
            // With no future to wait on, the flag a is set straight away.
            this.a = true;
        }
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.pi.ag_2 clickType) {
        a(clickType, this);
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.lf.d_2 frameworkTextKey) {
        this.frameworkTextKey = frameworkTextKey;
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.qo.dz_2 labelHandle) {
        this.labelHandle = labelHandle;
    }

    @Override
    public com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.lf.d_2> b() {
        return com.google.android.libraries.navigation.internal.aak.as_2.b(this.frameworkTextKey);
    }

    @Override
    public void e() {
    }

    @Override
    public synchronized boolean f() {
        // Reads o() under the lock so it cannot interleave with i_() setting b.
        return o();
    }

    @Override
    public void h() {
        this.scheduler.a(this);
    }

    @Override
    public void j() {
        this.scheduler.c(this);
    }

    @Override
    public com.google.android.libraries.navigation.internal.agt.cj_2 k() {
        return t();
    }

    @Override
    public void p() {
        // Sends the b callback through c(...), whose result is discarded here; w() uses the same
        // path with the a callback and returns the result.
        c(() -> this.c.b(this));
    }

    @Override
    public void q() {
        w();
    }

    @Override
    public ep_2 r() {
        return this.d;
    }

    @Override
    public com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.qo.dz_2> s() {
        return com.google.android.libraries.navigation.internal.aak.as_2.b(this.labelHandle);
    }

    public bs_2 t() {
        return this.d.t();
    }

    protected final boolean w() {
        return c(() -> this.c.a(this));
    }
}
