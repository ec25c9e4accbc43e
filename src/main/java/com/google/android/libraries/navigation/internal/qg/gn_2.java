/*
 * Groups up to eight styled strokes that can share one render state and prepares that state for
 * drawing them, either as textured road strokes or as point sprites. Strokes enter through a(ck_2,
 * List) and are handed to the gp_2 host. a(boolean, d_2, int) then builds the pattern, resolves
 * style entries per stroke and, outside mode go_2.b, picks the smallest draw key. a(int, d_2) sets
 * shader state for a zoom, a() loads host state and reserves line vertices, and a(GeometryUtil,
 * ...) asks the host for geometry. The pattern n, the entry list h and the vertex count l carry
 * state between these calls, so the pattern must exist before the shader and geometry steps.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.renderer.am_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.legend.cc_2;
import com.google.android.libraries.navigation.internal.legend.ck_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.pattern.a_2;
import com.google.android.libraries.navigation.internal.pattern.q_2;
import com.google.android.libraries.navigation.internal.spatialindex.ah_2;
import com.google.android.libraries.navigation.internal.spatialindex.br_2;

import java.util.ArrayList;
import java.util.List;

public final class gn_2 {
   /**
    * Render state shared by all strokes; it receives fixed settings in the constructor, then
    * textures, shader state, the draw key and geometry.
    */
   public final com.google.android.libraries.navigation.internal.rm.a_2 a;
   /**
    * Keys of accepted strokes, capped at eight by c(List) and used to drop new keys that are
    * already held.
    */
   private final List<com.google.android.libraries.navigation.internal.qh.e_2> f;
   /**
    * Accepted strokes in insertion order; their indices match those of h, which b(List) relies on.
    */
   private final List<com.google.android.libraries.navigation.internal.rb.i_2.c_2> g;
   private final gp_2 d;
   private final com.google.android.libraries.geo.mapcore.api.model.n_2 e;
   // True when drawing in mode go_2.b.
   private final boolean i;
   private final float j;
   /**
    * Draw order, used as the last field of every key built here.
    */
   private final int k;
   /**
    * Pattern built by a(boolean, d_2, int); until then b() returns false and a(int, d_2) does
    * nothing.
    */
   private a_2 n;
   // Vertex count reserved for the current strokes.
   private int l;
   /**
    * Last shader state chosen by a(int, d_2); null until that runs with a pattern.
    */
   public el_2 c;
   /**
    * Resolved entries, one array per stroke in g, rebuilt by c().
    */
   private List<com.google.android.libraries.navigation.internal.rf.bq_2[]> h;
   public com.google.android.libraries.navigation.internal.rf.be_2 b;
   /**
    * Current draw key; starts as the default for k and is lowered by b(List) to the smallest
    * stroke key.
    */
   private com.google.android.libraries.geo.mapcore.renderer.ai_2 m;

   /**
    * Wraps the renderer in a fresh render state whose initial key is the default for drawOrder.
    */
   gn_2(com.google.android.libraries.navigation.internal.rf.be_2 styleTable, gp_2 host, com.google.android.libraries.geo.mapcore.api.model.n_2 model, am_2 renderer, int mode, float width, int drawOrder) {
      this(styleTable, host, model, mode, width, drawOrder, new com.google.android.libraries.navigation.internal.rm.a_2(renderer, a(drawOrder)));
   }

   /**
    * Takes m from the state's own key, then applies fixed settings to the state; mode matters only
    * through whether it equals go_2.b.
    */
   private gn_2(com.google.android.libraries.navigation.internal.rf.be_2 styleTable, gp_2 host, com.google.android.libraries.geo.mapcore.api.model.n_2 model, int mode, float width, int drawOrder, com.google.android.libraries.navigation.internal.rm.a_2 state) {
      this.f = new ArrayList<>();
      this.g = new ArrayList<>();
      this.h = new ArrayList<>();
      this.l = 0;
      this.b = styleTable;
      this.d = host;
      this.e = model;
      this.c = null;
      this.i = mode == go_2.b;
      this.j = width;
      this.k = drawOrder;
      this.m = state.n_();
      this.a = state;
      state.b(false);
      state.m = 519;
      state.a(1, 771);
      state.c(1.0F);
   }

   /**
    * Point sprites are used only when the style of the first pattern entry has the point-sprite
    * flag, read from F in mode go_2.b and from E otherwise.
    */
   public final boolean b() {
      com.google.android.libraries.navigation.internal.qy.g_2 pattern = this.n;
      if (pattern != null && !pattern.c.isEmpty()) {
         ah_2 style = this.n.c.get(0).a();
         return com.google.android.libraries.navigation.internal.rf.bb_2.e(this.i ? style.F : style.E, com.google.android.libraries.navigation.internal.afh.dt_2.STROKE_RENDERING_WITH_POINT_SPRITES.b);
      }

      return false;
   }

   /**
    * Rebuilds the pattern only when reset is true or no pattern exists, so textures and zoom take
    * effect only then. Entries are re-resolved on every call, and the key is recomputed only
    * outside mode go_2.b. The returned list is the field h itself.
    */
   public final List<com.google.android.libraries.navigation.internal.rf.bq_2[]> a(boolean reset, com.google.android.libraries.geo.mapcore.internal.vector.gl.d_2 textures, int zoom) {
      if (reset || this.n == null) {
         this.a(textures, zoom);
      }

      av_2.a(this.n);
      this.c();
      if (!this.i) {
         this.b(this.h);
      }

      return this.h;
   }

   /**
    * For each part, the point count is the larger half-length of its two coordinate arrays; arrays
    * of 10 and 6 values give 5 points. l is reset to 0 first, so a second call does not double the
    * total.
    */
   public final void a() {
      this.a.a(this.d.b());
      this.l = 0;

      for (com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke : this.g) {
         for (com.google.android.libraries.navigation.internal.rb.i_2.b_2 part : stroke.b) {
            int pointCount = Math.max(part.b.length / 2, part.c.length / 2);
            this.l += GeometryUtil.getMaxGeneratedVerticesForLine(pointCount, stroke.e, part.a.length);
         }
      }

   }

   /**
    * Builds a new pattern from the stored width, the zoom and the mode flag, and hands the texture
    * source to the state.
    */
   private void a(com.google.android.libraries.geo.mapcore.internal.vector.gl.d_2 textures, int zoom) {
      this.n = new a_2(this.j, zoom, this.i);
      this.a.a = textures;
   }

   /**
    * The pattern's zoom is set before b() is asked, so the sprite check sees the new zoom. The
    * trace is closed on every path; a failure while closing after an error is attached to that
    * error, which is rethrown.
    */
   public final void a(int zoom, com.google.android.libraries.geo.mapcore.internal.vector.gl.d_2 textures) {
      com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("updateShaderState");

      label69: {
         try {
            com.google.android.libraries.navigation.internal.qy.g_2 pattern = this.n;
            if (pattern == null) {
               break label69;
            }

            pattern.e = zoom;
            el_2 shaderState;
            if (this.b()) {
               shaderState = this.a(this.n, textures, zoom);
            } else {
               shaderState = this.b(this.n, zoom);
            }

            this.c = shaderState;
            this.a.a(shaderState);
         } catch (Throwable failure) {
            if (trace != null) {
               try {
                  trace.close();
               } catch (Throwable closeFailure) {
                  gm_2.a(failure, closeFailure);
               }
            }

            throw failure;
         }

         if (trace != null) {
            trace.close();
         }

         return;
      }

      if (trace != null) {
         trace.close();
      }

   }

   /**
    * Fills the sprite buffer in point-sprite mode and the line buffer otherwise, then passes the
    * host's geometry to the state.
    */
   public final void a(GeometryUtil geometryUtil, com.google.android.libraries.geo.mapcore.internal.vector.gl.i_2 lineVertices, com.google.android.libraries.geo.mapcore.internal.vector.gl.i_2 spriteVertices, float scale, int zoom) {
      av_2.a(this.n);
      boolean pointSprites = this.b();
      float size;
      float spacing;
      float offset;
      com.google.android.libraries.geo.mapcore.internal.vector.gl.i_2 vertices;
      if (pointSprites) {
         ah_2 style = a(this.n, zoom);
         br_2 entry = this.n.a(style, 0);
         size = entry.d;
         spacing = entry.l;
         offset = entry.m;
         // Replaces the line count from a() with a bound from the total stroke length and the
         // first entry's size plus spacing.
         this.l = this.a(scale, size + spacing);
         vertices = spriteVertices;
      } else {
         vertices = lineVertices;
         offset = 0.0F;
         size = 0.0F;
         spacing = 0.0F;
      }

      vertices.a();
      // The buffer scale is 32767 divided by the host's divisor; a divisor of 4 gives 8191.75, and
      // a zero divisor falls back to 32767.
      float divisor = this.d.a();
      if (divisor != 0.0F) {
         vertices.d = 32767.0F / divisor;
      } else {
         vertices.d = 32767.0F;
      }

      // In line mode l still holds what a() last computed, so a() has to run before this for line
      // strokes.
      vertices.b(this.l);
      com.google.android.libraries.geo.mapcore.renderer.fh_2 geometry = this.d.a(this.g, pointSprites, new float[]{size}, new float[]{spacing}, new float[]{offset}, scale, geometryUtil, this.n, vertices);
      this.a.a(geometry);
   }

   /**
    * If the remaining keys do not fit or do not match, false is returned and nothing changes. On
    * success the keys and a new stroke for the style and model are kept, and the host is told of
    * the stroke.
    */
   public final boolean a(ck_2 style, List<com.google.android.libraries.navigation.internal.qh.e_2> keys) {
      List<com.google.android.libraries.navigation.internal.qh.e_2> newKeys = this.a(keys);
      if (!this.c(newKeys)) {
         return false;
      } else {
         this.f.addAll(newKeys);
         com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke = new com.google.android.libraries.navigation.internal.rb.i_2.c_2(style, this.e);
         this.g.add(stroke);
         this.d.a(stroke);
         return true;
      }
   }

   // At most eight keys share one render state, and they must be compatible with the first one.
   private boolean c(List<com.google.android.libraries.navigation.internal.qh.e_2> newKeys) {
      if (newKeys.isEmpty()) {
         return true;
      } else {
         // With six keys held, free is 2, so three new keys are refused. Compatibility is checked
         // only between the first held key and the first new key; while no key is held, anything
         // that fits is accepted.
         int free = 8 - this.f.size();
         return newKeys.size() > free ? false : newKeys.isEmpty() || this.f.isEmpty() || this.f.get(0).a(newKeys.get(0), this.i);
      }
   }

   /**
    * Filters with contains, so only keys equal to one already held are dropped; duplicates inside
    * keys all pass.
    */
   private List<com.google.android.libraries.navigation.internal.qh.e_2> a(List<com.google.android.libraries.navigation.internal.qh.e_2> keys) {
      List<com.google.android.libraries.navigation.internal.qh.e_2> newKeys = new ArrayList<>();

      for (com.google.android.libraries.navigation.internal.qh.e_2 key : keys) {
         if (!this.f.contains(key)) {
            newKeys.add(key);
         }
      }

      return newKeys;
   }

   /**
    * Sums the lengths of all strokes and lets GeometryUtil turn the total into a vertex bound for
    * sprites placed spacing apart at this scale.
    */
   private int a(float scale, float spacing) {
      float totalLength = 0.0F;

      for (com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke : this.g) {
         totalLength += stroke.a();
      }

      return GeometryUtil.getMaxGeneratedVerticesForPointSpriteLine(totalLength, scale, spacing);
   }

   /**
    * Gives the pattern's styles and the zoom to the state, binds a newly built color texture to
    * slot 4 and a dash texture for this zoom to slot 5, and returns a shader state holding the
    * zoom and the state.
    */
   private el_2 b(a_2 pattern, int zoom) {
      com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("updateRoadStrokeShaderState");

      com.google.android.libraries.navigation.internal.qy.f shaderState;
      try {
         this.a.a(pattern.c, this.i);
         com.google.android.libraries.navigation.internal.rm.a_2 state = this.a;
         float zoomLevel = (float) zoom;
         state.a(zoomLevel);
         state.a(4, a(pattern));
         state.a(5, c(pattern, zoom));
         shaderState = new com.google.android.libraries.navigation.internal.qy.f(zoomLevel, this.a);
      } catch (Throwable failure) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeFailure) {
               gm_2.a(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (trace != null) {
         trace.close();
      }

      return shaderState;
   }

   /**
    * The flag on the returned q_2 is false only when the model is an aq_2. Slot 3 gets the texture
    * named by the first entry of the zoom style, but only when that style has entries and the
    * texture source finds it; otherwise slot 3 is left unchanged.
    */
   private el_2 a(a_2 pattern, com.google.android.libraries.geo.mapcore.internal.vector.gl.d_2 textures, int zoom) {
      com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("updatePointSpriteShaderState");

      q_2 shaderState;
      try {
         shaderState = new q_2();
         shaderState.a = !(this.e instanceof com.google.android.libraries.geo.mapcore.api.model.aq_2);
         ah_2 style = a(pattern, zoom);
         int entryCount = pattern.a(style);
         if (entryCount > 0) {
            com.google.android.libraries.geo.mapcore.renderer.es_2 texture = textures.a(pattern.a(style, 0).i);
            if (texture != null) {
               this.a.a(3, texture);
            }
         }

         this.a.a(pattern.c, this.i);
         this.a.a((float) zoom);
      } catch (Throwable failure) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeFailure) {
               gm_2.a(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (trace != null) {
         trace.close();
      }

      return shaderState;
   }

   // Resolves the style entries of every stroke and stores them in the stroke's parts.
   private void c() {
      av_2.a(this.n);
      com.google.android.libraries.navigation.internal.aam.dt_2 builder = new eb_2.a_2<>();

      for (com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke : this.g) {
         ck_2 style = stroke.a;
         ap_2.h primaryExtension = ap_2.a(com.google.android.libraries.navigation.internal.afh.cd_2.g);
         style.a(primaryExtension);
         Object primaryValue = style.w.a(primaryExtension.d);
         List primaryRefs = (List) (primaryValue == null ? primaryExtension.b : primaryExtension.a(primaryValue));
         ap_2.h secondaryExtension = ap_2.a(com.google.android.libraries.navigation.internal.afh.cd_2.h);
         style.a(secondaryExtension);
         Object secondaryValue = style.w.a(secondaryExtension.d);
         List secondaryRefs = (List) (secondaryValue == null ? secondaryExtension.b : secondaryExtension.a(secondaryValue));
         com.google.android.libraries.navigation.internal.rf.bq_2[] entries;
         // A stroke with no listed entries and no primary references gets one entry: from its
         // single reference when present, else from n when bit 0x200 of b is set, else from m.
         // That entry fills slot 0 of the first part and is paired with bq_2.a.
         if (style.f.size() == 0 && primaryRefs.isEmpty()) {
            ap_2.h<ck_2, cc_2> singleRef = com.google.android.libraries.navigation.internal.afh.cd_2.f;
            ap_2.h presenceExtension = ap_2.a(singleRef);
            style.a(presenceExtension);
            com.google.android.libraries.navigation.internal.rf.bq_2 entry;
            if (style.w.c(presenceExtension.d)) {
               ap_2.h valueExtension = ap_2.a(singleRef);
               style.a(valueExtension);
               Object value = style.w.a(valueExtension.d);
               int ref = ((cc_2) (value == null ? valueExtension.b : valueExtension.a(value))).c;
               entry = this.b.b(ref);
            } else if ((style.b & 0x200) != 0) {
               entry = this.b.a_(style.n);
            } else {
               entry = this.b.a(style.m);
            }

            entries = new com.google.android.libraries.navigation.internal.rf.bq_2[]{entry};
            com.google.android.libraries.navigation.internal.rb.i_2.b_2 part = stroke.b.get(0);
            this.n.a(part.f[0], entry, com.google.android.libraries.navigation.internal.rf.bq_2.a);
            part.g[0] = entry;
         } else {
            com.google.android.libraries.navigation.internal.rf.bq_2[] secondaryEntries;
            // Without primary references, the entries come from the list f and are all paired with
            // bq_2.a. With them, secondary references pair by index, and missing ones fall back to
            // bq_2.a.
            if (primaryRefs.isEmpty()) {
               int count = style.f.size();
               entries = new com.google.android.libraries.navigation.internal.rf.bq_2[count];
               secondaryEntries = new com.google.android.libraries.navigation.internal.rf.bq_2[style.f.size()];

               for (int index = 0; index < count; ++index) {
                  entries[index] = this.b.a((int) style.f.b(index));
                  secondaryEntries[index] = com.google.android.libraries.navigation.internal.rf.bq_2.a;
               }
            } else {
               entries = new com.google.android.libraries.navigation.internal.rf.bq_2[primaryRefs.size()];
               secondaryEntries = new com.google.android.libraries.navigation.internal.rf.bq_2[primaryRefs.size()];

               for (int index = 0; index < primaryRefs.size(); ++index) {
                  entries[index] = this.b.b(((cc_2) primaryRefs.get(index)).c);
                  if (index < secondaryRefs.size()) {
                     secondaryEntries[index] = this.b.b(((cc_2) secondaryRefs.get(index)).c);
                  } else {
                     secondaryEntries[index] = com.google.android.libraries.navigation.internal.rf.bq_2.a;
                  }
               }
            }

            // Entries fill each part's slots in order before moving on; with two slots per part,
            // three entries go to part 0 slots 0 and 1, then part 1 slot 0.
            int partIndex = 0;
            int slot = 0;

            for (int index = 0; index < entries.length; ++index) {
               com.google.android.libraries.navigation.internal.rb.i_2.b_2 part = stroke.b.get(partIndex);
               part.f[slot] = this.n.a(entries[index], secondaryEntries[index]);
               part.g[slot] = entries[index];
               ++slot;
               if (slot == part.f.length) {
                  ++partIndex;
                  slot = 0;
               }
            }
         }

         // One array per stroke, in stroke order, so h lines up with g.
         builder.a((Object) entries);
      }

      this.h = (eb_2) builder.a();
   }

   /**
    * Default key with the largest int value in its first three fields, the starting point before
    * any stroke key is compared.
    */
   private static com.google.android.libraries.geo.mapcore.renderer.ai_2 a(int drawOrder) {
      return new com.google.android.libraries.geo.mapcore.renderer.ai_2(2147483647L, 2147483647L, 2147483647L, drawOrder);
   }

   // Keeps the smallest key among all strokes.
   private void b(List<com.google.android.libraries.navigation.internal.rf.bq_2[]> entries) {
      // Starts again from the default on each call, so a key taken from earlier entries does not
      // linger.
      this.m = a(this.k);

      for (int index = 0; index < this.g.size(); ++index) {
         com.google.android.libraries.navigation.internal.rb.i_2.c_2 stroke = this.g.get(index);
         // Only the first entry of each stroke counts, combined with the style's o and p.
         com.google.android.libraries.navigation.internal.rf.bq_2 entry = entries.get(index)[0];
         ck_2 style = stroke.a;
         com.google.android.libraries.geo.mapcore.renderer.ai_2 candidate = new com.google.android.libraries.geo.mapcore.renderer.ai_2(entry.a().C, style.o, style.p, this.k);
         if (candidate.a(this.m) < 0) {
            this.m = candidate;
         }
      }

      this.a.a(this.m);
   }

   /**
    * Needs a non-empty pattern; both callers reach it only after b() returned true.
    */
   private static ah_2 a(a_2 pattern, int zoom) {
      return pattern.c.get(0).a((float) zoom);
   }

   /**
    * Builds a new dash texture on every call from the pattern's bytes for this zoom.
    */
   private static com.google.android.libraries.geo.mapcore.renderer.fg_2 c(a_2 pattern, int zoom) {
      com.google.android.libraries.geo.mapcore.renderer.fg_2 texture = new com.google.android.libraries.geo.mapcore.renderer.fg_2("stroke_dash", null, com.google.android.libraries.geo.mapcore.renderer.ca_2.a_2.b, com.google.android.libraries.geo.mapcore.renderer.ca_2.c_2.c);
      byte[] pixels = pattern.a(zoom);
      texture.a(new com.google.android.libraries.geo.mapcore.renderer.cv_2(pixels, 1, 64, 32, true));
      return texture;
   }

   /**
    * Builds a new color texture on every call from the pattern's bytes, sized with a_2.a.
    */
   private static com.google.android.libraries.geo.mapcore.renderer.fg_2 a(a_2 pattern) {
      com.google.android.libraries.geo.mapcore.renderer.fg_2 texture = new com.google.android.libraries.geo.mapcore.renderer.fg_2("stroke_color", null, com.google.android.libraries.geo.mapcore.renderer.ca_2.a_2.b, com.google.android.libraries.geo.mapcore.renderer.ca_2.c_2.a);
      byte[] pixels = pattern.a();
      texture.a(new com.google.android.libraries.geo.mapcore.renderer.cv_2(pixels, 4, a_2.a, 96, false));
      return texture;
   }
}
