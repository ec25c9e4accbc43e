/*
 * Holds a viewport of fixed size with optional visible and clip rectangles, which fall back to the
 * full bounds, and a list of items. Callers get the items as an immutable copy, built on first
 * request and cached. updateRects replaces both rectangles and notifies the listener only when
 * either one differs from before.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.base.Rects;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.viewport.ViewportItem;

import java.util.ArrayList;
import java.util.List;

public final class Viewport {
   private final List<ViewportItem> items;
   private final Rect fullBounds;
   private Rect visibleRect;
   private Rect clipRect;
   private ChangeListener listener;
   private ImmutableList<ViewportItem> immutableItems;

   public Viewport(int width, int height) {
      this.items = new ArrayList<>();
      this.fullBounds = new Rect(0, 0, width, height);
   }

   @Deprecated
   public final synchronized Rect getVisibleRect() {
      // The fallback stores the fullBounds object itself, so every caller gets the same Rect
      // instance.
      if (this.visibleRect == null) {
         this.visibleRect = this.fullBounds;
      }
      return this.visibleRect;
   }

   public final synchronized Rect getClipRect() {
      if (this.clipRect == null) {
         this.clipRect = this.fullBounds;
      }
      return this.clipRect;
   }

   public final synchronized Viewport copy() {
      Viewport copy = new Viewport(this.fullBounds.width(), this.fullBounds.height());
      // Passes the raw fields rather than the fallbacks, so a rectangle that is null here is also
      // null in the copy.
      copy.updateRects(this.visibleRect, this.clipRect);
      return copy;
   }

   public final synchronized ImmutableList<ViewportItem> getImmutableItems() {
      if (this.immutableItems == null) {
         this.immutableItems = ImmutableList.copyOf(this.items);
      }
      return this.immutableItems;
   }

   public final synchronized void setListener(ChangeListener listener) {
      this.listener = listener;
   }

   /**
    * The comparison, the assignment and the listener read happen under the lock. The callback then
    * runs without this object's monitor held, so it can call the synchronized getters.
    */
   private final void updateRects(Rect visibleRect, Rect clipRect) {
      boolean changed;
      ChangeListener currentListener;
      synchronized (this) {
         changed = !(Rects.sameRect(visibleRect, this.visibleRect) && Rects.sameRect(clipRect, this.clipRect));
         this.visibleRect = visibleRect;
         this.clipRect = clipRect;
         currentListener = this.listener;
      }

      // Notify outside the lock.
      if (changed && currentListener != null) {
         currentListener.onChanged();
      }
   }
}
