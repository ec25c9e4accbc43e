/*
 * Binds one shader program, described by the nested a_2, for each draw. The nested class can put a
 * VERTEX_TEXTURES define in front of both shader sources. Per draw, the override sends the
 * reciprocal size of the renderable's first texture, the float a, and sampler unit 0.
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.geo.mapcore.renderer.at_2;
import com.google.android.libraries.geo.mapcore.renderer.by_2;
import com.google.android.libraries.geo.mapcore.renderer.ca_2;
import com.google.android.libraries.geo.mapcore.renderer.cv_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.geo.mapcore.renderer.em_2;
import com.google.android.libraries.geo.mapcore.renderer.fg_2;
import com.google.android.libraries.navigation.internal.aak.av_2;

public final class aj_2 extends el_2 {
    /**
     * Float sent to uniform c on every draw.
     */
    public float a;

    public static class a_2 extends em_2 {
        private final ag_2 d = new ag_2();
        private final String[] f;
        private boolean e;
        public int a;
        public int b;
        public int c;

        public a_2() {
            // The flag is read once, when the object is built, so the same define choice applies
            // to both shader sources.
            this.e = by_2.a().a();
            this.f = new String[]{this.d.d.a, "unused", "unused", "unused", this.d.d.b};
        }

        @Override
        public final String b() {
            // With the flag set, the source starts with "#define VERTEX_TEXTURES" on its own line.
            return (this.e ? "#define VERTEX_TEXTURES\n" : "") + this.d.a;
        }

        @Override
        public final String[] c() {
            return this.f;
        }

        @Override
        public final String a() {
            return (this.e ? "#define VERTEX_TEXTURES\n" : "") + this.d.b;
        }

        @Override
        protected final void a(ca_2 glContext, int i) {
            ah_2 uniforms = this.d.c;
            this.s = glContext.a(i, uniforms.a);
            this.c = glContext.a(i, uniforms.b);
            // Stores the texture-size location in a and the sampler location in b; the draw method
            // depends on this pairing.
            this.a = glContext.a(i, uniforms.c);
            this.b = glContext.a(i, uniforms.d);
        }
    }

    protected aj_2() {
        super(a_2.class);
    }

    @Override
    protected final void a(ca_2 glContext, at_2 renderable, com.google.android.libraries.geo.mapcore.renderer.x_2 frameParams,
            float[] firstMatrix, float[] secondMatrix, float[] thirdMatrix) {
        super.a(glContext, renderable, frameParams, firstMatrix, secondMatrix, thirdMatrix);
        a_2 handles = av_2.a((a_2) h_3);
        // With no texture, or with a texture that has no size, the size uniform keeps whatever
        // value it had.
        fg_2 texture = renderable.a(0);
        if (texture != null) {
            cv_2 size = texture.a;
            if (size != null) {
                glContext.a(handles.a, 1.0f / size.a, 1.0f / size.b);
            }
        }
        glContext.a(handles.c, this.a);
        // Sampler handle b is set to texture unit 0.
        glContext.b(handles.b, 0);
    }
}
