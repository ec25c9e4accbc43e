/*
 * Holds fixed attribute names for position, texture coordinate, color and normal; the first three
 * match VertexShaderNames.
 */
package com.google.android.libraries.geo.mapcore.renderer;

/** Names of vertex attributes. */
public final class VertexAttributeNames {

  public final String vertexName;

  public final String texCoordName;

  public final String colorName;

  public final String normalName;

  public VertexAttributeNames() {
    this.vertexName = "e";
    this.texCoordName = "f";
    this.colorName = "g";
    this.normalName = "h";
  }
}
