/*
 * Keeps a line renderer aligned with a movable, rotatable and scalable viewport transform. Callers
 * send a new transform through a(m_2); it is copied into viewState under this object's lock and,
 * if position, scale or rotation changed, needsUpdate is set and c.a() is called. On a later r()
 * pass, the pending transform is applied once through updateTransform, which computes the rotated
 * position, pushes position, rotation and scale onto e and each child, and builds a matrix for the
 * transform target. Geometry building shifts every child by the smallest line coordinate, so
 * positions apply relative to that corner.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.renderer.ef_2;
import com.google.android.libraries.navigation.internal.legend.cz_2;
import com.google.android.libraries.navigation.internal.legend.v_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.render2.m_2;
import com.google.android.libraries.navigation.internal.render2.t_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

import java.util.ArrayList;
import java.util.List;

public class ab_2 extends o_2 implements com.google.android.libraries.navigation.internal.pi.j_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 logger = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/qg/ab");
    /**
     * Starts true so the first r() pass applies the seeded viewState even if a(m_2) was never
     * called.
     */
    private boolean needsUpdate = true;
    /**
     * Shared between callers of a()/a(m_2) and the render pass r(); every read and write happens
     * while holding this object's lock.
     */
    private final m_2 viewState = new m_2();
    /**
     * Axis for the rotation step in updateTransform's matrix.
     */
    private static final com.google.android.libraries.navigation.internal.se.c_2 UNIT_Z = new com.google.android.libraries.navigation.internal.se.c_2(0.0f, 0.0f, 1.0f);

    public ab_2(v_2 renderOptions, com.google.android.libraries.geo.mapcore.api.model.j_2 scaledMeasure,
            com.google.android.libraries.navigation.internal.qh.g_2 rendererTouchListener,
            com.google.android.libraries.navigation.internal.rf.ca_2 renderContext,
            com.google.android.libraries.navigation.internal.pi.be_2 renderTarget, gt_2 renderContext2, o_2.b_2 builder,
            com.google.android.libraries.geo.mapcore.renderer.ay_2 glEnvironment, y_2 mapState,
            com.google.android.libraries.navigation.internal.pe.v_2 scheduler,
            com.google.android.libraries.navigation.internal.qa.h mapTapDispatcher,
            com.google.android.libraries.navigation.internal.pi.e_2 featureManager2, boolean z) {
        super(renderOptions, scaledMeasure, rendererTouchListener, renderContext, renderTarget, renderContext2, builder, glEnvironment, mapState, scheduler, mapTapDispatcher, featureManager2);
        // Seeds viewState before any caller supplies a transform; the last call pairs 1.0f with
        // PIXEL, one of the two scale types applyTransform accepts.
        viewState.a(g);
        viewState.a(0.0f, g);
        viewState.a(1.0f, com.google.android.libraries.navigation.internal.pi.l_2.PIXEL);
    }

    @Override
    public final m_2 a() {
        m_2 viewportTransform;
        // Returns a fresh copy made under the lock, so callers never get a reference to viewState
        // itself.
        synchronized (this) {
            viewportTransform = new m_2();
            viewportTransform.a(this.viewState);
        }
        return viewportTransform;
    }

    @Override
    final synchronized void r() {
        ef_2.a(ef_2.UPDATE);
        // Returns before the base update when the inherited flag a is false, and then no pending
        // transform is applied either.
        if (!this.a) {
            return;
        }
        super.r();
        if (this.needsUpdate) {
            // Cleared before the transform is applied, so a change arriving through a(m_2) after
            // this point sets it again for the next pass.
            this.needsUpdate = false;
            z_2 position = z_2.f(this.viewState.a);
            // The view rotation is negated here; updateTransform negates it again in the matrix,
            // so the matrix turns by viewState.d itself.
            float rotation = -this.viewState.d;
            z_2 rotationOrigin = z_2.f(this.viewState.e);
            com.google.android.libraries.geo.mapcore.api.model.be_2 scale = this.viewState.b;
            updateTransform(position, rotation, rotationOrigin, scale.b, scale.c, this.viewState.c, g);
        }
    }

    @Override
    protected final at_2 a(o_2 baseRenderer, o_2.b_2 builder,
            com.google.android.libraries.navigation.internal.qh.g_2 rendererTouchListener,
            com.google.android.libraries.geo.mapcore.api.model.j_2 scaledMeasure,
            com.google.android.libraries.navigation.internal.rf.j_2 styleLayer2, v_2 renderOptions,
            com.google.android.libraries.navigation.internal.pi.be_2 renderTarget) {
        cz_2 routeSummary = renderOptions.c;
        List<q_2> lines = a(routeSummary == null ? cz_2.a : routeSummary, scaledMeasure);
        // Unlike aa_2, the first width argument comes from styleLayer2.d() rather than from the
        // render options.
        int d = styleLayer2.d();
        int i = renderOptions.l;
        com.google.android.libraries.navigation.internal.afh.be_2 lineJoin = com.google.android.libraries.navigation.internal.afh.be_2.a(renderOptions.f);
        if (lineJoin == null) {
            lineJoin = com.google.android.libraries.navigation.internal.afh.be_2.BEVEL;
        }
        com.google.android.libraries.navigation.internal.afh.cl_2.a_2 entries = (com.google.android.libraries.navigation.internal.afh.cl_2.a_2) com.google.android.libraries.navigation.internal.afh.cl_2.a.o();
        // Smallest x and y over all line coordinates, used as the children's offset.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        for (q_2 line : lines) {
            int count = scaledMeasure.a(line);
            o_2.a(entries, count, line, renderTarget, d, i, lineJoin);
            // Coordinates come back interleaved as x, y pairs, so count points fill 2 * count
            // floats; for count 3 the loop reads x at 0, 2 and 4 and y at 1, 3 and 5.
            int length = count * 2;
            float[] coords = new float[length];
            scaledMeasure.a(line, 0, coords);
            for (int index = 0; index < length - 1; index += 2) {
                minX = Math.min(coords[index], minX);
                minY = Math.min(coords[index + 1], minY);
            }
        }
        t_2 result = builder.a(baseRenderer, rendererTouchListener, scaledMeasure, (com.google.android.libraries.navigation.internal.afh.cl_2) entries.m());
        if (result == dm_2.a) {
            return null;
        }
        at_2 renderable = (at_2) result;
        ArrayList<com.google.android.libraries.navigation.internal.rm.e_2> children = new ArrayList<>();
        renderable.a(children);
        int size = children.size();
        for (int i3 = 0; i3 < size; i3++) {
            // Every child gets the same offset (minX, minY, 0); with no coordinates both values
            // are still Float.MAX_VALUE here.
            children.get(i3).a(minX, minY, 0.0f);
        }
        return renderable;
    }

    /**
     * Applies the same position, rotation and scale to e and then to each child from c(), in that
     * order for each property.
     */
    private void applyTransform(z_2 position, float rotation, float scaleX, float scaleY,
            com.google.android.libraries.navigation.internal.pi.l_2 scaleType) {
        ef_2.a(ef_2.UPDATE);
        this.e.a(position);
        for (com.google.android.libraries.navigation.internal.rm.e_2 child : c()) {
            child.a(position);
        }
        this.e.b(rotation);
        for (com.google.android.libraries.navigation.internal.rm.e_2 child : c()) {
            child.b(rotation);
        }
        // PIXEL scales x and y separately and passes 1/scaleX to the renderable; WORLD uses scaleX
        // alone and only passes 1/scaleX when scaleX is non-zero.
        if (scaleType == com.google.android.libraries.navigation.internal.pi.l_2.PIXEL) {
            this.e.b(scaleX, scaleY, 1.0f);
            for (com.google.android.libraries.navigation.internal.rm.e_2 child : c()) {
                child.b(scaleX, scaleY, 1.0f);
            }
            at_2 renderable = this.f;
            if (renderable != null) {
                renderable.a(1.0f / scaleX);
            }
        } else if (scaleType == com.google.android.libraries.navigation.internal.pi.l_2.WORLD) {
            this.e.c(scaleX);
            for (com.google.android.libraries.navigation.internal.rm.e_2 child : c()) {
                child.c(scaleX);
            }
            if (scaleX != 0.0f) {
                at_2 renderable = this.f;
                if (renderable != null) {
                    renderable.c(1.0f / scaleX);
                }
            }
        } else {
            // Any scale type other than PIXEL or WORLD ends the update with this exception.
            throw new UnsupportedOperationException("This scale type is not supported yet.");
        }
    }

    @Override
    public final void a(m_2 viewportTransform) {
        synchronized (this) {
            // The three change checks compare against the old viewState before it is overwritten
            // on the next line.
            boolean positionChanged = !this.viewState.a.equals(viewportTransform.a);
            // Scale counts as changed when either the scale value b or the scale type c differs.
            boolean scaleChanged = !(this.viewState.b.equals(viewportTransform.b) && this.viewState.c == viewportTransform.c);
            boolean rotationChanged = this.viewState.d != viewportTransform.d || !this.viewState.e.equals(viewportTransform.e);
            this.viewState.a(viewportTransform);
            // An identical transform is still copied in but does not set needsUpdate or call
            // c.a().
            if (positionChanged || rotationChanged || scaleChanged) {
                this.needsUpdate = true;
                this.c.a();
            }
        }
    }

    private final void updateTransform(z_2 position, float rotation, z_2 rotationOrigin, float scaleX, float scaleY,
            com.google.android.libraries.navigation.internal.pi.l_2 scaleType, z_2 origin) {
        ef_2.a(ef_2.UPDATE);
        z_2 rotatedPosition = position;
        // With a non-zero rotation, position goes through h with rotationOrigin, is turned by b
        // with the angle in radians, then goes through e with rotationOrigin; that result replaces
        // position for applyTransform. A rotation of 0 uses position unchanged.
        if (rotation != 0.0f) {
            z_2 h = position.h(rotationOrigin);
            h.b(Math.toRadians(rotation));
            h.e(rotationOrigin);
            rotatedPosition = h;
        }
        applyTransform(rotatedPosition, rotation, scaleX, scaleY, scaleType);
        com.google.android.libraries.navigation.internal.se.d_2 matrix = new com.google.android.libraries.navigation.internal.se.d_2();
        // The matrix is built in this order: translate by origin minus position, move to
        // rotationOrigin, rotate by -rotation about UNIT_Z, move back. For origin (10, 5) and
        // position (4, 1) the first step is (6, 4, 0).
        matrix.c(origin.a - position.a, origin.b - position.b, 0.0f);
        matrix.c(rotationOrigin.a, rotationOrigin.b, 0.0f);
        matrix.a(UNIT_Z, -rotation);
        matrix.c(-rotationOrigin.a, -rotationOrigin.b, 0.0f);
        com.google.android.libraries.navigation.internal.rm.j_2 transformTarget = this.d;
        // The target d may be null, and then only e and the children are updated.
        if (transformTarget != null) {
            // WORLD passes one uniform scale; every other type passes separate x and y scales.
            if (scaleType == com.google.android.libraries.navigation.internal.pi.l_2.WORLD) {
                transformTarget.a(matrix, scaleX);
            } else {
                transformTarget.a(matrix, scaleX, scaleY);
            }
        }
    }
}
