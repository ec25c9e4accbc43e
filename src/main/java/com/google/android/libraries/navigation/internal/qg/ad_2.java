/*
 * Extends ac_2 with a placed label kept in e, built by a label factory from the feature, its
 * density, an alignment and a hash of the inputs. The density comes from the feature's own style
 * value, with CENTER_LEFT_TO_CENTER_RIGHT as the fallback. a(ci_2, ...) always builds a new label
 * and then calls m, while b(ci_2, ...) rebuilds only an existing label whose stored hash no longer
 * matches. Reads of the label take the lock e.b, and the builder methods hold this object's lock,
 * so they stop doing anything once i_() has set b.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.legend.a_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.render2.an;
import com.google.android.libraries.navigation.internal.render2.q_2;
import com.google.android.libraries.navigation.internal.labels.ae;
import com.google.android.libraries.navigation.internal.labels.ep_2;

import java.util.Arrays;

public final class ad_2 extends ac_2 implements com.google.android.libraries.navigation.internal.pi.n_2 {
    private final a_2.a_3 alignment;
    private final bs_2.d_2 density;
    public final com.google.android.libraries.navigation.internal.qo.ai_2 e = new com.google.android.libraries.navigation.internal.qo.ai_2();

    ad_2(cx_2.c_2 callbacks, ag_2 featureRenderSource, ep_2 feature, a_2.a_3 alignment, an projector) {
        // Passes false so the base constructor waits on no future; m is instead called after
        // a(ci_2, ...) builds the label.
        super(callbacks, featureRenderSource, feature, projector, false);
        this.alignment = alignment;
        bs_2.d_2 a = bs_2.d_2.a(feature.t().g);
        if (a == null) {
            a = bs_2.d_2.CENTER_LEFT_TO_CENTER_RIGHT;
        }
        this.density = a;
    }

    @Override
    public final z_2 c() {
        // Returns null when the feature's g() reports e(); otherwise the first coordinate from
        // av_2.a of g().b().
        if (this.d.g().e()) {
            return null;
        }
        return av_2.a(this.d.g().b()).a;
    }

    @Override
    public final synchronized void i_() {
        // Sends the b callback and calls e.a() before super.i_() sets b and calls l().
        this.c.b((ac_2) this);
        this.e.a();
        super.i_();
    }

    @Override
    public final void j_() {
        synchronized (this.e.b) {
            ae placedLabel = this.e.a;
            if (placedLabel != null) {
                placedLabel.q();
            }
        }
    }

    @Override
    public final void q() {
        // When w() returns false, the callbacks get a(false).
        if (!w()) {
            this.c.a(false);
        }
    }

    final synchronized boolean b(com.google.android.libraries.navigation.internal.qo.ci_2 labelFactory, float f,
            com.google.android.libraries.navigation.internal.qr.b_2 renderSettings,
            com.google.android.libraries.navigation.internal.rf.aw_2 tileFormat) {
        if (this.b) {
            return false;
        }
        ae placedLabel;
        // The hash covers the feature, render settings and tile format; equal inputs give an equal
        // hash, so an unchanged label is kept.
        int hashCode = Arrays.hashCode(new Object[]{this.d, renderSettings, tileFormat});
        synchronized (this.e.b) {
            placedLabel = this.e.a;
        }
        // A new label is built only when one exists and its d() differs from the hash; with no
        // label yet, nothing is built and true is still returned.
        if (!(placedLabel == null || placedLabel.d() == hashCode)) {
            placedLabel = labelFactory.a(this.d, this.density, hashCode, f, this.alignment, renderSettings, this);
            this.e.a();
            this.e.a(placedLabel);
        }
        return true;
    }

    @Override
    public final void a(q_2 overlayTapListener) {
        this.e.a(overlayTapListener);
    }

    final synchronized void a(com.google.android.libraries.navigation.internal.qo.ci_2 labelFactory, float f,
            com.google.android.libraries.navigation.internal.qr.b_2 renderSettings,
            com.google.android.libraries.navigation.internal.rf.aw_2 tileFormat) {
        if (this.b) {
            return;
        }
        int hashCode = Arrays.hashCode(new Object[]{this.d, renderSettings, tileFormat});
        this.e.a(labelFactory.a(this.d, this.density, hashCode, f, this.alignment, renderSettings, this));
        // m() runs after the label is stored, the same hook the base class attaches to a feature
        // future.
        m();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pi.p_2 overlayAnchor) {
        a(overlayAnchor, true);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pi.p_2 overlayAnchor, boolean z) {
        this.e.a(overlayAnchor);
        // z true also calls c.a(false); the one-argument overload always passes true.
        if (z) {
            this.c.a(false);
        }
    }

    @Override
    public final a_2.a_3 d() {
        return this.alignment;
    }

    @Override
    public final void e() {
    }

    public final synchronized boolean x() {
        return this.b;
    }
}
