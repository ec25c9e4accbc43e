package com.google.android.libraries.geo.mapcore.renderer;

/** Names of the uniforms used by color programs. */
public final class ColorShaderNames {

  /** The name of the color uniform. */
  public final String colorUniformName;

  /** The name of the texture matrix uniform. */
  public final String matrixUniformName;

  /** The name of the sampler uniform. */
  public final String samplerUniformName;

  /** The name of the alpha uniform. */
  public final String alphaUniformName;

  public ColorShaderNames() {
    // These must match the uniform names in the shader source; lookups of names that are not found
    // return no location.
    this.colorUniformName = "c";
    this.matrixUniformName = "d";
    this.samplerUniformName = "h";
    this.alphaUniformName = "i";
  }
}
