/*
 * Per-pass batch of label draw items that RenderPassFactory creates for LabelLayer's cache.
 * applyState records the vertex and index buffers and the LabelProgram's id and uniform locations;
 * render then draws every entry whose tile has a valid texture. Shared GL state is set only when
 * the previous renderable is not a TileLayer, so consecutive TileLayers reuse the state the first
 * one set.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.ArrayList;
import java.util.List;

public final class TileLayer extends RenderState implements Renderable {
   private static final Bounds EMPTY_BOUNDS = new Bounds(0L, 0L, 0L, 0L);
   private final PlaneKey pass;
   private final ArrayList<DrawItem> entries = new ArrayList<>();
   private Texture texture;
   private Texture maskTexture;
   private int alphaLocation;
   private int samplerLocation;
   private int scaleLocation;
   private int offsetLocation;

   private TileLayer(PlaneKey pass) {
      super(pass.getPassGroup(), EMPTY_BOUNDS);
      this.pass = pass;
      // Both buffers start as Texture.NONE until applyState supplies real ones.
      this.maskTexture = this.texture = Texture.NONE;
   }

   static TileLayer create(PlaneKey factoryKey) {
      return new TileLayer(factoryKey);
   }

   @Override
   public final void render(Renderable2 previous, Renderable2 next, FrameParams params) {
      GlContext gl = av_2.a(super.gl);
      boolean renderWrapper = previous instanceof TileLayer;
      // shared state only needs to be set when the previous layer was of another kind
      if (!renderWrapper) {
         gl.setBlendFunc(1, 771);
         gl.setStencilTest(false, 0, 0, 0);
         gl.setDepthFunc(519);
         gl.setCullMode(0);
         gl.useProgram(this.alphaLocation);
         // The sampler reads texture unit 0, the unit each entry's texture is bound to below.
         GLES20.glUniform1i(this.samplerLocation, 0);
         float x = (float)params.getScreenWidth();
         float y = (float)params.getScreenHeight();
         gl.setUniform2f(this.offsetLocation, x, y);
         gl.bindArrayBuffer(this.texture);
         gl.bindElementBuffer(this.maskTexture);
         // Attribute 0 takes three components at byte 0 and attribute 1 two components at byte 12
         // of a 20-byte stride, matching the x, y, z, u, v layout LabelLayer.writeQuad emits;
         // every higher attribute index is disabled.
         gl.enableVertexAttribArray(0);
         gl.vertexAttribPointer(0, 3, 5126, false, 20, 0);
         gl.enableVertexAttribArray(1);
         gl.vertexAttribPointer(1, 2, 5126, false, 20, 12);
         int numESAttributes = GlCapabilities.getInstance().maxVertexAttribs;

         for(int index = 2; index < numESAttributes; ++index) {
            gl.disableVertexAttribArray(index);
         }
      }

      for(int i = 0; i < this.entries.size(); ++i) {
         DrawItem item = this.entries.get(i);
         Tile2 tile = item.tile;
         // Entries with no tile, no texture or an invalid texture are skipped without drawing.
         if (tile != null) {
            Texture text = tile.getTexture();
            int texWidth = tile.getTextureWidth();
            int texHeight = tile.getTextureHeight();
            if (text != null) {
               boolean valid = text.isValid();
               if (valid) {
                  GlContext.TextureUnit unit = GlContext.TextureUnit.TEXTURE0;
                  gl.bindTexture(unit, text);
                  // The scale uniform is the reciprocal texture size, e.g. 0.001953125 for a
                  // 512-wide texture.
                  float x = 1.0F / (float)texWidth;
                  float y = 1.0F / (float)texHeight;
                  gl.setUniform2f(this.scaleLocation, x, y);
                  gl.drawElements(4, item.indexCount, 5123, item.indexOffset);
               }
            }
         }
      }

   }

   private final void applyState(Texture texture, Texture maskTexture, LabelProgram program) {
      this.texture = texture;
      this.maskTexture = maskTexture;
      // alphaLocation receives the program id, which render passes to useProgram.
      this.alphaLocation = program.programId;
      this.samplerLocation = program.opacityLocation;
      this.scaleLocation = program.scaleLocation;
      this.offsetLocation = program.positionLocation;
   }

   @Override
   public final void applyState(Texture texture, Texture maskTexture, ProgramBase program) {
      this.applyState(texture, maskTexture, (LabelProgram)program);
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final List<DrawItem> getEntries() {
      return this.entries;
   }

   @Override
   public final PlaneKey getStateHolder() {
      return this.pass;
   }

   @Override
   public final boolean isEnabled() {
      // A layer with no entries reports itself disabled.
      return !this.entries.isEmpty();
   }
}
