/*
 * A metric holding a battery level and an external temperature, turned into an event with one
 * entry per field.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.annotation.AnnotationMarker;
import com.google.android.libraries.navigation.internal.base.ObjectHelper;
import com.google.android.libraries.navigation.internal.metrics.Metric;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricEvent;

@AnnotationMarker
public final class BatteryStatus extends Metric {
   private int batteryLevel;
   private float externalTemperature;

   @Override
   public final MetricEvent toEvent() {
      // The event keys are the field names, matching the keys used by toString, so logged text and
      // reported events line up.
      return (new MetricBuilder("vem-update")).put("batteryLevel", this.batteryLevel).put("externalTemperature", this.externalTemperature);
   }

   @Override
   public final String toString() {
      return ObjectHelper.toStringHelper(this).add("batteryLevel", this.batteryLevel).add("externalTemperature", this.externalTemperature).toString();
   }

   @Override
   public final boolean isImmediate() {
      return true;
   }
}
