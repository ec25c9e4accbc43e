/*
 * Records camera samples in two buffers. Every call appends the builder to positions. From the
 * second call on, it first feeds velocities the builder, the positions buffer and 1 / elapsed
 * seconds since the last call. A lastTimestamp of -1 marks that no sample has been seen yet.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;

final class VelocityTracker {
   private final SampleBuffer velocities = new SampleBuffer();
   private final SampleBuffer positions = new SampleBuffer();
   private long lastTimestamp = -1L;

   public final void recordSample(CameraPositionBuilder builder, long timestamp) {
      float elapsedSeconds = (float)(timestamp - this.lastTimestamp) / 1000.0F;
      if (this.lastTimestamp >= 0L) {
         this.velocities.add(builder);
         this.velocities.add(this.positions);
         this.velocities.add(1.0F / elapsedSeconds);
      }

      this.lastTimestamp = timestamp;
      this.positions.add(builder);
   }
}
