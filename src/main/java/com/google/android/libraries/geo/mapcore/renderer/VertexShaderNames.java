package com.google.android.libraries.geo.mapcore.renderer;

/** Names of the vertex attributes used by programs. */
public final class VertexShaderNames {

  public final String positionName;

  public final String textureName;

  public final String colorName;

  public VertexShaderNames() {
    // These must match the attribute names in the vertex shader source.
    this.positionName = "e";
    this.textureName = "f";
    this.colorName = "g";
  }
}
