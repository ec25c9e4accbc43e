package com.google.android.libraries.navigation.internal.resources2;

/**
 * The dimension source represents a source that can be used to resolve various types of dimension.
 */
public interface DimensionSpec {}
