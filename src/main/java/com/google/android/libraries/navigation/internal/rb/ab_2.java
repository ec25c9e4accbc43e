/*
 * Feeds one shader program, described by the nested a_2, with per-entry data from a list, capped
 * at 64 entries. The list method a(List, tile, texture) must run before drawing. It stores the
 * tile and texture, splits each entry's two ints into 16-bit halves in c, and writes eight extra
 * ints per entry into d. It also sets f when any entry has flag d or c. The draw override then
 * chooses a textured path (with zoom-derived values) or turns it off, and in both cases passes c,
 * d and a to the GL context.
 */
package com.google.android.libraries.navigation.internal.rb;

import androidx.core.math.MathUtils;

import com.google.android.libraries.geo.mapcore.renderer.at_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.geo.mapcore.renderer.em_2;
import com.google.android.libraries.geo.mapcore.renderer.er_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.spatialindex.ca_2;
import com.google.android.libraries.navigation.internal.spatialindex.cb_2;

import java.util.List;

public final class ab_2 extends el_2 {
    /**
     * Shared empty array, so c and d are never null before the first list call.
     */
    private static final int[] b = new int[0];
    /**
     * Level value read at draw time; its integer and fractional parts drive the textured path.
     */
    public float a;
    /**
     * Number of packed entries, 0 to 64; it sizes c (4 ints each) and d (8 ints each).
     */
    private int e;
    /**
     * True only when at least one packed entry had flag d or c; it gates the textured path.
     */
    private boolean f;
    private ca_2 g;
    private er_2 i;
    private int[] c;
    private int[] d;

    public ab_2() {
        super(a_2.class);
        this.c = b;
        this.d = b;
    }

    @Override
    protected final void a(com.google.android.libraries.geo.mapcore.renderer.ca_2 glContext, at_2 renderable,
            com.google.android.libraries.geo.mapcore.renderer.x_2 frameParams, float[] firstMatrix,
            float[] secondMatrix, float[] thirdMatrix) {
        super.a(glContext, renderable, frameParams, firstMatrix, secondMatrix, thirdMatrix);
        // The handles object holds the locations resolved by a_2's location method.
        a_2 handles = av_2.a((a_2) h_3);
        er_2 texture = this.i;
        // All three conditions must hold; otherwise switch a is set to 0 and no texture values are
        // sent.
        if (this.f && this.g != null && texture != null) {
            glContext.b(handles.a, 1);
            float zoomFloor = (float) Math.floor(this.a);
            float zoomFraction = this.a - zoomFloor;
            float fractionScale = (float) Math.pow(2.0d, zoomFraction);
            // Example: a = 5.9 gives zoomFloor 5, zoomFraction 0.9, fractionScale 2^0.9 ≈ 1.87 and
            // blend (0.9-0.75)*4 = 0.6; any fraction below 0.75 gives blend 0.
            float blend = MathUtils.clamp((zoomFraction - 0.75f) * 4.0f, 0.0f, 1.0f);
            glContext.a(handles.h, zoomFraction);
            glContext.a(handles.i, blend, fractionScale, 1.0f - blend, 1.0f - zoomFraction);
            // The shift uses at least 4: g.a() = 2 gives 1/16, and g.a() = 6 gives 1/64.
            float levelScale = 1.0f / (1 << Math.max(this.g.a(), 4));
            cb_2 tileCoords = this.g.a;
            glContext.a(handles.f, levelScale);
            glContext.a(handles.e, (float) tileCoords.b, (float) tileCoords.c);
            // Example: zoomFloor 15 on a tile whose a is 13 gives 2^2 = 4.
            float zoomScale = (float) Math.pow(2.0d, zoomFloor - tileCoords.a);
            glContext.a(handles.g, zoomScale);
            // Reciprocal texture dimensions, so the shader can turn texel counts into normalized
            // coordinates.
            glContext.a(handles.k, 1.0f / texture.d(), 1.0f / texture.c());
            // The texture goes to unit TEXTURE6, and the sampler handle j is then set to the
            // matching index 6.
            glContext.a(com.google.android.libraries.geo.mapcore.renderer.ca_2.d_2.TEXTURE6, texture.e());
            glContext.b(handles.j, 6);
        } else {
            glContext.b(handles.a, 0);
        }
        // Count e goes with c's four ints per entry, and 2e with d's eight, so the counts must
        // change together with the packing in the list method.
        glContext.b(handles.c, 1 * this.e, this.c, 0);
        glContext.b(handles.d, 2 * this.e, this.d, 0);
        glContext.a(handles.b, this.a);
    }

    /**
     * Supplies the shader sources from x_2 and resolves the uniform locations that the draw method
     * reads.
     */
    public static class a_2 extends em_2 {
        private final x_2 l = new x_2();
        private final String[] m;
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i;
        public int j;
        public int k;

        public a_2() {
            // Attribute names: index 0 and index 4 come from x_2.d, and slots 1 to 3 are filled
            // with the placeholder "unused".
            this.m = new String[]{this.l.d.a, "unused", "unused", "unused", this.l.d.b};
        }

        @Override
        protected final void a(com.google.android.libraries.geo.mapcore.renderer.ca_2 glContext, int i) {
            z_2 uniforms = this.l.c;
            this.a = glContext.a(i, uniforms.a);
            this.b = glContext.a(i, uniforms.b);
            this.s = glContext.a(i, uniforms.c);
            this.c = glContext.a(i, uniforms.d);
            this.d = glContext.a(i, uniforms.e);
            this.e = glContext.a(i, uniforms.f);
            this.f = glContext.a(i, uniforms.g);
            this.g = glContext.a(i, uniforms.h);
            this.h = glContext.a(i, uniforms.i);
            this.i = glContext.a(i, uniforms.j);
            this.j = glContext.a(i, uniforms.k);
            this.k = glContext.a(i, uniforms.l);
        }

        @Override
        public final String b() {
            return this.l.a;
        }

        @Override
        public final String[] c() {
            return this.m;
        }

        @Override
        public final String a() {
            return this.l.b;
        }
    }

    /**
     * Resets f first, so the flag reflects only this list; entries past index 63 are ignored.
     */
    public final void a(List<com.google.android.libraries.navigation.internal.rc.c_2> list, ca_2 tile, er_2 texture) {
        this.f = false;
        this.g = tile;
        this.i = texture;
        int previousCount = this.e;
        this.e = Math.min(list.size(), 64);
        // Arrays are reallocated only when the count changes; otherwise they are reused, so each
        // slot must be rewritten below.
        if (this.e != previousCount) {
            this.c = new int[this.e * 4 * 1];
            this.d = new int[this.e * 4 * 2];
        }
        int extraIndex = 0;
        int vertexIndex = 0;
        for (int index = 0; index < this.e; index++) {
            com.google.android.libraries.navigation.internal.rc.c_2 entry = list.get(index);
            int first = entry.a;
            int second = entry.b;
            int[] vertices = this.c;
            // Each value is split into its high and low 16-bit halves.
            vertices[vertexIndex++] = first >>> 16;
            // Example: 305419896 becomes 4660 and 22136; the unsigned shift keeps negative values
            // in the range 0 to 65535.
            vertices[vertexIndex++] = first & 65535;
            vertices[vertexIndex++] = second >>> 16;
            vertices[vertexIndex++] = second & 65535;
            // Either flag fills eight slots from the entry's fields, with two pairs merged through
            // c_2.a.
            if (entry.d || entry.c) {
                this.f = true;
                int[] extras = this.d;
                extras[extraIndex++] = entry.n;
                extras[extraIndex++] = com.google.android.libraries.navigation.internal.rc.c_2.a(entry.l, entry.m);
                extras[extraIndex++] = entry.j;
                extras[extraIndex++] = entry.k;
                extras[extraIndex++] = entry.i;
                extras[extraIndex++] = com.google.android.libraries.navigation.internal.rc.c_2.a(entry.g, entry.h);
                extras[extraIndex++] = entry.e;
                extras[extraIndex++] = entry.f;
            } else {
                // Eight slots per entry, zeroed when neither flag is set.
                int cleared = 0;
                // Zeroing matters because a reused array would otherwise keep the previous list's
                // values.
                while (cleared < 8) {
                    this.d[extraIndex] = 0;
                    cleared++;
                    extraIndex++;
                }
            }
        }
    }
}
