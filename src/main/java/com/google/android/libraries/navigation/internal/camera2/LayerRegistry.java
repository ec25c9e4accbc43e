/*
 * Tracks which Layer drives each camera property index and merges their values into one camera
 * position per frame. addLayer hands properties to a new layer when the current holders allow it.
 * updateLayers collects each layer's value and activity mask, applies the ZoomLimiter, records the
 * sample in a VelocityTracker, and drops layers whose mask reached zero. One layer may occupy
 * several slots, and every public method is synchronized on the registry.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.CameraProperty;
import com.google.android.libraries.navigation.internal.layers.Layer;
import com.google.android.libraries.navigation.internal.layers.LayerHost;

import java.util.HashSet;

public final class LayerRegistry implements LayerHost {

   /**
    * Indexed by CameraProperty.index; a slot is null when no layer drives that property.
    */
   private final Layer[] layers;

   /**
    * Per-slot mask from the last updateLayers; zero marks a finished layer or an empty slot.
    */
   private final int[] layerMasks;

   /**
    * Scratch set used only inside addLayer and emptied before it returns.
    */
   private final HashSet<Layer> pendingRemovals;

   private final VelocityTracker stateTracker;

   private final ZoomLimiter provider;

   public LayerRegistry(ZoomLimiter provider) {
      this.layers = new Layer[CameraPosition2.COUNT];
      this.layerMasks = new int[CameraPosition2.COUNT];
      this.pendingRemovals = new HashSet<>();
      this.stateTracker = new VelocityTracker();
      this.provider = Checks.checkNotNull(provider);
   }

   /**
    * Returns a bit for each slot cleared. A slot whose layer refuses to be overridden by null
    * keeps it, and that layer only gets release(). A null layer returns 0.
    */
   private final synchronized int removeLayer(Layer layer) {
      if (layer == null) {
         return 0;
      } else {
         int result = 0;

         for (CameraProperty p : CameraProperty.values()) {
            int i = p.index;
            if (this.layers[i] == layer) {
               if (this.layers[i].canOverride((Layer)null, p)) {
                  this.layers[i].overrideBy((Layer)null, p);
                  this.layers[i] = null;
                  result |= 1 << i;
               } else {
                  this.layers[i].release();
               }
            }
         }

         return result;
      }
   }

   /**
    * Returns the OR of all masks, so zero means no layer is still active. Example: a layer in
    * slots 0 and 2 has computeMask called once, at slot 0, and slot 2 copies that result.
    */
   public final synchronized int updateLayers(long animTimeMs, CameraPositionBuilder out) {
      int layerMask;
      for (CameraProperty p : CameraProperty.values()) {
         int i = p.index;
         Layer l = this.layers[i];
         if (l != null) {
            // A layer driving several properties computes its mask only once.
            layerMask = 0;

            // Here layerMask is first an index over earlier slots, then a flag: 1 when a mask was
            // copied, 0 when one must be computed.
            while(true) {
               if (layerMask >= i) {
                  layerMask = 0;
                  break;
               }

               if (this.layers[layerMask] == l) {
                  this.layerMasks[i] = this.layerMasks[layerMask];
                  layerMask = 1;
                  break;
               }

               ++layerMask;
            }

            if (layerMask == 0) {
               this.layerMasks[i] = l.computeMask(animTimeMs);
            }

            out.setProperty(p, l.getValue(p));
         } else {
            this.layerMasks[i] = 0;
         }
      }

      // Both run after every property is written, so they see the full merged position.
      this.provider.constrainBuilder(out);
      this.stateTracker.recordSample(out, animTimeMs);
      layerMask = 0;

      for (CameraProperty p : CameraProperty.values()) {
         int i = p.index;
         // Removal comes after the merge, so a finishing layer still contributed its last value to
         // out.
         if (this.layers[i] != null && this.layerMasks[i] == 0) {
            this.removeLayer(this.layers[i]);
         }

         layerMask |= this.layerMasks[i];
      }

      return layerMask;
   }

   public final synchronized boolean isAnimating() {
      for(int i = 0; i < CameraPosition2.COUNT; ++i) {
         if (this.layers[i] != null && this.layers[i].isAnimating()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final synchronized boolean isActive() {
      for (CameraProperty p : CameraProperty.values()) {
         int i = p.index;
         if (this.layers[i] != null && this.layerMasks[i] != 0) {
            return true;
         }
      }

      return false;
   }

   /**
    * An exclusive layer is all-or-nothing: if any holder of a requested property refuses to yield,
    * the new layer is released and 0 returned. Otherwise each requested slot passes to it when
    * empty, when it is exclusive, or when the holder permits. The result marks every slot it now
    * holds, including ones held before but not requested.
    */
   public final synchronized int addLayer(Layer newLayer) {
      int mask = 0;
      Checks.checkNotNull(newLayer);
      int addedPropertyMask = newLayer.getPropertyMask();
      Layer bp;
      if (newLayer.isExclusive()) {
         for (CameraProperty p : CameraProperty.values()) {
            int i = p.index;
            bp = this.layers[i];
            if ((addedPropertyMask & 1 << i) != 0 && bp != null && !bp.canOverride(newLayer, p)) {
               newLayer.release();
               return 0;
            }
         }
      }

      for (CameraProperty p : CameraProperty.values()) {
         int i = p.index;
         int propertyMask = 1 << i;
         if ((addedPropertyMask & propertyMask) != 0) {
            bp = this.layers[i];
            if (bp == null || newLayer.isExclusive() || bp.canOverride(newLayer, p)) {
               if (bp != null) {
                  bp.overrideBy(newLayer, p);
                  if (bp.isExclusive() && bp != newLayer) {
                     this.pendingRemovals.add(bp);
                  }
               }

               this.layers[i] = newLayer;
               mask |= propertyMask;
            }
         } else if (this.layers[i] == newLayer) {
            mask |= propertyMask;
         }
      }

      // Removal runs after the slots are set, and removeLayer only clears slots still holding the
      // old layer, so the new layer's slots are untouched.
      for (Layer pending : this.pendingRemovals) {
         this.removeLayer(pending);
      }

      this.pendingRemovals.clear();
      if (mask != 0) {
         newLayer.onApplied(mask);
      }

      return mask;
   }

   /**
    * Returns -1 when no slot holds a layer; otherwise the largest getDelay over occupied slots.
    */
   public final synchronized long getMaxDelay() {
      long maxDelay = -1L;

      for(int i = 0; i < CameraPosition2.COUNT; ++i) {
         if (this.layers[i] != null) {
            maxDelay = Math.max(maxDelay, this.layers[i].getDelay());
         }
      }

      return maxDelay;
   }

   /**
    * Writes each non-null target value and returns whether anything was written.
    */
   public final synchronized boolean fillState(CameraPositionBuilder out) {
      boolean changed = false;

      for (CameraProperty p : CameraProperty.values()) {
         if (this.layers[p.index] != null) {
            Object value = this.layers[p.index].getTargetValue(p);
            if (value != null) {
               out.setProperty(p, value);
               changed = true;
            }
         }
      }

      return changed;
   }

}
