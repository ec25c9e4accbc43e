/*
 * Holds three fixed uniform names that LabelProgram looks up once its program is linked.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class AttributeNames {
   public final String positionAttribute;
   public final String colorAttribute;
   public final String texCoordAttribute;

   public AttributeNames() {
      this.positionAttribute = "e";
      this.colorAttribute = "f";
      this.texCoordAttribute = "g";
   }
}
