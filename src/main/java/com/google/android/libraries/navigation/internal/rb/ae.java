/*
 * Feeds a simpler shader program, described by the nested a_2. The list method must run before
 * drawing. It keeps at most 64 entries and splits each entry's two ints into 16-bit halves in c.
 * The draw override passes c, with count d, and the float a to the GL context.
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.geo.mapcore.renderer.at_2;
import com.google.android.libraries.geo.mapcore.renderer.ca_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.geo.mapcore.renderer.em_2;
import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.List;

public final class ae extends el_2 {
    /**
     * Shared empty array, so c is never null before the first list call.
     */
    private static final int[] b = new int[0];
    public float a;
    /**
     * Number of packed entries, 0 to 64; the draw method passes it as the count for c.
     */
    private int d;
    /**
     * Four ints per entry: the high and low halves of the entry's a and b.
     */
    private int[] c;

    public static class a_2 extends em_2 {
        private final ad_2 c = new ad_2();
        private final String[] d;
        public int a;
        public int b;

        public a_2() {
            // Attribute names: index 0 and index 4 come from ad_2.d, and slots 1 to 3 hold the
            // placeholder "unused".
            this.d = new String[]{this.c.d.a, "unused", "unused", "unused", this.c.d.b};
        }

        @Override
        protected final void a(ca_2 glContext, int i) {
            af_2 uniforms = this.c.c;
            this.s = glContext.a(i, uniforms.a);
            this.a = glContext.a(i, uniforms.b);
            this.b = glContext.a(i, uniforms.c);
        }

        @Override
        public final String b() {
            return this.c.a;
        }

        @Override
        public final String[] c() {
            return this.d;
        }

        @Override
        public final String a() {
            return this.c.b;
        }
    }

    public ae() {
        super(a_2.class);
        this.c = b;
    }

    @Override
    protected final void a(ca_2 glContext, at_2 renderable, com.google.android.libraries.geo.mapcore.renderer.x_2 frameParams,
            float[] firstMatrix, float[] secondMatrix, float[] thirdMatrix) {
        super.a(glContext, renderable, frameParams, firstMatrix, secondMatrix, thirdMatrix);
        a_2 handles = av_2.a((a_2) h_3);
        glContext.b(handles.a, this.d, this.c, 0);
        glContext.a(handles.b, this.a);
    }

    /**
     * Entries beyond the first 64 are dropped.
     */
    public final void a(List<com.google.android.libraries.navigation.internal.rc.c_2> list) {
        int previousCount = this.d;
        this.d = Math.min(list.size(), 64);
        // Reallocates only when the count changes; with the same count, the loop overwrites every
        // slot of the old array.
        if (this.d != previousCount) {
            this.c = new int[this.d * 4];
        }
        int position = 0;
        for (int index = 0; index < this.d; index++) {
            com.google.android.libraries.navigation.internal.rc.c_2 entry = list.get(index);
            int first = entry.a;
            int second = entry.b;
            int[] vertices = this.c;
            // Each value is split into its high and low 16-bit halves.
            vertices[position++] = first >>> 16;
            // Example: 65537 becomes 1 and 1.
            vertices[position++] = first & 65535;
            vertices[position++] = second >>> 16;
            vertices[position++] = second & 65535;
        }
    }
}
