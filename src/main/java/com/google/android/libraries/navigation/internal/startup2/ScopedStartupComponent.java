/*
 * Empty class carrying the AnnotationMarker annotation and implementing ConfigMarker, with no
 * members.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.config.ConfigMarker;

@AnnotationMarker
public class ScopedStartupComponent implements ConfigMarker {
}
