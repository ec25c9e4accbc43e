package com.google.android.libraries.navigation.internal.render2;

/**
 * Tag element of a render hierarchy.
 */
public interface RenderTag {}
