/*
 * Decides whether a zoom level lies below a threshold taken from the distance precision of the
 * audio settings.
 */
package com.google.android.libraries.navigation.internal.dy;

import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.render2.Drawable2;

public final class ZoomThreshold {
   public final Drawable2 camera;
   private final double thresholdZoom;

   public ZoomThreshold(AudioOutput config, Drawable2 screenCameraObserver) {
      this.camera = screenCameraObserver;
      // valueCase 31 selects the settings held in config.value; any other case uses the default
      // settings.
      AudioOutput.Settings settings = config.valueCase == 31 ? (AudioOutput.Settings)config.value : AudioOutput.Settings.DEFAULT_INSTANCE;
      DistanceSettings distance = settings.distance;
      if (distance == null) {
         distance = DistanceSettings.DEFAULT_INSTANCE;
      }

      this.thresholdZoom = distance.precision;
   }

   public final boolean isBeyondThreshold(double zoom) {
      // The comparison is strict: with precision 36 this is true only for zoom below 16.
      return this.thresholdZoom - 20.0 > zoom;
   }
}
