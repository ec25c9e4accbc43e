/*
 * Marked config type whose constructor accepts a LoggingConfig and an ItemListMessage, the types
 * that NavState returns from getSubstateB and getSubstateEV.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;

@AnnotationMarker
public class NavStateHolder implements ConfigMarker {
   public NavStateHolder(LoggingConfig loggingSettings, ItemListMessage itemListMessage2) {
   }
}
