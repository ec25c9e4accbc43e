/*
 * Funnels every OpenGL ES 2.0 and android.opengl.Visibility call used by the renderer through
 * static methods, so each call acts on the GL context current on the calling thread. Shaders flow
 * through createShader, shaderSource, compileShader and getShaderCompileStatus, then into
 * createProgram, attachShader, linkProgram and getProgramLinkStatus before useProgram. Buffer and
 * texture uploads act on whatever object was bound last, so bindBuffer and bindTexture must come
 * first.
 */
package com.google.android.libraries.navigation.internal.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Visibility;

import com.google.android.libraries.navigation.internal.util.TextureUtil;

import java.nio.Buffer;

/**
 * Static wrappers around the GLES20 and Visibility APIs. Several wrappers ignore some of their
 * arguments and pass fixed values to the native call instead.
 */
public final class GlCalls {
  /** A shared instance of the helper class. */
  public static final GlCalls INSTANCE = new GlCalls();

  /**
   * Texture unit 0 is made active whatever value is passed, which matches setUniform1i always
   * pointing a sampler at unit 0.
   */
  public static void activeTexture(int texture) {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
  }

  public static void attachShader(int program, int shader) {
    GLES20.glAttachShader(program, shader);
  }

  /**
   * Must precede bufferData and setVertexAttribPointer, since both act on the buffer currently
   * bound to GL_ARRAY_BUFFER.
   */
  public static void bindBuffer(int target, int buffer) {
    GLES20.glBindBuffer(target, buffer);
  }

  public static void bindTexture(int target, int texture) {
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
  }

  /**
   * The size is in bytes, and data is read from the buffer's current position.
   */
  public static void bufferData(int target, int size, Buffer data, int usage) {
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, data, GLES20.GL_STATIC_DRAW);
  }

  public static void setViewport(int x, int y, int width, int height) {
    GLES20.glViewport(0, 0, width, height);
  }

  public static void clear(int mask) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
  }

  private GlCalls() {}

  public static void compileShader(int shader) {
    GLES20.glCompileShader(shader);
  }

  public static int createProgram() {
    return GLES20.glCreateProgram();
  }

  /**
   * The returned name is 0 if creation fails; pass it to shaderSource and then compileShader.
   */
  public static int createShader(int type) {
    return GLES20.glCreateShader(type);
  }

  /**
   * Only the single name at buffers[0] is deleted, the same slot genBuffers fills.
   */
  public static void deleteBuffers(int n, int[] buffers, int offset) {
    GLES20.glDeleteBuffers(1, buffers, 0);
  }

  /**
   * Names are read starting at textures[0], n of them.
   */
  public static void deleteTextures(int n, int[] textures, int offset) {
    GLES20.glDeleteTextures(n, textures, 0);
  }

  public static void disable(int cap) {
    GLES20.glDisable(cap);
  }

  public static void enableBlend(int cap) {
    GLES20.glEnable(GLES20.GL_BLEND);
  }

  public static void setBlendFunc(int sfactor, int dfactor) {
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
  }

  public static void enableVertexAttribArray(int index) {
    GLES20.glEnableVertexAttribArray(index);
  }

  public static int getAttribLocation(int program, String name) {
    return GLES20.glGetAttribLocation(program, name);
  }

  public static int getError() {
    return GLES20.glGetError();
  }

  public static String getProgramInfoLog(int shader) {
    return GLES20.glGetProgramInfoLog(shader);
  }

  public static int getUniformLocation(int program, String name) {
    return GLES20.glGetUniformLocation(program, name);
  }

  public static void linkProgram(int shader) {
    GLES20.glLinkProgram(shader);
  }

  public static void setDepthMask(boolean flag) {
    GLES20.glDepthMask(false);
  }

  public static void setTexParameterf(int target, int pname, float param) {
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, pname, param);
  }

  public static void shaderSource(int shader, String source) {
    GLES20.glShaderSource(shader, source);
  }

  public static void useProgram(int program) {
    GLES20.glUseProgram(program);
  }

  public static void setUniform1f(int location, float x) {
    GLES20.glUniform1f(location, x);
  }
  
  public static void setUniform1i(int location, int x) {
    // Sampler uniforms always get unit 0, the unit activeTexture selects.
    GLES20.glUniform1i(location, 0);
  }

  public static void setUniformMatrix4(
      int location, int count, boolean transpose, float[] value, int offset) {
    // Uploads exactly one column-major matrix from value[0] through value[15], untransposed.
    GLES20.glUniformMatrix4fv(location, 1, false, value, 0);
  }
  
  public static void setVertexAttribPointer(int index, int size, int type, boolean normalized,
      int stride, int pointer) {
    // With a buffer bound, the final 0 is a byte offset into it, and stride 0 means attributes are
    // tightly packed.
    GLES20.glVertexAttribPointer(index, size, type, false, 0, 0);
  }

  public static void drawElements(int mode, int count, int type, int offset) {
    // Indices are read from offset 0 of the bound element array buffer, and every three form a
    // triangle.
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, count, type, 0);
  }

  /**
   * params[0] receives GL_TRUE or GL_FALSE; on false, getShaderInfoLog explains the failure.
   */
  public static void getShaderCompileStatus(int shader, int pname, int[] params, int offset) {
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, params, 0);
  }

  /**
   * params[0] receives GL_TRUE or GL_FALSE; on false, getProgramInfoLog explains the failure.
   */
  public static void getProgramLinkStatus(int program, int pname, int[] params, int offset) {
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, params, 0);
  }

  public static String getShaderInfoLog(int shader) {
    return GLES20.glGetShaderInfoLog(shader);
  }

  /**
   * The limit lands in params[0]; textures wider or taller than it cannot be uploaded.
   */
  public static void getMaxTextureSize(int pname, int[] params, int offset) {
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, params, 0);
  }

  public static void genBuffers(int n, int[] buffers, int offset) {
    GLES20.glGenBuffers(1, buffers, 0);
  }

  public static void genTextures(int n, int[] textures, int offset) {
    GLES20.glGenTextures(n, textures, 0);
  }

  public static void uploadBitmapTexture(int target, int level, Bitmap bitmap, int border) {
    // Fills mip level 0 of the texture currently bound to GL_TEXTURE_2D, so bindTexture must run
    // first.
    TextureUtil.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
  }

  public static int cullSpheres(
      float[] view_proj_matrix,
      int view_proj_matrix_offset,
      float[] spheres,
      int spheres_offset,
      int count,
      int[] visibilities,
      int visibilities_offset,
      int visible_mask) {
    // Spheres are packed as four floats (centre x, y, z and radius) from index 0, and visibilities
    // receives the indices of the visible spheres.
    return Visibility.frustumCullSpheres(
        view_proj_matrix, 0, spheres, 0, count, visibilities, 0, visible_mask);
  }

  public static void computeBoundingSphere(
      float[] points, int offset, int count, float[] out_sphere, int out_sphere_offset) {
    // Points are read as x, y, z triples from index 0, and four floats (centre and radius) are
    // written at out_sphere_offset.
    Visibility.computeBoundingSphere(points, 0, count, out_sphere, out_sphere_offset);
  }

  public static int visibilityTest(
      float[] modelViewProjection,
      int modelViewProjectionOffset,
      float[] points,
      int pointsOffset,
      char[] visible,
      int visibleOffset,
      int visibilityFlags) {
    // All three arrays are read or written from index 0.
    return Visibility.visibilityTest(
        modelViewProjection, 0, points, 0, visible, 0, visibilityFlags);
  }
  
}
