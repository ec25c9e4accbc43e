/*
 * An empty generic class that carries nothing but its type parameter.
 */
package com.google.android.libraries.navigation.internal.bindings;

@SuppressWarnings("rawtypes")
public final class PropertyKey<T> {}
