/*
 * Uploads vec4 uniform arrays through OpenGL ES 2.0, starting at array offset zero.
 */
package com.google.android.libraries.geo.mapcore.renderer.jni;

import android.opengl.GLES20;

public final class RendererJni
{
  public static void setUniform4fv(final int location, final int count, final float[] v) {
    GLES20.glUniform4fv(location, count, v, 0);
  }

}
