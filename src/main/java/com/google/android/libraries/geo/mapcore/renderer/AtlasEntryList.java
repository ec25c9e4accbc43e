/*
 * Wraps a list of atlas entries that may contain nulls, recording the largest scaled width and
 * height of the non-null entries at construction, with bounds-checked access and a bulk release.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.util.List;

/**
 * A list of atlas entries and their largest scaled sizes.
 */
public final class AtlasEntryList {
 private final List<AtlasEntry> entries;

 /**
  * Both stay 0 for an empty or all-null list and are computed only in the constructor.
  */
 public float maxHeight = 0.0f;
 public float maxWidth = 0.0f;

 public AtlasEntryList(List<AtlasEntry> entries) {
   this.entries = entries;
   for (AtlasEntry atlasEntry : entries) {
     if (atlasEntry != null) {
       this.maxHeight = Math.max(this.maxHeight, atlasEntry.getHeight());
       this.maxWidth = Math.max(this.maxWidth, atlasEntry.getWidth());
     }
   }
 }

 public final int size() {
   return this.entries.size();
 }

 public final void releaseAll() {
   int count = this.entries.size();
   for (int idx = 0; idx < count; idx++) {
     if (this.entries.get(idx) != null) {
       this.entries.get(idx).release();
     }
   }
 }

 public final AtlasEntry get(int index) {
   // An out-of-range index yields null, the same result as a null slot.
   if (index < 0 || index >= this.entries.size()) {
     return null;
   }
   return this.entries.get(index);
 }
}
