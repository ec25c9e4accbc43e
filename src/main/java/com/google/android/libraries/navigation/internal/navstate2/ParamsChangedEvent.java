/*
 * Event carrying a single boolean fixed at construction; ServerChannelSubscriber forwards it to
 * Dependency.onChange.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;

@AnnotationMarker
public final class ParamsChangedEvent implements ConfigMarker {
  public final boolean enabled;

   /**
    * The no-argument form leaves enabled false.
    */
   public ParamsChangedEvent() {
     this.enabled = false;
   }
  public ParamsChangedEvent(boolean enabledFeatures) {
    this.enabled = enabledFeatures;
  }
}
