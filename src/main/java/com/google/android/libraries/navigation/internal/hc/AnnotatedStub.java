package com.google.android.libraries.navigation.internal.hc;

import com.google.android.libraries.navigation.internal.hm.AnnotationMarker;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;

/** Stub class carrying the {@link AnnotationMarker} annotation. */
@AnnotationMarker
public class AnnotatedStub implements ConfigMarker {}
