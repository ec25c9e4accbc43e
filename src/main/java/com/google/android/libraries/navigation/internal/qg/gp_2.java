/*
 * Host callbacks for gn_2: b() supplies the value loaded into its render state, a() the divisor
 * used to scale vertices, a(stroke) learns of each accepted stroke, and the long a builds geometry
 * into the given buffer.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;

import java.util.List;

public interface gp_2 {
   z_2 b();

   /**
    * Receives the strokes, the sprite flag, one-element arrays of size, spacing and offset, and a
    * buffer already reserved to the vertex count.
    */
   com.google.android.libraries.geo.mapcore.renderer.fh_2 a(List<com.google.android.libraries.navigation.internal.rb.i_2.c_2> strokes, boolean pointSprites, float[] sizes, float[] spacings, float[] offsets, float scale, GeometryUtil geometryUtil, com.google.android.libraries.navigation.internal.qy.g_2 pattern, com.google.android.libraries.geo.mapcore.internal.vector.gl.i_2 vertices);

   float a();

   void a(com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke);
}
