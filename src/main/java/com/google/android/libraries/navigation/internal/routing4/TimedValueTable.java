/*
 * Stores distance, duration and speed for each long key in three parallel sparse arrays. The
 * Builder fills all three together, so every key has all three values, and lookups return null for
 * unknown keys.
 */
package com.google.android.libraries.navigation.internal.routing4;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

@AnnotationMarker
public class TimedValueTable implements ConfigMarker {
   private final LongSparseArray<Double> distances;
   private final LongSparseArray<Double> durations;
   private final LongSparseArray<Double> speeds;

   /**
    * The arrays are kept as given, not copied, so a table from Builder.build shares them and later
    * puts on that builder show up in the table.
    */
   TimedValueTable(LongSparseArray<Double> distances, LongSparseArray<Double> durations, LongSparseArray<Double> speeds) {
      this.distances = distances;
      this.durations = durations;
      this.speeds = speeds;
   }

   public final Double getSpeed(long key) {
      return this.speeds.get(key);
   }

   public final Double getDuration(long key) {
      return this.durations.get(key);
   }

   public final Double getDistance(long key) {
      return this.distances.get(key);
   }

   public static final class Builder {
      private final LongSparseArray<Double> distances = new LongSparseArray();
      private final LongSparseArray<Double> durations = new LongSparseArray();
      private final LongSparseArray<Double> speeds = new LongSparseArray();

      /**
       * Putting an existing key again replaces all three of its values.
       */
      public final void put(long key, double distance, double duration, double speed) {
         this.distances.put(key, distance);
         this.durations.put(key, duration);
         this.speeds.put(key, speed);
      }

      public final TimedValueTable build() {
         return new TimedValueTable(this.distances, this.durations, this.speeds);
      }
   }
}
