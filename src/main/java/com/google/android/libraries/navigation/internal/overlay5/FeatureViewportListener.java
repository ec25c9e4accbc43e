/*
 * Turns a route step update into a map viewport request. It reads the avoided-features geometry
 * from the step's info detail, builds a FeatureViewport from the step, that polyline and the step
 * key, and dispatches it to the manager's map viewport. It uses default proto instances wherever a
 * part is absent.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.AvoidedFeatures;
import com.google.android.libraries.navigation.internal.mapevents.MapRequest;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.routedisplay.ViewportUpdateListener;
import com.google.android.libraries.navigation.internal.viewport.FeatureViewport;

final class FeatureViewportListener implements ViewportUpdateListener {
   private final DirectionsOverlayManager manager;

   @Override
   public final void onStepUpdated(AudioOutput step, as_2<FrameworkTextKey> stepKey) {
      // Detail case 22 carries the info message; otherwise the default instance is used.
      AudioOutput.Info advisory = step.detailCase == 22 ? (AudioOutput.Info)step.detail : AudioOutput.Info.DEFAULT_INSTANCE;
      AudioOutput.Info.Config config = advisory.config;
      // A missing config falls back to the default, so the featureCase read below always has an
      // object to read.
      if (config == null) {
         config = AudioOutput.Info.Config.DEFAULT_INSTANCE;
      }

      // Only feature case 1 holds avoided features. In any other case the default, empty instance
      // is converted.
      AvoidedFeatures feature = config.featureCase == 1 ? (AvoidedFeatures)config.feature : AvoidedFeatures.DEFAULT_INSTANCE;
      FeatureViewport region = FeatureViewport.create(step, Polyline.fromProto(feature), stepKey);
      // When create returns null, no request is dispatched.
      if (region != null) {
         this.manager.mapViewport.dispatch(new MapRequest(region));
      }

   }

   FeatureViewportListener(DirectionsOverlayManager manager) {
      this.manager = manager;
   }
}
