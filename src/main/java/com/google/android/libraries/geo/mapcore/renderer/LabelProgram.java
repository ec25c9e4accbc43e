/*
 * Label shader program: the constructor gathers two attribute names, links the vertex and fragment
 * source from a ProgramSpec, then looks up three uniform locations that TileLayer.applyState
 * copies. onBind does nothing, so those uniforms are set in TileLayer.render.
 */
package com.google.android.libraries.geo.mapcore.renderer;

final class LabelProgram extends ProgramBase {
   private final String[] names;
   public final int opacityLocation;
   public final int scaleLocation;
   public final int positionLocation;
   private final ProgramSpec spec = new ProgramSpec();

   @Override
   public final String getVertexSource() {
      return this.spec.vertexSource;
   }

   @Override
   public final String[] getAttributeNames() {
      return this.names;
   }

   @Override
   public final String getFragmentSource() {
      return this.spec.fragmentSource;
   }

   @Override
   protected final void onBind(GlContext gl, int programId) {
   }

   LabelProgram(GlContext gl) {
      String[] attributes = new String[2];
      ShaderNames shaderNames = this.spec.shaderNames;
      attributes[0] = shaderNames.vertexName;
      attributes[1] = shaderNames.fragmentName;
      this.names = attributes;
      // uniform locations can only be looked up once the program is linked
      this.programId = gl.createProgram(this.spec.fragmentSource, this.spec.vertexSource, this.names);
      // Each location is looked up by a name from AttributeNames; TileLayer uses the first for the
      // texture sampler, the second for the per-tile scale and the third for the screen size.
      this.opacityLocation = gl.getUniformLocation(this.programId, this.spec.attributeNames.texCoordAttribute);
      this.scaleLocation = gl.getUniformLocation(this.programId, this.spec.attributeNames.colorAttribute);
      this.positionLocation = gl.getUniformLocation(this.programId, this.spec.attributeNames.positionAttribute);
   }
}
