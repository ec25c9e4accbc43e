/*
 * Single-pass PlaneKey: IMAGERY reports index and order 0 from its ordinal and the underlay group;
 * the constructor argument is not stored.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public enum RenderPass implements PlaneKey {
   IMAGERY(0);

   RenderPass(int index) {
   }

   @Override
   public final int getPassIndex() {
      return this.ordinal();
   }

   @Override
   public final int getPassOrder() {
      return this.ordinal();
   }

   @Override
   public final PassType getPassGroup() {
      return PassType.UNDERLAY_PASS;
   }
}
