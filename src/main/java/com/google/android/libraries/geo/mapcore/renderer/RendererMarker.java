/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class RendererMarker {}
