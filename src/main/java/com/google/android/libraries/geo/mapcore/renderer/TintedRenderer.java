/*
 * Draws overlay renderables with a texture tinted by a four-component color. Uniforms looks up the
 * color, texture-matrix, sampler and alpha locations by the names in ColorShaderNames.
 * applyUniforms then sets the sampler to unit 0, the alpha field, the texture matrix when slot 0
 * has a texture, and the tint color. While the layer is live, both color setters must run on the
 * update thread.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.sd.FloatListener;
import com.google.android.libraries.navigation.internal.common.Checks;

/**
 * An overlay renderer that draws a single tinted texture.
 */
public final class TintedRenderer extends OverlayLayer implements FloatListener {

  /** The program used to draw tinted textured renderables. */
  public static class Uniforms extends ProgramBase
  {
    public int matrixLocation;
    public int samplerLocation;
    public int alphaLocation;

    private final VertexAttributes attributes = new VertexAttributes();
    private final String[] names;

    public Uniforms() {
      VertexShaderNames vertexNames = attributes.vertexNames;
      // Position 1 holds a placeholder, so the texture and color names stay at positions 2 and 3.
      names =
          new String[]{
              vertexNames.positionName,
              "unused",
              vertexNames.textureName,
              vertexNames.colorName
          };
    }

    @Override
    protected final void bindLocations(GlContext ctx, int programHandle) {
      ColorShaderNames names = this.attributes.colorNames;
      // colorLocation is inherited from ProgramBase and later receives the tint color in
      // applyUniforms.
      this.colorLocation = ctx.getUniformLocation(programHandle, names.colorUniformName);
      this.matrixLocation = ctx.getUniformLocation(programHandle, names.matrixUniformName);
      this.samplerLocation = ctx.getUniformLocation(programHandle, names.samplerUniformName);
      this.alphaLocation = ctx.getUniformLocation(programHandle, names.alphaUniformName);
    }

    @Override
    public final String getVertexName() {
      return this.attributes.vertexName;
    }

    @Override
    public final String getFragmentName() {
      return this.attributes.fragmentName;
    }

    @Override
    public final String[] getNames() {
      return this.names;
    }
  }

  /** The color to blend with the texture. */
  private final float[] color;

  /** The alpha value passed to the program. */
  public float alpha = 0.0F;

  /** Creates a tinted overlay renderer. */
  public TintedRenderer() {
    this(Uniforms.class);
  }

  private TintedRenderer(Class<? extends ProgramBase> uniformClass) {
    this(uniformClass, new float[]{1.0F, 1.0F, 1.0F, 1.0F});
  }

  private TintedRenderer(Class<? extends ProgramBase> u, float[] color) {
    super(u);
    // Copies exactly four values, so the caller's array must have at least four elements, and
    // later changes to it leave the tint unaffected.
    this.color = new float[4];
    System.arraycopy(color, 0, this.color, 0, 4);
  }

  @Override
  public final void accept(float value) {
    if (this.isLive()) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }

    // RGB is reset to white so only alpha varies; for example, accept(0.5f) gives {1, 1, 1, 0.5}.
    this.color[0] = 1.0F;
    this.color[1] = 1.0F;
    this.color[2] = 1.0F;
    this.color[3] = value;
  }

  public final void setColor(float red, float green, float blue, float a) {
    if (this.isLive()) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }

    this.color[0] = red;
    this.color[1] = green;
    this.color[2] = blue;
    this.color[3] = a;
  }

  @Override
  protected final void applyUniforms(
      GlContext ctx, Renderable2 renderable, FrameParams frameParams, float[] m,
      float[] vertexFormat, float[] positionOffset) {
    super.applyUniforms(ctx, renderable, frameParams, m, vertexFormat, positionOffset);

    // The cast needs the program to be a Uniforms instance, which the public constructor supplies;
    // a null program is rejected.
    Uniforms uniforms = (Uniforms) this.program;
    uniforms = Checks.checkNotNull(uniforms);
    GLES20.glUniform1i(uniforms.samplerLocation, 0);
    // This alpha is a separate field from color[3] and defaults to 0.
    GLES20.glUniform1f(uniforms.alphaLocation, this.alpha);

    // Only apply the texture matrix if there is a texture.
    RefCountedTexture rct = renderable.getTexture(0);
    // With no texture, the matrix uniform keeps the value it last held in the program.
    if (rct != null) {
      ctx.setUniformMatrix3(uniforms.matrixLocation, 1,
          false, rct.matrix.values, 0);
    }
    // The looked-up colorLocation receives the tint color.
    ctx.setUniform4(uniforms.colorLocation, this.color, 0);
  }
}
