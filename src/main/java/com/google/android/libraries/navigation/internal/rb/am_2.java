/*
 * Feeds a shader program, described by the nested a_2, with up to four point values from a list,
 * together with a timed animation. The list method splits each value into two 16-bit halves in a
 * fixed 8-int array. The switch a(boolean) starts a 200 ms animation on bh_2 or resets it. Each
 * draw sends the first texture's d.a data (when a texture exists), the points with count b, and
 * the animation value at the current animation time. It also sets the context's d flag while
 * bh_2.b reports false.
 */
package com.google.android.libraries.navigation.internal.rb;

import android.view.animation.AnimationUtils;

import com.google.android.libraries.geo.mapcore.renderer.at_2;
import com.google.android.libraries.geo.mapcore.renderer.bh_2;
import com.google.android.libraries.geo.mapcore.renderer.ca_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.geo.mapcore.renderer.em_2;
import com.google.android.libraries.geo.mapcore.renderer.fg_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.linestyle.d_2;

import java.util.List;

public class am_2 extends el_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/rb/am");
    /**
     * Animation object; the draw method samples it, and a(boolean) starts or resets it.
     */
    private final bh_2 c;
    /**
     * Fixed at 8 ints, two per point for at most four points, so it is never reallocated.
     */
    private final int[] d;
    /**
     * Number of packed points, 0 to 4.
     */
    private int b;

    public static class a_2 extends em_2 {
        private final al_2 e = new al_2();
        private final String[] f;
        public int a;
        public int b;
        public int c;
        public int d;

        public a_2() {
            ak_2 names = this.e.d;
            // Attribute names: indices 0, 3 and 4 come from ak_2, and slots 1 and 2 hold the
            // placeholder "unused".
            this.f = new String[]{names.a, "unused", "unused", names.b, names.c};
        }

        @Override
        protected final void a(ca_2 glContext, int i) {
            an uniforms = this.e.c;
            this.s = glContext.a(i, uniforms.a);
            this.a = glContext.a(i, uniforms.b);
            this.b = glContext.a(i, uniforms.c);
            this.c = glContext.a(i, uniforms.d);
            this.d = glContext.a(i, uniforms.e);
        }

        @Override
        public final String b() {
            return this.e.a;
        }

        @Override
        public final String[] c() {
            return this.f;
        }

        @Override
        public final String a() {
            return this.e.b;
        }
    }

    public am_2() {
        super(a_2.class);
        this.c = new bh_2(true);
        this.d = new int[8];
    }

    @Override
    protected final void a(ca_2 glContext, at_2 renderable, com.google.android.libraries.geo.mapcore.renderer.x_2 frameParams,
            float[] firstMatrix, float[] secondMatrix, float[] thirdMatrix) {
        super.a(glContext, renderable, frameParams, firstMatrix, secondMatrix, thirdMatrix);
        a_2 handles = av_2.a((a_2) h_3);
        fg_2 texture = renderable.a(0);
        if (texture != null) {
            glContext.a(handles.a, 1, false, texture.d.a, 0);
        }
        // Only the first b points count, so older values left in d beyond them are not used.
        glContext.a(handles.b, this.b, this.d, 0);
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // The same timestamp feeds both this check and the sampled value below, so they agree
        // within one frame.
        if (!this.c.b(currentAnimationTimeMillis)) {
            glContext.d = true;
        }
        glContext.a(handles.c, this.c.a(currentAnimationTimeMillis));
        glContext.b(handles.d, 0);
    }

    public final void a(boolean enabled) {
        if (!enabled) {
            // Disabling resets the animation instead of starting one.
            this.c.a();
            return;
        }
        // Enabling starts the animation now, with a duration of 200 ms.
        this.c.a(AnimationUtils.currentAnimationTimeMillis(), 200L);
    }

    public void a(List<d_2> list) {
        // Points beyond the fourth are dropped, because d holds only eight ints.
        this.b = Math.min(list.size(), 4);
        int position = 0;
        for (int index = 0; index < this.b; index++) {
            int value = list.get(index).a;
            int[] points = this.d;
            // Each value is split into its high and low 16-bit halves.
            points[position++] = value >>> 16;
            points[position++] = value & 65535;
        }
    }
}
