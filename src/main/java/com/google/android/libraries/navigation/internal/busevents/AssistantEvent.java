/*
 * Fieldless ConfigMarker also tagged with AnnotationMarker; its instances carry nothing beyond
 * their type.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

@AnnotationMarker
public final class AssistantEvent implements ConfigMarker {}
