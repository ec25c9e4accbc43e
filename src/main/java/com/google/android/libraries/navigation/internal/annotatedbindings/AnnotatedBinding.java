/*
 * Empty class that carries the AnnotationMarker annotation and implements ConfigMarker, so it
 * works purely as a type tag.
 */
package com.google.android.libraries.navigation.internal.annotatedbindings;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

@AnnotationMarker
public class AnnotatedBinding implements ConfigMarker {
}
