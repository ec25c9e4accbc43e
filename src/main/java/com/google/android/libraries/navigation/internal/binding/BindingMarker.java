/*
 * Marker interface with no members that implementing types can declare.
 */
package com.google.android.libraries.navigation.internal.binding;

public interface BindingMarker { }
