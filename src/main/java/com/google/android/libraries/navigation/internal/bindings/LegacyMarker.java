package com.google.android.libraries.navigation.internal.bindings;

/**
 * Tagging interface indicating that a {@link
 * com.google.android.libraries.navigation.internal.bindings.LayoutBuilder} class is not bindable.
 */
public interface LegacyMarker {}
