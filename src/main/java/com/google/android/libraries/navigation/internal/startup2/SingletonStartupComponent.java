/*
 * Memberless class that exists only to carry AnnotationMarker and implement ConfigMarker.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.config.ConfigMarker;

@AnnotationMarker
public class SingletonStartupComponent implements ConfigMarker {
}
