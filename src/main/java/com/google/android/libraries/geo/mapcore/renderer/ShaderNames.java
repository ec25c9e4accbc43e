/*
 * Two fixed names that LabelProgram passes, in this order, as attribute names.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class ShaderNames {
   public final String vertexName;
   public final String fragmentName;

   public ShaderNames() {
      this.vertexName = "c";
      this.fragmentName = "d";
   }
}
